/*
 * Shows the user's complaint list, fetched ten rows per page. initWindows sets up the
 * RecyclerView, its divider and the title bar, and registers a last-item listener on the scroll
 * view that advances mCurrentPage and calls doBusiness again. doBusiness rebuilds the shared
 * request params and sends the request with this activity as the callback. onSuccessResult merges
 * the parsed page into list_complaint_data, refreshes the adapter and recomputes mAllPage from the
 * total count. The mLoadMore flag decides whether doBusiness resets to page 1 and whether a
 * response replaces or extends the list.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.complaint;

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
import com.project.renrenlexiang.base.entity.ComplaintListBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.mine.complaint.ComplaintAdapter;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintActivity extends BaseActivity implements CallBackListenner {

    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.recycler_complaint)
    RecyclerView recyclerComplaint;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.loading_text)
    TextView loading_text;
    private View emptyView;
    /**
     * When true, doBusiness keeps mCurrentPage as the scroll listener set it, and onSuccessResult
     * appends to the list instead of clearing it.
     */
    private boolean mLoadMore;
    private ComplaintAdapter mComplaintAdapter;
    /**
     * Backing list shared with ComplaintAdapter. It is cleared and refilled in place, and the same
     * instance is passed back through setNewData.
     */
    private ArrayList<ComplaintListBean.DataBean> list_complaint_data = new ArrayList<>();
    /**
     * Total page count, recomputed from the server count in onSuccessResult. Its starting value of
     * 1 equals mCurrentPage, so the last-item listener does not page before the first response
     * arrives.
     */
    private int mAllPage = 1;
    private int mCurrentPage = 1;
    /**
     * One params object serves every request. doBusiness clears its urlParams before putting page
     * and limit, so values from an earlier page do not carry over.
     */
    private RequestParams mHashMap = new RequestParams();

    public static void openMyComplaintActivity(Context context) {
        context.startActivity(new Intent(context, MyComplaintActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_complaint;
    }


    @Override
    public void doBusiness() {
        //是否是上拉加载
        if (!mLoadMore) {
            mCurrentPage = 1;
        }
        mHashMap.urlParams.clear();
        // Page numbers start at 1 and are sent as strings. The limit of 10 matches the divisor
        // used to compute mAllPage.
        mHashMap.put("page", mCurrentPage +"");
        mHashMap.put("limit", "10");
        HttpRequestUtils.httpRequest(mContext, "http://service.example/userv2/task/complainList", mHashMap, 0, false, !mLoadMore, true, null, this);

    }

    @Override
    protected void initWindows() {
        loading_text.setVisibility(View.GONE);
        //设置智能刷新控件
        nestedScrollView.setRefreshView(smartRefresh);
        // Nested scrolling is turned off on the list, which sits inside nestedScrollView. The
        // last-item listener is registered on that scroll view, not on the RecyclerView.
        recyclerComplaint.setNestedScrollingEnabled(false);
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        //设置RecyclerView分割线
        recyclerComplaint.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration.Builder(this)
                .thickness((int) ScreenUtils.dp2Px(this, 0.5f))
                .paddingEnd(ScreenUtils.dp2PxInt(mContext,15))
                .paddingStart(ScreenUtils.dp2PxInt(mContext,15))
                .color(getResources().getColor(R.color.color_F2F2F2))
                .create();
        recyclerComplaint.addItemDecoration(decoration);
        mComplaintAdapter = new ComplaintAdapter(list_complaint_data);
        recyclerComplaint.setAdapter(mComplaintAdapter);
        titleLayout.setListener((v, action, extra) -> finish());
        nestedScrollView.setOnScrollLastItemListenner(() -> {
            // 仅在还有下一页时加载下一页
            if (mCurrentPage < mAllPage) {
                // Setting mLoadMore before doBusiness makes the request keep the incremented page
                // and makes the response append to the list.
                mLoadMore = true;
                mCurrentPage++;
                doBusiness();
            }
        });
    }

    @Override
    public void onReload(String url) {

    }


    @Override
    public void onSuccessResult(Object result, int requestCode, String url) {
        // The result is parsed from JSON into ComplaintListBean. getData supplies this page's rows
        // and getCount the total across all pages.
        ComplaintListBean complaintListBean = GsonUtil.parseJSON(result.toString(), ComplaintListBean.class);
        List<ComplaintListBean.DataBean> list_complaint = complaintListBean.getData();
        // A first-page load replaces the list, while a load-more keeps the earlier pages.
        if (!mLoadMore) {
            list_complaint_data.clear();
        }
        list_complaint_data.addAll(list_complaint);
        if (list_complaint_data.size() == 0) {
            loading_text.setVisibility(View.GONE);
        } else {
            loading_text.setVisibility(View.VISIBLE);
        }
        mComplaintAdapter.setNewData(list_complaint_data);

        // The page count is count divided by 10, rounded up. A count of 25 gives 2 with remainder
        // 5, so mAllPage is 3; a count of 30 gives exactly 3; a count of 0 gives 0.
        int count = complaintListBean.getCount();
        if (count % 10 == 0) {
            mAllPage = count / 10;
        } else {
            mAllPage = count / 10 + 1;
        }
        // With mAllPage 3, pages 1 and 2 show the loading text and page 3 shows the no-more-data
        // text.
        if (mCurrentPage < mAllPage) {
            loading_text.setText("加载中...");
        } else {
            loading_text.setText("没有更多数据");
        }
    }

    @Override
    public void onFaildResult(String message, String url) {
        // A failure only shows the message as a toast; the list and the paging fields are not
        // touched here.
        ToastUtils.show(mContext,message);
    }

}
