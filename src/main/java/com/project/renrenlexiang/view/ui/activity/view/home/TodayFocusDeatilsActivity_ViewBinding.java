/*
 * Finds the six views that TodayFocusDeatilsActivity uses, among them its WebView and refresh
 * layout, by resource id and assigns them to its fields, then nulls them on unbind. Binding
 * against the decor view requires the content view to be set first. The held activity reference is
 * dropped once unbind runs, and a repeated unbind throws.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayFocusDeatilsActivity_ViewBinding implements Unbinder {
  private TodayFocusDeatilsActivity target;

  @UiThread
  public TodayFocusDeatilsActivity_ViewBinding(TodayFocusDeatilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayFocusDeatilsActivity_ViewBinding(TodayFocusDeatilsActivity target, View source) {
    this.target = target;

    target.chatTitleLayout = Utils.findRequiredViewAsType(source, R.id.chat_title_layout, "field 'chatTitleLayout'", CommonTitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This is the WebView that initSettings configures and that onSuccessResult loads the HTML
    // into.
    target.htmlWeb = Utils.findRequiredViewAsType(source, R.id.html_web, "field 'htmlWeb'", WebView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFocusDeatilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a second unbind fail at the check above.
    this.target = null;

    target.chatTitleLayout = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvTime = null;
    target.htmlWeb = null;
    target.smartRefresh = null;
  }
}
