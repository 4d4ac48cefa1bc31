/*
 * Binds LookVideoActivity's videoPlayer field to the view with id video_player. The lookup uses
 * the window's decor view unless a source view is given, and fails if that view is missing or is
 * not a StandardGSYVideoPlayer. unbind clears the field and the target, so a second call throws
 * IllegalStateException.
 */
package com.project.renrenlexiang.view.ui.activity.view.lookimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LookVideoActivity_ViewBinding implements Unbinder {
  private LookVideoActivity target;

  @UiThread
  public LookVideoActivity_ViewBinding(LookVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookVideoActivity_ViewBinding(LookVideoActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
