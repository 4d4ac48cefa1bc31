/*
 * Butterknife binding for CouponActivity. It writes the title bar, RecyclerView,
 * SmartRefreshLayout with its ClassicsHeader, a CheckBox and an AutoRelativeLayout from the source
 * view into the activity's fields, and unbind nulls those six fields. Each added field needs a
 * lookup here and a null in unbind.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.AutoRelativeLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.appealTitleLayout = Utils.findRequiredViewAsType(source, R.id.appeal_title_layouts, "field 'appealTitleLayout'", CommonTitleBar.class);
    target.couponRecy = Utils.findRequiredViewAsType(source, R.id.coupon_recy, "field 'couponRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The header is looked up as its own view, separately from refreshLayout.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    // Bound as a CheckBox, so the view with this id must be a CheckBox or a subclass.
    target.noCouponBtn = Utils.findRequiredViewAsType(source, R.id.no_coupon_btn, "field 'noCouponBtn'", CheckBox.class);
    target.exchangeLayout = Utils.findRequiredViewAsType(source, R.id.exchange_layout, "field 'exchangeLayout'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding counts as used.
    this.target = null;

    target.appealTitleLayout = null;
    target.couponRecy = null;
    target.refreshLayout = null;
    target.header = null;
    target.noCouponBtn = null;
    target.exchangeLayout = null;
  }
}
