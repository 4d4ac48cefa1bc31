/*
 * Binds the withdrawal screen's twelve views onto NewWithdrawActivity's package-visible fields and
 * clears them again. The constructor resolves each view by id under a root view and assigns it to
 * the matching field. unbind drops the stored target first and then nulls every field, so it runs
 * only once and leaves the activity holding no view references. The quoted names in the lookup
 * calls match the activity's field names and appear in any lookup error.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewWithdrawActivity_ViewBinding implements Unbinder {
  private NewWithdrawActivity target;

  @UiThread
  public NewWithdrawActivity_ViewBinding(NewWithdrawActivity target) {
    // The root defaults to the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWithdrawActivity_ViewBinding(NewWithdrawActivity target, View source) {
    this.target = target;

    // If an id is absent from the layout or bound to a view of another type, the constructor
    // throws.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    target.editInputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'editInputMoney'", ClearEditText.class);
    target.tvAllWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    target.tvActualAccount = Utils.findRequiredViewAsType(source, R.id.tv_actual_account, "field 'tvActualAccount'", TextView.class);
    target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
    target.inputImgeVerificationCode = Utils.findRequiredViewAsType(source, R.id.input_imge_verification_code, "field 'inputImgeVerificationCode'", ClearEditText.class);
    target.verificationImage = Utils.findRequiredViewAsType(source, R.id.verification_image, "field 'verificationImage'", ImageView.class);
    target.inputVerificationCode = Utils.findRequiredViewAsType(source, R.id.input_verification_code, "field 'inputVerificationCode'", ClearEditText.class);
    target.getWithdrawCode = Utils.findRequiredViewAsType(source, R.id.get_withdraw_code, "field 'getWithdrawCode'", TextView.class);
    target.submitWithdraw = Utils.findRequiredViewAsType(source, R.id.submit_withdraw, "field 'submitWithdraw'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWithdrawActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, the activity no longer refers to these views.
    target.titleLayout = null;
    target.editInputMoney = null;
    target.tvAllWithdraw = null;
    target.tvActualAccount = null;
    target.tvCanUse = null;
    target.inputImgeVerificationCode = null;
    target.verificationImage = null;
    target.inputVerificationCode = null;
    target.getWithdrawCode = null;
    target.submitWithdraw = null;
    target.nestedScrollView = null;
    target.smartRefresh = null;
  }
}
