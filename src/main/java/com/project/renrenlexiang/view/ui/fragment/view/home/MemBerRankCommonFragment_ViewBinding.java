/*
 * Binds the views of MemBerRankCommonFragment's layout to its fields and releases them again, in
 * ButterKnife's Unbinder pattern. The constructor finds each view by id inside the inflated root
 * and stores it directly in the fragment, so init can use the fields right away. unbind nulls the
 * same fields, and a binding can be unbound only once.
 */
package com.project.renrenlexiang.view.ui.fragment.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemBerRankCommonFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  private MemBerRankCommonFragment target;

  @UiThread
  public MemBerRankCommonFragment_ViewBinding(MemBerRankCommonFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from source
    // or the view has another type.
    target.imageRanking = Utils.findRequiredViewAsType(source, R.id.image_ranking, "field 'imageRanking'", ImageView.class);
    target.tvRankingRule = Utils.findRequiredViewAsType(source, R.id.tv_ranking_rule, "field 'tvRankingRule'", TextView.class);
    // The header rank text comes from tv_ranking_paiming, while tv_ranking feeds tvSelfRanking in
    // the footer. The field names and ids do not line up one to one.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking_paiming, "field 'tvRanking'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recycler_ranking = Utils.findRequiredViewAsType(source, R.id.recycler_ranking, "field 'recycler_ranking'", RecyclerView.class);
    target.linear_footer = Utils.findRequiredViewAsType(source, R.id.linear_footer, "field 'linear_footer'", AutoLinearLayout.class);
    target.tvSelfRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvSelfRanking'", TextView.class);
    target.tvSelfUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvSelfUserName'", TextView.class);
    target.image_user_header = Utils.findRequiredViewAsType(source, R.id.image_user_header, "field 'image_user_header'", CircleImageView.class);
    target.tvSelfTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvSelfTypeNum'", TextView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before nulling the views, so a second call throws instead of running again.
    MemBerRankCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment does not keep the old
    // views reachable. A new binding needs a matching line.
    target.imageRanking = null;
    target.tvRankingRule = null;
    target.tvRanking = null;
    target.tvOperate = null;
    target.nestedScrollView = null;
    target.smartRefresh = null;
    target.recycler_ranking = null;
    target.linear_footer = null;
    target.tvSelfRanking = null;
    target.tvSelfUserName = null;
    target.image_user_header = null;
    target.tvSelfTypeNum = null;
    target.tv_top_title = null;
  }
}
