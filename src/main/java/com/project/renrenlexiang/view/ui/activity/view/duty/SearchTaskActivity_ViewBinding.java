/*
 * Binds the views named by SearchTaskActivity's @BindView fields, looking each one up by id under
 * a root view and casting it to the field's type, and nulls them again on unbind. The one-argument
 * constructor takes the activity window's decor view as that root.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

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

public class SearchTaskActivity_ViewBinding implements Unbinder {
  private SearchTaskActivity target;

  @UiThread
  public SearchTaskActivity_ViewBinding(SearchTaskActivity target) {
    // The decor view covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTaskActivity_ViewBinding(SearchTaskActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, with the
    // field named in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    target.tvContactSearch = Utils.findRequiredViewAsType(source, R.id.tv_contact_search, "field 'tvContactSearch'", TextView.class);
    target.recyclerSearchTask = Utils.findRequiredViewAsType(source, R.id.recycler_search_task, "field 'recyclerSearchTask'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_back_task_list = Utils.findRequiredViewAsType(source, R.id.tv_back_task_list, "field 'tv_back_task_list'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTaskActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.titleLayout = null;
    target.tvContactSearch = null;
    target.recyclerSearchTask = null;
    target.smartRefresh = null;
    target.tv_back_task_list = null;
  }
}
