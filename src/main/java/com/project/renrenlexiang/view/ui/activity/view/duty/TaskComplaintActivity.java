/*
 * Screen where the user types a complaint reason for one task and sends it to the server. The
 * static opener puts the task id into the intent and starts the screen for a result with request
 * code 9998. initWindows reads that id back and wires up the title bar, the submit button, the
 * length filter and the counter. A submit click checks the text, fills the shared map with id and
 * reason, and asks CurrencyPresenter to post it under TASK_COMPLAINT_CODE. The presenter answers
 * through onSuccess or onFailure; on success the screen posts an EventBus event, sets a result and
 * closes.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.editfilter.InputEdittextChange;
import com.project.renrenlexiang.utils.editfilter.InputMaxLengFilter;
import com.project.renrenlexiang.utils.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申诉界面
 */

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class TaskComplaintActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.edit_complaint)
    EditText editComplaint;
    @BindView(R.id.tv_current_length)
    TextView tvCurrentLength;
    @BindView(R.id.tv_submit_complaint)
    TextView tvSubmitComplaint;

    @PresenterVariable
    CurrencyPresenter mComplatintPresenter;

    private Map<String, String> mHashMap = new HashMap<>();
    private String mTaskId;

    // The context is cast to Activity, so passing an application or service context throws
    // ClassCastException. The caller gets the outcome in its onActivityResult under request code
    // 9998.
    public static void openTaskComplaintActivity(Context context, String taskId) {
        Intent intent = new Intent(context, TaskComplaintActivity.class);
        intent.putExtra("task_id", taskId);
        ((Activity) context).startActivityForResult(intent, 9998);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_task_complaint;
    }

    @Override
    protected void initWindows() {
        // getStringExtra returns null when the opener supplied no task id, and that null is later
        // put into the map as the id.
        mTaskId = getIntent().getStringExtra("task_id");
        // onClicked ignores action and extra, so any title bar action closes the screen.
        titleLayout.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                finish();
            }
        });
        tvSubmitComplaint.setOnClickListener(this);


        // The counter text below hard-codes 100 to match the value passed to this filter, so the
        // two must be changed together.
        editComplaint.setFilters(new InputFilter[]{new InputMaxLengFilter(100)});
        editComplaint.addTextChangedListener(new InputEdittextChange(new InputEdittextChange.CallBackLengthListenner() {
            @Override
            public void callBallLength(int inputLength, String s) {
                tvCurrentLength.setText(inputLength + "/100");
            }
        }));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onSuccess(Object data, Object other, int count, int requestCode) {
        // Only the complaint request code is handled here; responses for any other code are
        // ignored.
        switch (requestCode) {
            case ProtocolHttp.TASK_COMPLAINT_CODE:
                ToastUtils.show(mActivity, "申诉已提交");
                // The event with code 40005 and value -1 goes to every registered subscriber,
                // separately from the activity result set next.
                EventBus.getDefault().post(new EventBusBean<>(40005, -1));
                // Result code 0 equals Activity.RESULT_CANCELED, so the opener sees that code
                // after a successful complaint.
                setResult(0, new Intent());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.show(mActivity, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_complaint:
                String strReason = editComplaint.getText().toString();
                // isEmpty rejects only null or zero-length text, so a reason made only of spaces
                // still gets sent.
                if (TextUtils.isEmpty(strReason)) {
                    ToastUtils.show(mActivity, "请输入申诉理由");
                } else {
                    // The map is reused across clicks, and clearing it first leaves exactly the
                    // two entries below, for example id=task id and reason=typed text.
                    mHashMap.clear();
                    mHashMap.put("id", mTaskId);
                    mHashMap.put("reason", strReason);

                    mComplatintPresenter.setCurrencyParms(true, false, "http://api.example/userv2/task/submitComplain",
                            mHashMap, ProtocolHttp.TASK_COMPLAINT_CODE, false, true);
                }
                break;
            default:
                break;
        }
    }
}
