/*
 * Binds WelcomeActivity's image view and CountDownView fields to the views with ids welcome_imge
 * and welcome_countdown, and nulls them again in unbind under ButterKnife's Unbinder contract.
 * Both constructors are marked for the UI thread.
 */
package com.project.renrenlexiang.view.ui.activity.view.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.countdowm.times.CountDownView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.welcomeImge = Utils.findRequiredViewAsType(source, R.id.welcome_imge, "field 'welcomeImge'", ImageView.class);
    // The countdown view must be a CountDownView; a type mismatch throws with the field name in
    // the message.
    target.welcomeCountdown = Utils.findRequiredViewAsType(source, R.id.welcome_countdown, "field 'welcomeCountdown'", CountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind hits the guard above.
    this.target = null;

    // Both view fields are cleared so the activity no longer references them.
    target.welcomeImge = null;
    target.welcomeCountdown = null;
  }
}
