/*
 * Binds WxUserNumsActivity's title bar, submit text view, two edit texts and recycler view to
 * views found by id, and clears them in unbind, as ButterKnife's Unbinder defines. The
 * activity-only constructor searches the window decor view. The other constructor takes any root
 * view, so the same lookups can run against a different container.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class WxUserNumsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards.
   */
  private WxUserNumsActivity target;

  @UiThread
  public WxUserNumsActivity_ViewBinding(WxUserNumsActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxUserNumsActivity_ViewBinding(WxUserNumsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.AuthTitleLayout = Utils.findRequiredViewAsType(source, R.id.auth_title_layout, "field 'AuthTitleLayout'", CommonTitleBar.class);
    target.authSubmit = Utils.findRequiredViewAsType(source, R.id.auth_submit, "field 'authSubmit'", TextView.class);
    target.authUserNums = Utils.findRequiredViewAsType(source, R.id.auth_user_nums, "field 'authUserNums'", EditText.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", EditText.class);
    // display_recy must be a RecyclerView; a layout that changes it to another type makes
    // construction throw.
    target.displayRecy = Utils.findRequiredViewAsType(source, R.id.display_recy, "field 'displayRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxUserNumsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a second unbind call throws instead of running
    // again.
    this.target = null;

    // The capitalised AuthTitleLayout is cleared along with the others, matching the constructor's
    // assignments one for one.
    target.AuthTitleLayout = null;
    target.authSubmit = null;
    target.authUserNums = null;
    target.authName = null;
    target.displayRecy = null;
  }
}
