/*
 * Shows the details of one complaint: the task it concerns, that task's rejection and the
 * complaint itself. The complaint id travels in the intent extra complaint_id and is read in
 * initWindows, and doBusiness sends it to the complaint-detail endpoint. onSuccessResult parses
 * the reply, keeps its data in detailBeanData, and fills the text views, including a status text.
 * The look-task link uses the kept data to open the task's detail screen. Failures are shown as a
 * toast.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.complaint;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.ComplaintDetailBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

/**
 * 投诉详情
 */
public class ComplaintDetailActivity extends BaseActivity implements CallBackListenner {


    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.title_layout)
    CommonTitleBar title_layout;
    // 投诉id, complain_id
    private int mComplaintId;
    /**
     * Parameter holder reused for each request. doBusiness clears it before adding complain_id, so
     * a repeated request sends only the current id.
     */
    private RequestParams mHashMap = new RequestParams();
    @BindView(R.id.tv_look_task)
    TextView tv_look_task;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_ad_name)
    TextView tv_ad_name;
    @BindView(R.id.tv_get_order_time)
    TextView tv_get_order_time;
    @BindView(R.id.tv_submit_task_time)
    TextView tv_submit_task_time;
    @BindView(R.id.tv_bohui_time)
    TextView tv_bohui_time;
    @BindView(R.id.tv_bohui_reason)
    TextView tv_bohui_reason;
    @BindView(R.id.tv_complaint_time)
    TextView tv_complaint_time;
    @BindView(R.id.tv_complaint_reason)
    TextView tv_complaint_reason;
    @BindView(R.id.tv_complaint_state)
    TextView tv_complaint_state;
    /**
     * Data of the most recently loaded detail. It is null until the first successful reply.
     */
    private ComplaintDetailBean.DataBean detailBeanData;

    /**
     * The extra key written here must match the one initWindows reads, or the id falls back to 0.
     */
    public static void openComplaintDetailActivity(Context context, int complaintId) {
        Intent intent = new Intent(context, ComplaintDetailActivity.class);
        intent.putExtra("complaint_id", complaintId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_complaint_detail;
    }


    /**
     * Sends mComplaintId as a string, so it relies on initWindows having read the extra first.
     * Before that, 0 is sent.
     */
    @Override
    public void doBusiness() {
        mHashMap.urlParams.clear();
        mHashMap.put("complain_id", "" + mComplaintId);
        HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/task/complainDetail", mHashMap, 0, false, true, true, null, this);
    }

    @Override
    protected void initWindows() {
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        mComplaintId = getIntent().getIntExtra("complaint_id", 0);
        //初始化Title
        title_layout.setListener((v, action, extra) -> finish());

        // The task id comes from the last loaded detail and is passed as a string. The false flag
        // is forwarded unchanged. Before a detail has loaded the tap does nothing.
        tv_look_task.setOnClickListener(v -> {
            if (detailBeanData != null) {
                TaskDetailActivity.openTaskDetailActivity(mContext,detailBeanData.getTask_id()+"",false);
            }
        });

    }


    /**
     * Every reply replaces detailBeanData and refills all views. Each timestamp is formatted by
     * DateConvertUtile with the same pattern, giving text in the form year.month.day
     * hour:minute:second. A status other than 0, 1 or 2 leaves the state view with its earlier
     * text.
     */
    @Override
    public void onSuccessResult(Object response, int requestCode, String url) {
        ComplaintDetailBean complaintDetailBean = GsonUtil.parseJSON(response.toString(), ComplaintDetailBean.class);
        detailBeanData = complaintDetailBean.getData();
        tv_task_name.setText(detailBeanData.getTask_name());
        tv_ad_name.setText(detailBeanData.getAd_nickname());
        tv_get_order_time.setText(DateConvertUtile.longTime2StringDate10(detailBeanData.getRob_time(), "yyyy.MM.dd HH:mm:ss"));
        tv_submit_task_time.setText(DateConvertUtile.longTime2StringDate10(detailBeanData.getSubmit_task_time(), "yyyy.MM.dd HH:mm:ss"));
        tv_bohui_time.setText(DateConvertUtile.longTime2StringDate10(detailBeanData.getReject_time(), "yyyy.MM.dd HH:mm:ss"));
        tv_bohui_reason.setText(detailBeanData.getReject_reason());
        tv_complaint_time.setText(DateConvertUtile.longTime2StringDate10(detailBeanData.getComplain_time(), "yyyy.MM.dd HH:mm:ss"));
        tv_complaint_reason.setText(detailBeanData.getComplain_reason());
        //0待审核 1通过 2否
        switch (detailBeanData.getComplain_status()) {
            case 0:
                tv_complaint_state.setText("待审核");
                break;
            case 1:
                tv_complaint_state.setText("已通过");
                break;
            case 2:
                tv_complaint_state.setText("不通过");
                break;
        }
    }

    /**
     * Shows the failure message as a toast. The views keep their earlier content and
     * detailBeanData is not reset.
     */
    @Override
    public void onFaildResult(String failMsg, String url) {
        ToastUtils.show(mContext, failMsg);
    }

    @Override
    public void onReload(String url) {

    }
}
