/*
 * Connects ComplainDetailActivity's five annotated view fields to the views that carry the
 * matching ids, and clears them again in unbind. The one-argument constructor searches the
 * window's decor view; the other searches whatever root it is given.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class ComplainDetailActivity_ViewBinding implements Unbinder {
  private ComplainDetailActivity target;

  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    // Searches the whole window, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if its id is missing or the
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lyImgList = Utils.findRequiredViewAsType(source, R.id.lyImgList, "field 'lyImgList'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvResultContent = Utils.findRequiredViewAsType(source, R.id.tvResultContent, "field 'tvResultContent'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.lyImgList = null;
    target.tvTime = null;
    target.tvResultContent = null;
    target.titleBar = null;
  }
}
