/*
 * Shows the user's invited users as a paged list with pull-to-refresh, load-more and an empty
 * view, plus a button that opens QrCodeActivity. initWindows wires the listeners, sets the title,
 * builds the adapter once and asks for the first page. requestData works out the page number from
 * isRefresh and currentPage and posts it. On success, goodsDataManage replaces or extends dataList
 * and tells the refresh layout whether more pages remain. isRefresh and currentPage are shared
 * between the refresh listeners and the request callbacks, so each listener sets isRefresh before
 * it calls requestData.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.InviteUser;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.view.widget.recy.manager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class PupilListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView dataRecy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.good_food_empty)
    TextView goodFoodEmpty;
    @BindView(R.id.tvInvite)
    TextView tvInvite;


    /**
     * Sent as the page size, and also used in goodsDataManage to tell a full page from a last,
     * partial one.
     */
    private final int PAGE_MAX_COUNT=10;
    private PupilListAdapter mAdapter;
    private RequestParams mParams=new RequestParams();
    public  boolean isRefresh;
    private int currentPage;
    private List<InviteUser.DataBean> dataList=new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_tudi_list;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void initWindows() {

        initViewListenner();

        titleBar.getCenterTextView().setText("我的徒弟");

        // Guards against building a second adapter if initWindows runs again; dataList is the one
        // list the adapter shows.
        if(mAdapter==null){
            mAdapter=new PupilListAdapter(this,dataList);
            dataRecy.setLayoutManager(new FullyLinearLayoutManager(this));
            dataRecy.setAdapter(mAdapter);
        }

        // isRefresh starts false and currentPage starts at 0, so this first call asks for page 1
        // through the load-more branch.
        requestData();

    }

    private void requestData() {

        // A refresh always restarts at page 1. A load-more takes the next page, e.g. 2 after 1.
        // The failure callback undoes that step.
        currentPage = isRefresh?1:(currentPage+1);
        mParams.put("page",String.valueOf(currentPage));
        mParams.put("pagesize",String.valueOf(PAGE_MAX_COUNT));

        HttpRequestUtils.httpRequest(PupilListActivity.this,"http://api.example/userv2/award/inviteUser",mParams,0,false,false,true, null,new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {
                // The raw result is parsed into an InviteUser before the list is updated.
                goodsDataManage(GsonUtils.parseJSON(result.toString(),InviteUser.class));
            }

            @Override
            public void onFaildResult(String error, String url) {
                showToast(error);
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


    private void goodsDataManage(InviteUser inviteUser) {

        int maxPage=inviteUser.getOther().getMaxpage();

        // The empty view depends on maxPage only, not on how many rows are already shown.
        goodFoodEmpty.setVisibility(maxPage == 0 ? View.VISIBLE : View.GONE);

        // A refresh replaces the shown rows; a load-more appends the new page to them.
        if (isRefresh) {
            dataList.clear();
        }

        dataList.addAll(inviteUser.getData());

        // With a page size of 10: 20 rows and maxPage 2 mean no more data. 20 rows and maxPage 3
        // let load-more continue. 25 rows means the last page was partial, so loading also stops.
        if(dataList.size()%PAGE_MAX_COUNT==0){
            if(dataList.size()/PAGE_MAX_COUNT==maxPage){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.setNoMoreData(false);
            }
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Hands the adapter the same list it already holds, so it redraws with the updated
        // contents.
        mAdapter.setNewData(dataList);

    }


    /**
     * The refresh listeners are the only places that set isRefresh, so the page logic in
     * requestData depends on them.
     */
    protected void initViewListenner() {
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,QrCodeActivity.class));
            }
        });
        
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                PupilListActivity.this.isRefresh = false;
                // Ends the load-more animation after two seconds whether or not the response has
                // arrived. finishLoadMoreWithNoMoreData in goodsDataManage can then mark the end
                // of the list.
                refreshLayout.finishLoadMore(2000);
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                PupilListActivity.this.isRefresh = true;
                // Same two-second limit for the refresh animation; the request runs separately.
                refreshLayout.finishRefresh(2000);
                requestData();
            }
        });
    }
}
