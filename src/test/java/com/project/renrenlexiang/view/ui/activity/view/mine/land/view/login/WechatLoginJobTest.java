package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.auth.AuthBindWxActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.auth.AuthLoginTypeActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist.RegistActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: WeChat login through the sign-in stand-in; 10017 leads to register or binding an account. */
public class WechatLoginJobTest extends StandInTest {

    /**
     * Returns the text of the first view in the latest dialog's content when that view is a
     * TextView. It returns null when no dialog has been shown or when the first child is some
     * other view, such as a progress bar. Callers compare with "expected".equals(tips()), so a
     * null result simply fails the match.
     */
    public static String tips() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View text = dialog == null ? null : ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }

    /**
     * Queues the profile that the next Platform sign-in will return. The unionid is built from the
     * openid, so signInAs("oWx001") yields "uWxoWx001", which the home test checks.
     */
    private static void signInAs(String openid) {
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", openid);
        user.put("unionid", "uWx" + openid);
        user.put("nickname", "小明");
        user.put("headimgurl", "https://thirdwx.qlogo.cn/mmopen/head/132");
        user.put("sex", 1);
        Platform.setNextAnswer(user);
    }

    @Test
    public void wechatLoginOpensHome() {
        signInAs("oWx001");
        start(LoginActivity.class).loginWx.performClick();
        Map<String, String> form = BackendStandIn.form(request("wchat/wxlogin/getAccount"));
        assertEquals("oWx001", form.get("openid"));
        assertEquals("uWxoWx001", form.get("unionid"));
        assertEquals("小明", form.get("nickname"));
        assertEquals("https://thirdwx.qlogo.cn/mmopen/head/132", form.get("headimgurl"));
        // The token is not part of the queued profile; it is checked as the value the app forwards
        // to doLoginTask after getAccount answers.
        assertEquals("c4e8a2b6d0f1e3a5c7b9d1f3e5a7c9b1", BackendStandIn.form(request("user/Login/doLoginTask")).get("token"));
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelledSignInSendsNothing() {
        // There is no signInAs call here, so no answer is queued and the sign-in ends in the
        // cancel tip. In that case getAccount must never be called.
        start(LoginActivity.class).loginWx.performClick();
        waitFor(() -> "授权取消".equals(tips()));
        assertTrue(server.received("wchat/wxlogin/getAccount").isEmpty());
    }

    @Test
    public void unboundWechatRegistersOrBindsAccount() throws Exception {
        // Code 10017 from getAccount is the branch that skips doLoginTask and finishes the login
        // screen in favour of AuthLoginTypeActivity.
        server.answer("wchat/wxlogin/getAccount", "{\"code\":10017,\"msg\":\"请先绑定手机号\"}");
        signInAs("oWx002");
        LoginActivity login = start(LoginActivity.class);
        login.loginWx.performClick();
        waitFor(login::isFinishing);
        Intent type = nextStarted();
        assertEquals(AuthLoginTypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("oWx002", type.getStringExtra("openid"));
        assertTrue(server.received("user/Login/doLoginTask").isEmpty());

        // The same type Intent starts the choice screen twice, so each button is tried on a fresh
        // screen.
        start(AuthLoginTypeActivity.class, type).findViewById(R.id.auth_regist).performClick();
        assertEquals(RegistActivity.class.getName(), nextStarted().getComponent().getClassName());
        start(AuthLoginTypeActivity.class, type).findViewById(R.id.auth_bind_account).performClick();
        Intent bind = nextStarted();
        assertEquals(AuthBindWxActivity.class.getName(), bind.getComponent().getClassName());

        AuthBindWxActivity screen = start(AuthBindWxActivity.class, bind);
        ((TextView) screen.findViewById(R.id.login_username)).setText("13812345678");
        // Submitting with only the phone filled stops at the empty-password tip, before any
        // openWxBind request is sent.
        screen.findViewById(R.id.login_in).performClick();
        assertEquals("密码不能为空", tips());
        ((TextView) screen.findViewById(R.id.login_password)).setText("abc123");
        screen.findViewById(R.id.login_in).performClick();
        // openWxBind is sent as a JSON body rather than a form. The openid travels as key, and
        // from is the string "6".
        JSONObject body = new JSONObject(request("wchat/wxlogin/openWxBind").getBody().readUtf8());
        assertEquals("13812345678", body.getString("phone_num"));
        assertEquals("abc123", body.getString("pwd"));
        assertEquals("oWx002", body.getString("key"));
        assertEquals("6", body.getString("from"));
        // A successful bind goes on to doLoginTask with a token, then shows the bind toast and
        // opens MainActivity.
        JSONObject doLogin = new JSONObject(request("user/Login/doLoginTask").getBody().readUtf8());
        assertEquals("d2f4a6c8e0b1d3f5a7c9e1b3d5f7a9c0", doLogin.getString("token"));
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
