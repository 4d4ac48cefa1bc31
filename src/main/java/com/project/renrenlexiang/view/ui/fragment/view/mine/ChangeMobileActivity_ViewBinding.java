/*
 * Binds ChangeMobileActivity's five view fields from its layout and clears them on unbind. Each
 * lookup is required and typed, so a missing id or a view of another class fails at bind time
 * rather than later inside the activity's click handlers.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.edtSmsMobile = Utils.findRequiredViewAsType(source, R.id.edtSmsMobile, "field 'edtSmsMobile'", AppCompatEditText.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edtSmsCode, "field 'edtSmsCode'", AppCompatEditText.class);
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tvSendSms, "field 'tvSendSms'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // Because the target is cleared first, a second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, activity code that touches these fields sees null, so unbind must come
    // after the activity's last use of its views.
    target.titleBar = null;
    target.edtSmsMobile = null;
    target.edtSmsCode = null;
    target.tvSendSms = null;
    target.tvFinish = null;
  }
}
