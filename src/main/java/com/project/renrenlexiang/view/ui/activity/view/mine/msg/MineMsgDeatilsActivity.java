/*
 * Displays a single message. doBusiness sends the message id from the starting intent to
 * ProtocolHttp.MINE_MSG_DEATILS. onSuccessResult parses the response into MsgDetailRsp and fills
 * three text views with the title, the formatted creation time and the content. Those views are
 * looked up in initWindows, where the title bar's back button is also wired to finish. Failures
 * only show a toast and leave the views as laid out.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.msg;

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
import com.project.renrenlexiang.utils.time.DateUtils;

/**
 * 消息详情：按 extras 里的 msg_id 请求 member/mesDetail，显示标题、时间和内容
 */
public class MineMsgDeatilsActivity extends BaseActivity implements CallBackListenner {

    private TextView mNameView;
    private TextView mTimeView;
    private TextView mContentView;

    @Override
    protected int getContentView() {
        return R.layout.ac_mine_msg_deatils;
    }

    @Override
    protected void initWindows() {
        CommonTitleBar titleBar = findViewById(R.id.msg_deatils_title_layout);
        titleBar.getCenterTextView().setText("消息详情");
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        mNameView = findViewById(R.id.msg_deatils_name);
        mTimeView = findViewById(R.id.msg_deatils_time);
        mContentView = findViewById(R.id.msg_deatils_content);
    }

    @Override
    public void doBusiness() {
        RequestParams params = new RequestParams();
        // Without a msg_id extra the id sent is -1; the request still goes out.
        params.put("id", String.valueOf(getIntent().getIntExtra("msg_id", -1)));
        // The request code here is 0, and onSuccessResult ignores its code argument.
        HttpRequestUtils.httpRequest(mActivity, ProtocolHttp.MINE_MSG_DEATILS, params, 0, false, true, true, null, this);
    }

    @Override
    public void onSuccessResult(Object result, int code, String url) {
        MsgDetailRsp rsp = GsonUtil.parseJSON(result.toString(), MsgDetailRsp.class);
        // A body that does not parse, or a response without data, leaves the screen unchanged with
        // no message shown.
        if (rsp == null || rsp.data == null) {
            return;
        }
        mNameView.setText(rsp.data.title);
        // create_time goes through DateUtils.timestampToDate with a full date-and-time pattern;
        // the unit it expects is decided by that helper.
        mTimeView.setText(DateUtils.timestampToDate(rsp.data.create_time, "yyyy-MM-dd HH:mm:ss"));
        mContentView.setText(rsp.data.a_content);
    }

    @Override
    public void onFaildResult(String error, String url) {
        showToast(error);
    }

    @Override
    public void onReload(String url) {
    }

    private static class MsgDetailRsp {
        MineMsgBean data;
    }
}
