/*
 * Binds and releases the views of OnlineChatActivity. The constructors look up the title bar, chat
 * list, input box and send button by id and assign them to the activity's fields, and unbind sets
 * those fields back to null. Binding and unbinding pair up once per instance, since unbind drops
 * its target.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;

public class OnlineChatActivity_ViewBinding implements Unbinder {
  private OnlineChatActivity target;

  @UiThread
  public OnlineChatActivity_ViewBinding(OnlineChatActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineChatActivity_ViewBinding(OnlineChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.mRecyclerChat = Utils.findRequiredViewAsType(source, R.id.recyclerChat, "field 'mRecyclerChat'", RecyclerView.class);
    target.edit_input_content = Utils.findRequiredViewAsType(source, R.id.edit_input_content, "field 'edit_input_content'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerChat = null;
    target.edit_input_content = null;
    target.btnSend = null;
  }
}
