/*
 * Fills each view field of LoginActivity by looking up its id under a root view, and sets the
 * fields to null again on unbind. Butterknife's Utils finds each required view and casts it to the
 * field's type, and the description string names the field in the error raised when the view is
 * missing.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.project.renrenlexiang.view.widget.edit.PasswordEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginIn = Utils.findRequiredViewAsType(source, R.id.login_in, "field 'loginIn'", Button.class);
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", ClearEditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", PasswordEditText.class);
    target.loginForget = Utils.findRequiredViewAsType(source, R.id.login_forget, "field 'loginForget'", TextView.class);
    target.loginRegist = Utils.findRequiredViewAsType(source, R.id.login_regist, "field 'loginRegist'", TextView.class);
    target.loginWx = Utils.findRequiredViewAsType(source, R.id.login_wx, "field 'loginWx'", ImageView.class);
    target.loginQq = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'loginQq'", ImageView.class);
    target.loginWb = Utils.findRequiredViewAsType(source, R.id.login_wb, "field 'loginWb'", ImageView.class);
    target.linear_psw = Utils.findRequiredViewAsType(source, R.id.linear_psw, "field 'linear_psw'", AutoLinearLayout.class);
    target.relative_phone_smscode = Utils.findRequiredViewAsType(source, R.id.relative_phone_smscode, "field 'relative_phone_smscode'", AutoRelativeLayout.class);
    target.edit_sms_code = Utils.findRequiredViewAsType(source, R.id.login_sms_code, "field 'edit_sms_code'", ClearEditText.class);
    target.tv_send_sms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
    // These fields are plain View, so no cast is needed and findRequiredView is used without a
    // type.
    target.line_sms_code = Utils.findRequiredView(source, R.id.line_sms_code, "field 'line_sms_code'");
    target.radioGroup_switch_login_type = Utils.findRequiredViewAsType(source, R.id.radioGroup_switch_login_type, "field 'radioGroup_switch_login_type'", RadioGroup.class);
    target.view_line_psw = Utils.findRequiredView(source, R.id.view_line_psw, "field 'view_line_psw'");
    target.view_line_phone = Utils.findRequiredView(source, R.id.view_line_phone, "field 'view_line_phone'");
    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any LoginActivity code that reads these fields gets null.
    target.loginIn = null;
    target.loginUsername = null;
    target.loginPassword = null;
    target.loginForget = null;
    target.loginRegist = null;
    target.loginWx = null;
    target.loginQq = null;
    target.loginWb = null;
    target.linear_psw = null;
    target.relative_phone_smscode = null;
    target.edit_sms_code = null;
    target.tv_send_sms = null;
    target.line_sms_code = null;
    target.radioGroup_switch_login_type = null;
    target.view_line_psw = null;
    target.view_line_phone = null;
    target.image_close = null;
  }
}
