/*
 * Fills SetActivity's bound view fields with views found by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view; the two-argument one takes any
 * root view. Each lookup must find a view of the stated class. unbind clears the target reference
 * before the fields, so a second call throws IllegalStateException.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.project.renrenlexiang.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // description string names the field in that error.
    target.lySetList = Utils.findRequiredViewAsType(source, R.id.lySetList, "field 'lySetList'", LinearLayout.class);
    target.tvUnLogin = Utils.findRequiredViewAsType(source, R.id.tvUnLogin, "field 'tvUnLogin'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", SimpleDraweeView.class);
    target.tvCopyTuiCode = Utils.findRequiredViewAsType(source, R.id.tvCopyTuiCode, "field 'tvCopyTuiCode'", TextView.class);
    target.tvTuiCode = Utils.findRequiredViewAsType(source, R.id.tvTuiCode, "field 'tvTuiCode'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", AppCompatEditText.class);
    target.tvWeiChat = Utils.findRequiredViewAsType(source, R.id.tvWeiChat, "field 'tvWeiChat'", AppCompatEditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", AppCompatEditText.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tvAuthentication, "field 'tvAuthentication'", TextView.class);
    target.tvWeiChatFrdCount = Utils.findRequiredViewAsType(source, R.id.tvWeiChatFrdCount, "field 'tvWeiChatFrdCount'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvBindWeiChat = Utils.findRequiredViewAsType(source, R.id.tvBindWeiChat, "field 'tvBindWeiChat'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.relative_scroe = Utils.findRequiredViewAsType(source, R.id.relative_scroe, "field 'relative_scroe'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so a second unbind fails the check above.
    this.target = null;

    // Nulls each field so the activity holds no references to these views after unbinding.
    target.lySetList = null;
    target.tvUnLogin = null;
    target.ivHead = null;
    target.tvCopyTuiCode = null;
    target.tvTuiCode = null;
    target.tvID = null;
    target.tvNickName = null;
    target.tvWeiChat = null;
    target.tvSex = null;
    target.tvEmail = null;
    target.tvEducation = null;
    target.tvTotalNum = null;
    target.tvJob = null;
    target.tvCity = null;
    target.tvAuthentication = null;
    target.tvWeiChatFrdCount = null;
    target.tvMobile = null;
    target.tvBindWeiChat = null;
    target.tvAddress = null;
    target.titleBar = null;
    target.relative_scroe = null;
  }
}
