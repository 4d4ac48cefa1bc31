/*
 * Binds InvitePosterActivity's title bar, banner and two button fields to views found by id under
 * a root view, and nulls them in unbind.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.youth.banner.Banner;

public class InvitePosterActivity_ViewBinding implements Unbinder {
  private InvitePosterActivity target;

  @UiThread
  public InvitePosterActivity_ViewBinding(InvitePosterActivity target) {
    // Without a root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePosterActivity_ViewBinding(InvitePosterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is missing or the view is of
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvCopyCode = Utils.findRequiredViewAsType(source, R.id.tvCopyCode, "field 'tvCopyCode'", TextView.class);
    target.tvSaveImg = Utils.findRequiredViewAsType(source, R.id.tvSaveImg, "field 'tvSaveImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePosterActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mBanner = null;
    target.tvCopyCode = null;
    target.tvSaveImg = null;
  }
}
