/*
 * Connects the activity's annotated view fields to views in its layout and later releases them.
 * The one-argument constructor searches the window's decor view, while the two-argument one takes
 * any root, looks up each id and casts the view to the field's type. unbind nulls the fields and
 * the stored target, so a second call throws.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.project.renrenlexiang.view.widget.edit.PasswordEditText;

public class AuthBindWxActivity_ViewBinding implements Unbinder {
    private AuthBindWxActivity target;

    @UiThread
    public AuthBindWxActivity_ViewBinding(AuthBindWxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthBindWxActivity_ViewBinding(AuthBindWxActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time, naming the field in its message, if the id is missing
        // from the layout or the view found has a different type.
        target.authTitleLayout = Utils.findRequiredViewAsType(source, R.id.auth_title_layout, "field 'authTitleLayout'", CommonTitleBar.class);
        target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", ClearEditText.class);
        target.loginInputUsername = Utils.findRequiredViewAsType(source, R.id.login_input_username, "field 'loginInputUsername'", TextInputLayout.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", PasswordEditText.class);
        target.loginInputPassword = Utils.findRequiredViewAsType(source, R.id.login_input_password, "field 'loginInputPassword'", TextInputLayout.class);
        target.loginIn = Utils.findRequiredViewAsType(source, R.id.login_in, "field 'loginIn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthBindWxActivity target = this.target;
        // The target is cleared before the fields, so any later unbind call lands on this check
        // and throws instead of clearing a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.authTitleLayout = null;
        target.loginUsername = null;
        target.loginInputUsername = null;
        target.loginPassword = null;
        target.loginInputPassword = null;
        target.loginIn = null;
    }
}
