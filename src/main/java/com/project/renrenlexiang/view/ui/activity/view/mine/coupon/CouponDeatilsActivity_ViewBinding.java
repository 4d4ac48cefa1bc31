/*
 * Butterknife binding for CouponDeatilsActivity. The constructor writes a title bar and five text
 * views from the source view into the activity's fields, and unbind writes null into the same six
 * fields. The activity must not touch these fields after unbinding.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class CouponDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind.
   */
  private CouponDeatilsActivity target;

  @UiThread
  public CouponDeatilsActivity_ViewBinding(CouponDeatilsActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDeatilsActivity_ViewBinding(CouponDeatilsActivity target, View source) {
    // Lookups run in the listed order; when one throws, the title bar and any text views before it
    // stay assigned.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.appealTitleLayout = Utils.findRequiredViewAsType(source, R.id.appeal_title_layout, "field 'appealTitleLayout'", CommonTitleBar.class);
    target.couponDeatilsTitle = Utils.findRequiredViewAsType(source, R.id.coupon_deatils_title, "field 'couponDeatilsTitle'", TextView.class);
    // Bound as TextView, so any TextView subclass in the layout passes the check.
    target.couponDeatilsBtn = Utils.findRequiredViewAsType(source, R.id.coupon_deatils_btn, "field 'couponDeatilsBtn'", TextView.class);
    target.couponDeatilsPrice = Utils.findRequiredViewAsType(source, R.id.coupon_deatils_price, "field 'couponDeatilsPrice'", TextView.class);
    target.couponDeatilsTimes = Utils.findRequiredViewAsType(source, R.id.coupon_deatils_times, "field 'couponDeatilsTimes'", TextView.class);
    target.couponDeatilsRule = Utils.findRequiredViewAsType(source, R.id.coupon_deatils_rule, "field 'couponDeatilsRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDeatilsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first, so this binding is marked cleared before the fields are nulled.
    this.target = null;

    target.appealTitleLayout = null;
    target.couponDeatilsTitle = null;
    target.couponDeatilsBtn = null;
    target.couponDeatilsPrice = null;
    target.couponDeatilsTimes = null;
    target.couponDeatilsRule = null;
  }
}
