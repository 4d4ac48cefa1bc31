/*
 * Drives the withdraw screen and its coupon picker end to end against a scripted server, as a
 * logged-in user. Each test calls login(), starts NewWithdrawActivity and waits for its info to
 * load, either through the withdrawInfo request or through the mInfoBeanOther field. Then it types
 * into fields, clicks, and checks the form fields that were posted. Coupon choices reach the
 * screen as activity results carrying "couponse_code", either replayed from the picker or
 * delivered directly. The tests also cover input checks, the input filter on the money field, the
 * dialog shown when the amount exceeds the balance, and a screen whose info requests failed.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;
import com.project.renrenlexiang.view.ui.activity.view.mine.capital.NewMoneyDetailActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45: withdraw with the image captcha, the SMS code, a chosen coupon and userWithdraw. */
public class WithdrawJobTest extends MineTest {

    @Test
    public void withdrawWithCodeAndCoupon() {
        login();
        NewWithdrawActivity screen = start(NewWithdrawActivity.class);
        View root = screen.getWindow().getDecorView();
        // The screen's own info request has to be answered before the limits hint and the coupon
        // count below can appear.
        request("userv2/member/withdrawInfo");
        // Coupon counting is asked for scene 5, the same scene the picker later receives in its
        // intent and posts.
        assertEquals("5", sent("userv2/coupon/useCouponNum").get("scene_id"));
        waitFor(() -> text(root, R.id.tv_can_use).equals("1张可用"));
        // These limits feed the later checks: 10.0 is the minimum quoted in checksBeforeSending,
        // and 2% is the fee rate.
        waitFor(() -> text(root, R.id.tv_actual_account).equals("您需要支付2%手续费,提现范围:10.0元—500.0元"));
        // The image captcha request carries the login token as a URL query parameter, not as a
        // form field.
        assertEquals("test-token", request("userv2/member/getVerify").getRequestUrl().queryParameter("token"));

        ((EditText) root.findViewById(R.id.input_imge_verification_code)).setText("8K3D");
        // The SMS code is sent to the account phone together with the typed captcha, so the
        // captcha must be filled before the click.
        click(root, R.id.get_withdraw_code);
        Map<String, String> code = sent("userv2/member/sendWithdrawCode");
        assertEquals("13800138000", code.get("phone"));
        assertEquals("8K3D", code.get("code"));
        // After a successful send, the button shows a countdown ending in "s后重设" and stays
        // disabled until the countdown ends.
        waitFor(() -> text(root, R.id.get_withdraw_code).endsWith("s后重设"));
        assertFalse(root.findViewById(R.id.get_withdraw_code).isEnabled());

        // Tapping the coupon count opens the picker for scene 5, and the picker's intent is
        // captured rather than followed.
        click(root, R.id.tv_can_use);
        Intent choose = nextStarted();
        assertEquals(5, choose.getIntExtra("scene_id", 0));
        // The captured intent is launched by hand, so the picker sees exactly the extras the
        // withdraw screen put in it.
        UseCouponsListActivity coupons = start(UseCouponsListActivity.class, choose);
        Map<String, String> list = sent("userv2/coupon/couponList");
        // The list request carries type "2" and the scene taken from the intent.
        assertEquals("2", list.get("type"));
        assertEquals("5", list.get("scene_id"));
        RecyclerView rows = coupons.findViewById(R.id.recycler_couponse);
        waitFor(() -> rows(rows) == 3);
        // Picking the second of the three rows finishes the picker, and its result carries that
        // row's coupon code.
        click(row(rows, 1), R.id.linear_item);
        assertTrue(coupons.isFinishing());
        Intent result = shadowOf(coupons).getResultIntent();
        assertEquals("TX5P9Q7W", result.getStringExtra("couponse_code"));
        // The result is replayed with RESULT_CANCELED, and the screen still takes the coupon, so
        // it reads the code without checking the result code.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_CANCELED, result);
        assertEquals("已使用", text(root, R.id.tv_can_use));

        ((EditText) root.findViewById(R.id.input_money)).setText("20");
        ((EditText) root.findViewById(R.id.input_verification_code)).setText("356812");
        // The submit posts the amount and code as typed, the fixed platform "user", and the coupon
        // code kept from the picker result.
        click(root, R.id.submit_withdraw);
        Map<String, String> sent = sent("userv2/member/userWithdraw");
        assertEquals("20", sent.get("money"));
        assertEquals("356812", sent.get("code"));
        assertEquals("user", sent.get("platform"));
        assertEquals("TX5P9Q7W", sent.get("coupon_code"));
        waitFor(() -> "提现成功,请等待系统审核".equals(toast()));
        // After the success toast the screen moves on to the money detail list.
        assertEquals(NewMoneyDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void checksBeforeSending() {
        login();
        NewWithdrawActivity screen = start(NewWithdrawActivity.class);
        View root = screen.getWindow().getDecorView();
        // Waiting for this field, rather than for a request, makes sure the limits are loaded
        // before the checks that use them run.
        waitForField(screen, "mInfoBeanOther");
        // With the image captcha empty, the click only toasts and sends no SMS request.
        click(root, R.id.get_withdraw_code);
        assertEquals("请输入图形验证码", toast());
        click(root, R.id.submit_withdraw);
        assertTrue(dialogText().contains("提现金额不能为空"));
        ((EditText) root.findViewById(R.id.input_money)).setText("5");
        click(root, R.id.submit_withdraw);
        // 5 is below the 10.0 minimum from the info, so the dialog quotes that minimum.
        assertTrue(dialogText().contains("最小提现金额为10.0元"));
        ((EditText) root.findViewById(R.id.input_money)).setText("50");
        // The fee hint updates as the amount changes: 50 × 2% gives 1.00 yuan.
        assertTrue(text(root, R.id.tv_all_withdraw).startsWith("提现手续费1.00元"));

        // The server rejects the captcha, and its message is shown as a toast.
        server.answer("userv2/member/sendWithdrawCode", "{\"code\":3001,\"msg\":\"图形验证码错误\"}");
        ((EditText) root.findViewById(R.id.input_imge_verification_code)).setText("0000");
        click(root, R.id.get_withdraw_code);
        request("userv2/member/sendWithdrawCode");
        waitFor(() -> "图形验证码错误".equals(toast()));
        // A rejected send starts no countdown, so the button stays enabled for another try.
        assertTrue(root.findViewById(R.id.get_withdraw_code).isEnabled());
        // None of the failed steps above may reach the withdraw endpoint.
        assertTrue(server.received("userv2/member/userWithdraw").isEmpty());
    }

    @Test
    public void keyboardPointsAndTypingOverASelection() {
        login();
        NewWithdrawActivity screen = start(NewWithdrawActivity.class);
        waitForField(screen, "mInfoBeanOther");
        EditText money = screen.findViewById(R.id.input_money);
        // Text goes in through an input connection, as a keyboard would send it, so the field's
        // filter is applied.
        InputConnection keyboard = money.onCreateInputConnection(new EditorInfo());
        keyboard.setComposingText(".", 1);
        keyboard.finishComposingText();
        // A decimal point typed into an empty field is dropped.
        assertEquals("", money.getText().toString());
        money.setText("12.5");
        money.setSelection(4);
        keyboard.setComposingText(".", 1);
        keyboard.finishComposingText();
        // A second point is dropped when the amount already has one: "12.5" stays as it is.
        assertEquals("12.5", money.getText().toString());
        money.setText("25");
        money.setSelection(0, 1);
        keyboard.commitText("3", 1);
        // Typing over a selection replaces it: "2" is selected in "25", so typing "3" gives "35".
        assertEquals("35", money.getText().toString());
    }

    @Test
    public void anAmountPastTheBalanceWaitsForTheChoice() {
        login();
        NewWithdrawActivity screen = start(NewWithdrawActivity.class);
        View root = screen.getWindow().getDecorView();
        waitForField(screen, "mInfoBeanOther");
        ((EditText) root.findViewById(R.id.input_imge_verification_code)).setText("8K3D");
        ((EditText) root.findViewById(R.id.input_verification_code)).setText("356812");
        ((EditText) root.findViewById(R.id.input_money)).setText("58");
        click(root, R.id.submit_withdraw);
        // The first submit only opens the "余额不足" dialog.
        assertTrue(dialogText().contains("余额不足"));
        settle();
        // Nothing is posted while the dialog is open, even after pending work has run.
        assertTrue(server.received("userv2/member/userWithdraw").isEmpty());
        click(dialog().getWindow().getDecorView(), R.id.tv_sure);
        click(root, R.id.submit_withdraw);
        // After tv_sure, the next submit sends 57.05 instead of the 58 that was typed.
        assertEquals("57.05", sent("userv2/member/userWithdraw").get("money"));

        deliver(screen, 9999, Activity.RESULT_CANCELED, new Intent().putExtra("couponse_code", "TX5P9Q7W"));
        ((EditText) root.findViewById(R.id.input_money)).setText("58.20");
        click(root, R.id.submit_withdraw);
        // With a coupon chosen, 58.20 goes out as typed, as the second withdraw request.
        assertEquals("58.20", sent("userv2/member/userWithdraw", 2).get("money"));
    }

    @Test
    public void theScreenWaitsForTheInfo() {
        login();
        // Both loading requests fail, so the screen has no info or coupon count to work with.
        server.answer("userv2/member/withdrawInfo", "{\"code\":1,\"msg\":\"请稍后再试\"}");
        server.answer("userv2/coupon/useCouponNum", "{\"code\":1,\"msg\":\"请稍后再试\"}");
        NewWithdrawActivity screen = start(NewWithdrawActivity.class);
        View root = screen.getWindow().getDecorView();
        settle();
        ((EditText) root.findViewById(R.id.input_money)).setText("20");
        ((EditText) root.findViewById(R.id.input_money)).setText("");
        click(root, R.id.tv_all_withdraw);
        deliver(screen, 9999, Activity.RESULT_CANCELED, new Intent().putExtra("couponse_code", ""));
        assertTrue(dialog() == null);
    }

    @Test
    public void couponPickerLoadsTheNextPageAndBackReturnsTheCoupon() {
        login();
        // A single answer is scripted for every page: one coupon, with maxpage 2.
        server.answer("userv2/coupon/couponList", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"coupon_code\":\"TX5P9Q7W\",\"scene_id\":5,\"status\":2316}],\"other\":{\"maxpage\":2}}");
        UseCouponsListActivity picker = start(UseCouponsListActivity.class, new Intent().putExtra("scene_id", 5).putExtra("couponse_code", "TX5P9Q7W"));
        // maxpage 2 makes the picker ask for page 2 without being asked.
        assertEquals("2", sent("userv2/coupon/couponList", 2).get("page"));
        picker.onBackPressed();
        // Going back returns the coupon code the picker was opened with, not an empty result.
        assertEquals("TX5P9Q7W", shadowOf(picker).getResultIntent().getStringExtra("couponse_code"));
    }
}
