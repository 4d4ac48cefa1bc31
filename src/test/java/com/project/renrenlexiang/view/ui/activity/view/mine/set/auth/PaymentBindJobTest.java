/*
 * Covers the WeChat payout binding screen in both states that the getuserInfo reply selects. When
 * unbound, the screen shows bind_payment_layout and binds through a WeChat sign-in whose profile
 * goes to wechatPaySet. When bound, it shows the nickname and can cancel through wechatCancel.
 * With no Platform answer queued, the first bind click ends in the cancel dialog, so an answer
 * must be queued before the second click.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J52: WeChat payout binding: bound state, bind through the sign-in stand-in, unbind. */
public class PaymentBindJobTest extends MineTest {

    @Test
    public void bindThroughWechatSignIn() {
        login();
        PaymentBindActivity screen = start(PaymentBindActivity.class);
        View root = screen.getWindow().getDecorView();
        request("userv2/user/getuserInfo");
        waitFor(() -> root.findViewById(R.id.bind_payment_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.unbind_payment_layout).getVisibility());
        click(root, R.id.bind_submit);
        assertTrue(dialogText().contains("授权取消"));
        assertTrue(server.received("userv2/user/wechatPaySet").isEmpty());

        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", "oWx102400");
        user.put("unionid", "uWx102400");
        user.put("nickname", "乐享小王");
        user.put("headimgurl", "https://img.example/wx/102400.png");
        user.put("sex", 1);
        Platform.setNextAnswer(user);
        click(root, R.id.bind_submit);
        Map<String, String> sent = sent("userv2/user/wechatPaySet");
        assertEquals("oWx102400", sent.get("openid"));
        assertEquals("乐享小王", sent.get("nickname"));
        waitFor(screen::isFinishing);
        assertEquals("绑定成功", toast());
    }

    @Test
    public void boundAccountShowsAndUnbinds() {
        login();
        server.answer("userv2/user/getuserInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"is_wxpay_app_bind\":\"1\"}}");
        PaymentBindActivity screen = start(PaymentBindActivity.class);
        View root = screen.getWindow().getDecorView();
        // When is_wxpay_app_bind is "1", the screen asks wechatBind, with is_app "1", for the
        // bound account's details.
        assertEquals("1", sent("userv2/user/wechatBind").get("is_app"));
        waitFor(() -> text(root, R.id.payment_nike_name).equals("乐享小王"));
        assertEquals(View.GONE, root.findViewById(R.id.bind_payment_layout).getVisibility());
        // Unbinding sends wechatCancel and then closes the screen.
        click(root, R.id.unbind_submit);
        request("userv2/user/wechatCancel");
        waitFor(screen::isFinishing);
    }
}
