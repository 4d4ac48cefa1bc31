/*
 * Walks the rebinding screen through its requests in order. An empty number is refused locally; a
 * valid number is checked with checkPhone before changePhoneSms sends the code. changePhone then
 * submits phone, code and token, and the screen finishes with RESULT_OK and a toast.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.app.Activity;

import com.project.renrenlexiang.StandInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: change the bound mobile: checkPhone, changePhoneSms, changePhone. */
public class ChangeMobileJobTest extends StandInTest {

    @Test
    public void changeBoundPhone() {
        login();
        ChangeMobileActivity screen = start(ChangeMobileActivity.class);
        screen.tvSendSms.performClick();
        waitFor(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        // No request may leave while the number is invalid.
        assertTrue(server.received("user/Login/checkPhone").isEmpty());

        screen.edtSmsMobile.setText("15900001111");
        screen.tvSendSms.performClick();
        // checkPhone is awaited before changePhoneSms, in the order the screen sends them, and
        // both carry the typed number.
        assertEquals("15900001111", BackendStandIn.form(request("user/Login/checkPhone")).get("phone"));
        Map<String, String> form = BackendStandIn.form(request("userv2/user/changePhoneSms"));
        assertEquals("15900001111", form.get("phone"));
        assertEquals("test-token", form.get("token"));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the send button stays disabled.
        assertFalse(screen.tvSendSms.isEnabled());

        screen.edtSmsCode.setText("778899");
        screen.tvFinish.performClick();
        form = BackendStandIn.form(request("userv2/user/changePhone"));
        assertEquals("15900001111", form.get("phone"));
        assertEquals("778899", form.get("code"));
        assertEquals("test-token", form.get("token"));
        // The screen closes itself after success, so the toast and the result code are read only
        // once it is finishing.
        waitFor(screen::isFinishing);
        assertEquals("换绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
