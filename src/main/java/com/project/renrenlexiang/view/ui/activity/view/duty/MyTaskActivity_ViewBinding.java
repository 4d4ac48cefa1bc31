/*
 * Binds the views named by MyTaskActivity's @BindView fields, looking each one up by id under a
 * given root and casting it to the field's type, and clears those fields again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // Searching from the decor view covers the whole layout of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent or the view has another type,
    // naming the field in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    target.imageCloseMsg = Utils.findRequiredViewAsType(source, R.id.image_close_msg, "field 'imageCloseMsg'", ImageView.class);
    target.relativeMsg = Utils.findRequiredViewAsType(source, R.id.relative_msg, "field 'relativeMsg'", AutoRelativeLayout.class);
    target.recycler_my_task = Utils.findRequiredViewAsType(source, R.id.recycler_my_task, "field 'recycler_my_task'", RecyclerView.class);
    target.linear_choice = Utils.findRequiredViewAsType(source, R.id.linear_choice, "field 'linear_choice'", AutoLinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they no longer point at the layout after unbinding.
    target.titleLayout = null;
    target.imageCloseMsg = null;
    target.relativeMsg = null;
    target.recycler_my_task = null;
    target.linear_choice = null;
    target.smartRefresh = null;
  }
}
