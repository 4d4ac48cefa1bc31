/*
 * Connects a TaskDetailActivity to the views of its layout and later releases them. The
 * constructor looks up each view by resource id in the given root, casts it to the field's
 * declared type and stores it directly into the activity's field. unbind clears the same fields
 * and the stored target. The one-argument constructor searches the window's decor view, so it must
 * run after the activity's content view is set. The bound views include a RotateTextView, several
 * RecyclerViews, a StandardGSYVideoPlayer and AutoLinearLayout containers.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.RotateTextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.autolayout.AutoLinearLayout;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and null afterwards
   * marks the bindings as released.
   */
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that holds all the ids can be passed. Lookups run top to bottom, and the first
   * missing or mistyped view throws. The fields assigned before it stay set, and the activity
   * stays stored as target.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // Each call takes the root, the resource id, a description naming the field for the error
    // message, and the class to cast to. The result is written straight into the activity's field,
    // so those fields must be reachable from this package.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    // tvTaskFlag is declared as RotateTextView rather than TextView, so the layout element with
    // this id has to be a RotateTextView or a subclass of it.
    target.tvTaskFlag = Utils.findRequiredViewAsType(source, R.id.tv_task_flag, "field 'tvTaskFlag'", RotateTextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMoreTaskAdvanceMoneyTishi = Utils.findRequiredViewAsType(source, R.id.tv_more_task_advance_money_tishi, "field 'tvMoreTaskAdvanceMoneyTishi'", TextView.class);
    target.tvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    // This and the other AutoLinearLayout lookups fail unless the layout uses AutoLinearLayout for
    // those ids. A plain LinearLayout would not pass the type check.
    target.linearPartTwoTaskImage = Utils.findRequiredViewAsType(source, R.id.linear_part_two_task_image, "field 'linearPartTwoTaskImage'", AutoLinearLayout.class);
    target.tvSaveTaskImage = Utils.findRequiredViewAsType(source, R.id.tv_save_task_image, "field 'tvSaveTaskImage'", TextView.class);
    // Some ids, like this one, are camelCase while most others are snake_case. R.id names are
    // matched exactly as written in the layout, so renaming one side alone breaks the lookup.
    target.recyclerTaskImage = Utils.findRequiredViewAsType(source, R.id.recyclerTaskImage, "field 'recyclerTaskImage'", RecyclerView.class);
    target.linearPartTwoTaskVideo = Utils.findRequiredViewAsType(source, R.id.linear_part_two_task_video, "field 'linearPartTwoTaskVideo'", AutoLinearLayout.class);
    target.tvSaveTaskVideo = Utils.findRequiredViewAsType(source, R.id.tv_save_task_video, "field 'tvSaveTaskVideo'", TextView.class);
    // The activity receives the player instance itself. This class only stores and later nulls the
    // reference and never touches playback.
    target.taskVideo = Utils.findRequiredViewAsType(source, R.id.task_video, "field 'taskVideo'", StandardGSYVideoPlayer.class);
    target.linearPartTwoTaskLink = Utils.findRequiredViewAsType(source, R.id.linear_part_two_task_link, "field 'linearPartTwoTaskLink'", AutoLinearLayout.class);
    target.tvLookTaskLink = Utils.findRequiredViewAsType(source, R.id.tv_look_task_link, "field 'tvLookTaskLink'", TextView.class);
    target.tvSaveTaskLink = Utils.findRequiredViewAsType(source, R.id.tv_save_task_link, "field 'tvSaveTaskLink'", TextView.class);
    target.tvTaskLink = Utils.findRequiredViewAsType(source, R.id.tv_task_link, "field 'tvTaskLink'", TextView.class);
    target.linearImageVideoLink = Utils.findRequiredViewAsType(source, R.id.linear_image_video_link, "field 'linearImageVideoLink'", AutoLinearLayout.class);
    target.tvCopyTaskRemark = Utils.findRequiredViewAsType(source, R.id.tv_copy_task_remark, "field 'tvCopyTaskRemark'", TextView.class);
    target.tvTaskRemark = Utils.findRequiredViewAsType(source, R.id.tv_task_remark, "field 'tvTaskRemark'", TextView.class);
    target.tvCopyComment = Utils.findRequiredViewAsType(source, R.id.tv_copy_comment, "field 'tvCopyComment'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCopyTaskRequire = Utils.findRequiredViewAsType(source, R.id.tv_copy_task_require, "field 'tvCopyTaskRequire'", TextView.class);
    target.tvTaskRequire = Utils.findRequiredViewAsType(source, R.id.tv_task_require, "field 'tvTaskRequire'", TextView.class);
    target.tvSaveTaskAuditImage = Utils.findRequiredViewAsType(source, R.id.tv_save_task_audit_image, "field 'tvSaveTaskAuditImage'", TextView.class);
    target.recyclerTaskAuditImage = Utils.findRequiredViewAsType(source, R.id.recyclerTaskAuditImage, "field 'recyclerTaskAuditImage'", RecyclerView.class);
    target.linearPartSeventTaskStep = Utils.findRequiredViewAsType(source, R.id.linear_part_sevent_task_step, "field 'linearPartSeventTaskStep'", AutoLinearLayout.class);
    target.tvSaveTaskStepImage = Utils.findRequiredViewAsType(source, R.id.tv_save_task_step_image, "field 'tvSaveTaskStepImage'", TextView.class);
    target.recyclerTaskStep = Utils.findRequiredViewAsType(source, R.id.recyclerTaskStep, "field 'recyclerTaskStep'", RecyclerView.class);
    // From here the field names follow the snake_case ids. The quoted field name only feeds the
    // error text, so it should match the activity's field to point at the right one.
    target.linear_submit_image = Utils.findRequiredViewAsType(source, R.id.linear_submit_image, "field 'linear_submit_image'", AutoLinearLayout.class);
    target.recyclerSubmitImage = Utils.findRequiredViewAsType(source, R.id.recyclerSubmitImage, "field 'recyclerSubmitImage'", RecyclerView.class);
    target.linear_task_remark = Utils.findRequiredViewAsType(source, R.id.linear_task_remark, "field 'linear_task_remark'", AutoLinearLayout.class);
    // edit_remark is the only EditText bound in this class.
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
    target.linear_already_submit_image = Utils.findRequiredViewAsType(source, R.id.linear_already_submit_image, "field 'linear_already_submit_image'", AutoLinearLayout.class);
    target.recyclerAlreadySubmitImage = Utils.findRequiredViewAsType(source, R.id.recyclerAlreadySubmitImage, "field 'recyclerAlreadySubmitImage'", RecyclerView.class);
    target.linear_reason = Utils.findRequiredViewAsType(source, R.id.linear_reason, "field 'linear_reason'", AutoLinearLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_get_order = Utils.findRequiredViewAsType(source, R.id.tv_get_order, "field 'tv_get_order'", TextView.class);
    target.tv_lengque_time = Utils.findRequiredViewAsType(source, R.id.tv_lengque_time, "field 'tv_lengque_time'", TextView.class);
    target.linear_go_finish = Utils.findRequiredViewAsType(source, R.id.linear_go_finish, "field 'linear_go_finish'", AutoLinearLayout.class);
    target.tv_give_up_task = Utils.findRequiredViewAsType(source, R.id.tv_give_up_task, "field 'tv_give_up_task'", TextView.class);
    target.tv_submit_task = Utils.findRequiredViewAsType(source, R.id.tv_submit_task, "field 'tv_submit_task'", TextView.class);
    target.tv_task_state_unenable = Utils.findRequiredViewAsType(source, R.id.tv_task_state_unenable, "field 'tv_task_state_unenable'", TextView.class);
    target.tv_complaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tv_complaint'", TextView.class);
    target.linear_complaint_resubmit = Utils.findRequiredViewAsType(source, R.id.linear_complaint_resubmit, "field 'linear_complaint_resubmit'", AutoLinearLayout.class);
    target.tv_complaint2 = Utils.findRequiredViewAsType(source, R.id.tv_complaint2, "field 'tv_complaint2'", TextView.class);
    target.tv_resubmit = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'tv_resubmit'", TextView.class);
    target.tv_give_up_audit = Utils.findRequiredViewAsType(source, R.id.tv_give_up_audit, "field 'tv_give_up_audit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, in the same order, so the activity
    // no longer holds references into the view tree once unbound.
    target.titleLayout = null;
    target.tvTaskFlag = null;
    target.tvTaskTitle = null;
    target.tvMessage = null;
    target.tvMoreTaskAdvanceMoneyTishi = null;
    target.tvTaskMoney = null;
    target.linearPartTwoTaskImage = null;
    target.tvSaveTaskImage = null;
    target.recyclerTaskImage = null;
    target.linearPartTwoTaskVideo = null;
    target.tvSaveTaskVideo = null;
    target.taskVideo = null;
    target.linearPartTwoTaskLink = null;
    target.tvLookTaskLink = null;
    target.tvSaveTaskLink = null;
    target.tvTaskLink = null;
    target.linearImageVideoLink = null;
    target.tvCopyTaskRemark = null;
    target.tvTaskRemark = null;
    target.tvCopyComment = null;
    target.tvComment = null;
    target.tvCopyTaskRequire = null;
    target.tvTaskRequire = null;
    target.tvSaveTaskAuditImage = null;
    target.recyclerTaskAuditImage = null;
    target.linearPartSeventTaskStep = null;
    target.tvSaveTaskStepImage = null;
    target.recyclerTaskStep = null;
    target.linear_submit_image = null;
    target.recyclerSubmitImage = null;
    target.linear_task_remark = null;
    target.edit_remark = null;
    target.linear_already_submit_image = null;
    target.recyclerAlreadySubmitImage = null;
    target.linear_reason = null;
    target.tv_reason = null;
    target.tv_get_order = null;
    target.tv_lengque_time = null;
    target.linear_go_finish = null;
    target.tv_give_up_task = null;
    target.tv_submit_task = null;
    target.tv_task_state_unenable = null;
    target.tv_complaint = null;
    target.linear_complaint_resubmit = null;
    target.tv_complaint2 = null;
    target.tv_resubmit = null;
    target.tv_give_up_audit = null;
  }
}
