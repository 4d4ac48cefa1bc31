/*
 * Lists feedback entries page by page and opens a detail screen for a tapped entry. initUI sets up
 * the adapter over dataList and fires the first request. Pull-to-refresh and load-more in
 * initViewListenner set isRefresh and then call requestData, which moves currentPage and posts to
 * the feedback list endpoint. A successful reply goes through goodsDataManage, which replaces or
 * extends dataList and decides whether more pages remain. A failed load-more steps currentPage
 * back.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.view.widget.recy.manager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的反馈
 */

public class FeedbackListActivity extends BaseActivity2 {

    @BindView(R.id.recyclerView)
    RecyclerView dataRecy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.good_food_empty)
    TextView goodFoodEmpty;
    /**
     * Page size sent as pagesize, and also the divisor in the last-page test in goodsDataManage.
     */
    private final int PAGE_MAX_COUNT = 10;
    /**
     * Starts at 0, so the first call from initUI, with isRefresh still false, increments it to 1
     * and asks for page 1.
     */
    private int currentPage;
    /**
     * True for pull-to-refresh, false for load-more and for the first load; requestData reads it
     * to pick the page, and both result paths read it too.
     */
    public boolean isRefresh;
    private RequestParams mParams = new RequestParams();
    /**
     * Backing list shared with mAdapter; item clicks index into it by adapter position, so it must
     * match what the adapter shows.
     */
    private List<FeedbackBean.FeedbackItem> dataList = new ArrayList<>();
    private FeedbackAdapter mAdapter;


    @Override
    protected void initUI() {
        titleBar.getCenterTextView().setText("我的反馈");
        // The guard keeps a second initUI call from creating another adapter, but requestData
        // still runs each time.
        if (mAdapter == null) {
            mAdapter = new FeedbackAdapter(this, dataList);
            dataRecy.setLayoutManager(new FullyLinearLayoutManager(this));
            dataRecy.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The entry id is passed to the detail screen as a string.
                    int id = dataList.get(position).getId();
                    FeedDetailActivity.openFeedDetailActivity(mContext, String.valueOf(id));
                }
            });
        }
        requestData();
    }


    /**
     * 网络请求数据
     */
    private void requestData() {
        // Refresh restarts at page 1, while load-more asks for the page after the last one
        // requested.
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        // The same params object is reused on every request; type is fixed at 1, and page and
        // pagesize are put again on each call.
        mParams.put("type", 1 + "");
        mParams.put("page", currentPage + "");
        mParams.put("pagesize", PAGE_MAX_COUNT + "");
        // mLoadingFramelayout is handed to the request helper along with the listener, and results
        // come back through the anonymous CallBackListenner below.
        HttpRequestUtils.httpRequest(this, "http://api.app.example/userv2/user/feedbackList", mParams,
                0, false, false, true, mLoadingFramelayout, new
                        CallBackListenner() {
                            @Override
                            public void onSuccessResult(Object result, int code, String url) {
                                // The whole reply text is parsed into FeedbackBean and handed to
                                // goodsDataManage.
                                goodsDataManage(GsonUtils.parseJSON(result.toString(), FeedbackBean.class));
                            }

                            @Override
                            public void onFaildResult(String errorMsg, String url) {
                                showToast(errorMsg);
                                if (!isRefresh) {
                                    // The failed page is asked for again on the next load-more.
                                    currentPage--;
                                }
                            }

                            @Override
                            public void onReload(String url) {

                            }
                        });
    }

    /**
     * 反馈列表请求回调
     */
    private void goodsDataManage(FeedbackBean bean) {
        // A maxpage of 0 is taken as no feedback at all and shows the empty text.
        int maxpage = bean.getOther().getMaxpage();
        goodFoodEmpty.setVisibility(maxpage == 0 ? View.VISIBLE : View.GONE);
        // Refresh drops earlier pages before appending, so the list then holds only page 1.
        if (isRefresh) {
            dataList.clear();
        }
        // The last-page test below counts loaded items. With maxpage 3, 20 items gives 20 % 10 ==
        // 0 and 20 / 10 = 2, not 3, so load-more stays on. 30 items gives 3 and stops it. A short
        // page such as 27 items fails the modulo and stops it. With nothing loaded and maxpage 0,
        // 0 / 10 equals 0, which also stops it.
        dataList.addAll(bean.getData());
        //判断是否是最后一页
        if (dataList.size() % PAGE_MAX_COUNT == 0 && dataList.size() / PAGE_MAX_COUNT != maxpage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Hands the same dataList back to the adapter so it redraws with the combined rows.
        mAdapter.setNewData(dataList);
    }

    @Override
    protected void initViewListenner() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // The refresh animation closes after a fixed 2000 ms delay, not when the reply
                // arrives.
                refreshLayout.finishRefresh(2000);
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isRefresh must be set before requestData, which reads it to choose the page.
                isRefresh = false;
                refreshLayout.finishLoadMore(2000);
                requestData();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected IBasePresenter initPresenter() {
        // No presenter is used; the screen talks to the network helper directly.
        return null;
    }
}
