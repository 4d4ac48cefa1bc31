/*
 * Shows one tab of coupons as a paged list with pull-to-refresh and load-more. The couponType from
 * the fragment's arguments is sent to the server and is also used as every item's layout type.
 * Each response is parsed and its items tagged. goodsDataManage then replaces or extends the
 * shared dataList and decides whether more pages may load. isRefresh chooses between replacing and
 * extending, and it must be set before requestData runs.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.fragment.BaseFragment2;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.view.widget.recy.manager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseFragment2 {

    @BindView(R.id.recyclerView)
    RecyclerView dataRecy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.good_food_empty)
    TextView goodFoodEmpty;//数据为空时候展示

    /*请求参数*/
    private String couponType;
    /**
     * Zero until the first request; the first lazy load, with isRefresh false, moves it to page 1.
     */
    private int currentPage;
    private RequestParams mParams = new RequestParams();
    /**
     * The same list instance is handed to the adapter, so clearing and appending here is what the
     * adapter shows after setNewData.
     */
    private List<CouponBean.DataBean> dataList = new ArrayList<>();
    private CouponListAdapter mAdapter;
    /**
     * Sticky: refreshData sets it true and only onLoadMore sets it back to false.
     */
    public boolean isRefresh;//是否是刷新

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }


    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        //初始化列表适配器
        mAdapter = new CouponListAdapter(couponType, dataList, true);
        dataRecy.setLayoutManager(new FullyLinearLayoutManager(mContext));
        dataRecy.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // Kept by the fragment, so a restored tab gets its couponType again.
        super.setArguments(args);
        if (args != null) {
            couponType = args.getString("couponType", "null");
        }
    }

    private void requestData() {
        // A refresh restarts at page 1; otherwise the next page is fetched, so after pages 1 and 2
        // a load-more asks for page 3.
        currentPage = isRefresh ? 1 : currentPage + 1;
        mParams.put("type", couponType);
        mParams.put("pf", "1");
        mParams.put("page", String.valueOf(currentPage));
        // This page size of 10 must match the divisor in goodsDataManage.
        mParams.put("pagesize", String.valueOf(10));

        HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/coupon/couponList", mParams, 0, false, false, true, null, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object json, int flag, String url) {

                CouponBean couponListBean = GsonUtils.parseJSON(json.toString(), CouponBean.class);
                for (CouponBean.DataBean dataBean : couponListBean.getData()) {
                    // The item type comes from couponType, so each row picks the adapter layout
                    // for its tab.
                    dataBean.setItemType(Integer.parseInt(couponType));
                }
                goodsDataManage(couponListBean);
            }

            @Override
            public void onFaildResult(String errorMsg, String url) {
                showToast(errorMsg);
            }

            @Override
            public void onReload(String url) {

            }
        });
    }

    /**
     * 券数据处理
     */
    private void goodsDataManage(CouponBean couponListBean) {
        int maxpage = couponListBean.getOther().getMaxpage();
        // The empty label depends only on maxpage being zero, not on how many rows are held.
        goodFoodEmpty.setVisibility(maxpage == 0 ? View.VISIBLE : View.GONE);
        if (isRefresh) {
            dataList.clear();
        }

        dataList.addAll(couponListBean.getData());
        //防止在恰好分页的情况下加载数据出现没有更多数据不触发问题
        if (dataList.size() % 10 == 0 && dataList.size() / 10 != maxpage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        mAdapter.setNewData(dataList);
    }

    @Override
    protected void initViewListenner() {
        //刷新加载
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // The header closes after a fixed 2000 ms delay, whether or not the request has
                // answered.
                refreshLayout.finishRefresh(2000);
                refreshData();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                refreshLayout.finishLoadMore(2000);
                requestData();
            }
        });
    }


    public void refreshData() {
        isRefresh = true;
        requestData();
    }

    @Override
    protected void onLazyLoadData() {
        // Runs on the first lazy load, when isRefresh is still false, so this fetches page 1.
        requestData();
    }
}
