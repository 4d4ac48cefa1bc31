/*
 * Finds the title bar, list, refresh layout and two text buttons of MyDiscipleActivity by id, and
 * clears them in unbind. The one-argument constructor searches the window's decor view, so it must
 * run after the layout is set. Each required lookup throws if its view is missing or has the wrong
 * type. unbind may run only once; after it, the activity's view fields read as null.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.disciple;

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

public class MyDiscipleActivity_ViewBinding implements Unbinder {
  private MyDiscipleActivity target;

  @UiThread
  public MyDiscipleActivity_ViewBinding(MyDiscipleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiscipleActivity_ViewBinding(MyDiscipleActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    // Must be a RecyclerView, because initWindows gives it a layout manager, a decoration and the
    // adapter.
    target.recyclerDisciple = Utils.findRequiredViewAsType(source, R.id.recycler_disciple, "field 'recyclerDisciple'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tv_call_back, "field 'tvCallBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscipleActivity target = this.target;
    // A second call throws, so teardown code must not call unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.recyclerDisciple = null;
    target.smartRefresh = null;
    target.tvInvite = null;
    target.tvCallBack = null;
  }
}
