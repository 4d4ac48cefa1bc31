/*
 * Drives the reset-password screen, opened with the bound phone in its tel extra. It checks that
 * the masked number is shown and that sendCode goes to that phone and starts the resend wait.
 * Local checks must refuse an empty code and mismatched passwords without any request. A valid
 * form posts forgetPwd, then logs in with the new password over HTTPS, lands on MainActivity and
 * stores the new token.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.content.Intent;

import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.view.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J32: reset password from settings: sendCode to the bound phone, forgetPwd, then login. */
public class ResetPasswordJobTest extends StandInTest {

    @Test
    public void resetThenLogin() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetActivity.class).putExtra("tel", "13812345678");
        ResetActivity screen = start(ResetActivity.class, intent);
        // The phone is masked to its first three and last four digits; 13812345678 shows as
        // 138****5678.
        assertEquals("当前绑定手机号：138****5678", screen.tvCurrentMobile.getText().toString());

        screen.tvSendSms.performClick();
        assertEquals("13812345678", BackendStandIn.form(request("user/Login/sendCode")).get("phone"));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.tvSendSms.isEnabled());
        // While the resend wait runs, the button text ends with the seconds-left suffix.
        assertTrue(screen.tvSendSms.getText().toString().endsWith("s后重设"));

        screen.tvFinish.performClick();
        // An empty code is reported on its field, before the passwords are compared.
        assertEquals("请输入验证码", screen.edtSmsCode.getError().toString());
        screen.edtSmsCode.setText("654321");
        screen.edtPassword.setText("newpass88");
        screen.edtPasswordTwo.setText("newpass89");
        screen.tvFinish.performClick();
        waitFor(() -> "两次输入密码不相同".equals(ShadowToast.getTextOfLatestToast()));
        // Mismatched passwords must not reach forgetPwd.
        assertTrue(server.received("user/Login/forgetPwd").isEmpty());

        screen.edtPasswordTwo.setText("newpass88");
        screen.tvFinish.performClick();
        Map<String, String> form = BackendStandIn.form(request("user/Login/forgetPwd"));
        assertEquals("13812345678", form.get("phone_num"));
        assertEquals("654321", form.get("code"));
        assertTrue(request("user/Login/forgetPwd").getRequestUrl().isHttps());
        assertEquals("newpass88", form.get("pwd"));
        form = BackendStandIn.form(request("user/Login/login"));
        // The login that follows sends from=6 with the same phone and the new password.
        assertEquals("6", form.get("from"));
        assertEquals("13812345678", form.get("phone_num"));
        assertEquals("newpass88", form.get("pwd"));
        assertTrue(request("user/Login/login").getRequestUrl().isHttps());
        waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The token from that login answer is saved and replaces the one from the earlier login
        // call.
        assertEquals("5f3c9a1e7b2d4c68a0e1f9b7c3d2a4e6", SharedPreferencesUtil.getFromFile(screen, "token"));
    }
}
