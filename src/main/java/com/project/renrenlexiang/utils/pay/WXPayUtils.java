/*
 * Collects WeChat Pay parameters in a builder and sends them to WeChat as one PayReq. The
 * builder's public fields are copied into the request each time callWxPayNoSign runs.
 */
package com.project.renrenlexiang.utils.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：参数（含签名）都由服务端给出，这里只组装 PayReq 交给微信；结果由微信回调到 WXPayEntryActivity
 */
public class WXPayUtils {
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        // Keeps the builder itself rather than a copy, so fields changed on it after build() still
        // affect later calls.
        this.builder = builder;
    }

    /**
     * 使用服务端的签名直接调起支付
     */
    public void callWxPayNoSign(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, builder.appId);
        // Every call creates a fresh IWXAPI and registers the app id before sendReq.
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        // sendReq only hands the request to WeChat; the payment outcome does not come back through
        // this method.
        api.sendReq(req);
    }

    public static class WXPayBuilder {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
