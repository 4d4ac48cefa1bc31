/*
 * Butterknife binding for MineAppealDeatilsActivity. The constructor takes ten text views, a
 * CommonTitleBar and a StretchContainer from the source view and writes them into the activity's
 * fields, and unbind writes null into the same twelve fields. The activity can use these fields
 * only between binding and unbind. The class passed with each lookup decides the checked type, so
 * refreshLayout is a StretchContainer despite its name.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

public class MineAppealDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind.
   */
  private MineAppealDeatilsActivity target;

  @UiThread
  public MineAppealDeatilsActivity_ViewBinding(MineAppealDeatilsActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAppealDeatilsActivity_ViewBinding(MineAppealDeatilsActivity target, View source) {
    // Lookups run in the listed order, so when one throws, the fields before it are already
    // assigned and the ones after it keep their previous values.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.appealTaskName = Utils.findRequiredViewAsType(source, R.id.appeal_task_name, "field 'appealTaskName'", TextView.class);
    target.appealAdvertiserName = Utils.findRequiredViewAsType(source, R.id.appeal_advertiser_name, "field 'appealAdvertiserName'", TextView.class);
    target.appealRobTime = Utils.findRequiredViewAsType(source, R.id.appeal_rob_time, "field 'appealRobTime'", TextView.class);
    target.appealSubmitTime = Utils.findRequiredViewAsType(source, R.id.appeal_submit_time, "field 'appealSubmitTime'", TextView.class);
    target.appealRejectTime = Utils.findRequiredViewAsType(source, R.id.appeal_reject_time, "field 'appealRejectTime'", TextView.class);
    target.appealRejectReason = Utils.findRequiredViewAsType(source, R.id.appeal_reject_reason, "field 'appealRejectReason'", TextView.class);
    target.appealTime = Utils.findRequiredViewAsType(source, R.id.appeal_time, "field 'appealTime'", TextView.class);
    target.appealReason = Utils.findRequiredViewAsType(source, R.id.appeal_reason, "field 'appealReason'", TextView.class);
    target.appealResult = Utils.findRequiredViewAsType(source, R.id.appeal_result, "field 'appealResult'", TextView.class);
    target.appealSeeTask = Utils.findRequiredViewAsType(source, R.id.appeal_see_task, "field 'appealSeeTask'", TextView.class);
    // The title bar and container are looked up last, so a missing id for either fails only after
    // every text view has been bound.
    target.appealTitleLayout = Utils.findRequiredViewAsType(source, R.id.appeal_title_layout, "field 'appealTitleLayout'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAppealDeatilsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are nulled, so this binding counts as used.
    this.target = null;

    target.appealTaskName = null;
    target.appealAdvertiserName = null;
    target.appealRobTime = null;
    target.appealSubmitTime = null;
    target.appealRejectTime = null;
    target.appealRejectReason = null;
    target.appealTime = null;
    target.appealReason = null;
    target.appealResult = null;
    target.appealSeeTask = null;
    target.appealTitleLayout = null;
    target.refreshLayout = null;
  }
}
