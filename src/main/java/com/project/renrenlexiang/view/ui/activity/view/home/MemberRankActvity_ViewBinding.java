/*
 * Butterknife binding for MemberRankActvity. It writes the title bar, the CaterpillarIndicator tab
 * group and the ViewPager from the source view into the activity's fields, and unbind nulls them
 * so the activity stops referencing those views. Each added field needs a lookup and a matching
 * null.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.indicator.CaterpillarIndicator;

public class MemberRankActvity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private MemberRankActvity target;

  @UiThread
  public MemberRankActvity_ViewBinding(MemberRankActvity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRankActvity_ViewBinding(MemberRankActvity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.chatTitleLayout = Utils.findRequiredViewAsType(source, R.id.chat_title_layout, "field 'chatTitleLayout'", CommonTitleBar.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", CaterpillarIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRankActvity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so this binding counts as used.
    this.target = null;

    target.chatTitleLayout = null;
    target.tabGroup = null;
    target.pager = null;
  }
}
