/*
 * Exercises the daily sign-in screen. It loads a seven-day strip and point totals and lists
 * shareable articles; a successful share reports the article to addPoint and reloads.
 * shareFirstArticleToWechat walks the full tap path, from an article's share button through
 * ShareChoiceDialog to the WeChat option, draining the main looper between steps.
 * Platform.setNextAnswer and setNextError choose how the share ends. The tests check the three
 * outcomes and that a refused reload ends the pull-to-refresh.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.dialog.ShareChoiceDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the sign-in strip and totals; sharing an article earns points (addPoint) and reloads. */
public class EveryDaySignJobTest extends StandInTest {

    /**
     * Set by each test before text or shareFirstArticleToWechat are used.
     */
    private EveryDaySignActivity sign;

    private String text(int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }

    private void shareFirstArticleToWechat() {
        RecyclerView articles = sign.findViewById(R.id.recycler_share_data);
        waitFor(() -> articles.getAdapter().getItemCount() == 2);
        // Draining the looper lays out the list so the first row's view holder exists; otherwise
        // the lookup returns null.
        shadowOf(Looper.getMainLooper()).idle();
        articles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_share).performClick();
        // Lets the dialog fragment attach so its dialog can be found below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : sign.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareChoiceDialog) ((ShareChoiceDialog) f).getDialog().findViewById(R.id.tv_share_wx).performClick();
        }
        // Runs the share callback and whatever it posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stripTotalsAndSharingEarnsPoints() {
        login();
        sign = start(EveryDaySignActivity.class);
        RecyclerView days = sign.findViewById(R.id.recycler_sign_day);
        waitFor(() -> days.getAdapter().getItemCount() == 7);
        assertEquals("今天签到可获得", text(R.id.tv_sign_title));
        // The strip shows the points today's sign-in would earn.
        assertEquals("4", text(R.id.tv_today_integral));
        assertEquals("累积积分:1280分", text(R.id.tv_all_integral));

        // An empty result map makes the next share complete successfully.
        Platform.setNextAnswer(new HashMap<>());
        shareFirstArticleToWechat();
        assertEquals("201", BackendStandIn.form(request("userv2/index/addPoint")).get("aid"));
        // The second sign-in load is the reload that follows adding points.
        request("userv2/index/pointSignin", 2);
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancelledOrFailedShareEarnsNothing() {
        login();
        sign = start(EveryDaySignActivity.class);
        // With no answer set, the share ends as cancelled.
        shareFirstArticleToWechat();
        waitFor(() -> "分享取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.received("userv2/index/addPoint").size());
        Platform.setNextError(new IllegalStateException("no network"));
        shareFirstArticleToWechat();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("userv2/index/addPoint").size());
    }

    @Test
    public void aRefusedRefreshEnds() {
        login();
        sign = start(EveryDaySignActivity.class);
        request("userv2/index/pointSignin");
        settle();
        server.answer("userv2/index/pointSignin", "{\"code\":1,\"msg\":\"签到维护中\"}");
        SmartRefreshLayout refresh = sign.findViewById(R.id.smartRefresh);
        // A second true from autoRefresh after the refused load shows the earlier refresh had been
        // brought to an end rather than left running.
        assertTrue(refresh.autoRefresh());
        request("userv2/index/pointSignin", 2);
        waitFor(() -> "签到维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(refresh.autoRefresh());
    }
}
