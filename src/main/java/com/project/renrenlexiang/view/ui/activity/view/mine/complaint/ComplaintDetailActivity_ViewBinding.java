/*
 * Butter Knife view binding for ComplaintDetailActivity. It finds each of the twelve bound views
 * by id in the given source view and stores it in the activity field of the same name. unbind sets
 * all twelve fields back to null.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
  private ComplaintDetailActivity target;

  /**
   * Uses the window's decor view as the source, so the layout must already be set or every
   * required lookup fails.
   */
  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the source, or bound to a view of another type, makes
   * findRequiredViewAsType throw with the field name in its message. Layout ids and field
   * declarations must therefore match.
   */
  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target, View source) {
    this.target = target;

    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", CommonTitleBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_look_task = Utils.findRequiredViewAsType(source, R.id.tv_look_task, "field 'tv_look_task'", TextView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_ad_name = Utils.findRequiredViewAsType(source, R.id.tv_ad_name, "field 'tv_ad_name'", TextView.class);
    target.tv_get_order_time = Utils.findRequiredViewAsType(source, R.id.tv_get_order_time, "field 'tv_get_order_time'", TextView.class);
    target.tv_submit_task_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_task_time, "field 'tv_submit_task_time'", TextView.class);
    target.tv_bohui_time = Utils.findRequiredViewAsType(source, R.id.tv_bohui_time, "field 'tv_bohui_time'", TextView.class);
    target.tv_bohui_reason = Utils.findRequiredViewAsType(source, R.id.tv_bohui_reason, "field 'tv_bohui_reason'", TextView.class);
    target.tv_complaint_time = Utils.findRequiredViewAsType(source, R.id.tv_complaint_time, "field 'tv_complaint_time'", TextView.class);
    target.tv_complaint_reason = Utils.findRequiredViewAsType(source, R.id.tv_complaint_reason, "field 'tv_complaint_reason'", TextView.class);
    target.tv_complaint_state = Utils.findRequiredViewAsType(source, R.id.tv_complaint_state, "field 'tv_complaint_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.smartRefresh = null;
    target.tv_look_task = null;
    target.tv_task_name = null;
    target.tv_ad_name = null;
    target.tv_get_order_time = null;
    target.tv_submit_task_time = null;
    target.tv_bohui_time = null;
    target.tv_bohui_reason = null;
    target.tv_complaint_time = null;
    target.tv_complaint_reason = null;
    target.tv_complaint_state = null;
  }
}
