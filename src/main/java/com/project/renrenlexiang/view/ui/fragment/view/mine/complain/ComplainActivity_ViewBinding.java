/*
 * Connects ComplainActivity's eight annotated view fields to the views that carry the matching
 * ids, and clears them again in unbind. The one-argument constructor searches the activity
 * window's decor view; the two-argument one searches whatever root it is given.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Searches the whole window, so the activity's content view must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edtFeedback, "field 'edtFeedback'", AppCompatEditText.class);
    target.lyImg = Utils.findRequiredViewAsType(source, R.id.lyImg, "field 'lyImg'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tvImgNum, "field 'tvImgNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvMineList = Utils.findRequiredViewAsType(source, R.id.tvMineList, "field 'tvMineList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.titleBar = null;
    target.edtFeedback = null;
    target.lyImg = null;
    target.tvSubmit = null;
    target.tvNum = null;
    target.tvImgNum = null;
    target.ivAdd = null;
    target.tvMineList = null;
  }
}
