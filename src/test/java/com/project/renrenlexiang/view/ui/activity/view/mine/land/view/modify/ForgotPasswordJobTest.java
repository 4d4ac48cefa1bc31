package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.modify;

import android.content.Intent;
import android.text.InputType;

import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.dialog.LoginAdAccountDialog;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import standin.BackendStandIn;

import static android.os.Looper.getMainLooper;
import static com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.WechatLoginJobTest.tips;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: forgot password from the login screen: checkPhone, sendCode, forgetPwd with its checks. */
public class ForgotPasswordJobTest extends StandInTest {

    /**
     * Proves that the link really starts ModifyPassWordActivity, then starts the screen from that
     * same Intent so any extras set by the login screen carry over.
     */
    private ModifyPassWordActivity openFromLogin() {
        start(LoginActivity.class).findViewById(com.project.renrenlexiang.R.id.login_forget).performClick();
        Intent intent = nextStarted();
        assertEquals(ModifyPassWordActivity.class.getName(), intent.getComponent().getClassName());
        ModifyPassWordActivity screen = start(ModifyPassWordActivity.class, intent);
        screen.pswdUsername.setText("13812345678");
        return screen;
    }

    @Test
    public void resetForgottenPassword() {
        server.answer("user/Login/checkPhone", "{\"code\":10007,\"msg\":\"手机号已注册\"}");
        ModifyPassWordActivity screen = openFromLogin();
        screen.pswdTimes.performClick();
        assertEquals("13812345678", BackendStandIn.form(request("user/Login/checkPhone")).get("phone"));
        Map<String, String> form = BackendStandIn.form(request("user/Login/sendCode"));
        assertEquals("13812345678", form.get("phone"));
        assertEquals("1", form.get("is_forget"));
        waitFor(() -> "发送成功".equals(tips()));
        // The send button stays disabled while the countdown runs.
        assertFalse(screen.pswdTimes.isEnabled());

        screen.pswdSubmit.performClick();
        assertEquals("验证码不能为空", tips());
        screen.pswdCode.setText("112233");
        // Once the code is filled, the next failure is the length rule: "abc" has 3 characters,
        // below the 6 minimum, so forgetPwd is still not sent.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, screen.pswdPassword.getInputType());
        screen.pswdPassword.setText("abc");
        screen.pswdSubmit.performClick();
        assertEquals("亲，请保证密码在6-20位之间", tips());
        assertTrue(server.received("user/Login/forgetPwd").isEmpty());

        screen.pswdPassword.setText("newpass88");
        screen.pswdSubmit.performClick();
        form = BackendStandIn.form(request("user/Login/forgetPwd"));
        assertEquals("13812345678", form.get("phone_num"));
        assertEquals("112233", form.get("code"));
        assertEquals("newpass88", form.get("pwd"));
        waitFor(() -> "密码修改成功".equals(tips()));
        // The screen finishes only after a delay, so the main looper is advanced two seconds
        // before the check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        // No checkPhone answer is set, so the default reply treats the phone as unknown and
        // sendCode never follows.
        openFromLogin().pswdTimes.performClick();
        request("user/Login/checkPhone");
        waitFor(() -> "手机号不存在".equals(tips()));
        assertTrue(server.received("user/Login/sendCode").isEmpty());
    }

    @Test
    public void abnormalAccountShowsAccountDialog() {
        server.answer("user/Login/checkPhone", "{\"code\":10007,\"msg\":\"手机号已注册\"}");
        server.answer("user/Login/sendCode", "{\"code\":1050,\"msg\":\"账号异常\"}");
        ModifyPassWordActivity screen = openFromLogin();
        screen.pswdTimes.performClick();
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof LoginAdAccountDialog);
        // After the 1050 reply the send button is enabled again, so no countdown was left running.
        assertTrue(screen.pswdTimes.isEnabled());
    }
}
