/*
 * Butterknife binding for MainActivity. The constructor assigns the activity's pager and bottom
 * navigation fields from the view tree, and unbind sets them to null again so the activity no
 * longer references those views. Every bound field needs both an assignment here and a matching
 * null in unbind.
 */
package com.project.renrenlexiang.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.pager.DirectionViewpager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mainPager'", DirectionViewpager.class);
    target.bottomBarGroups = Utils.findRequiredViewAsType(source, R.id.bottom_bar_groups, "field 'bottomBarGroups'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding counts as used.
    this.target = null;

    target.mainPager = null;
    target.bottomBarGroups = null;
  }
}
