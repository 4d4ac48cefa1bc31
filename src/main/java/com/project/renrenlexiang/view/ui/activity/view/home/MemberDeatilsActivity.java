/*
 * Fetches a member score summary from the server and shows it as an avatar, a highlighted total
 * score, a five-axis radar chart and several text rows. doBusiness starts the request and wires
 * the back button. The reply arrives in onSuccessResult, which parses it into mBean and then calls
 * renderData to fill every view from that one bean. A failed request only shows the error message
 * as a toast.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.ScoreBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.view.widget.rank.CustomRadarChartView;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

import java.util.ArrayList;
import java.util.List;

public class MemberDeatilsActivity extends BaseActivity implements CallBackListenner {

    @BindView(R.id.advertiser_title_layout)
    CommonTitleBar advertiserTitleLayout;

    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;


    @BindView(R.id.member_wechat_nums)
    TextView memberWechatNums;

    @BindView(R.id.member_imge)
    ImageView memberImge;

    @BindView(R.id.member_integral)
    TextView memberIntegral;

    @BindView(R.id.customPolygonsView)
    CustomRadarChartView customPolygonsView;

    @BindView(R.id.member_grade)
    TextView memberGrade;

    @BindView(R.id.member_comment)
    TextView memberComment;

    @BindView(R.id.member_recommend)
    TextView memberRecommend;

    @BindView(R.id.member_finsh_rate)
    TextView memberFinshRate;

    @BindView(R.id.member_update_time)
    TextView memberUpdateTime;

    @BindView(R.id.member_recommend_title)
    TextView memberRecommendTitle;


    /**
     * Holds the data part of the last successful reply; renderData reads every value it shows from
     * this bean.
     */
    private ScoreBean.DataBean mBean;

    /**
     * Layer colours for the radar chart, filled in renderData with four entries.
     */
    private List<Integer> colors = new ArrayList<>();
    /**
     * Axis labels for the radar chart; their order matches the setValue indexes 0 to 4 in
     * renderData.
     */
    private List<String> mDataList = new ArrayList<>();


    /**
     * Starts the page with no extras; everything shown comes from the request made in doBusiness.
     */
    public static void openMemberDeatilsActivity(Context context) {
        context.startActivity(new Intent(context, MemberDeatilsActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_member_deatils;
    }

    @Override
    protected void initWindows() {

    }

    @Override
    public void doBusiness() {
        requestData();
        initLIstener();
    }

    private void initLIstener() {
        // action 2: left button of the title bar
        advertiserTitleLayout.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    /**
     * The activity itself is passed as the callback, so the reply comes back through
     * onSuccessResult or onFaildResult below.
     */
    private void requestData() {

        HttpRequestUtils.httpRequest(mContext, "https://service.app.example/userv2/user/userComprehensive", null, 0, false, true, true, null, this);
    }

    @Override
    public void onSuccessResult(Object data, int code, String url) {
        // The reply object is turned back into text and parsed as a ScoreBean; only its data part
        // is kept.
        ScoreBean scoreBean = GsonUtil.parseJSON(data.toString(), ScoreBean.class);
        mBean = scoreBean.getData();
        renderData();

    }

    @Override
    public void onFaildResult(String errorMsg, String url) {
        showToast(errorMsg);
    }

    @Override
    public void onReload(String url) {

    }

    private void renderData() {
        try {
            // The avatar address is the head domain and the image path joined; the same drawable
            // is passed for both placeholder arguments.
            GlideImgManager.glideLoader(mActivity,mBean.getHead_domain()+mBean.getHead_imgurl(), R.mipmap.ic_payment_usr_bind, R.mipmap.ic_payment_usr_bind, memberImge, 0);

            // Three spans make one line: the label and the unit in the smaller white style, the
            // score itself in the larger main colour.
            memberIntegral.setText(SpannableBuilder.create(mActivity)
                    .append("综合得分", R.dimen.f4, R.color.white)
                    .append("" + mBean.getComprehensive_score(), R.dimen.f3, R.color.main_colors)
                    .append("分", R.dimen.f4, R.color.white)
                    .build());


            // Four colours, added from score4 down to score, are set on the chart as its layers.
            colors.add(getResources().getColor(R.color.score4));
            colors.add(getResources().getColor(R.color.score3));
            colors.add(getResources().getColor(R.color.score2));
            colors.add(getResources().getColor(R.color.score));
            customPolygonsView.setLayer(colors);

            mDataList.add("微信好友量");
            mDataList.add("好评星级");
            mDataList.add("任务完成率");
            mDataList.add("推荐好友数");
            mDataList.add("会员等级");

            customPolygonsView.setTipText(mDataList);

            // Each score is divided by 100f before it reaches the chart, so a score of 80 is
            // passed as 0.8; index 0 pairs with the first label.
            customPolygonsView.setValue(0, mBean.getWxfriend_score() / 100f);
            customPolygonsView.setValue(1, mBean.getStar_score() / 100f);
            // This score goes through Float.valueOf before the division, unlike the other four.
            customPolygonsView.setValue(2, Float.valueOf(mBean.getFinish_task_score()) / 100f);
            customPolygonsView.setValue(3, mBean.getInvite_friend_score() / 100f);
            customPolygonsView.setValue(4, mBean.getLevel_score() / 100f);

            memberGrade.setText(mBean.getLevel_name());
            memberComment.setText(mBean.getStar_score() + "星级");
            memberWechatNums.setText(mBean.getWx_friend_num() + "人");
            memberRecommend.setText(mBean.getOne_invite_num() + "人");
            memberFinshRate.setText(mBean.getFinishing_rate() + "%");
            // The update time is the device's current date at render time, not a time taken from
            // the reply.
            memberUpdateTime.setText("更新时间:" + DateUtils.getCurrentDate());


        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
