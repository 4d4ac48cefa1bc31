/*
 * Checks QrCodeActivity and InvitePosterActivity under Robolectric. The QR screen shares a
 * register link once inviteQrcode has answered. The poster screen saves a poster and copies the
 * invite code it was started with. Neither save nor share acts when its answer has failed. Each
 * test calls request and waitForField before any click, so the screen has its answer and field
 * before a click uses them.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J48: QrCodeActivity inviteQrcode and share; InvitePosterActivity(inviteCode) posters, save, copy. */
public class QrPosterJobTest extends MineTest {

    @Test
    public void qrCodeSharesTheRegisterLink() {
        login();
        QrCodeActivity screen = start(QrCodeActivity.class);
        request("userv2/award/inviteQrcode");
        // Sharing is tried only once the screen's inveCode field is set.
        waitForField(screen, "inveCode");
        click(screen.getWindow().getDecorView(), R.id.tvShare);
        click(dialog().getWindow().getDecorView(), R.id.tv_share_wx_friend);
        // The Moments platform gets the register link with the code.
        assertEquals("http://user.example/#/register?code=RX8K2Q",
                ShareSDK.getPlatform(WechatMoments.NAME).getLastShareParams().toMap().get("url"));
    }

    @Test
    public void postersSaveAndCopyTheCode() {
        login();
        InvitePosterActivity screen = start(InvitePosterActivity.class, new Intent().putExtra("inviteCode", "RX8K2Q"));
        View root = screen.getWindow().getDecorView();
        request("userv2/award/posters");
        waitForField(screen, "imgList");
        // Saving fetches the poster image, so its download request follows the click.
        click(root, R.id.tvSaveImg);
        request("uploads/poster/invite_1.jpg");
        click(root, R.id.tvCopyCode);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RX8K2Q", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also toasts 已复制.
        assertEquals("已复制", toast());
    }

    @Test
    public void saveAndShareWaitForTheirAnswers() {
        login();
        // Both answers fail with code 1, so neither screen gets its data.
        server.answer("userv2/award/posters", "{\"code\":1,\"msg\":\"服务繁忙\"}");
        server.answer("userv2/award/inviteQrcode", "{\"code\":1,\"msg\":\"服务繁忙\"}");
        InvitePosterActivity posters = start(InvitePosterActivity.class, new Intent().putExtra("inviteCode", "RX8K2Q"));
        request("userv2/award/posters");
        settle();
        // Save with no posters loaded must simply not throw.
        click(posters.getWindow().getDecorView(), R.id.tvSaveImg);
        QrCodeActivity qr = start(QrCodeActivity.class);
        request("userv2/award/inviteQrcode");
        settle();
        click(qr.getWindow().getDecorView(), R.id.tvShare);
        // Share with no QR answer opens no dialog.
        assertNull(dialog());
    }
}
