/*
 * Connects each @BindView field of MineFragment2 to the view with the matching id under source,
 * checking its type, and unbind sets those fields back to null. The five badge fields have no
 * @BindView, so they are not bound here; MineFragment2.init looks them up instead. The constructor
 * must run before init, because initListener calls methods on these fields.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound. Null after unbind, which makes a second unbind fail.
   */
  private MineFragment2 target;

  @UiThread
  public MineFragment2_ViewBinding(MineFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // is not of the given class. The quoted field text names the field in that error.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", SimpleDraweeView.class);
    target.ivHeadBlack = Utils.findRequiredViewAsType(source, R.id.ivHeadBlack, "field 'ivHeadBlack'", SimpleDraweeView.class);
    target.tvBlackTip = Utils.findRequiredViewAsType(source, R.id.tvBlackTip, "field 'tvBlackTip'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tvMemberType, "field 'tvMemberType'", TextView.class);
    target.tvRenStatus = Utils.findRequiredViewAsType(source, R.id.tvRenStatus, "field 'tvRenStatus'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tvJian, "field 'tvJian'", TextView.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tvPriceDetail, "field 'tvPriceDetail'", TextView.class);
    target.tvTuDi = Utils.findRequiredViewAsType(source, R.id.tvTuDi, "field 'tvTuDi'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tvCouponCount, "field 'tvCouponCount'", TextView.class);
    target.tvRemainPrice = Utils.findRequiredViewAsType(source, R.id.tvRemainPrice, "field 'tvRemainPrice'", TextView.class);
    target.tvFreezePrice = Utils.findRequiredViewAsType(source, R.id.tvFreezePrice, "field 'tvFreezePrice'", TextView.class);
    // btnInvite is declared as a plain View, so it is looked up without a type cast.
    target.btnInvite = Utils.findRequiredView(source, R.id.btnInvite, "field 'btnInvite'");
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.lyMineBottom = Utils.findRequiredViewAsType(source, R.id.lyMineBottom, "field 'lyMineBottom'", LinearLayout.class);
    target.lyTaskStatus = Utils.findRequiredViewAsType(source, R.id.lyTaskStatus, "field 'lyTaskStatus'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment2 target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind is rejected at the
    // check above.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, so none of these
    // fields can be used again until the fragment is bound anew.
    target.ivSetting = null;
    target.ivHead = null;
    target.ivHeadBlack = null;
    target.tvBlackTip = null;
    target.tvName = null;
    target.tvMemberType = null;
    target.tvRenStatus = null;
    target.tvJian = null;
    target.tvPriceDetail = null;
    target.tvTuDi = null;
    target.tvCouponCount = null;
    target.tvRemainPrice = null;
    target.tvFreezePrice = null;
    target.btnInvite = null;
    target.tvIntegral = null;
    target.lyMineBottom = null;
    target.lyTaskStatus = null;
    target.mBanner = null;
    target.smartRefreshLayout = null;
  }
}
