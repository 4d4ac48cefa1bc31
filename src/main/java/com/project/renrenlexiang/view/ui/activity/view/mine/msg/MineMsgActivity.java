/*
 * Shows the member's messages as a paged list backed by one shared list that the adapter displays.
 * doBusiness sets up the adapter and requests page 1. The adapter's load-more callback asks for
 * the page after mCurrentPage, and onRestart asks for page 1 again. Every response arrives in
 * onSuccessResult, which replaces the list on page 1 and appends otherwise. It then tells the
 * adapter whether more pages may exist and toggles the empty view.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.msg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.msg.MineMsgBean;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.view.adapter.activity.main.mine.msg.MineMsgAdapter;
import com.project.renrenlexiang.view.widget.LoadMoreView.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：分页列表（member/mesList），点一条进入消息详情；从详情返回时刷新已读状态
 */
public class MineMsgActivity extends BaseActivity implements CallBackListenner {

    /**
     * Sent as the limit; a page with fewer items than this is taken as the last one.
     */
    private static final int PAGE_LIMIT = 10;

    private RecyclerView mRecyclerView;
    private TextView mEmptyView;
    private MineMsgAdapter mAdapter;
    private final List<MineMsgBean> mDataList = new ArrayList<>();
    private final RequestParams mParams = new RequestParams();
    /**
     * The last page that loaded successfully. It stays unchanged after a failure, so the next
     * load-more asks for the same page again.
     */
    private int mCurrentPage;

    @Override
    protected int getContentView() {
        return R.layout.ac_mine_msg;
    }

    @Override
    protected void initWindows() {
        CommonTitleBar titleBar = findViewById(R.id.mine_msg_title_layout);
        titleBar.getCenterTextView().setText("我的消息");
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        mRecyclerView = findViewById(R.id.mine_msg_recy);
        mEmptyView = findViewById(R.id.mine_msg_empty);
    }

    @Override
    public void doBusiness() {
        mAdapter = new MineMsgAdapter(mActivity, mDataList);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // For example, once pages 1 and 2 have loaded, reaching the end of the list requests page
        // 3.
        mAdapter.setOnLoadMoreListener(() -> requestData(mCurrentPage + 1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        requestData(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        requestData(1);
    }

    private void requestData(int page) {
        // mParams is one shared object, and each call writes both keys before sending.
        mParams.put("page", String.valueOf(page));
        mParams.put("limit", String.valueOf(PAGE_LIMIT));
        // The page number travels with the request, and onSuccessResult treats its page argument
        // as that number. The flag page == 1 is true only for first-page requests.
        HttpRequestUtils.httpRequest(mActivity, ProtocolHttp.MINE_MSG, mParams, page, false, page == 1, true, null, this);
    }

    @Override
    public void onSuccessResult(Object result, int page, String url) {
        MsgListRsp rsp = GsonUtil.parseJSON(result.toString(), MsgListRsp.class);
        // A null parse result or missing data counts as an empty page. That ends load-more below
        // and, on page 1, shows the empty view.
        List<MineMsgBean> data = rsp == null || rsp.data == null ? new ArrayList<>() : rsp.data;
        mCurrentPage = page;
        // Page 1 replaces the old list, so a refresh after onRestart does not duplicate entries.
        if (page == 1) {
            mDataList.clear();
        }
        mDataList.addAll(data);
        mAdapter.setNewData(mDataList);
        // For example, 10 items keeps load-more enabled, while 7 or 0 marks the end. A full last
        // page costs one extra request, which returns fewer items and then ends the list.
        if (data.size() < PAGE_LIMIT) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mEmptyView.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFaildResult(String error, String url) {
        showToast(error);
        // Completes the pending load-more so the adapter is no longer left in its loading state;
        // the list itself is unchanged.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onReload(String url) {
    }

    private static class MsgListRsp {
        List<MineMsgBean> data;
    }
}
