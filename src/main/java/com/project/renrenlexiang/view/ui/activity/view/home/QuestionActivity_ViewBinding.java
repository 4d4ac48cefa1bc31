/*
 * Assigns the seven views QuestionActivity needs to its fields and sets them back to null on
 * unbind. The one-argument constructor searches from the activity's decor view, and the
 * two-argument one from any given root. unbind can succeed only once: it drops the target first,
 * so a second call throws IllegalStateException.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view has another type, so the layout must
    // contain all seven views.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleBar.class);
    target.tvQuessionTitle = Utils.findRequiredViewAsType(source, R.id.tv_quession_title, "field 'tvQuessionTitle'", TextView.class);
    target.tvQuessionNum = Utils.findRequiredViewAsType(source, R.id.tv_quession_num, "field 'tvQuessionNum'", TextView.class);
    target.tvNextQuession = Utils.findRequiredViewAsType(source, R.id.tv_next_quession, "field 'tvNextQuession'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what marks this binding as used, and the null check
    // above tests for exactly that.
    this.target = null;

    target.titleLayout = null;
    target.tvQuessionTitle = null;
    target.tvQuessionNum = null;
    target.tvNextQuession = null;
    target.smartRefresh = null;
    target.nestedScrollView = null;
    target.radiogroup = null;
  }
}
