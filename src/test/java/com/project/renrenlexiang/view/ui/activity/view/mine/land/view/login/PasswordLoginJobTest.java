/*
 * Tests password login in `LoginActivity` against a scripted backend. It checks the form sent, the
 * token saved to SharedPreferences and passed on to `doLoginTask` and `getuserInfo`, and the
 * screen's response to an empty password, code 1014, `other` "1" and code 1005 from `doLoginTask`.
 * `loginWith` fills the fields directly and taps login, after which each test waits on toasts,
 * fragments or requests.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.widget.TextView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.view.dialog.LoginAdAccountDialog;
import com.project.renrenlexiang.view.dialog.TaskGiveUpAuditDialog;
import com.project.renrenlexiang.view.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: password login, its checks, the frozen (1014) and account (other=="1") dialogs, an expired token. */
public class PasswordLoginJobTest extends StandInTest {

    /**
     * Reads the token the app stored in its preferences file.
     */
    static String token() {
        return SharedPreferencesUtil.getFromFile(RuntimeEnvironment.getApplication(), "token");
    }

    /**
     * Builds a fresh activity through create, start and resume before logging in.
     */
    private LoginActivity loginWith(String phone, String pwd) {
        return loginWith(Robolectric.buildActivity(LoginActivity.class).setup(), phone, pwd);
    }

    private LoginActivity loginWith(ActivityController<LoginActivity> controller, String phone, String pwd) {
        LoginActivity screen = controller.get();
        // Every login first checks that the password field is masked.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, screen.loginPassword.getInputType());
        screen.loginUsername.setText(phone);
        screen.loginPassword.setText(pwd);
        screen.loginIn.performClick();
        return screen;
    }

    @Test
    public void loginSavesTokenAndOpensHome() {
        loginWith("13812345678", "abc123");
        Map<String, String> form = BackendStandIn.form(request("user/Login/login"));
        // `from` is "6" in this form, and also in the code-login form.
        assertEquals("6", form.get("from"));
        assertEquals("13812345678", form.get("phone_num"));
        assertEquals("abc123", form.get("pwd"));
        // The login request goes over HTTPS.
        assertTrue(request("user/Login/login").getRequestUrl().isHttps());
        String token = "5f3c9a1e7b2d4c68a0e1f9b7c3d2a4e6";
        // The token from the login answer is passed on to `doLoginTask`.
        assertEquals(token, BackendStandIn.form(request("user/Login/doLoginTask")).get("token"));
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Home opens on tab index 0; the default of -1 would expose a missing extra.
        assertEquals(0, next.getIntExtra("index", -1));
        assertEquals(token, token());
        MainActivity main = start(MainActivity.class, next);
        ((BottomNavigationViewEx) main.findViewById(R.id.bottom_bar_groups)).setSelectedItemId(R.id.navigat_mine);
        assertEquals(token, BackendStandIn.form(request("userv2/user/getuserInfo")).get("token"));
        // Nothing else is started, so no redirect back to login happens.
        assertNull(nextStarted());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        loginWith("13812345678", "");
        waitFor(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        // An empty password stops the login before any request is made.
        assertTrue(server.received("user/Login/login").isEmpty());
    }

    @Test
    public void frozenAccountShowsDialogAndDropsToken() {
        server.answer("user/Login/login", "{\"code\":1014,\"msg\":\"账号已冻结\",\"data\":\"frozen-token\"}");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity screen = loginWith(controller, "13812345678", "abc123");
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        Fragment dialog = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof TaskGiveUpAuditDialog);
        TextView title = ((TaskGiveUpAuditDialog) dialog).getDialog().findViewById(R.id.tv_title);
        assertEquals("账号被冻结", title.getText().toString());
        // A frozen account does not go on to `doLoginTask`.
        assertTrue(server.received("user/Login/doLoginTask").isEmpty());
        // With activity checking on, Robolectric makes `startActivity` fail for intents that
        // nothing resolves. "Sure" then ends in the not-installed toast rather than opening
        // WeChat.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((TaskGiveUpAuditDialog) dialog).getDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("亲，您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        // After the screen is destroyed the stored token is empty, so the frozen account's token
        // is not kept.
        controller.destroy();
        assertEquals("", token());
    }

    @Test
    public void otherAccountShowsAccountDialog() {
        // `other` "1" leads to the account dialog instead of finishing the login.
        server.answer("user/Login/login", "{\"code\":0,\"msg\":\"ok\",\"data\":\"t\",\"other\":\"1\"}");
        LoginActivity screen = loginWith("13812345678", "abc123");
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof LoginAdAccountDialog);
        assertTrue(server.received("user/Login/doLoginTask").isEmpty());
    }

    @Test
    public void expiredTokenClearsItAndOpensLogin() {
        // Only `doLoginTask` answers 1005, so the login itself succeeds; the token is then cleared
        // and the login screen opened again.
        server.answer("user/Login/doLoginTask", "{\"code\":1005,\"msg\":\"token过期\"}");
        loginWith("13812345678", "abc123");
        waitFor(() -> "登录过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", token());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
