/*
 * Butter Knife view binding for NewMoneyDetailActivity. The constructor looks up each annotated
 * view by id in a source view and assigns it to the matching activity field, and unbind sets those
 * fields back to null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewMoneyDetailActivity_ViewBinding implements Unbinder {
  private NewMoneyDetailActivity target;

  /**
   * Uses the window's decor view as the source. It must therefore run after the content view is
   * set, or every required lookup fails.
   */
  @UiThread
  public NewMoneyDetailActivity_ViewBinding(NewMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the source or the view has a different type,
   * naming the field in the message. Layout ids and field types must stay in step.
   */
  @UiThread
  public NewMoneyDetailActivity_ViewBinding(NewMoneyDetailActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvLastMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_month_money, "field 'tvLastMonthMoney'", TextView.class);
    target.tvCurrentMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_month_money, "field 'tvCurrentMonthMoney'", TextView.class);
    target.tvAllWithdrwaMonry = Utils.findRequiredViewAsType(source, R.id.tv_all_withdrwa_monry, "field 'tvAllWithdrwaMonry'", TextView.class);
    target.relativeMoneyDetail = Utils.findRequiredViewAsType(source, R.id.relative_money_detail, "field 'relativeMoneyDetail'", AutoRelativeLayout.class);
    target.relativeWithdrawDetail = Utils.findRequiredViewAsType(source, R.id.relative_withdraw_detail, "field 'relativeWithdrawDetail'", AutoRelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMoneyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvAccountMoney = null;
    target.tvWithdraw = null;
    target.tvAllMoney = null;
    target.tvLastMonthMoney = null;
    target.tvCurrentMonthMoney = null;
    target.tvAllWithdrwaMonry = null;
    target.relativeMoneyDetail = null;
    target.relativeWithdrawDetail = null;
    target.smartRefresh = null;
  }
}
