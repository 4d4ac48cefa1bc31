/*
 * Fills the view fields of AuthLoginTypeActivity from its layout and clears them again, as a
 * ButterKnife Unbinder. The one-argument constructor hands the window decor view to the
 * two-argument one. That constructor stores the activity and assigns a title bar and three text
 * views by id. unbind reverses this: it drops its own reference first, then nulls each field so
 * the activity no longer holds those views.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class AuthLoginTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run, which is the state
   * the unbind guard checks.
   */
  private AuthLoginTypeActivity target;

  @UiThread
  public AuthLoginTypeActivity_ViewBinding(AuthLoginTypeActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthLoginTypeActivity_ViewBinding(AuthLoginTypeActivity target, View source) {
    // Kept so that unbind can null the same fields on the same activity later.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.authTitleLayout = Utils.findRequiredViewAsType(source, R.id.auth_title_layout, "field 'authTitleLayout'", CommonTitleBar.class);
    target.authImge = Utils.findRequiredViewAsType(source, R.id.auth_imge, "field 'authImge'", TextView.class);
    target.authRegist = Utils.findRequiredViewAsType(source, R.id.auth_regist, "field 'authRegist'", TextView.class);
    target.authBindAccount = Utils.findRequiredViewAsType(source, R.id.auth_bind_account, "field 'authBindAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthLoginTypeActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call reaches the guard instead of touching
    // the activity again.
    this.target = null;

    target.authTitleLayout = null;
    target.authImge = null;
    target.authRegist = null;
    target.authBindAccount = null;
  }
}
