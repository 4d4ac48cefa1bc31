package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist;

import android.app.Dialog;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.view.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.BackendStandIn;

import static com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.WechatLoginJobTest.tips;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J30: register: checkPhone, sendCode, register, then login. */
public class RegisterJobTest extends StandInTest {

    private RegistActivity fill(String pwd) {
        RegistActivity screen = start(RegistActivity.class);
        screen.registUsername.setText("13912345678");
        screen.registCode.setText("135790");
        screen.registPassword.setText(pwd);
        screen.registVerificationCode.setText("RR8866");
        return screen;
    }

    @Test
    public void registerThenLogin() {
        RegistActivity screen = fill("abc123");
        // The send button starts enabled and is disabled once the code is sent.
        assertTrue(screen.registTimes.isEnabled());
        screen.registTimes.performClick();
        assertEquals("13912345678", BackendStandIn.form(request("user/Login/checkPhone")).get("phone"));
        assertEquals("13912345678", BackendStandIn.form(request("user/Login/sendCode")).get("phone"));
        waitFor(() -> "发送成功".equals(tips()));
        assertFalse(screen.registTimes.isEnabled());

        screen.registSubmit.performClick();
        Map<String, String> form = BackendStandIn.form(request("user/Login/register"));
        assertEquals("13912345678", form.get("phone_num"));
        assertEquals("abc123", form.get("pwd"));
        assertEquals("135790", form.get("code"));
        assertEquals("RR8866", form.get("invition_code"));
        // The register request must go over HTTPS.
        assertTrue(request("user/Login/register").getRequestUrl().isHttps());
        form = BackendStandIn.form(request("user/Login/login"));
        assertEquals("13912345678", form.get("phone_num"));
        assertEquals("abc123", form.get("pwd"));
        waitFor(() -> "登录成功".equals(tips()));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The token from the login answer is saved under the key token in the shared preferences
        // file.
        assertEquals("5f3c9a1e7b2d4c68a0e1f9b7c3d2a4e6", SharedPreferencesUtil.getFromFile(RuntimeEnvironment.getApplication(), "token"));
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        // For registering, 10007 is the refusal: the phone already exists, so the tip appears and
        // no code is sent.
        server.answer("user/Login/checkPhone", "{\"code\":10007,\"msg\":\"手机号已注册\"}");
        fill("abc123").registTimes.performClick();
        request("user/Login/checkPhone");
        waitFor(() -> "手机号已经注册过".equals(tips()));
        assertTrue(server.received("user/Login/sendCode").isEmpty());
    }

    @Test
    public void aRefusedRegisterEndsTheWait() {
        server.answer("user/Login/register", "{\"code\":1,\"msg\":\"验证码错误\"}");
        RegistActivity screen = fill("abc123");
        // The password field masks its input.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, screen.registPassword.getInputType());
        screen.registSubmit.performClick();
        request("user/Login/register");
        waitFor(() -> "验证码错误".equals(tips()));
        // Every shown dialog is checked: none may still be a showing progress dialog after the
        // refusal, which proves the wait indicator was closed.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
        }
        assertTrue(server.received("user/Login/login").isEmpty());
    }

    @Test
    public void shortPasswordAndUncheckedAgreementAreNotSent() {
        // "12345" has 5 characters, one below the 6-20 range, so submit stops at the tip. A fresh
        // screen is then used for the agreement check.
        fill("12345").registSubmit.performClick();
        assertEquals("亲，请保证密码在6-20位之间", tips());
        RegistActivity screen = fill("abc123");
        screen.registChekbox.setChecked(false);
        screen.registSubmit.performClick();
        assertEquals("亲，您还没勾选服务条款", tips());
        assertTrue(server.received("user/Login/register").isEmpty());
    }
}
