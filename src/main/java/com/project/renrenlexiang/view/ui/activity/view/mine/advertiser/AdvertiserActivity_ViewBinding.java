/*
 * Butterknife binding for AdvertiserActivity. The constructor writes a title bar, a
 * StretchContainer named refreshLayout, an image and two text views from the source view into the
 * activity, and unbind nulls those five fields. Each added field needs a lookup here and a
 * matching null in unbind.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.advertiser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

public class AdvertiserActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind.
   */
  private AdvertiserActivity target;

  @UiThread
  public AdvertiserActivity_ViewBinding(AdvertiserActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiserActivity_ViewBinding(AdvertiserActivity target, View source) {
    // Lookups run in the listed order; if one throws, the fields assigned before it stay set.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.advertiserTitleLayout = Utils.findRequiredViewAsType(source, R.id.advertiser_title_layout, "field 'advertiserTitleLayout'", CommonTitleBar.class);
    // Bound as StretchContainer, so the view with this id must be that class or a subclass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
    target.advertiserImge = Utils.findRequiredViewAsType(source, R.id.advertiser_imge, "field 'advertiserImge'", ImageView.class);
    target.openAuth = Utils.findRequiredViewAsType(source, R.id.open_auth, "field 'openAuth'", TextView.class);
    target.openAdvertiser = Utils.findRequiredViewAsType(source, R.id.open_advertiser, "field 'openAdvertiser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertiserActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so this binding is marked as cleared.
    this.target = null;

    target.advertiserTitleLayout = null;
    target.refreshLayout = null;
    target.advertiserImge = null;
    target.openAuth = null;
    target.openAdvertiser = null;
  }
}
