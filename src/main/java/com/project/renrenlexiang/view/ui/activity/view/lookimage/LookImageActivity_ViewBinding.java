/*
 * Binds LookImageActivity's viewPager and tv_image_num fields to the views with those ids. By
 * default it looks them up in the window's decor view, and unbind clears them again.
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.project.renrenlexiang.view.ui.activity.view.lookimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.pager.PhotoViewPager;

public class LookImageActivity_ViewBinding implements Unbinder {
  private LookImageActivity target;

  @UiThread
  public LookImageActivity_ViewBinding(LookImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookImageActivity_ViewBinding(LookImageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PhotoViewPager.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookImageActivity target = this.target;
    // unbind clears target, so a second call finds it null and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_image_num = null;
  }
}
