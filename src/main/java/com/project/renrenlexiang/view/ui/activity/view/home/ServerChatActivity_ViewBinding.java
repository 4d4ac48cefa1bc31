/*
 * Looks up thirteen views of ServerChatActivity by resource id and stores them in its fields, then
 * sets those fields to null again on unbind. One constructor takes only the activity and searches
 * its window's decor view. The other takes any root view. The instance keeps the activity until
 * unbind, which may run only once; a second call throws IllegalStateException.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ServerChatActivity_ViewBinding implements Unbinder {
  private ServerChatActivity target;

  @UiThread
  public ServerChatActivity_ViewBinding(ServerChatActivity target) {
    // Uses the whole window tree as the search root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerChatActivity_ViewBinding(ServerChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", CommonTitleBar.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.linear_qq_server_one = Utils.findRequiredViewAsType(source, R.id.linear_qq_server_one, "field 'linear_qq_server_one'", AutoLinearLayout.class);
    target.linear_qq_server_two = Utils.findRequiredViewAsType(source, R.id.linear_qq_server_two, "field 'linear_qq_server_two'", AutoLinearLayout.class);
    target.linear_qq_server_three = Utils.findRequiredViewAsType(source, R.id.linear_qq_server_three, "field 'linear_qq_server_three'", AutoLinearLayout.class);
    target.linear_wx_server_one = Utils.findRequiredViewAsType(source, R.id.linear_wx_server_one, "field 'linear_wx_server_one'", AutoLinearLayout.class);
    target.linear_wx_server_two = Utils.findRequiredViewAsType(source, R.id.linear_wx_server_two, "field 'linear_wx_server_two'", AutoLinearLayout.class);
    target.linear_wx_server_three = Utils.findRequiredViewAsType(source, R.id.linear_wx_server_three, "field 'linear_wx_server_three'", AutoLinearLayout.class);
    target.tv_quesion_refresh = Utils.findRequiredViewAsType(source, R.id.tv_quesion_refresh, "field 'tv_quesion_refresh'", TextView.class);
    target.recyclerQuestion = Utils.findRequiredViewAsType(source, R.id.recyclerQuestion, "field 'recyclerQuestion'", RecyclerView.class);
    target.btnContactServer = Utils.findRequiredViewAsType(source, R.id.btnContactServer, "field 'btnContactServer'", Button.class);
    // From here the field names differ from the ids (field linearQq, id linear_qq), so renaming
    // either side needs matching edits in both places.
    target.linearQq = Utils.findRequiredViewAsType(source, R.id.linear_qq, "field 'linearQq'", AutoLinearLayout.class);
    target.linearWx = Utils.findRequiredViewAsType(source, R.id.linear_wx, "field 'linearWx'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerChatActivity target = this.target;
    // The reference is cleared before the fields are nulled, so a second unbind stops at this
    // check instead of touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.tv_nick_name = null;
    target.linear_qq_server_one = null;
    target.linear_qq_server_two = null;
    target.linear_qq_server_three = null;
    target.linear_wx_server_one = null;
    target.linear_wx_server_two = null;
    target.linear_wx_server_three = null;
    target.tv_quesion_refresh = null;
    target.recyclerQuestion = null;
    target.btnContactServer = null;
    target.linearQq = null;
    target.linearWx = null;
  }
}
