/*
 * Checks InviteActivity under Robolectric with the MineTest helpers. The code, award count, rule
 * and top list load from the backend, and copy puts the code on the clipboard. The share dialog's
 * WeChat choice shares the register link and, when a task id came in the Intent, posts robMission
 * with it. The poster and QR choices start their screens, and an empty id shares without posting
 * robMission.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J47: InviteActivity(id) totals, top 10, rule, code, copy, the share choices and robMission. */
public class InviteJobTest extends MineTest {

    @Test
    public void inviteScreenSharesAndTakesTheMission() {
        login();
        // The task id "88" is the value robMission later posts.
        InviteActivity screen = start(InviteActivity.class, new Intent().putExtra("id", "88"));
        View root = screen.getWindow().getDecorView();
        // Each text arrives with its own answer, so each one is waited for.
        waitFor(() -> text(root, R.id.tvCode).equals("RX8K2Q"));
        waitFor(() -> text(root, R.id.tvAwardCount).equals("已累计1286人获得了奖励"));
        waitFor(() -> text(root, R.id.tvRule).startsWith("1. 好友通过你的邀请码注册"));
        RecyclerView top = screen.findViewById(R.id.lyTop10);
        waitFor(() -> rows(top) == 3);

        click(root, R.id.tvCopy);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RX8K2Q", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(root, R.id.tvShare);
        // The WeChat choice posts robMission with the id and hands the Wechat platform the
        // register URL carrying the code.
        click(dialog().getWindow().getDecorView(), R.id.tv_share_wx);
        assertEquals("88", sent("userv2/index/robMission").get("id"));
        assertEquals("http://signup.app.example/#/register?code=RX8K2Q",
                ShareSDK.getPlatform(Wechat.NAME).getLastShareParams().toMap().get("url"));
        // The toast comes later, after the platform answers on the main looper.
        waitFor(() -> "分享成功".equals(toast()));

        click(root, R.id.tvShare);
        click(dialog().getWindow().getDecorView(), R.id.tvPoster);
        Intent poster = nextStarted();
        assertEquals(InvitePosterActivity.class.getName(), poster.getComponent().getClassName());
        // The poster screen receives the invite code as the extra inviteCode.
        assertEquals("RX8K2Q", poster.getStringExtra("inviteCode"));
        click(root, R.id.tvShare);
        click(dialog().getWindow().getDecorView(), R.id.tvQrCode);
        assertEquals(QrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutATaskIdSharingTakesNoMission() {
        login();
        // The id is present but empty here.
        InviteActivity screen = start(InviteActivity.class, new Intent().putExtra("id", ""));
        View root = screen.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tvCode).equals("RX8K2Q"));
        click(root, R.id.tvShare);
        click(dialog().getWindow().getDecorView(), R.id.tvQrCode);
        assertEquals(QrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // No robMission was posted although the share dialog was used.
        assertTrue(server.received("userv2/index/robMission").isEmpty());
    }
}
