/*
 * Shows a paged list fetched from a server, with pull-to-refresh and load-more. doBusiness builds
 * the page and pagesize parameters from mCurrentPage and mLoadMore and sends the request. Because
 * this activity is its own callback listener, the reply comes back to onSuccessResult or
 * onFaildResult. A refresh sets mLoadMore to false, so doBusiness restarts at page 1 and the reply
 * replaces list_data. A load-more sets mLoadMore to true and moves to the next page before the
 * request, so the reply is appended or, on failure, the page is given back. The two text buttons
 * open the invite screen or a dialog.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.disciple;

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
import com.project.renrenlexiang.base.entity.MyDiscipleListBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.mine.disciple.MyDiscipleAdapter;
import com.project.renrenlexiang.view.dialog.TaskGiveUpAuditDialog;
import com.project.renrenlexiang.view.ui.fragment.view.mine.invite.InviteActivity;
import com.project.renrenlexiang.view.widget.LoadMoreView.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的门徒
 */
public class MyDiscipleActivity extends BaseActivity implements View.OnClickListener, CallBackListenner {

    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.recycler_disciple)
    RecyclerView recyclerDisciple;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_call_back)
    TextView tvCallBack;

    private MyDiscipleAdapter myDiscipleAdapter;
    /**
     * Total page count taken from the last successful reply; it starts at 1 until the first reply
     * arrives.
     */
    private int mAllPage = 1;
    /**
     * One-based number of the page to request next.
     */
    private int mCurrentPage = 1;
    /**
     * Must be set before doBusiness runs, since doBusiness and both callbacks read it to choose
     * between replacing and appending.
     */
    private boolean mLoadMore;
    /**
     * One parameter object is reused for every request; doBusiness clears it first so no values
     * linger from the last call.
     */
    private RequestParams mHashMap=new RequestParams();

    public static void openMyDiscipleActivity(Context context) {
        context.startActivity(new Intent(context, MyDiscipleActivity.class));
    }

    /**
     * The same list object is handed to the adapter, so changing it changes what the adapter
     * shows.
     */
    private ArrayList<MyDiscipleListBean.DataBean> list_data = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_my_disciple;
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    @Override
    public void doBusiness() {
        // A refresh always goes back to page 1, wherever load-more had reached.
        if (!mLoadMore) {
            mCurrentPage = 1;
        }
        mHashMap.urlParams.clear();
        mHashMap.put("page", "" + mCurrentPage);
        mHashMap.put("pagesize", "10");
        // The !mLoadMore argument tells the request a refresh is under way and a load-more is not.
        HttpRequestUtils.httpRequest(mContext,"http://api.example/userv2/award/inviteUser",mHashMap,0,false,!mLoadMore,true,null,this);
    }

    @Override
    public void onReload(String url) {

    }

    @Override
    protected void initWindows() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        recyclerDisciple.setLayoutManager(new LinearLayoutManager(this));
        recyclerDisciple.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .thickness((int) ScreenUtils.dp2Px(this, 12))
                .color(getResources().getColor(R.color.transparent))
                .create());
        myDiscipleAdapter = new MyDiscipleAdapter(list_data);
        // The adapter shows this layout whenever list_data has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_no_data, null);
        myDiscipleAdapter.setEmptyView(emptyView);
        recyclerDisciple.setAdapter(myDiscipleAdapter);
        myDiscipleAdapter.setLoadMoreView(new CustomLoadMoreView());
        initListenner();

    }

    private void initListenner() {
        // The listener ignores which part of the title bar was pressed, so any title bar action
        // closes the screen.
        titleLayout.setListener((view, direction, title) -> {
            finish();
        });

        tvInvite.setOnClickListener(this);
        tvCallBack.setOnClickListener(this);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            mLoadMore = false;
            doBusiness();

        });
        // The page goes up before the request. For example, after page 2 a load-more asks for page
        // 3; if that fails, onFaildResult sets it back to 2.
        myDiscipleAdapter.setOnLoadMoreListener(() -> {
            mLoadMore = true;
            mCurrentPage++;
            doBusiness();
        });


    }

    @Override
    public void onSuccessResult(Object result, int id, String url) {
        // The refresh header is stopped on every reply, whether a refresh or a load-more caused
        // it.
        smartRefresh.finishRefresh();
        MyDiscipleListBean myDiscipleListBean = GsonUtil.parseJSON(result.toString(), MyDiscipleListBean.class);
        MyDiscipleListBean.OtherBean other = myDiscipleListBean.getOther();
        List<MyDiscipleListBean.DataBean> data = myDiscipleListBean.getData();
        // Example: with maxpage 3, after page 2 loadMoreComplete allows another load; after page 3
        // loadMoreEnd shows that the list has ended.
        mAllPage = other.getMaxpage();
        // A refresh replaces the old rows, and a load-more appends the new page to them.
        if (!mLoadMore) {
            list_data.clear();
        }
        list_data.addAll(data);
        myDiscipleAdapter.setNewData(list_data);

        if (mCurrentPage < mAllPage) {
            myDiscipleAdapter.loadMoreComplete();
        } else {
            myDiscipleAdapter.loadMoreEnd();
        }

    }


    @Override
    public void onFaildResult(String message, String url) {
        smartRefresh.finishRefresh();
        // A failed load-more gives its page back, so the next try asks for the same page.
        if (mLoadMore) {
            mCurrentPage--;
            // Puts the load-more footer into its failed state, so the same page can be asked for
            // again.
            myDiscipleAdapter.loadMoreFail();
        }
        // The server message is shown for failed refreshes and failed load-mores alike.
        ToastUtils.show(mContext, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite:
                InviteActivity.openInviteActivity(mContext, "");
                // Closes this screen after starting the invite screen, so going back does not
                // return here.
                finish();
                break;
            case R.id.tv_call_back:
                // Checks the rows loaded so far; with none, a toast is shown instead of the
                // dialog.
                if (list_data.size() == 0) {
                    ToastUtils.show(mContext, "您还没有徒弟");
                } else {
                    TaskGiveUpAuditDialog taskGiveUpAuditDialog = TaskGiveUpAuditDialog.getInstance();
                    taskGiveUpAuditDialog.setFromType(12);
                    taskGiveUpAuditDialog.show(getSupportFragmentManager(), null);
                }
                break;
            default:
                break;
        }
    }
}
