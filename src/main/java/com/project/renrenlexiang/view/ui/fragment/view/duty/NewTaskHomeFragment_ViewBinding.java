/*
 * Binds NewTaskHomeFragment's title bar, SlidingTabLayout and ViewPager fields from a view the
 * caller supplies, and clears them in unbind, per ButterKnife's Unbinder. Unlike the activity
 * bindings, there is no one-argument constructor, so the fragment's inflated root must be passed
 * in.
 */
package com.project.renrenlexiang.view.ui.fragment.view.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.project.renrenlexiang.R;

public class NewTaskHomeFragment_ViewBinding implements Unbinder {
  private NewTaskHomeFragment target;

  @UiThread
  public NewTaskHomeFragment_ViewBinding(NewTaskHomeFragment target, View source) {
    // Stored so unbind can reach the same fragment; set to null there.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTaskHomeFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the three view fields so the fragment, which may outlive its views, drops its
    // references to the old ones.
    target.titleLayout = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
