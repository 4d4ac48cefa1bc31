/*
 * Shows the user's daily task list, fetched from the missionList endpoint with pf set to user.
 * doBusiness sends the request. onSuccessResult parses the answer into EveryDayBean, refills
 * list_task_data in place and hands it to the adapter with a flag about the first entry. onRestart
 * repeats the request, so the list reloads each time the screen returns after being stopped.
 * Pull-to-refresh only ends its animation and does not reload.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.EveryDayBean;
import com.project.renrenlexiang.base.entity.EveryDayTaskBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.home.EveryDayTaskListAdapter;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist.UserAgreementActivity;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.header.FlyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;

import java.util.ArrayList;
import java.util.List;

public class EveryDayTaskActivity extends BaseActivity
        implements CallBackListenner {


    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;

    @BindView(R.id.recycler_every_day_task)
    RecyclerView recyclerEveryDayTask;

    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /*请求参数*/
    private RequestParams                   mParams            = new RequestParams();
    /*数据源*/
    private ArrayList<EveryDayTaskBean>     list_task_data     = new ArrayList<>();
    /*适配器*/
    private EveryDayTaskListAdapter         mEveryDayTaskListAdapter;

    public static void openEveryDayTaskActivity(Context context) {
        context.startActivity(new Intent(context, EveryDayTaskActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_every_day_task;
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return false;
    }


    @Override
    protected void initWindows() {
        // Nested scrolling is off so the list moves with the outer scroll view.
        recyclerEveryDayTask.setNestedScrollingEnabled(false);
        nestedScrollView.setRefreshView(smartRefresh);
        smartRefresh.setRefreshHeader(new FlyRefreshHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        // Vertical list with 11dp transparent gaps between tasks.
        recyclerEveryDayTask.setLayoutManager(new LinearLayoutManager(this));
        recyclerEveryDayTask.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(this)
                .thickness((int) ScreenUtils.dp2Px(this, 11))
                .color(getResources().getColor(R.color.transparent))
                .create());
        mEveryDayTaskListAdapter = new EveryDayTaskListAdapter(list_task_data);
        recyclerEveryDayTask.setAdapter(mEveryDayTaskListAdapter);
        initListenner();
    }

    private void initListenner() {
        // The left title button closes the screen; the right text opens the agreement screen with
        // argument 1.
        titleLayout.setListener((View v, int action, String extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
            if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
               UserAgreementActivity.openUserAgreementActivity(mActivity,1);
            }
        });
        // The refresh ends at once; no new request is sent here.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            smartRefresh.finishRefresh();
        });
    }

    @Override
    public void doBusiness() {
        // Cleared first so repeated calls send only pf.
        mParams.urlParams.clear();
        mParams.put("pf", "user");
        HttpRequestUtils.httpRequest(mActivity,
                "http://api.example/userv2/Mission/missionList",
                mParams,
                0,
                false,
                true,
                true,
                null,
                this);
    }

    /**
     * 请求成功
     *
     * @param result  请求正确返回结果
     * @param reqCode 请求码
     * @param tag     请求地址
     */
    @Override
    public void onSuccessResult(Object result, int reqCode, String tag) {
        // There is no tag check: missionList is the only request this class sends, so every
        // success is parsed as the task list.
        smartRefresh.finishRefresh();
        EveryDayBean everyDayBean = GsonUtil.fromJson(result.toString(), EveryDayBean.class);
        List<EveryDayTaskBean> data = everyDayBean.getData();
        // Refilled in place because the adapter was constructed over this same list.
        list_task_data.clear();
        list_task_data.addAll(data);
        // When the first task has is_complete 1 it is removed from the list. The flag tells the
        // adapter whether that first entry was kept: false when it was removed, true otherwise
        // (also for an empty list).
        if (!list_task_data.isEmpty() && list_task_data.get(0).getIs_complete()==1){
            list_task_data.remove(0);
            mEveryDayTaskListAdapter.setNewData(list_task_data,false);
        }else{
            mEveryDayTaskListAdapter.setNewData(list_task_data,true);
        }
    }

    /**
     * 请求失败
     *
     * @param msg 错误信息
     */
    @Override
    public void onFaildResult(String msg, String tag) {
        // Only shows the message; the list keeps its previous contents.
        ToastUtils.show(mActivity,msg);
    }

    @Override
    public void onReload(String url) {
    }


    @Override
    protected void onRestart() {
        // Reloads the tasks each time the activity restarts, such as on returning from another
        // screen.
        super.onRestart();
        doBusiness();
    }
}
