/*
 * Fills ResetActivity's eight @BindView fields by looking up each id in a root view and casting it
 * to the field's type. unbind() clears them again. The binding must be made before the activity
 * touches those fields and released only once; a second unbind throws.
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

public class ResetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; null means unbind has already run.
   */
  private ResetActivity target;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // type. The quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tvCurrentMobile = Utils.findRequiredViewAsType(source, R.id.tvCurrentMobile, "field 'tvCurrentMobile'", TextView.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edtSmsCode, "field 'edtSmsCode'", AppCompatEditText.class);
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tvSendSms, "field 'tvSendSms'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", AppCompatEditText.class);
    target.edtPasswordTwo = Utils.findRequiredViewAsType(source, R.id.edtPasswordTwo, "field 'edtPasswordTwo'", AppCompatEditText.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binder no longer holds the
    // activity.
    this.target = null;

    // Nulling every bound field releases the activity's references to its views.
    target.titleBar = null;
    target.tvCurrentMobile = null;
    target.edtSmsCode = null;
    target.tvSendSms = null;
    target.edtPassword = null;
    target.edtPasswordTwo = null;
    target.tvFinish = null;
    target.tvChange = null;
  }
}
