/*
 * Shows one leaderboard, chosen by an integer type passed in at creation, with the user's own
 * entry in a footer. getInstance stores the type in the arguments, and init reads it back and sets
 * up the refresh layout, list, divider and click handlers. lazyLoadData, also triggered by
 * pull-to-refresh, sends a request with the type. The fragment is the request's callback:
 * onSuccessResult parses the reply, refills the adapter, loads the header image and calls
 * setTypeUI, which sets the labels and footer for that type. Clicks route to rules or to an action
 * screen that depends on the type.
 */
package com.project.renrenlexiang.view.ui.fragment.view.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.RankingListBean;
import com.project.renrenlexiang.base.entity.utils.RankingBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.fragment.BaseFragment;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.ftagment.home.RankingListAdapter;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.EveryDayTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist.UserAgreementActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.invite.InviteActivity;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MemBerRankCommonFragment extends BaseFragment implements View.OnClickListener , CallBackListenner{
    @BindView(R.id.image_ranking)
    ImageView imageRanking;
    @BindView(R.id.tv_ranking_rule)
    TextView tvRankingRule;
    /**
     * Bound to tv_ranking_paiming, the rank text in the header. The id tv_ranking belongs to
     * tvSelfRanking in the footer, so the two names are easy to swap by mistake.
     */
    @BindView(R.id.tv_ranking_paiming)
    TextView tvRanking;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_ranking)
    RecyclerView recycler_ranking;
    @BindView(R.id.linear_footer)
    AutoLinearLayout linear_footer;
    @BindView(R.id.tv_ranking)
    TextView tvSelfRanking;
    @BindView(R.id.tv_user_name)
    TextView tvSelfUserName;
    @BindView(R.id.image_user_header)
    CircleImageView image_user_header;
    @BindView(R.id.tv_type_num)
    TextView tvSelfTypeNum;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    /**
     * Starts empty and is handed to the adapter in init. Each successful response replaces it with
     * the server's list.
     */
    private ArrayList<RankingListBean.ListBean> list_ranking_data = new ArrayList<>();
    /**
     * Ranking type from the arguments: 1 tasks, 2 advertisers, 3 invites and 4 points, as labelled
     * in operateUI. It is sent as the request's type parameter and selects the labels and the
     * click action.
     */
    private int mIndex;
    private RankingListAdapter mRankingListAdapter;
    /**
     * A single instance is reused for every request, so lazyLoadData clears it before adding
     * parameters.
     */
    private RequestParams mRequestParams = new RequestParams();

    /**
     * Puts the index in the arguments bundle rather than a field, so it survives the system
     * recreating the fragment. init reads it back under the same "index" key.
     */
    public static MemBerRankCommonFragment getInstance(int index) {
        MemBerRankCommonFragment memBerRankFragment = new MemBerRankCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        memBerRankFragment.setArguments(bundle);
        return memBerRankFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_member_rank;
    }

    @Override
    protected void init() {
        // A missing "index" gives 0, which matches no case in setTypeUI or operateUI. In that case
        // the labels keep their layout text and the operate button does nothing.
        mIndex = getArguments().getInt("index", 0);
        nestedScrollView.setRefreshView(smartRefresh);
        // The list scrolls as part of the outer nested scroll view instead of scrolling on its
        // own.
        recycler_ranking.setNestedScrollingEnabled(false);

        smartRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefresh.setRefreshFooter(new FalsifyFooter(mContext));


        recycler_ranking.setLayoutManager(new LinearLayoutManager(mContext));
        mRankingListAdapter = new RankingListAdapter(mContext, list_ranking_data);

        // Draws a 0.5 dp divider in color_F2F2F2 between rows, including one after the last row.
        recycler_ranking.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .thickness(ScreenUtils.dp2PxInt(mContext, 0.5f))
                .color(getResources().getColor(R.color.color_F2F2F2))
                .lastLineVisible(true)
                .create());
        recycler_ranking.setAdapter(mRankingListAdapter);

        initListenner();
    }

    private void initListenner() {
        tvOperate.setOnClickListener(this);
        tvRankingRule.setOnClickListener(this);
        // Pulling down reruns the same request. The indicator is stopped in onSuccessResult or
        // onFaildResult.
        smartRefresh.setOnRefreshListener(refreshLayout -> lazyLoadData());
    }

    @Override
    protected void lazyLoadData() {
        // Clearing earlier URL parameters means each request carries only the current type; for
        // example, mIndex 3 sends type=3. The reply arrives through the CallBackListenner methods
        // of this fragment.
        mRequestParams.urlParams.clear();
        mRequestParams.put("type", mIndex + "");
        HttpRequestUtils.httpRequest(mContext, "http://member.example/userv2/index/rankList", mRequestParams, 0, false, true, true, null, this);
    }


    /**
     * Fills the header and footer from the user's own entry. In the header, ranks above 99 show as
     * "99+": rank_num 120 gives "99+" and 7 gives 7, and only case 1 adds the NO. prefix. The
     * footer rank always shows the raw number. Type 2 shows a fixed title instead of the user's
     * rank.
     */
    private void setTypeUI(RankingListBean.SelfBean self) {
        switch (mIndex) {
            case 1:
                tvRanking.setText("我的排名:NO." + (self.getRank_num() > 99 ? "99+" : self.getRank_num()));
                tvOperate.setText("去做任务");
                tv_top_title.setText("任务数");
                break;
            case 2:
                tvRanking.setText("广告主发单排名");
                tvOperate.setText("去做任务");
                tv_top_title.setText("发单数");
                break;
            case 3:
                tvRanking.setText("我的排名:" + (self.getRank_num() > 99 ? "99+" : self.getRank_num()));
                tvOperate.setText("去邀请");
                tv_top_title.setText("邀请数");
                break;
            case 4:
                tvRanking.setText("我的排名:" + (self.getRank_num() > 99 ? "99+" : self.getRank_num()));
                tvOperate.setText("去赚积分");
                tv_top_title.setText("积分数");
                break;
        }
        // The footer is hidden only for type 2, so it stays visible for an unmatched index too.
        linear_footer.setVisibility(mIndex == 2 ? View.GONE : View.VISIBLE);
        if (mIndex != 2) {
            tvSelfRanking.setText(self.getRank_num() + "");
            GlideImgManager.glideLoaders(mContext, self.getIco(), R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf, image_user_header);
            tvSelfUserName.setText(self.getNickname());
            // Chooses the count that matches the type: finished orders for 1, direct invites for 3
            // and total points for 4. Any other type leaves the count text unchanged.
            if (mIndex == 1) {
                tvSelfTypeNum.setText(self.getOrder_finish() + "");
            }
            if (mIndex == 3) {
                tvSelfTypeNum.setText(self.getOne_invite_num() + "");
            }
            if (mIndex == 4) {
                tvSelfTypeNum.setText(self.getTotal_integral());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operate:
                operateUI();
                break;
            case R.id.tv_ranking_rule:
                UserAgreementActivity.openUserAgreementActivity(mContext, 2);
                break;
        }
    }

    /**
     * Types 1 and 2 fall through to the same screen, MainActivity with 1. Type 3 opens the invite
     * screen with an empty string, and type 4 opens the daily task screen.
     */
    private void operateUI() {
        switch (mIndex) {
            case 1://任务榜
            case 2://广告主
                MainActivity.openMainActivity(mContext, 1);
                break;
            case 3://邀请榜
                InviteActivity.openInviteActivity(mContext, "");
                break;
            case 4://积分榜
                EveryDayTaskActivity.openEveryDayTaskActivity(mContext);
                break;
        }
    }


    @Override
    public void onReload(String url) {

    }

    @Override
    public void onSuccessResult(Object result, int id, String url) {


        // Stops the refresh animation before anything else, so it ends even when the URL check
        // fails or parsing throws.
        smartRefresh.finishRefresh();
        if (url == "http://member.example/userv2/index/rankList") {
            // Keeps only the data payload of the parsed RankingBean, which carries the list, the
            // user's own entry and the banner image.
            RankingListBean rankingListBean = GsonUtil.fromJson(result.toString(), RankingBean.class).getData();

            // Replaces the field with the response list, then passes that list and mIndex to the
            // adapter.
            list_ranking_data = (ArrayList<RankingListBean.ListBean>) rankingListBean.getList();
            mRankingListAdapter.setNewData(list_ranking_data, mIndex);

            RankingListBean.SelfBean self = rankingListBean.getSelf();
            // Loads the ranking's header image into imageRanking, with the default avatar mipmap
            // as both fallback images.
            GlideImgManager.glideLoader(mContext, rankingListBean.getImg().getImg(), R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf, imageRanking);

            setTypeUI(self);

        }
    }

    @Override
    public void onFaildResult(String errorMsg, String url) {
        // Shows the error text and stops the refresh indicator. The list keeps the rows it already
        // had.
        ToastUtils.show(mContext, errorMsg);
        smartRefresh.finishRefresh();

    }
}
