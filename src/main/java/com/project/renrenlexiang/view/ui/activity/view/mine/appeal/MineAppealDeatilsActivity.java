/*
 * Shows one appeal's details. doBusiness reads the appeal id from the launching intent, and
 * requestData posts it through the shared CurrencyPresenter with request code 1085. onSuccess maps
 * the reply into mDeatilsBean, and renderData then fills the text views. A loading dialog is shown
 * before the request and dismissed on both success and failure. The "see task" view opens the task
 * detail screen only once a reply has been stored, because onClick checks mDeatilsBean first.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.appeal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.appeal.MineAppealDeatilsBean;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述 ： 申诉详情
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class MineAppealDeatilsActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {


    /**
     * Intent extra key for the appeal id; if a launcher omits it, appealId stays at -1 and is sent
     * as the string "-1".
     */
    public static final String APPEAL_ID = "appeal_id";

    @BindView(R.id.appeal_task_name)
    TextView appealTaskName;
    @BindView(R.id.appeal_advertiser_name)
    TextView appealAdvertiserName;
    @BindView(R.id.appeal_rob_time)
    TextView appealRobTime;
    @BindView(R.id.appeal_submit_time)
    TextView appealSubmitTime;
    @BindView(R.id.appeal_reject_time)
    TextView appealRejectTime;
    @BindView(R.id.appeal_reject_reason)
    TextView appealRejectReason;
    @BindView(R.id.appeal_time)
    TextView appealTime;
    @BindView(R.id.appeal_reason)
    TextView appealReason;
    @BindView(R.id.appeal_result)
    TextView appealResult;
    @BindView(R.id.appeal_see_task)
    TextView appealSeeTask;
    @BindView(R.id.appeal_title_layout)
    CommonTitleBar appealTitleLayout;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;


    private MineAppealDeatilsBean mDeatilsBean;
    private Map<String, String> mParms;
    private int appealId;
    /**
     * Request code attached to the detail call so onSuccess can tell this reply apart from others.
     */
    private final int MINE_APPEAL_DEATILS_CODE = 1085;

    @PresenterVariable
    CurrencyPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.ac_mine_appeal_deatils;
    }

    @Override
    public void doBusiness() {
        appealId = getIntent().getIntExtra(APPEAL_ID, -1);
        // Created here and filled in requestData with the single complain_id key.
        mParms = new HashMap<>();
        requestData();
        initListener();
    }

    @Override
    protected void initWindows() {

    }

    private void initListener() {
        appealSeeTask.setOnClickListener(this);
        appealTitleLayout.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    MineAppealDeatilsActivity.this.finish();
                }
            }
        });
    }

    private void requestData() {
        showPleaseDialog();
        mParms.put("complain_id", String.valueOf(appealId));
        mPresenter.setCurrencyParms(true, false, "https://api.example/member/index/complainDetail", mParms, MINE_APPEAL_DEATILS_CODE, false, true);
    }


    @Override
    public void onSuccess(Object result, Object extra, int count, int requestCode) {
        dismissDialog();
        if (MINE_APPEAL_DEATILS_CODE == requestCode) {
            // The result is serialized back to JSON and parsed again, which turns whatever object
            // the presenter returns into a MineAppealDeatilsBean.
            mDeatilsBean = JSONUtils.fromJson(JSONUtils.toJson(result), MineAppealDeatilsBean.class);
        }
        // renderData runs after every success, not only the 1085 one, and reads mDeatilsBean
        // directly.
        renderData();
    }

    @Override
    public void onFailure(String error) {
        // Only the dialog is closed; the views keep their layout text and no message is shown.
        dismissDialog();
    }


    private void renderData() {
        appealTaskName.setText(mDeatilsBean.task_name);
        appealAdvertiserName.setText(mDeatilsBean.ad_nickname);
        // All four timestamp fields go through DateUtils with the same pattern, so every time is
        // shown to the second.
        appealRobTime.setText(DateUtils.timestampToDate(mDeatilsBean.rob_time, "yyyy-MM-dd HH:mm:ss"));
        appealSubmitTime.setText(DateUtils.timestampToDate(mDeatilsBean.submit_task_time, "yyyy-MM-dd HH:mm:ss"));
        appealRejectTime.setText(DateUtils.timestampToDate(mDeatilsBean.reject_time, "yyyy-MM-dd HH:mm:ss"));
        appealRejectReason.setText(mDeatilsBean.reject_reason);
        appealTime.setText(DateUtils.timestampToDate(mDeatilsBean.complain_time, "yyyy-MM-dd HH:mm:ss"));
        appealReason.setText(mDeatilsBean.complain_reason);
        // complain_status 1 shows the success label in the main color and 2 shows the failure
        // label in the secondary text color. Any other value, including 0, shows the under-review
        // label in the main color.
        if (mDeatilsBean.complain_status == 1) {
            appealResult.setTextColor(UIUtils.getColor(R.color.main_colors));
            appealResult.setText("申诉成功");
        } else if (mDeatilsBean.complain_status == 2) {
            appealResult.setTextColor(UIUtils.getColor(R.color.mine_txt2));
            appealResult.setText("申诉失败");
        } else {
            appealResult.setTextColor(UIUtils.getColor(R.color.main_colors));
            appealResult.setText("申诉审核");
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before the detail reply arrives do nothing because mDeatilsBean is still null;
        // task_id is turned into a String by concatenating it with "".
        if (mDeatilsBean != null) {
            TaskDetailActivity.openTaskDetailActivity(mContext, mDeatilsBean.task_id + "", false);
        }
    }
}
