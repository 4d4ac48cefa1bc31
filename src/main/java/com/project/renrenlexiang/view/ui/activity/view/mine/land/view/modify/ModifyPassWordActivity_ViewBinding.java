/*
 * Connects ModifyPassWordActivity's fields to the views of its layout and later detaches them,
 * following the ButterKnife Unbinder contract. The activity-only constructor passes the window
 * decor view on. The two-argument constructor then assigns ten fields by id: a title bar, a
 * StretchContainer, a ClearEditText and a PasswordEditText each paired with a TextInputLayout, a
 * plain EditText, two TextViews and an ImageView. unbind nulls every one of those fields along
 * with the stored activity.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.modify;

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
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.project.renrenlexiang.view.widget.edit.PasswordEditText;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.pswdTitleLayout = Utils.findRequiredViewAsType(source, R.id.pswd_title_layout, "field 'pswdTitleLayout'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
    target.pswdUsername = Utils.findRequiredViewAsType(source, R.id.pswd_username, "field 'pswdUsername'", ClearEditText.class);
    // The edit text and its TextInputLayout wrapper are separate lookups with their own ids, so
    // both ids must be present in the layout.
    target.pswdInputUsername = Utils.findRequiredViewAsType(source, R.id.pswd_input_username, "field 'pswdInputUsername'", TextInputLayout.class);
    target.pswdCode = Utils.findRequiredViewAsType(source, R.id.pswd_code, "field 'pswdCode'", EditText.class);
    target.pswdTimes = Utils.findRequiredViewAsType(source, R.id.pswd_times, "field 'pswdTimes'", TextView.class);
    target.pswdPassword = Utils.findRequiredViewAsType(source, R.id.pswd_password, "field 'pswdPassword'", PasswordEditText.class);
    target.pswdInputPassword = Utils.findRequiredViewAsType(source, R.id.pswd_input_password, "field 'pswdInputPassword'", TextInputLayout.class);
    target.pswdSubmit = Utils.findRequiredViewAsType(source, R.id.pswd_submit, "field 'pswdSubmit'", TextView.class);
    // This is the last required lookup. If any earlier id is missing, the constructor throws
    // before reaching it, and every field after the failing one stays unassigned.
    target.verificationImge = Utils.findRequiredViewAsType(source, R.id.verification_imge, "field 'verificationImge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails at the guard rather than nulling the fields
    // twice.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added there must be cleared
    // here as well.
    target.pswdTitleLayout = null;
    target.refreshLayout = null;
    target.pswdUsername = null;
    target.pswdInputUsername = null;
    target.pswdCode = null;
    target.pswdTimes = null;
    target.pswdPassword = null;
    target.pswdInputPassword = null;
    target.pswdSubmit = null;
    target.verificationImge = null;
  }
}
