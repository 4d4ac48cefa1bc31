/*
 * Attaches PreviewImgeActivity's single PhotoViewPager field to the view with id preview_pager and
 * detaches it on unbind, per the ButterKnife Unbinder contract. The binding keeps its own
 * reference to the activity only until unbind runs.
 */
package com.project.renrenlexiang.view.ui.activity.view.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.pager.PhotoViewPager;

public class PreviewImgeActivity_ViewBinding implements Unbinder {
  private PreviewImgeActivity target;

  @UiThread
  public PreviewImgeActivity_ViewBinding(PreviewImgeActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImgeActivity_ViewBinding(PreviewImgeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.previewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'previewPager'", PhotoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImgeActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's previewPager is null, so any later use of it needs a new binding.
    target.previewPager = null;
  }
}
