/*
 * Connects ComplainListActivity's four annotated view fields to their views and clears them in
 * unbind. The one-argument constructor searches the window's decor view; the other searches the
 * root it is given.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.complain;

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

public class ComplainListActivity_ViewBinding implements Unbinder {
  private ComplainListActivity target;

  @UiThread
  public ComplainListActivity_ViewBinding(ComplainListActivity target) {
    // Searches the whole window, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainListActivity_ViewBinding(ComplainListActivity target, View source) {
    this.target = target;

    // The field names differ from the ids: dataRecy is found under recyclerView and refreshLayout
    // under smartRefreshLayout. A missing id throws IllegalStateException.
    target.dataRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'dataRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.goodFoodEmpty = Utils.findRequiredViewAsType(source, R.id.good_food_empty, "field 'goodFoodEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainListActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.dataRecy = null;
    target.refreshLayout = null;
    target.titleBar = null;
    target.goodFoodEmpty = null;
  }
}
