/*
 * Connects the tab bar, pager and title bar of a CouponMainActivity to their views, and clears
 * them later. The fields stay null until one of the constructors here runs. unbind may be called
 * only once, and a second call throws.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.flyco.tablayout.SegmentTabLayout;
import com.project.renrenlexiang.R;

public class CouponMainActivity_ViewBinding implements Unbinder {
  private CouponMainActivity target;

  @UiThread
  public CouponMainActivity_ViewBinding(CouponMainActivity target) {
    // With no root given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponMainActivity_ViewBinding(CouponMainActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target first, so a repeated unbind hits the check above.
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.titleBar = null;
  }
}
