/*
 * Tests SMS-code login: switching `LoginActivity` to code mode, requesting a code, the countdown
 * on the send button, the empty-code guard, and the `codelogin` form, ending with `doLoginTask`
 * and `MainActivity`.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login;

import android.view.View;

import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** J28: SMS-code login: sendCode with the 60 s countdown, then codelogin. */
public class SmsCodeLoginJobTest extends StandInTest {

    @Test
    public void codeLoginWithCountdown() {
        LoginActivity screen = start(LoginActivity.class);
        // The second radio child switches to code mode, hiding the password row and showing the
        // code row.
        screen.radioGroup_switch_login_type.getChildAt(1).performClick();
        assertEquals(View.GONE, screen.linear_psw.getVisibility());
        assertEquals(View.VISIBLE, screen.relative_phone_smscode.getVisibility());

        screen.loginUsername.setText("13812345678");
        screen.tv_send_sms.performClick();
        assertEquals("13812345678", BackendStandIn.form(request("user/Login/sendCode")).get("phone"));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // While counting down, the send button is disabled and shows the remaining seconds.
        assertFalse(screen.tv_send_sms.isEnabled());
        assertTrue(screen.tv_send_sms.getText().toString().endsWith("s后重设"));
        // Advancing the main looper by 61 s runs the whole 60 s countdown, after which the button
        // is re-enabled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", screen.tv_send_sms.getText().toString());
        assertTrue(screen.tv_send_sms.isEnabled());

        screen.loginIn.performClick();
        // No code was typed, so login shows a toast and sends nothing.
        waitFor(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.received("user/Login/codelogin").isEmpty());

        screen.edit_sms_code.setText("246810");
        screen.loginIn.performClick();
        Map<String, String> form = BackendStandIn.form(request("user/Login/codelogin"));
        assertEquals("6", form.get("from"));
        assertEquals("13812345678", form.get("phone_num"));
        assertEquals("246810", form.get("code"));
        // The code-login form carries `code` instead of `pwd`.
        assertFalse(form.containsKey("pwd"));
        // The token from the `codelogin` answer is forwarded to `doLoginTask`.
        assertEquals("8b1d2e3f4a5c6d7e8f9a0b1c2d3e4f50", BackendStandIn.form(request("user/Login/doLoginTask")).get("token"));
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
