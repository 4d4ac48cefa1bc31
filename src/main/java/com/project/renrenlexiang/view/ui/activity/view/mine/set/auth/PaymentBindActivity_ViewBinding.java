/*
 * ButterKnife binding for PaymentBindActivity: it assigns its nine annotated view fields from the
 * activity's view tree and sets them all back to null on unbind. The activity reads these fields
 * in doBusiness and in its callbacks, so binding must happen before those run.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PaymentBindActivity_ViewBinding implements Unbinder {
  private PaymentBindActivity target;

  @UiThread
  public PaymentBindActivity_ViewBinding(PaymentBindActivity target) {
    // Uses the window's decor view as the root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentBindActivity_ViewBinding(PaymentBindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class; the quoted field
    // name goes into that error message.
    target.paymentTitleLayout = Utils.findRequiredViewAsType(source, R.id.payment_title_layout, "field 'paymentTitleLayout'", CommonTitleBar.class);
    target.paymentTxt = Utils.findRequiredViewAsType(source, R.id.payment_txt, "field 'paymentTxt'", TextView.class);
    target.paymentIntro = Utils.findRequiredViewAsType(source, R.id.payment_intro, "field 'paymentIntro'", TextView.class);
    target.bindSubmit = Utils.findRequiredViewAsType(source, R.id.bind_submit, "field 'bindSubmit'", TextView.class);
    // The bind and unbind containers are auto-layout classes, so the layout must declare these
    // exact types.
    target.bindPaymentLayout = Utils.findRequiredViewAsType(source, R.id.bind_payment_layout, "field 'bindPaymentLayout'", AutoRelativeLayout.class);
    target.unbindSubmit = Utils.findRequiredViewAsType(source, R.id.unbind_submit, "field 'unbindSubmit'", TextView.class);
    target.unbindPaymentLayout = Utils.findRequiredViewAsType(source, R.id.unbind_payment_layout, "field 'unbindPaymentLayout'", AutoLinearLayout.class);
    target.paymentUsrImge = Utils.findRequiredViewAsType(source, R.id.payment_usr_imge, "field 'paymentUsrImge'", ImageView.class);
    target.paymentNikeName = Utils.findRequiredViewAsType(source, R.id.payment_nike_name, "field 'paymentNikeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentBindActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so none of them should be
    // used after unbind.
    target.paymentTitleLayout = null;
    target.paymentTxt = null;
    target.paymentIntro = null;
    target.bindSubmit = null;
    target.bindPaymentLayout = null;
    target.unbindSubmit = null;
    target.unbindPaymentLayout = null;
    target.paymentUsrImge = null;
    target.paymentNikeName = null;
  }
}
