/*
 * Binds RegistActivity's views by id and clears them again. The constructor looks up each field's
 * view under source, by default the window's decor view, and assigns it with the required type;
 * unbind nulls the same fields so the activity no longer holds its views, and it may be called
 * only once.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.chekbox.SmoothCheckBox;
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.project.renrenlexiang.view.widget.edit.PasswordEditText;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the decor view so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view is not of the given class, so a layout change that drops or retypes a view fails
    // here at bind time instead of later in the activity.
    target.registTitleLayout = Utils.findRequiredViewAsType(source, R.id.regist_title_layout, "field 'registTitleLayout'", CommonTitleBar.class);
    target.registUsername = Utils.findRequiredViewAsType(source, R.id.regist_username, "field 'registUsername'", ClearEditText.class);
    target.registInputUsername = Utils.findRequiredViewAsType(source, R.id.regist_input_username, "field 'registInputUsername'", TextInputLayout.class);
    target.verificationImge = Utils.findRequiredViewAsType(source, R.id.verification_imge, "field 'verificationImge'", ImageView.class);
    target.registPassword = Utils.findRequiredViewAsType(source, R.id.regist_password, "field 'registPassword'", PasswordEditText.class);
    target.registInputPassword = Utils.findRequiredViewAsType(source, R.id.regist_input_password, "field 'registInputPassword'", TextInputLayout.class);
    target.registVerificationCode = Utils.findRequiredViewAsType(source, R.id.regist_verification_code, "field 'registVerificationCode'", ClearEditText.class);
    target.registInputVerificationCode = Utils.findRequiredViewAsType(source, R.id.regist_input_verification_code, "field 'registInputVerificationCode'", TextInputLayout.class);
    target.registSubmit = Utils.findRequiredViewAsType(source, R.id.regist_submit, "field 'registSubmit'", TextView.class);
    target.registChekbox = Utils.findRequiredViewAsType(source, R.id.regist_chekbox, "field 'registChekbox'", SmoothCheckBox.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
    target.registTimes = Utils.findRequiredViewAsType(source, R.id.regist_times, "field 'registTimes'", TextView.class);
    target.registCode = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'registCode'", EditText.class);
    target.registClause = Utils.findRequiredViewAsType(source, R.id.regist_clause, "field 'registClause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and the field cleared first, so a second unbind finds null and throws
    // rather than clearing twice.
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a view added above needs a matching line
    // in this list.
    target.registTitleLayout = null;
    target.registUsername = null;
    target.registInputUsername = null;
    target.verificationImge = null;
    target.registPassword = null;
    target.registInputPassword = null;
    target.registVerificationCode = null;
    target.registInputVerificationCode = null;
    target.registSubmit = null;
    target.registChekbox = null;
    target.refreshLayout = null;
    target.registTimes = null;
    target.registCode = null;
    target.registClause = null;
  }
}
