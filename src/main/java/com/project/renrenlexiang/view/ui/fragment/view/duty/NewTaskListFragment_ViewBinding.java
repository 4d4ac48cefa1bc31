/*
 * Connects the fragment's @BindView fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor has to run before the fragment's init touches these
 * fields.
 */
package com.project.renrenlexiang.view.ui.fragment.view.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewTaskListFragment_ViewBinding implements Unbinder {
  private NewTaskListFragment target;

  /**
   * Each lookup requires the view to exist with the given type, and the text names the field for
   * the error raised when it does not.
   */
  @UiThread
  public NewTaskListFragment_ViewBinding(NewTaskListFragment target, View source) {
    this.target = target;

    target.linear_share_more = Utils.findRequiredViewAsType(source, R.id.linear_share_more, "field 'linear_share_more'", AutoLinearLayout.class);
    target.radioTextImage = Utils.findRequiredViewAsType(source, R.id.radio_text_image, "field 'radioTextImage'", RadioButton.class);
    target.radioVideo = Utils.findRequiredViewAsType(source, R.id.radio_video, "field 'radioVideo'", RadioButton.class);
    target.radioLink = Utils.findRequiredViewAsType(source, R.id.radio_link, "field 'radioLink'", RadioButton.class);
    target.radiogroupShareTask = Utils.findRequiredViewAsType(source, R.id.radiogroup_share_task, "field 'radiogroupShareTask'", RadioGroup.class);
    target.flowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flow_layout_tag, "field 'flowLayoutTag'", TagFlowLayout.class);
    target.linearFixLayout = Utils.findRequiredViewAsType(source, R.id.linear_fix_layout, "field 'linearFixLayout'", AutoLinearLayout.class);
    target.recyclerTaskList = Utils.findRequiredViewAsType(source, R.id.recycler_task_list, "field 'recyclerTaskList'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_load_more = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'tv_load_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTaskListFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null leaves the fragment holding no views from the old layout after
    // unbinding.
    target.linear_share_more = null;
    target.radioTextImage = null;
    target.radioVideo = null;
    target.radioLink = null;
    target.radiogroupShareTask = null;
    target.flowLayoutTag = null;
    target.linearFixLayout = null;
    target.recyclerTaskList = null;
    target.nestedScrollView = null;
    target.smartRefresh = null;
    target.tv_load_more = null;
  }
}
