/*
 * Shows the daily sign-in screen: a horizontal strip of sign-in days, the points the next sign-in
 * earns, the running point total and a vertical list of entries from the same response. doBusiness
 * fetches the pointSignin state. Its success callback parses that state into daySignBean, and
 * setUiData then refills both backing lists in place, since the adapters were built over them in
 * initWindows. addPointRequest posts a sign-in, and on success calls doBusiness again so the
 * screen shows the new count. A pointSignin success or any failure ends the pull-to-refresh
 * animation.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.EveryDaySignBean;
import com.project.renrenlexiang.base.entity.EveryDayTaskSignBean;
import com.project.renrenlexiang.base.entity.utils.SignBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.home.EveryDaySignAdapter;
import com.project.renrenlexiang.view.adapter.activity.main.home.EveryDaySignShareAdapter;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist.UserAgreementActivity;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class EveryDaySignActivity extends BaseActivity  implements CallBackListenner {


    @BindView(R.id.chat_title_layout)
    CommonTitleBar chatTitleLayout;

    @BindView(R.id.tv_sign_title)
    TextView tv_sign_title;

    @BindView(R.id.tv_today_integral)
    TextView tvTodayIntegral;

    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;

    @BindView(R.id.recycler_sign_day)
    RecyclerView recyclerSignDay;

    @BindView(R.id.recycler_share_data)
    RecyclerView recyclerShareData;

    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Length of one sign-in cycle: the day count wraps modulo this value, and for a non-negative
     * count the strip holds exactly this many slots.
     */
    private static final int MAX_SIGN_DAY = 7;

    private EveryDaySignAdapter        mEveryDaySignAdapter;
    private EveryDaySignShareAdapter   mEveryDaySignShareAdapter;
    /**
     * Backing list for the day strip. The adapter is created over this instance, and setUiData
     * clears and refills it rather than replacing it.
     */
    private ArrayList<SignBean>        list_sign_data = new ArrayList<>();
    /**
     * Backing list for the vertical list, kept the same way as list_sign_data.
     */
    private ArrayList<EveryDaySignBean.ListBean> list_share_data = new ArrayList<>();
    /**
     * Shared request parameters. They are cleared before each use so values from an earlier call
     * are not sent again.
     */
    private RequestParams mParams = new RequestParams();
    /**
     * Latest parsed sign-in state. It is set in onSuccessResult just before setUiData reads it.
     */
    private EveryDaySignBean daySignBean;

    /**
     * True once the day count reaches MAX_SIGN_DAY; from then on every slot in the strip shows 7
     * points.
     */
    private boolean mIsSignSeventDays;

    public static void openEveryDaySignActivity(Context context) {
        context.startActivity(new Intent(context, EveryDaySignActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_every_day_sign;
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return false;
    }

    @Override
    protected void initWindows() {
        nestedScrollView.setRefreshView(smartRefresh);
        // Nested scrolling is off on both lists so they move with the outer scroll view instead of
        // scrolling on their own.
        recyclerShareData.setNestedScrollingEnabled(false);
        recyclerSignDay.setNestedScrollingEnabled(false);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        // Horizontal layout for the day strip, with 14dp transparent gaps between slots.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerSignDay.setLayoutManager(mLayoutManager);
        recyclerSignDay.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(this)
                .thickness((int) ScreenUtils.dp2Px(this, 14))
                .color(getResources().getColor(R.color.transparent))
                .create());
        mEveryDaySignAdapter = new EveryDaySignAdapter(list_sign_data);
        recyclerSignDay.setAdapter(mEveryDaySignAdapter);


        // Vertical list separated by 0.5dp grey lines.
        recyclerShareData.setLayoutManager(new LinearLayoutManager(this));
        recyclerShareData.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(this)
                .thickness((int) ScreenUtils.dp2Px(this, 0.5f))
                .color(getResources().getColor(R.color.color_E6E6E6))
                .create());
        mEveryDaySignShareAdapter = new EveryDaySignShareAdapter(list_share_data);
        recyclerShareData.setAdapter(mEveryDaySignShareAdapter);
        initListenner();
    }

    private void initListenner() {
        // The left title button closes the screen; the right text opens the agreement screen with
        // argument 3.
        chatTitleLayout.setListener((View v, int action, String extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
            if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
               UserAgreementActivity.openUserAgreementActivity(mContext,3);
            }
        });
        // A pull-down reloads the sign-in state. The refresh animation is stopped when the answer
        // arrives, in onSuccessResult or onFaildResult.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            doBusiness();
        });
    }

    @Override
    public void doBusiness() {
        // Fetches the current sign-in state; the answer comes back to onSuccessResult tagged with
        // this URL.
        HttpRequestUtils.httpRequest(mContext,
                "http://api.example/userv2/index/pointSignin",
                null,
                0,
                false,
                true,
                true,
                null,
                this);
    }

    /*添加签到*/
    public void addPointRequest(String pointType){
        // mParams is shared, so it is emptied before the aid value is added.
        mParams.urlParams.clear();
        mParams.put("aid",pointType);
        HttpRequestUtils.httpRequest(mContext,
                "http://api.example/userv2/index/addPoint",
                mParams,
                0,
                false,
                false,
                true,
                null,
                this);
    }

    private void setUiData() {
        EveryDaySignBean.PointBean point = daySignBean.getPoint();
        List<EveryDaySignBean.ListBean> sign_list = daySignBean.getList();

        // The vertical list is replaced wholesale by the response's list.
        list_share_data.clear();
        list_share_data.addAll(sign_list);
        mEveryDaySignShareAdapter.setNewData(list_share_data);

        int mToday = point.getToday();
        int mSignDays = point.getNum();
        int mSumIntegrl = point.getTotal_integral();
        tvAllIntegral.setText("累积积分:" + mSumIntegrl + "分");
        // Both branches show the same value, the day count plus one capped at 7; only the title
        // text depends on whether today equals 1. Example: num 3 shows 4, num 9 shows 7.
        if (mToday == 1) {
            tv_sign_title.setText("明天签到可获得");
            tvTodayIntegral.setText(mSignDays < MAX_SIGN_DAY ? String.valueOf(mSignDays + 1) : "7");
        } else {
            tv_sign_title.setText("今天签到可获得");
            tvTodayIntegral.setText(mSignDays < MAX_SIGN_DAY ? String.valueOf(mSignDays + 1) : "7");
        }

        list_sign_data.clear();

        SignBean bean = null;
        // Example: num 9 gives true, so every slot below gets 7 points; num 3 gives false.
        mIsSignSeventDays = mSignDays >= MAX_SIGN_DAY;
        // Position within the current cycle: num 3 gives 3, num 9 gives 2, num 7 gives 0.
        int dayCount = mSignDays % MAX_SIGN_DAY;
        // Days already signed get sign_type 0, with points 1 up to dayCount, or 7 each after a
        // full cycle.
        for (int i = 0; i < dayCount; i++) {
            bean = new SignBean();
            bean.setSign_type(0);
            bean.setIntegral(mIsSignSeventDays ? 7 : i + 1);
            list_sign_data.add(bean);
        }

        // For a non-negative num, dayCount is 0 to 6, so this single sign_type 1 slot worth
        // dayCount + 1 points is always added.
        if (dayCount < MAX_SIGN_DAY) {
            bean = new SignBean();
            bean.setSign_type(1);
            bean.setIntegral(mIsSignSeventDays ? 7 : dayCount + 1);
            list_sign_data.add(bean);
        }

        // The remaining slots fill the strip up to seven, with sign_type -1 and points continuing
        // from dayCount + 2. Trace for num 3: 1, 2, 3 as type 0, 4 as type 1, then 5, 6, 7 as type
        // -1. Trace for num 9: two type 0 slots, one type 1 and four type -1, all worth 7.
        int restDays = MAX_SIGN_DAY - (dayCount + 1);
        for (int i = 0; i < restDays; i++) {
            bean = new SignBean();
            bean.setSign_type(-1);
            bean.setIntegral(mIsSignSeventDays ? 7 : dayCount + i + 1 + 1);
            list_sign_data.add(bean);
        }
        mEveryDaySignAdapter.setNewData(list_sign_data);
    }

    /**
     * 请求成功
     *
     * @param result  请求正确返回结果
     * @param reqCode 请求码
     * @param tag     请求地址，区分多个接口
     */
    @Override
    public void onSuccessResult(Object result, int reqCode, String tag) {
        // Responses are told apart by the tag, which carries the request URL.
        if (tag == "http://api.example/userv2/index/pointSignin") {
            smartRefresh.finishRefresh();
            EveryDayTaskSignBean mBean = GsonUtil.fromJson(result.toString(), EveryDayTaskSignBean.class);
            daySignBean = mBean.getData();
            setUiData();
        }
        // After a successful sign-in the state is requested again, so the pointSignin branch
        // rebuilds the strip and the totals.
        if (tag == "http://api.example/userv2/index/addPoint"){
            ToastUtils.show(mActivity,"签到成功");
            doBusiness();
        }
    }

    /**
     * 请求失败
     *
     * @param msg 错误信息
     */
    @Override
    public void onFaildResult(String msg,String tag) {
        // Ends the refresh for any failed request, whichever URL it came from, then shows the
        // message it carries.
        smartRefresh.finishRefresh();
        ToastUtils.show(mActivity,msg);
    }

    @Override
    public void onReload(String url) {
    }

}
