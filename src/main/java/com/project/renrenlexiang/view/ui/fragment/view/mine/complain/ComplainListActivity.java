/*
 * Lists the user's complaints page by page, ten per request, and opens a complaint's detail when
 * its row is tapped. Pull-to-refresh sets isRefresh and reloads from page 1; load-more clears it
 * and asks for the next page, and both go through requestData. goodsDataManage then replaces or
 * extends dataList, which the adapter shares. It also decides, from the list size and the server's
 * page count, whether more pages can be loaded.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.complain;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.view.ui.fragment.view.mine.feedback.FeedbackBean;
import com.project.renrenlexiang.view.widget.recy.manager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉列表
 */
public class ComplainListActivity extends BaseActivity2 {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView dataRecy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.good_food_empty)
    TextView goodFoodEmpty;

    private final int PAGE_MAX_COUNT = 10;
    /**
     * 0 until the first request; that request runs with isRefresh false, so it is incremented to
     * page 1.
     */
    private int currentPage;
    /**
     * Set by the refresh listener before each request and read again when the response arrives, to
     * choose between replacing and appending.
     */
    public boolean isRefresh;
    private RequestParams mParams = new RequestParams();
    private ComplainListAdapter mAdapter;
    /**
     * The same list the adapter was built with; it is handed back to the adapter after each
     * response.
     */
    private List<FeedbackBean.FeedbackItem> dataList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initUI() {
        titleBar.getCenterTextView().setText("投诉");
        mAdapter = new ComplainListAdapter(mContext, dataList);
        dataRecy.setLayoutManager(new FullyLinearLayoutManager(mContext));
        dataRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes dataList directly, since the adapter shows that list in the
            // same order.
            int id = dataList.get(position).getId();
            // id 投诉id
            ComplainDetailActivity.openFeedDetailActivity(mContext, String.valueOf(id));
        });
        requestData();
    }

    private void requestData() {
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        // The submit screen sends the same type value when it creates a complaint.
        mParams.put("type", "2");
        mParams.put("page", String.valueOf(currentPage));
        mParams.put("pagesize", String.valueOf(PAGE_MAX_COUNT));
        // Passes null for the loading frame, unlike the submit and detail screens.
        HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/user/feedbackList", mParams, 0, false, false, true, null, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int flag, String url) {
                goodsDataManage(GsonUtils.parseJSON(result.toString(), FeedbackBean.class));
            }

            @Override
            public void onFaildResult(String errorMsg, String apiPath) {
                showToast(errorMsg);
            }

            @Override
            public void onReload(String apiPath) {

            }
        });
    }

    private void goodsDataManage(FeedbackBean resultModel) {
        int maxpage = resultModel.getOther().getMaxpage();
        // A page count of 0 shows the empty notice; any other value hides it.
        goodFoodEmpty.setVisibility(maxpage == 0 ? View.VISIBLE : View.GONE);
        if (isRefresh)
            dataList.clear();
        dataList.addAll(resultModel.getData());
        // Example with maxpage 3: after two pages 20 % 10 is 0 and 20 / 10 = 2 is not 3, so more
        // can load; a third page of 5 gives 25, not a multiple of 10, and a full third page gives
        // 30 / 10 = 3, and both end loading.
        if ((dataList.size() % PAGE_MAX_COUNT == 0) && (dataList.size() / PAGE_MAX_COUNT != maxpage)) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The adapter gets dataList itself back, after it was changed in place.
        mAdapter.setNewData(dataList);
    }

    @Override
    protected void initViewListenner() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                // The indicator is set to close 2000 ms later, independent of when the response
                // arrives.
                refreshlayout.finishRefresh(2000);
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Cleared so that requestData moves to the next page and the response is appended.
                isRefresh = false;
                refreshlayout.finishLoadMore(2000);
                requestData();
            }
        });
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {

    }
}
