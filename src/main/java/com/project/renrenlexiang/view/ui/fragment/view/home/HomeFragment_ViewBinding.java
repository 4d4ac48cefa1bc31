/*
 * Binds the views of HomeFragment's layout to the fragment's fields and later releases them, in
 * ButterKnife's Unbinder pattern. The constructor looks up each view by id inside the given root
 * view and writes it straight into the fragment's package-visible fields, so the fragment can use
 * them as soon as the constructor returns. unbind reverses this by nulling the same fields, and
 * each binding can be unbound only once. The constructor and unbind must list the same fields.
 */
package com.project.renrenlexiang.view.ui.fragment.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.project.renrenlexiang.view.widget.viewflipper.CustomViewFlipper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs and is null afterwards, which is how a second
   * unbind call is detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from
    // source or the view has another type, so a layout that drops one of these ids fails here
    // instead of later with a null field. The title bar is found under R.id.title_layout, not
    // under an id matching its field name.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_bar'", CommonTitleBar.class);
    target.mzBannerHome = Utils.findRequiredViewAsType(source, R.id.mzBannerHome, "field 'mzBannerHome'", MZBannerView.class);
    target.tvWaitGet = Utils.findRequiredViewAsType(source, R.id.tv_wait_get, "field 'tvWaitGet'", TextView.class);
    target.tvWaitGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_money, "field 'tvWaitGetMoney'", TextView.class);
    target.tvTodayNews = Utils.findRequiredViewAsType(source, R.id.tv_today_news, "field 'tvTodayNews'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvEveryDayTask = Utils.findRequiredViewAsType(source, R.id.tv_every_day_task, "field 'tvEveryDayTask'", TextView.class);
    target.tvSertver = Utils.findRequiredViewAsType(source, R.id.tv_sertver, "field 'tvSertver'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", CustomViewFlipper.class);
    target.tvMoreTask = Utils.findRequiredViewAsType(source, R.id.tv_more_task, "field 'tvMoreTask'", TextView.class);
    target.radiogroupTask = Utils.findRequiredViewAsType(source, R.id.radiogroup_task, "field 'radiogroupTask'", RadioGroup.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.tvMoreNews = Utils.findRequiredViewAsType(source, R.id.tv_more_news, "field 'tvMoreNews'", TextView.class);
    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'recyclerNews'", RecyclerView.class);
    // The scroll container and the refresh layout are bound as separate fields, so the fragment
    // can wire them to each other once binding is done.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_task_dialog = Utils.findRequiredViewAsType(source, R.id.tv_task_dialog, "field 'tv_task_dialog'", TextView.class);
    target.relative_gonggao = Utils.findRequiredViewAsType(source, R.id.relative_gonggao, "field 'relative_gonggao'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before nulling any views, so a repeated call
    // finds null and throws instead of clearing a second time.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the old views unreachable through the fragment after its
    // view is gone. Any field added to the constructor needs a matching line here.
    target.title_bar = null;
    target.mzBannerHome = null;
    target.tvWaitGet = null;
    target.tvWaitGetMoney = null;
    target.tvTodayNews = null;
    target.tvRanking = null;
    target.tvEveryDayTask = null;
    target.tvSertver = null;
    target.viewFlipper = null;
    target.tvMoreTask = null;
    target.radiogroupTask = null;
    target.tv_all = null;
    target.tv_share = null;
    target.tv_more = null;
    target.tv_my = null;
    target.recyclerTask = null;
    target.tvMoreNews = null;
    target.recyclerNews = null;
    target.nestedScrollView = null;
    target.smartRefresh = null;
    target.tv_task_dialog = null;
    target.relative_gonggao = null;
  }
}
