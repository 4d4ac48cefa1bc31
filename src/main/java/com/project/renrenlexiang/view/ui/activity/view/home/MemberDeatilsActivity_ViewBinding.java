/*
 * Butterknife binding for MemberDeatilsActivity. The two-argument constructor looks up a title
 * bar, a StretchContainer, an image, a CustomRadarChartView and eight text views in the given
 * source view and writes them into the activity's fields; unbind writes null into the same twelve
 * fields. The class passed with each lookup decides the type being checked, not the field name:
 * refreshLayout is a StretchContainer. Adding a bound field means adding a lookup here and a null
 * in unbind.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.rank.CustomRadarChartView;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

public class MemberDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from the constructor until unbind, which resets it to null.
   */
  private MemberDeatilsActivity target;

  @UiThread
  public MemberDeatilsActivity_ViewBinding(MemberDeatilsActivity target) {
    // Looks the views up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDeatilsActivity_ViewBinding(MemberDeatilsActivity target, View source) {
    // Lookups run in the listed order, so if one throws, the fields assigned before it stay set
    // and the ones after it keep their previous values.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.advertiserTitleLayout = Utils.findRequiredViewAsType(source, R.id.advertiser_title_layout, "field 'advertiserTitleLayout'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", StretchContainer.class);
    target.memberWechatNums = Utils.findRequiredViewAsType(source, R.id.member_wechat_nums, "field 'memberWechatNums'", TextView.class);
    target.memberImge = Utils.findRequiredViewAsType(source, R.id.member_imge, "field 'memberImge'", ImageView.class);
    target.memberIntegral = Utils.findRequiredViewAsType(source, R.id.member_integral, "field 'memberIntegral'", TextView.class);
    // Checked against CustomRadarChartView, so the view with this id must be that class or a
    // subclass.
    target.customPolygonsView = Utils.findRequiredViewAsType(source, R.id.customPolygonsView, "field 'customPolygonsView'", CustomRadarChartView.class);
    target.memberGrade = Utils.findRequiredViewAsType(source, R.id.member_grade, "field 'memberGrade'", TextView.class);
    target.memberComment = Utils.findRequiredViewAsType(source, R.id.member_comment, "field 'memberComment'", TextView.class);
    target.memberRecommend = Utils.findRequiredViewAsType(source, R.id.member_recommend, "field 'memberRecommend'", TextView.class);
    target.memberFinshRate = Utils.findRequiredViewAsType(source, R.id.member_finsh_rate, "field 'memberFinshRate'", TextView.class);
    target.memberUpdateTime = Utils.findRequiredViewAsType(source, R.id.member_update_time, "field 'memberUpdateTime'", TextView.class);
    target.memberRecommendTitle = Utils.findRequiredViewAsType(source, R.id.member_recommend_title, "field 'memberRecommendTitle'", TextView.class);
  }

  /**
   * After this runs, all twelve view fields of the activity are null, so any code that reaches
   * them later must run earlier or check for null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberDeatilsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding counts as used before the fields are nulled.
    this.target = null;

    target.advertiserTitleLayout = null;
    target.refreshLayout = null;
    target.memberWechatNums = null;
    target.memberImge = null;
    target.memberIntegral = null;
    target.customPolygonsView = null;
    target.memberGrade = null;
    target.memberComment = null;
    target.memberRecommend = null;
    target.memberFinshRate = null;
    target.memberUpdateTime = null;
    target.memberRecommendTitle = null;
  }
}
