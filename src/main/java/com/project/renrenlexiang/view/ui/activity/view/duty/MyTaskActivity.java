/*
 * Shows the user's own task list filtered by five status tabs, three of which carry a count badge,
 * with pull-to-refresh and page-by-page loading. A reload starts in doBusiness, which asks only
 * for the counts; their response stores them, rebuilds the tab row and only then requests the
 * first page of the list for the selected tab. The list response replaces or extends list_task,
 * works out the page total and tells the adapter whether another page exists. Tab clicks and
 * load-more skip the counts and call initMyTaskData directly, while mLoadMore, mCurrentPage and
 * mRequestType carry each request's intent across to the shared callbacks.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.HomeTaskBean;
import com.project.renrenlexiang.base.entity.HomeWaitAuditNumBean;
import com.project.renrenlexiang.base.entity.MyTaskListBean;
import com.project.renrenlexiang.base.entity.MyTaskNumBean;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeTaskAdapter;
import com.project.renrenlexiang.view.widget.LoadMoreView.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTaskActivity extends BaseActivity implements View.OnClickListener,CallBackListenner{
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.image_close_msg)
    ImageView imageCloseMsg;
    @BindView(R.id.relative_msg)
    AutoRelativeLayout relativeMsg;
    @BindView(R.id.recycler_my_task)
    RecyclerView recycler_my_task;
    @BindView(R.id.linear_choice)
    AutoLinearLayout linear_choice;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Tab position passed in by the opener; 0 when the extra is missing.
     */
    private int mIndex;

    /**
     * Tab labels in display order; a tab's position is also the type value sent with the list
     * request, with position 0 sending no type.
     */
    private String[] mTitlesMy = {"全部","待完成","待审核","已通过","未通过"};
    private HomeTaskAdapter mHomeTaskAdapter;
    private ArrayList<HomeTaskBean> list_task = new ArrayList<HomeTaskBean>();
    private View emptyView;
    /**
     * One-based page of the list last requested.
     */
    private int mCurrentPage = 1;
    private int mRequestType;
    /**
     * True while the pending list request is for a further page, so its response is appended
     * instead of replacing the list.
     */
    private boolean mLoadMore;
    /**
     * Reused for every list request; its urlParams are cleared before each one.
     */
    private RequestParams mParmas = new RequestParams();
    private int mCurrentClickPosition;
    private static final int LIMIT_NUM = 10; //每页加载条数
    /**
     * Page total worked out from the count in the latest list response.
     */
    private int mAllPage = 1;
    /**
     * Badge counts taken from the counts response and read by setTaskNum for tabs 1, 2 and 4.
     */
    private int mWaitSubmitNum;
    private int mWaitAuditNum;
    private int mNoPassNum;

    /**
     * 开启我的任务界面
     * @param context
     */
    public static void openMyTaskActivity(Context context,int index) {
        // The index becomes both the highlighted tab and the initial type filter.
        Intent intent = new Intent(context,MyTaskActivity.class);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }

    @Override
    public void doBusiness() {
        // Only the counts are requested here; their success handler chains the list request, so
        // pull-to-refresh and event 40005 reload both.
        HttpRequestUtils.httpRequest(this,"http://api.example/userv2/index/auditNum",null,0,false,false,true,null,this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusBean eventBusBean) {
        int eventCode = eventBusBean.getEventCode();
        // Event 40005 triggers the same counts-then-list reload as pull-to-refresh, from page 1.
        if(eventCode == 40005){
            mLoadMore = false;
            doBusiness();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_task;
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initWindows() {
        // Registered here and unregistered in onDestroy, so events only arrive while the screen
        // exists.
        EventBus.getDefault().register(this);

        mIndex = getIntent().getIntExtra("index",0);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        recycler_my_task.setLayoutManager(new LinearLayoutManager(this));
        recycler_my_task.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                //设置分隔线的厚度 px
                .thickness((int) ScreenUtils.dp2Px(this,0.5f))
                .color(getResources().getColor(R.color.color_E6E6E6))
                .create()
        );
        // The adapter is given list_task itself, which the response handler clears and fills in
        // place.
        mHomeTaskAdapter = new HomeTaskAdapter(list_task);
        mHomeTaskAdapter.setLoadMoreView(new CustomLoadMoreView());
        recycler_my_task.setAdapter(mHomeTaskAdapter);
        // Inflated once and handed to the adapter whenever a response leaves the list empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty,null);

        mCurrentClickPosition = mIndex;
        mRequestType = mCurrentClickPosition;

        initListenner();
    }

    private void initListenner() {
        // Any title bar action closes the screen.
        titleLayout.setListener((v, action, extra) -> finish());
        imageCloseMsg.setOnClickListener(this);

        smartRefresh.setOnRefreshListener(refreshlayout -> {
            // Cleared so the chained list request restarts at page 1 and replaces the list.
            mLoadMore = false;
            doBusiness();
        });

        mHomeTaskAdapter.setOnLoadMoreListener(() -> {
            mLoadMore = true;
            // The page is advanced before the request; onFaildResult steps it back if the request
            // fails.
            mCurrentPage++;
            initMyTaskData();
        });


    }

    private void initMyTaskChoiceUI() {
        // The row is rebuilt from scratch on every call, which is how a tab click moves the
        // highlight and how new counts reach the badges.
        linear_choice.removeAllViews();
        for(int i=0;i<5;i++){
            View itemView = getLayoutInflater().inflate(R.layout.item_task_home_my_task_operate,null);
            TextView textView = itemView.findViewById(R.id.tv_my_task_state_name);
            TextView tvTaskNum = itemView.findViewById(R.id.tv_task_num);
            textView.setText(mTitlesMy[i]);
            if(mCurrentClickPosition == i){
                textView.setSelected(true);
            }else{
                textView.setSelected(false);
            }

            // Tabs 0 and 3 never show a badge; the others may still be hidden by setTaskNum when
            // their count is 0.
            tvTaskNum.setVisibility((i == 0 || i == 3) ? View.GONE:View.VISIBLE);
            setTaskNum(tvTaskNum,i);

            linear_choice.addView(itemView);
            // Copy of the loop index that the click lambda can capture.
            int position = i;
            itemView.setOnClickListener(v -> {
                // Tapping the tab that is already selected does nothing.
                if(mCurrentClickPosition != position){
                    mCurrentClickPosition = position;
                    mRequestType = position;
                    initMyTaskChoiceUI();
                    mLoadMore = false;
                    initMyTaskData();
                }
            });
        }
    }

    private void initMyTaskData() {
        // Clearing first keeps a type from the previous tab out of an all-tasks request.
        mParmas.urlParams.clear();
        // A fresh load shows the waiting dialog and starts again from page 1; a load-more keeps
        // the page set by its listener.
        if(!mLoadMore){
            showPleaseDialog();
            mCurrentPage = 1;
        }
        mParmas.put("page",""+ mCurrentPage);
        mParmas.put("limit", LIMIT_NUM+"");
        // Tab 0 sends no type; the tab at position 4, for example, sends type=4.
        if(mRequestType != 0){
            mParmas.put("type",""+ mRequestType);
        }
        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/task/userTaskList",mParmas,0,false,false,true,null,this);
    }

    /**
     * Fills one tab's badge: tabs 1, 2 and 4 take their matching count, any other index takes 0
     * and is hidden. A count of 150 shows 99+, a count of 7 shows 7.
     */
    private void setTaskNum(TextView numView, int i) {
        int num = 0;
        switch (i){
            case 1:
                num = mWaitSubmitNum;
                break;
            case 2:
                num = mWaitAuditNum;
                break;
            case 4:
                num = mNoPassNum;
                break;
        }
        if(num == 0){
            numView.setVisibility(View.GONE);
        }else{
            if(num > 99){
                numView.setText("99+");
            }else{
                numView.setText(""+num);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_close_msg:
                relativeMsg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccessResult(Object result, int code, String url) {
        //获取我的任务上面的数量
        if(url == "http://api.example/userv2/index/auditNum"){
            MyTaskNumBean numBean = GsonUtil.fromJson(result.toString(), MyTaskNumBean.class);
            HomeWaitAuditNumBean data = numBean.getData();

            mWaitSubmitNum = data.getWait_finish();
            mWaitAuditNum = data.getWait_audit();
            mNoPassNum = data.getNot_pass();
            initMyTaskChoiceUI();
            initMyTaskData();
        }
        //网络请求我的任务列表
        if(url == "http://api.example/userv2/task/userTaskList"){
            dismissDialog();
            smartRefresh.finishRefresh();
            // A fresh load replaces the list; a load-more appends the new page to it.
            if(!mLoadMore){
                list_task.clear();
            }
            MyTaskListBean homeTaskListBean = GsonUtil.fromJson(result.toString(), MyTaskListBean.class);
            int count = homeTaskListBean.getCount();
            list_task.addAll(homeTaskListBean.getData());
            // The second argument is 0 when the response code equals HOME_TASK_LIST_CODE and 1
            // otherwise.
            mHomeTaskAdapter.setNewData(list_task,code == ProtocolHttp.HOME_TASK_LIST_CODE ? 0:1);
            // The page total is the count divided by LIMIT_NUM, rounded up: a count of 25 gives 3
            // pages, 20 gives 2, and 0 gives 0.
            if(count%LIMIT_NUM == 0){
                mAllPage = count/LIMIT_NUM;
            }else{
                mAllPage = count/LIMIT_NUM+1;
            }

            // With 3 pages, pages 1 and 2 leave load-more open and page 3 ends it; a count of 0
            // ends it straight away.
            if(mCurrentPage < mAllPage){
                mHomeTaskAdapter.loadMoreComplete();
            }else{
                mHomeTaskAdapter.loadMoreEnd();
            }

            // Shown only when nothing at all has been loaded.
            if(list_task.size()==0){
                mHomeTaskAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onFaildResult(String err, String url) {
        // Runs for a failed counts request as well as a failed list request, closing the dialog
        // and the refresh header in both cases.
        dismissDialog();
        smartRefresh.finishRefresh();
        // A failed page is asked for again from the list's footer.
        if(mLoadMore){
            // Undoes the increment made by the load-more listener, so the retry asks for the same
            // page.
            mCurrentPage--;
            mHomeTaskAdapter.loadMoreFail();
        }
        ToastUtils.show(mActivity,err);
    }

    @Override
    public void onReload(String url) {

    }
}
