/*
 * Connects the view fields of NewCouponsDetailActivity to views found by resource id, and clears
 * them again in unbind. The one-argument constructor searches the activity's whole window, and the
 * two-argument constructor does the lookups against any given root view. Each lookup is required:
 * if a view is missing or has another type, Butter Knife throws, and the error names the field.
 * Create the binding after the content view is set. unbind may run only once per binding.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class NewCouponsDetailActivity_ViewBinding implements Unbinder {
  private NewCouponsDetailActivity target;

  @UiThread
  public NewCouponsDetailActivity_ViewBinding(NewCouponsDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it, the title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCouponsDetailActivity_ViewBinding(NewCouponsDetailActivity target, View source) {
    // Kept so that unbind can later reach the same activity and clear its fields.
    this.target = target;

    // The quoted text is only used in the error message when the id is absent, so a broken layout
    // reports which field failed.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    target.imageCardType = Utils.findRequiredViewAsType(source, R.id.image_card_type, "field 'imageCardType'", ImageView.class);
    target.tvCouponsPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupons_price, "field 'tvCouponsPrice'", TextView.class);
    target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLeft'", AutoLinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'tvUseType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvToUse = Utils.findRequiredViewAsType(source, R.id.tv_to_use, "field 'tvToUse'", TextView.class);
    target.imageUnableUse = Utils.findRequiredViewAsType(source, R.id.image_unable_use, "field 'imageUnableUse'", ImageView.class);
    target.tvConvertCode = Utils.findRequiredViewAsType(source, R.id.tv_convert_code, "field 'tvConvertCode'", TextView.class);
    target.tvUseRule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'tvUseRule'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvShareFriend = Utils.findRequiredViewAsType(source, R.id.tv_share_friend, "field 'tvShareFriend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponsDetailActivity target = this.target;
    // A second unbind throws rather than passing silently, which shows a double teardown right
    // away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes later calls fail the null check above.
    this.target = null;

    // After this, any read of these fields in the activity gets null, so code that runs late must
    // not touch them.
    target.titleLayout = null;
    target.imageCardType = null;
    target.tvCouponsPrice = null;
    target.linearLeft = null;
    target.tvName = null;
    target.tvUseType = null;
    target.tvTime = null;
    target.tvToUse = null;
    target.imageUnableUse = null;
    target.tvConvertCode = null;
    target.tvUseRule = null;
    target.smartRefresh = null;
    target.tvShareFriend = null;
  }
}
