/*
 * Lets the user pick a coupon from a paged server list and returns the choice to the opening
 * screen as an activity result. initWindows reads the scene id and current coupon code, maps the
 * scene id to a request type, and wires the list, title bar and paging. doBusiness then fetches a
 * page, and onSuccessResult merges it into the adapter. The load-more listener, doBusiness and the
 * response handler share the paging state in mCurrentPage, mAllPage and mLoadMore. Back key, title
 * back button, the no-coupon text and item choices all leave through choiceCouponse.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.withdraw;

import android.app.Activity;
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
import com.project.renrenlexiang.base.entity.CouponsBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.mine.coupon.UseCouponsAdapter;
import com.project.renrenlexiang.view.dialog.ExchangeCouponsDialog;
import com.project.renrenlexiang.view.widget.LoadMoreView.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.ArrayList;
import java.util.List;

public class UseCouponsListActivity extends BaseActivity implements View.OnClickListener, CallBackListenner,ExchangeCouponsDialog.ExchangeCouponsListenner {
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.recycler_couponse)
    RecyclerView recyclerCouponse;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_use_coupons)
    TextView tvNoUseCoupons;
    /**
     * Total page count from the last response, compared with mCurrentPage to decide whether
     * another page may load.
     */
    private int mAllPage = 1;
    private int mCurrentPage = 1;
    /**
     * True while the pending request is a next-page fetch: the page number is kept, the results
     * are appended instead of replacing the list, and the flag is passed negated to the request
     * call.
     */
    private boolean mLoadMore;
    private RequestParams mHashMap = new RequestParams();
    private ArrayList<CouponsBean.DataBean> list_coupons_data = new ArrayList<>();
    private UseCouponsAdapter mUseCouponsAdapter;
    private int mSceneId;
    private String mCouponseCode;//选中的优惠券code
    private String mCouponsMoney;
    /**
     * Sent as the "type" parameter; a scene id outside the cases in initWindows leaves it at its
     * default 0.
     */
    private int mRequestType;
    private ExchangeCouponsDialog exchangeCouponsDialog;

    /**
     * Starts the picker with request code 9999, so context must be an Activity or the cast throws;
     * the choice comes back through the caller's onActivityResult.
     */
    public static void openUseCouponsListActivity(Context context, int sceneId, String couponseCode) {
        Intent intent = new Intent(context, UseCouponsListActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("couponse_code", couponseCode);
        ((Activity) context).startActivityForResult(intent, 9999);
    }

    //选择优惠券返回
    public void choiceCouponse(String couponsCode,String couponsMoney) {
        // Returns the choice in the extras "couponse_code" and "couponse_money"; the result code
        // is RESULT_CANCELED even when a coupon was chosen, so the extras carry the selection.
        mCouponseCode=couponsCode;
        mCouponsMoney=couponsMoney;
        Intent intent = new Intent();
        intent.putExtra("couponse_code", mCouponseCode);
        intent.putExtra("couponse_money", mCouponsMoney);
        /**
         * public static final int RESULT_CANCELED = 0;
         * public static final int RESULT_OK = -1;
         */
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }


    @Override
    public void doBusiness() {
        // A fresh load (first open or after an exchange) restarts at page 1; a load-more call
        // keeps the page the listener already advanced.
        if (!mLoadMore) {
            mCurrentPage = 1;
        }
        // The same params object is reused for every request, so it is cleared first to drop the
        // previous page's values.
        mHashMap.urlParams.clear();
        //page     int     第几页
        mHashMap.put("page", mCurrentPage + "");
        //pagesize     int     每页显示多少条
        mHashMap.put("pagesize", "10");
        mHashMap.put("pf", "0");
        mHashMap.put("type", mRequestType+"");
        mHashMap.put("scene_id",mSceneId+"");
        // The response comes back to this activity through onSuccessResult or onFaildResult.
        HttpRequestUtils.httpRequest(mContext, "http://coupons.example/userv2/coupon/couponList", mHashMap, 0, false, !mLoadMore, true, null, this);


    }

    @Override
    protected void initWindows() {
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));

        mSceneId =getIntent().getIntExtra("scene_id", 0);
        mCouponseCode = getIntent().getStringExtra("couponse_code");
        titleLayout.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                choiceCouponse(mCouponseCode,mCouponsMoney);
            }if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                if (exchangeCouponsDialog == null) {
                    exchangeCouponsDialog=new ExchangeCouponsDialog();
                    exchangeCouponsDialog.setExchangeCouponsListenner(UseCouponsListActivity.this);
                }
                exchangeCouponsDialog.show(getSupportFragmentManager(), null);
            }
        });
        // Example: scene 5 gives type 2, scene 3 gives type 1, and scene 1 matches no case and
        // keeps 0.
        switch (mSceneId){
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                mRequestType=2;
                break;
            case -1:
            case 2:
            case 3:
                mRequestType=1;
                break;

        }
        recyclerCouponse.setLayoutManager(new LinearLayoutManager(this));
        // 分割线
        recyclerCouponse.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .thickness((int) ScreenUtils.dp2Px(this, 12f))
                .color(getResources().getColor(R.color.transparent))
                .create());

        mUseCouponsAdapter = new UseCouponsAdapter(list_coupons_data);
        recyclerCouponse.setAdapter(mUseCouponsAdapter);
        // The adapter shows this view whenever the list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_no_data, null);
        mUseCouponsAdapter.setEmptyView(emptyView);
        mUseCouponsAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Each scroll to the end advances the page by one and fetches it; on page 2 of 3 it
        // requests page 3 and appends the results.
        mUseCouponsAdapter.setOnLoadMoreListener(() -> {
            mLoadMore = true;
            mCurrentPage += 1;
            doBusiness();
        });
        tvNoUseCoupons.setOnClickListener(this);

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_use_coupons_list;
    }

    @Override
    public void onReload(String url) {

    }

    // The back key returns the current selection as the title bar's back does. The result has to
    // be set before finish, which is when it is delivered.
    @Override
    public void onBackPressed() {
        choiceCouponse(mCouponseCode, mCouponsMoney);
    }

    @Override
    public void onSuccessResult(Object result, int requestCode, String url) {
        // Only the coupon-list response is handled; any other URL is ignored.
        if (url == "http://coupons.example/userv2/coupon/couponList") {
            CouponsBean couponsBean = GsonUtil.fromJson(result.toString(), CouponsBean.class);
            // maxpage from the response's "other" part bounds paging.
            mAllPage = couponsBean.getOther().getMaxpage();
            List<CouponsBean.DataBean> data = couponsBean.getData();
            // A fresh load replaces the list, and a load-more appends to it.
            if (!mLoadMore) {
                list_coupons_data.clear();
            }
            list_coupons_data.addAll(data);
            // The adapter always receives the whole merged list together with the scene id and the
            // current code.
            mUseCouponsAdapter.setNewData(list_coupons_data, mSceneId, mCouponseCode);
            //如果当前页小于总页数,mUseCouponsAdapter开启加载更多
            //否则主动关闭加载更多
            if (mCurrentPage < mAllPage) {
                // Example: with maxpage 3, pages 1 and 2 end in loadMoreComplete so scrolling can
                // load again, and page 3 ends in loadMoreEnd, which stops further loading.
                mUseCouponsAdapter.loadMoreComplete();
            } else {
                mUseCouponsAdapter.loadMoreEnd();
            }
        }


    }

    @Override
    public void onFaildResult(String failReasoon, String url) {
        // Failures only show the message; a failed load-more keeps its already incremented
        // mCurrentPage.
        ToastUtils.show(mContext, failReasoon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no_use_coupons:
                // Choosing no coupon returns an empty code and money "0.00".
                mCouponseCode = "";
                mCouponsMoney = "0.00";
                choiceCouponse(mCouponseCode, mCouponsMoney);
                break;

        }
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    //兑换优惠券回调
    @Override
    public void exchangeCoupons() {
        // After an exchange, the list is fetched again from page 1 and replaced.
        mLoadMore=false;
        doBusiness();
    }
}
