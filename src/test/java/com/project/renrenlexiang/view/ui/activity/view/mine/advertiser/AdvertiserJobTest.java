/*
 * Tests the advertiser screen, which loads the account state from beingAd and sets its two buttons
 * from it. With real-name approval, the auth button reads as done and is disabled. Without it, the
 * account button shows a dialog asking for approval first, and the auth button starts
 * RealNameAuthActivity. When beingAd fails, no dialog is left and the account button does nothing.
 * Tests wait on mAdvertiserBean, the field the screen fills from the answer, before reading views.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.advertiser;

import android.content.Intent;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.RealNameAuthActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J54: AdvertiserActivity(price, code, type) shows the beingAd state. */
public class AdvertiserJobTest extends MineTest {

    @Test
    public void showsTheAdvertiserState() {
        login();
        Intent intent = new Intent().putExtra("price", 30.0).putExtra("code", "SJ8F3K2M").putExtra("type", 2312);
        AdvertiserActivity screen = start(AdvertiserActivity.class, intent);
        // Views are looked up from the decor view so that the helpers, which take a View, can
        // search the whole window.
        View root = screen.getWindow().getDecorView();
        waitForField(screen, "mAdvertiserBean");
        assertEquals("去开户", text(root, R.id.open_advertiser));
        // The state must be fetched over HTTPS.
        assertTrue(request("member/index/beingAd").getRequestUrl().isHttps());
        assertEquals("已认证", text(root, R.id.open_auth));
        assertFalse(root.findViewById(R.id.open_auth).isEnabled());
    }

    @Test
    public void withoutRealNameTheAccountAsksForItFirst() {
        login();
        // Both approvals are 0, so the auth button asks for approval and the account button is
        // blocked.
        server.answer("member/index/beingAd", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"is_ad_approve\":0,\"is_realname_approve\":0}}");
        AdvertiserActivity screen = start(AdvertiserActivity.class);
        View root = screen.getWindow().getDecorView();
        waitForField(screen, "mAdvertiserBean");
        assertEquals("去认证", text(root, R.id.open_auth));
        click(root, R.id.open_advertiser);
        assertTrue(dialogText().contains("亲，需要先实名认证"));
        click(root, R.id.open_auth);
        assertEquals(RealNameAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedStateCallClosesTheWaitAndTheAccountButtonDoesNothing() {
        login();
        // With the call failing, the test does not wait on mAdvertiserBean; it waits for the
        // request and then for no dialog to be showing.
        server.fail("member/index/beingAd");
        AdvertiserActivity screen = start(AdvertiserActivity.class);
        request("member/index/beingAd");
        waitFor(() -> dialog() == null);
        click(screen.getWindow().getDecorView(), R.id.open_advertiser);
        // After the failure the account button shows nothing, not even the real-name dialog.
        assertTrue(dialog() == null);
    }
}
