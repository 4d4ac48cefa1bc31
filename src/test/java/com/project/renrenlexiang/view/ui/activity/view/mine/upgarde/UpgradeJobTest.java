package com.project.renrenlexiang.view.ui.activity.view.mine.upgarde;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;
import com.project.renrenlexiang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J50: tiers, price, coupon, pay choices; Alipay and WeChat answer unpaid unless the test pays. */
public class UpgradeJobTest extends MineTest {

    @Test
    public void upgradeWithACouponByAlipayUnpaid() {
        login();
        View tiers = start(NewMemberUpgradeActivity.class).getWindow().getDecorView();
        request("userv2/member/rankDetail");
        waitFor(() -> text(tiers, R.id.open_gold).equals("立即升级"));
        assertEquals("已升级", text(tiers, R.id.open_sliver));
        // The bronze button is disabled while silver reads as upgraded.
        assertFalse(tiers.findViewById(R.id.open_brozone).isEnabled());
        assertEquals("钻石会员：任务不限量，佣金加成20%，专属客服", text(tiers, R.id.diamond_content));
        click(tiers, R.id.open_gold);
        Intent intent = nextStarted();
        assertEquals("2", intent.getStringExtra("id"));

        NewMemberUpgradePayActivity pay = start(NewMemberUpgradePayActivity.class, intent);
        View root = pay.getWindow().getDecorView();
        assertEquals("2", sent("userv2/member/rankRecharge").get("level_id"));
        waitFor(() -> text(root, R.id.tv_all_pay_money).equals("98.00"));
        assertEquals("升级黄金会员费用", text(root, R.id.tv_member_name));
        click(root, R.id.tv_coupons_money);
        // The coupon picker is opened with scene_id -1.
        assertEquals(-1, nextStarted().getIntExtra("scene_id", 0));
        // A coupon of 30.00 taken off 98.00 leaves 68.00. The result code is RESULT_CANCELED, yet
        // the coupon still applies.
        deliver(pay, 9999, Activity.RESULT_CANCELED, new Intent().putExtra("couponse_code", "SJ8F3K2M").putExtra("couponse_money", "30.00"));
        assertEquals("68.00", text(root, R.id.tv_all_pay_money));
        // A second result with a code but no money leaves the price at 68.00; the discount is
        // neither cleared nor applied twice.
        deliver(pay, 9999, Activity.RESULT_CANCELED, new Intent().putExtra("couponse_code", "SJ8F3K2M"));
        assertEquals("68.00", text(root, R.id.tv_all_pay_money));

        click(root, R.id.tv_pay);
        // payList is asked with type "1" and fills the method dialog with three rows; the first
        // row reports an insufficient balance.
        assertEquals("1", sent("userv2/index/payList").get("type"));
        RecyclerView methods = dialog().findViewById(R.id.recycler_pay_method);
        waitFor(() -> rows(methods) == 3);
        assertTrue(text(row(methods, 0), R.id.tv_balance_money).endsWith("余额不足"));
        // rankPay answers with an Alipay order string. No PayTask result is queued, so the payment
        // ends as cancelled.
        server.answer("userv2/member/rankPay", "{\"code\":0,\"msg\":\"ok\",\"data\":\"app_id=2021000100000001&biz_content=order&sign=abc\"}");
        click(dialog().getWindow().getDecorView(), R.id.tv_pay);
        Map<String, String> sent = sent("userv2/member/rankPay");
        // The method is sent as pay_type "3", together with the coupon code chosen earlier.
        assertEquals("3", sent.get("pay_type"));
        assertEquals("SJ8F3K2M", sent.get("coupon_code"));
        waitFor(() -> "支付取消".equals(toast()));
        // A cancelled payment starts no activity.
        assertEquals(null, nextStarted());
    }

    @Test
    public void withoutAPriceThereIsNothingToPay() {
        login();
        // When rankRecharge refuses with code 1 there is no price, so even after a coupon arrives,
        // tv_pay opens no method dialog.
        server.answer("userv2/member/rankRecharge", "{\"code\":1,\"msg\":\"等级不存在\"}");
        NewMemberUpgradePayActivity pay = start(NewMemberUpgradePayActivity.class, new Intent().putExtra("id", "9"));
        waitFor(() -> "等级不存在".equals(toast()));
        deliver(pay, 9999, Activity.RESULT_CANCELED, new Intent().putExtra("couponse_code", "SJ8F3K2M").putExtra("couponse_money", "30.00"));
        click(pay.getWindow().getDecorView(), R.id.tv_pay);
        assertTrue(dialog() == null);
    }

    @Test
    public void balancePaysAtOnce() {
        login();
        // The price is 38.00 against usable_money of 58.20, so the balance covers it.
        server.answer("userv2/member/rankRecharge", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"1\",\"l_name\":\"白银会员\",\"recharge_limit\":\"38.00\",\"all_coupon\":0,\"usable_money\":\"58.20\"}}");
        View root = start(NewMemberUpgradePayActivity.class, new Intent().putExtra("id", "1")).getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_all_pay_money).equals("38.00"));
        // WeChat has is_enable 0, so only two rows show. The first row, the balance, is sent as
        // pay_type "1" and pays without any outside SDK.
        server.answer("userv2/index/payList", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"title\":\"余额支付\",\"pay_type\":\"balance\",\"is_enable\":1},{\"title\":\"支付宝支付\",\"pay_type\":\"alipay\",\"is_enable\":1},{\"title\":\"微信支付\",\"pay_type\":\"wechat\",\"is_enable\":0}]}");
        click(root, R.id.tv_pay);
        waitFor(() -> rows(dialog().findViewById(R.id.recycler_pay_method)) == 2);
        click(dialog().getWindow().getDecorView(), R.id.tv_pay);
        assertEquals("1", sent("userv2/member/rankPay").get("pay_type"));
        waitFor(() -> "支付成功".equals(toast()));
        assertEquals(NewMemberUpgradeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void alipayPaidOnlyWhenTheTestSaysSoAndWechatAnswersThroughItsEntry() {
        login();
        View root = start(NewMemberUpgradePayActivity.class, new Intent().putExtra("id", "2")).getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_all_pay_money).equals("98.00"));
        // Status 9000 is queued for the next PayTask call; it is the one outcome here that counts
        // as paid.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        server.answer("userv2/member/rankPay", "{\"code\":0,\"msg\":\"ok\",\"data\":\"app_id=2021000100000001&sign=abc\"}");
        click(root, R.id.tv_pay);
        waitFor(() -> rows(dialog().findViewById(R.id.recycler_pay_method)) == 3);
        click(dialog().getWindow().getDecorView(), R.id.tv_pay);
        waitFor(() -> "支付成功".equals(toast()));
        assertEquals(NewMemberUpgradeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // In the second round, rankPay answers with WeChat pay parameters as a JSON object instead
        // of an order string.
        server.answer("userv2/member/rankPay", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"appid\":\"wx0000000000000001\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx201410272009395522657a690389285100\",\"package\":\"Sign=WXPay\",\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1712300400\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}}");
        click(root, R.id.tv_pay);
        RecyclerView methods = dialog().findViewById(R.id.recycler_pay_method);
        waitFor(() -> rows(methods) == 3);
        // Selecting the third row switches the method to WeChat, sent as pay_type "5" on the
        // second rankPay.
        click(row(methods, 2), R.id.relative_item);
        click(dialog().getWindow().getDecorView(), R.id.tv_pay);
        assertEquals("5", sent("userv2/member/rankPay", 2).get("pay_type"));
        WXPayEntryActivity entry = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        // errCode -2 is the WeChat SDK's user-cancel code. Passed to the entry activity as the pay
        // response, it ends in the cancel toast and opens nothing.
        resp.errCode = -2;
        entry.onResp(resp);
        waitFor(() -> "支付取消".equals(toast()));
        assertEquals(null, nextStarted());
    }
}
