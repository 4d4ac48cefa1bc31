/*
 * Binds the four views of TaskComplaintActivity by resource id into its fields and clears them
 * again on unbind.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class TaskComplaintActivity_ViewBinding implements Unbinder {
  private TaskComplaintActivity target;

  @UiThread
  public TaskComplaintActivity_ViewBinding(TaskComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskComplaintActivity_ViewBinding(TaskComplaintActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    target.editComplaint = Utils.findRequiredViewAsType(source, R.id.edit_complaint, "field 'editComplaint'", EditText.class);
    target.tvCurrentLength = Utils.findRequiredViewAsType(source, R.id.tv_current_length, "field 'tvCurrentLength'", TextView.class);
    target.tvSubmitComplaint = Utils.findRequiredViewAsType(source, R.id.tv_submit_complaint, "field 'tvSubmitComplaint'", TextView.class);
  }

  /**
   * Reading and then nulling target before the fields makes a second unbind throw
   * IllegalStateException. Each field set in the constructor is set back to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.editComplaint = null;
    target.tvCurrentLength = null;
    target.tvSubmitComplaint = null;
  }
}
