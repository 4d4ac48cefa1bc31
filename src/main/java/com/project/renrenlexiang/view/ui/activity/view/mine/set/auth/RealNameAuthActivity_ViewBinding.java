/*
 * Fills each view field of RealNameAuthActivity by looking up its id in the given root view, and
 * clears those fields again in unbind.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // With no root view given, it searches the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids, or with a view of another
    // type, fails here instead of leaving a null field.
    target.AuthTitleLayout = Utils.findRequiredViewAsType(source, R.id.auth_title_layout, "field 'AuthTitleLayout'", CommonTitleBar.class);
    target.authSubmit = Utils.findRequiredViewAsType(source, R.id.auth_submit, "field 'authSubmit'", TextView.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", EditText.class);
    target.authIdcard = Utils.findRequiredViewAsType(source, R.id.auth_idcard, "field 'authIdcard'", EditText.class);
    target.authExampleTitle = Utils.findRequiredViewAsType(source, R.id.auth_example_title, "field 'authExampleTitle'", TextView.class);
    target.authExampleImge = Utils.findRequiredViewAsType(source, R.id.auth_example_imge, "field 'authExampleImge'", ImageView.class);
    target.authRealName = Utils.findRequiredViewAsType(source, R.id.auth_real_name, "field 'authRealName'", TextView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.ivImg1, "field 'ivImg1'", ImageView.class);
    target.ivDeleteImg1 = Utils.findRequiredViewAsType(source, R.id.ivDeleteImg1, "field 'ivDeleteImg1'", ImageView.class);
    target.lyImage1 = Utils.findRequiredViewAsType(source, R.id.lyImage1, "field 'lyImage1'", FrameLayout.class);
    target.tv_zhima_author = Utils.findRequiredViewAsType(source, R.id.tv_zhima_author, "field 'tv_zhima_author'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding holds no reference to the
    // activity afterwards.
    this.target = null;

    // Nulling every bound view lets the activity's views be released.
    target.AuthTitleLayout = null;
    target.authSubmit = null;
    target.authName = null;
    target.authIdcard = null;
    target.authExampleTitle = null;
    target.authExampleImge = null;
    target.authRealName = null;
    target.ivImg1 = null;
    target.ivDeleteImg1 = null;
    target.lyImage1 = null;
    target.tv_zhima_author = null;
  }
}
