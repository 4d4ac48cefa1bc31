/*
 * Binds the twelve view fields of NewMemberUpgradeActivity. The constructor finds each required
 * view by id in a source view, checks its type and stores it in the matching activity field.
 * unbind clears those fields, and it can run only once per binding.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.upgarde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMemberUpgradeActivity_ViewBinding implements Unbinder {
  private NewMemberUpgradeActivity target;

  @UiThread
  public NewMemberUpgradeActivity_ViewBinding(NewMemberUpgradeActivity target) {
    // Defaults the source to the window's decor view, so the activity's layout must already be
    // set, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberUpgradeActivity_ViewBinding(NewMemberUpgradeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from the source or the view
    // has another type, naming the field through the description string; one failure leaves the
    // later fields unbound.
    target.appealTitleLayout = Utils.findRequiredViewAsType(source, R.id.appeal_title_layout, "field 'appealTitleLayout'", CommonTitleBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.upgardImge = Utils.findRequiredViewAsType(source, R.id.upgard_imge, "field 'upgardImge'", ImageView.class);
    target.imageGardeIdentification = Utils.findRequiredViewAsType(source, R.id.garde_identification, "field 'imageGardeIdentification'", ImageView.class);
    target.openBrozone = Utils.findRequiredViewAsType(source, R.id.open_brozone, "field 'openBrozone'", TextView.class);
    target.brozoneContent = Utils.findRequiredViewAsType(source, R.id.brozone_content, "field 'brozoneContent'", TextView.class);
    target.openSliver = Utils.findRequiredViewAsType(source, R.id.open_sliver, "field 'openSliver'", TextView.class);
    target.sliverContent = Utils.findRequiredViewAsType(source, R.id.sliver_content, "field 'sliverContent'", TextView.class);
    target.openGold = Utils.findRequiredViewAsType(source, R.id.open_gold, "field 'openGold'", TextView.class);
    target.goldContent = Utils.findRequiredViewAsType(source, R.id.gold_content, "field 'goldContent'", TextView.class);
    target.openDiamond = Utils.findRequiredViewAsType(source, R.id.open_diamond, "field 'openDiamond'", TextView.class);
    target.diamondContent = Utils.findRequiredViewAsType(source, R.id.diamond_content, "field 'diamondContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberUpgradeActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity first and then nulls every bound field, so the activity keeps
    // no references to the old views.
    this.target = null;

    target.appealTitleLayout = null;
    target.smartRefresh = null;
    target.upgardImge = null;
    target.imageGardeIdentification = null;
    target.openBrozone = null;
    target.brozoneContent = null;
    target.openSliver = null;
    target.sliverContent = null;
    target.openGold = null;
    target.goldContent = null;
    target.openDiamond = null;
    target.diamondContent = null;
  }
}
