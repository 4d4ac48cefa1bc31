/*
 * Binds the member upgrade payment screen's views onto NewMemberUpgradePayActivity's fields, then
 * releases them. The constructor finds each required view by id under a root view and assigns it
 * to the target. unbind clears the stored target and every field, so each binding can be unbound
 * only once.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.upgarde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMemberUpgradePayActivity_ViewBinding implements Unbinder {
  private NewMemberUpgradePayActivity target;

  @UiThread
  public NewMemberUpgradePayActivity_ViewBinding(NewMemberUpgradePayActivity target) {
    // The window's decor view serves as the root, so the activity's content view must already be
    // set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberUpgradePayActivity_ViewBinding(NewMemberUpgradePayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", CommonTitleBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_upgrade_money = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_money, "field 'tv_upgrade_money'", TextView.class);
    target.tv_coupons_money = Utils.findRequiredViewAsType(source, R.id.tv_coupons_money, "field 'tv_coupons_money'", TextView.class);
    target.tv_all_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_all_pay_money, "field 'tv_all_pay_money'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberUpgradePayActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.smartRefresh = null;
    target.tv_member_name = null;
    target.tv_upgrade_money = null;
    target.tv_coupons_money = null;
    target.tv_all_pay_money = null;
    target.tv_pay = null;
  }
}
