/*
 * Connects the activity's four bound view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. unbind works only once: a
 * second call finds target null and throws.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseCouponsListActivity_ViewBinding implements Unbinder {
  private UseCouponsListActivity target;

  @UiThread
  public UseCouponsListActivity_ViewBinding(UseCouponsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponsListActivity_ViewBinding(UseCouponsListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type throws instead of leaving the
    // field null.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    target.recyclerCouponse = Utils.findRequiredViewAsType(source, R.id.recycler_couponse, "field 'recyclerCouponse'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoUseCoupons = Utils.findRequiredViewAsType(source, R.id.tv_no_use_coupons, "field 'tvNoUseCoupons'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail rather than clear the fields again.
    this.target = null;

    target.titleLayout = null;
    target.recyclerCouponse = null;
    target.smartRefresh = null;
    target.tvNoUseCoupons = null;
  }
}
