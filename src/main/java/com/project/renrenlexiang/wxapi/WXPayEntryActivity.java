/*
 * Takes the payment callback Intent, lets the SDK's IWXAPI parse it and call back onReq or onResp,
 * then closes itself. A pay response is posted on the default EventBus as an EventBusBean holding
 * WX_PAY_RESULT_CODE and the error code, so only subscribers registered at that moment receive it.
 */
package com.project.renrenlexiang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.project.renrenlexiang.base.entity.EventBusBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页（微信回调）：把结果码（0 成功，-2 取消，-3 失败）通过 EventBus 交给
 * NewMemberUpgradePayActivity，然后关闭，没有界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final int WX_PAY_RESULT_CODE = 40010;

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, null);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled when the activity is
        // reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent the SDK does not handle closes the activity at once.
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventBusBean<>(WX_PAY_RESULT_CODE, resp.errCode));
        }
        finish();
    }
}
