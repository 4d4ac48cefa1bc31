/*
 * Opens the mine tab of MainActivity after login. It checks the profile, money, badges and banner
 * the tab fills from `server`, the screen each entry opens, the blacklisted state, and how a
 * failed request and a logout from settings are handled. mineTab is the shared setup: it selects
 * the tab through the bottom navigation and idles the main looper, so the tab's fragment is
 * attached before callers look up its views. badge reads a badge view's state by reflection,
 * because the tests need both whether the badge shows and its text.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.dialog.TaskGiveUpAuditDialog;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.duty.MyTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.complaint.MyComplaintActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.coupon.NewCouponsActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.msg.MineMsgActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.disciple.MyDiscipleActivity;
import com.project.renrenlexiang.view.ui.activity.view.webview.WebViewActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.invite.InviteActivity;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 the mine tab. */
public class MineTabJobTest extends StandInTest {

    public static MainActivity mineTab() {
        login();
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationViewEx) main.findViewById(R.id.bottom_bar_groups)).setSelectedItemId(R.id.navigat_mine);
        // Idling runs the fragment transaction pending from the tab switch; without it the mine
        // views could not be found yet.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The text of a badge view's badge, or null while hidden. */
    public static String badge(View view) {
        try {
            // Reads the private mBadge helper and its mShow and mText fields. The text is returned
            // only while mShow is true, so a hidden badge that still holds text yields null.
            Field f = view.getClass().getDeclaredField("mBadge");
            f.setAccessible(true);
            Object helper = f.get(view);
            Field show = helper.getClass().getDeclaredField("mShow"), text = helper.getClass().getDeclaredField("mText");
            show.setAccessible(true);
            text.setAccessible(true);
            return (boolean) show.get(helper) ? (String) text.get(helper) : null;
        } catch (ReflectiveOperationException e) {
            // A missing field surfaces as IllegalStateException, which fails the test at the
            // lookup.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void showsProfileMoneyBadgesBannerAndOpensEachEntry() {
        MainActivity main = mineTab();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Waits for every asynchronous piece the assertions need: the name, the banner adapter,
        // the frozen-price text and all three badges.
        waitFor(() -> "乐享小王".equals(text(main, R.id.tvName)) && banner.getAdapter() != null && text(main, R.id.tvFreezePrice).length() > 0
                && badge(main.findViewById(R.id.ivMessage)) != null && badge(main.findViewById(R.id.btnWaitTake)) != null
                && badge(main.findViewById(R.id.btnWaitFinish)) != null);
        assertEquals("黄金会员 未认证 1280积分", text(main, R.id.tvMemberType) + " " + text(main, R.id.tvRenStatus) + " " + text(main, R.id.tvIntegral));
        // Each money view shows its value and its label on two lines, hence the embedded newlines.
        assertEquals("6\n徒弟 268.50\n累计奖励 58.20\n账户余额", text(main, R.id.tvTuDi) + " " + text(main, R.id.tvRemainPrice) + " " + text(main, R.id.tvFreezePrice));
        // The wait-take badge shows a money amount with the yuan sign rather than a count.
        assertEquals("2 \uffe53.50 2", badge(main.findViewById(R.id.ivMessage)) + " " + badge(main.findViewById(R.id.btnWaitTake)) + " " + badge(main.findViewById(R.id.btnWaitFinish)));
        assertEquals(View.GONE, main.findViewById(R.id.tvBlackTip).getVisibility());
        assertEquals(3, banner.getAdapter().getCount());

        // entries and screens are parallel arrays, and a click on entries[i] must start
        // screens[i]. The complaint entry is the fourth child of the bottom row, and the banner
        // entry is its first page.
        View[] entries = {main.findViewById(R.id.ivSetting), main.findViewById(R.id.ivMessage), main.findViewById(R.id.btnInvite), main.findViewById(R.id.tvTuDi),
                main.findViewById(R.id.tvCouponCount), main.findViewById(R.id.btnWaitExamine), ((ViewGroup) main.findViewById(R.id.lyMineBottom)).getChildAt(3), banner.getChildAt(0)};
        Class<?>[] screens = {SetActivity.class, MineMsgActivity.class, InviteActivity.class, MyDiscipleActivity.class,
                NewCouponsActivity.class, MyTaskActivity.class, MyComplaintActivity.class, WebViewActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void aBlacklistedAccountShowsTheMarkAndTheDialog() {
        // This profile answer, with its status value, drives the blacklisted mark and dialog
        // asserted below.
        server.answer("userv2/user/getuserInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"nickname\":\"乐享小王\",\"status\":\"1109\",\"is_realname_approve\":\"已认证\"}}");
        MainActivity main = mineTab();
        waitFor(() -> main.findViewById(R.id.tvBlackTip).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivHeadBlack).getVisibility());
        assertEquals("已认证", text(main, R.id.tvRenStatus));
        boolean dialog = false;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // The give-up-audit dialog must be the first child fragment of the mine tab; the loop
            // keeps the result from the last MineFragment2 found.
            if (tab instanceof MineFragment2) dialog = tab.getChildFragmentManager().getFragments().get(0) instanceof TaskGiveUpAuditDialog;
        }
        assertTrue(dialog);
    }

    @Test
    public void aFailedRequestShowsItsMessageAndLogoutFromSettingsShowsLogin() {
        // A failing isMesRed answer shows its msg and leaves the message badge hidden.
        server.answer("userv2/member/isMesRed", "{\"code\":2001,\"msg\":\"消息服务繁忙\"}");
        MainActivity main = mineTab();
        waitFor(() -> "消息服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(badge(main.findViewById(R.id.ivMessage)));

        main.findViewById(R.id.ivSetting).performClick();
        Intent settings = nextStarted();
        // 3000 is the result settings returns on logout, as SettingsJobTest asserts. Receiving it
        // clears the stored token and opens login.
        shadowOf(main).receiveResult(settings, 3000, null);
        assertEquals("", SharedPreferencesUtil.getFromFile(main, "token"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
