/*
 * Assigns each of PupilListActivity's annotated view fields by looking up its id in the layout and
 * checking its type. unbind sets those fields back to null and drops the activity, and may run
 * only once per binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PupilListActivity_ViewBinding implements Unbinder {
  private PupilListActivity target;

  @UiThread
  public PupilListActivity_ViewBinding(PupilListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PupilListActivity_ViewBinding(PupilListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the field, if the id is missing or the view has
    // a different type.
    target.dataRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'dataRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.goodFoodEmpty = Utils.findRequiredViewAsType(source, R.id.good_food_empty, "field 'goodFoodEmpty'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PupilListActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRecy = null;
    target.refreshLayout = null;
    target.titleBar = null;
    target.goodFoodEmpty = null;
    target.tvInvite = null;
  }
}
