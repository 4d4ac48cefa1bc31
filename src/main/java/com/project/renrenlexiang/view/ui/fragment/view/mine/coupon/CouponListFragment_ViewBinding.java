/*
 * Wires the three views a CouponListFragment needs from its inflated layout and clears them again.
 * The fields stay null until the constructor runs, and unbind may run only once per binding.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  @UiThread
  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name labels the
    // failure.
    target.dataRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'dataRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.goodFoodEmpty = Utils.findRequiredViewAsType(source, R.id.good_food_empty, "field 'goodFoodEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFragment target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRecy = null;
    target.refreshLayout = null;
    target.goodFoodEmpty = null;
  }
}
