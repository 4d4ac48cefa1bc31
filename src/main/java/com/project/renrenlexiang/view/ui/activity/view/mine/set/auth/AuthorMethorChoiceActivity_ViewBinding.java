/*
 * ButterKnife binding for AuthorMethorChoiceActivity: it assigns the title bar and the two method
 * TextViews from the activity's view tree, and clears them again on unbind.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class AuthorMethorChoiceActivity_ViewBinding implements Unbinder {
  private AuthorMethorChoiceActivity target;

  @UiThread
  public AuthorMethorChoiceActivity_ViewBinding(AuthorMethorChoiceActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorMethorChoiceActivity_ViewBinding(AuthorMethorChoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.authTitleLayout = Utils.findRequiredViewAsType(source, R.id.auth_title_layout, "field 'authTitleLayout'", CommonTitleBar.class);
    target.authZhimaMethod = Utils.findRequiredViewAsType(source, R.id.auth_zhima_method, "field 'authZhimaMethod'", TextView.class);
    target.authPeopleMethod = Utils.findRequiredViewAsType(source, R.id.auth_people_method, "field 'authPeopleMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorMethorChoiceActivity target = this.target;
    // A second unbind throws; target is nulled before the fields so the views are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authTitleLayout = null;
    target.authZhimaMethod = null;
    target.authPeopleMethod = null;
  }
}
