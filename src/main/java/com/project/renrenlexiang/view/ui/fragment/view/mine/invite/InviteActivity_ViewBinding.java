/*
 * Assigns InviteActivity's eight view fields from views found by id under a root view, and sets
 * them back to null in unbind. The activity's listeners and request callbacks read these fields,
 * so they must be bound before those run and not used after unbind.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvAwardCount = Utils.findRequiredViewAsType(source, R.id.tvAwardCount, "field 'tvAwardCount'", TextView.class);
    target.tvMinePupil = Utils.findRequiredViewAsType(source, R.id.tvMinePupil, "field 'tvMinePupil'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    // The list field dataRecy is bound to the lyTop10 id, not to an id matching its own name.
    target.dataRecy = Utils.findRequiredViewAsType(source, R.id.lyTop10, "field 'dataRecy'", RecyclerView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // Clearing twice throws, and target is nulled before the fields so this binding cannot be
    // undone again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAwardCount = null;
    target.tvMinePupil = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.dataRecy = null;
    target.tvRule = null;
    target.tvShare = null;
  }
}
