/*
 * Butterknife binding for CapitalDeatilsActivity. It writes a NumberAnimTextView, three text
 * views, a QMUIGroupListView and a title bar from the source view into the activity, and unbind
 * nulls all six. The class passed with each lookup decides the cast, so the view with id
 * captial_roll_money must be a NumberAnimTextView.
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
import com.project.renrenlexiang.view.widget.layout.item.QMUIGroupListView;
import com.project.renrenlexiang.view.widget.txt.NumberAnimTextView;

public class CapitalDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until unbind.
   */
  private CapitalDeatilsActivity target;

  @UiThread
  public CapitalDeatilsActivity_ViewBinding(CapitalDeatilsActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalDeatilsActivity_ViewBinding(CapitalDeatilsActivity target, View source) {
    // Lookups run in the listed order; when one throws, the fields assigned earlier stay set.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.captialRollMoney = Utils.findRequiredViewAsType(source, R.id.captial_roll_money, "field 'captialRollMoney'", NumberAnimTextView.class);
    target.lastMonthCommission = Utils.findRequiredViewAsType(source, R.id.last_month_commission, "field 'lastMonthCommission'", TextView.class);
    target.thisMonthCommission = Utils.findRequiredViewAsType(source, R.id.this_month_commission, "field 'thisMonthCommission'", TextView.class);
    target.totalWithdraw = Utils.findRequiredViewAsType(source, R.id.total_withdraw, "field 'totalWithdraw'", TextView.class);
    // The view with this id must be a QMUIGroupListView or a subclass, or the lookup throws.
    target.capitalItemList = Utils.findRequiredViewAsType(source, R.id.capital_item_list, "field 'capitalItemList'", QMUIGroupListView.class);
    target.chatTitleLayout = Utils.findRequiredViewAsType(source, R.id.chat_title_layout, "field 'chatTitleLayout'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalDeatilsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first, so this binding is marked cleared before the fields are nulled.
    this.target = null;

    target.captialRollMoney = null;
    target.lastMonthCommission = null;
    target.thisMonthCommission = null;
    target.totalWithdraw = null;
    target.capitalItemList = null;
    target.chatTitleLayout = null;
  }
}
