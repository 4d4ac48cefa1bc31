/*
 * Shows a paged news list with pull-to-refresh and scroll-to-load-more. initWindows builds the
 * list, its divider and the adapter. doBusiness then fires the first request and wires the
 * listeners. Every load goes through requestData, which picks the page from the shared isLoadMore
 * flag. The callback then either replaces or extends list_news, recomputes the page count and
 * tells the adapter whether more pages remain.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.HomeNewsBean;
import com.project.renrenlexiang.base.entity.NewsBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeNewsAdapter;
import com.project.renrenlexiang.view.widget.LoadMoreView.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class TodayFocusActivity extends BaseActivity implements CallBackListenner {
    @BindView(R.id.titleBar)
    CommonTitleBar    chatTitleLayout;
    @BindView(R.id.today_recy)
    RecyclerView      recyclerNews;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeNewsAdapter      mHomeNewsAdapter;
    /**
     * Backing list handed to the adapter; it is cleared on refresh and appended to on load-more.
     */
    private List<HomeNewsBean>   list_news     = new ArrayList<>();
    /**
     * 总页数
     */
    private int                  mAllPage      = 1;
    /**
     * 当前页数
     */
    private int                  mCurrentPage  = 1;
    /**
     * 每页显示的条数
     */
    private static final int     LIMIT_NUM = 10;
    /**
     * Set before each request and read again in onSuccessResult, so it must still describe the
     * request whose reply is arriving.
     */
    private              boolean isLoadMore;
    private              RequestParams mParmas       = new RequestParams();

    public static void openTodayFocusActivity(Context context) {
        context.startActivity(new Intent(context, TodayFocusActivity.class));
    }

    @Override
    public void doBusiness() {
        // Relies on initWindows having already built mHomeNewsAdapter, because initLIstener
        // registers the load-more listener on it.
        requestData();
        initLIstener();
    }

    @Override
    public void onReload(String reLoadTag) {

    }

    @Override
    protected int getContentView() {
        return R.layout.ac_today_focus;
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return false;
    }

    @Override
    protected void initWindows() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        recyclerNews.setLayoutManager(new LinearLayoutManager(this));
        // 设置分割线
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration.Builder(this).thickness((int
                ) ScreenUtils.dp2Px(this,0.5f)).color(getResources().getColor(R.color.color_E6E6E6)).create();
        // The divider is half a dp thick: at density 3 this is 1.5, which the int cast truncates
        // to 1 px.
        recyclerNews.addItemDecoration(decoration);
        mHomeNewsAdapter = new HomeNewsAdapter(list_news);
        mHomeNewsAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerNews.setAdapter(mHomeNewsAdapter);
    }
    private void initLIstener() {
        chatTitleLayout.setListener((v, action, extra) -> {
            // Only the left button closes the screen; other title bar actions are ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                TodayFocusActivity.this.finish();
            }
        });
        // 刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing the flag makes requestData restart at page 1 and makes onSuccessResult
            // replace the list instead of extending it.
            isLoadMore = false;
            requestData();

        });
        //上拉加载更多
        mHomeNewsAdapter.setOnLoadMoreListener(() -> {
            // The page advances before the request is sent, so requestData sends the next page
            // number.
            mCurrentPage++;
            isLoadMore = true;
            requestData();
        });
    }

    /**
     * 今日焦点文章
     */
    private void requestData() {
        // A fresh load always restarts at page 1; a load-more request keeps the page number the
        // listener has just advanced.
        if (!isLoadMore) {
            mCurrentPage = 1;
        }
        mParmas.put("page", mCurrentPage + "");
        mParmas.put("limit", LIMIT_NUM + "");
        mParmas.put("user_type", "0");
        mParmas.put("type", "4");
        // The sixth argument is true only for a fresh load and is the only argument that differs
        // between the two kinds of request; this activity receives the callback for both.
        HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/index/newsList", mParmas, 0, false,
                !isLoadMore, false, null, this);
    }

    /**
     * The refresh indicator is stopped for every reply, including load-more replies, before the
     * tag is checked.
     */
    @Override
    public void onSuccessResult(Object result, int requestCode, String tag) {
        // -------------------------刷新控件的停止-----------------
        refreshLayout.finishRefresh();
        // -------------------------刷新控件的停止-----------------
        // 处理首页文章列表信息请求结果
        if (tag == "http://api.example/userv2/index/newsList") {
            // Parses the raw reply text into the list wrapper: getData gives this page's items,
            // and getCount gives the total across all pages.
            NewsBean homeNewsAll = GsonUtil.fromJson(result.toString(), NewsBean.class);
            List<HomeNewsBean> homeNewsBeanList = homeNewsAll.getData();
            if (!isLoadMore) {
                list_news.clear();
            }
            // Runs after the conditional clear above, so a refresh shows only page 1 while a
            // load-more keeps the earlier pages.
            list_news.addAll(homeNewsBeanList);
            // 总条数
            int allNum = homeNewsAll.getCount();
            // 总页数(每页显示10条数据)
            if (allNum % LIMIT_NUM == 0) {
                // The page count is the ceiling of count divided by 10: a count of 20 gives 2
                // here, 25 falls to the else branch and gives 25/10+1 = 3, and 0 gives 0.
                mAllPage = allNum / LIMIT_NUM;
            } else {
                mAllPage = allNum / LIMIT_NUM + 1;
            }
            // The same list instance is passed back, so the adapter shows the merged data.
            mHomeNewsAdapter.setNewData(list_news);
            // With 3 pages, replies for pages 1 and 2 call loadMoreComplete; page 3, or a count of
            // 0 against page 1, calls loadMoreEnd.
            if (mCurrentPage < mAllPage) {
                mHomeNewsAdapter.loadMoreComplete();
            } else {
                mHomeNewsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onFaildResult(String msg, String url) {
        // Only stops the indicator and shows the message; the list and the page number stay as
        // they were.
        refreshLayout.finishRefresh();
        ToastUtils.show(mContext, msg);
    }

}
