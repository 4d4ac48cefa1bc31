/*
 * Links CapitalFlowActivity's four view fields to the views in its layout and releases them on
 * unbind.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.capital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CapitalFlowActivity_ViewBinding implements Unbinder {
  private CapitalFlowActivity target;

  @UiThread
  public CapitalFlowActivity_ViewBinding(CapitalFlowActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalFlowActivity_ViewBinding(CapitalFlowActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws an error whose message includes the quoted
    // field name.
    target.capitalLayout = Utils.findRequiredViewAsType(source, R.id.capital_layout, "field 'capitalLayout'", QMUIStickySectionLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.goodFoodEmpty = Utils.findRequiredViewAsType(source, R.id.good_food_empty, "field 'goodFoodEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalFlowActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity drop its references to the views.
    target.capitalLayout = null;
    target.titleBar = null;
    target.goodFoodEmpty = null;
    target.refreshLayout = null;
  }
}
