/*
 * Binds TodayFocusActivity's title bar, list and refresh layout fields to views found by id, and
 * nulls them on unbind. The one-argument constructor searches the activity's decor view. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayFocusActivity_ViewBinding implements Unbinder {
  private TodayFocusActivity target;

  @UiThread
  public TodayFocusActivity_ViewBinding(TodayFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayFocusActivity_ViewBinding(TodayFocusActivity target, View source) {
    this.target = target;

    // The id titleBar is bound to the field chatTitleLayout; the lookup throws if that view is
    // absent or is not a CommonTitleBar.
    target.chatTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'chatTitleLayout'", CommonTitleBar.class);
    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.today_recy, "field 'recyclerNews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFocusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTitleLayout = null;
    target.recyclerNews = null;
    target.refreshLayout = null;
  }
}
