/*
 * Drives MainActivity through its shell behaviour. This covers the four-page pager with its bottom
 * bar, reopening with a tab and a sub-tab, the double back press that exits, and download progress
 * fed through the static handler. Each test starts its own activity. The main looper is idled
 * explicitly wherever the code posts work instead of running it at once.
 */
package com.project.renrenlexiang.view.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 the main shell. */
public class MainShellJobTest extends StandInTest {

    @Test
    public void fourTabsAndTheMineTabWithoutATokenOpensLogin() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertEquals(4, pager.getAdapter().getCount());
        ((BottomNavigationViewEx) main.findViewById(R.id.bottom_bar_groups)).setSelectedItemId(R.id.navigat_mine);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the mine item of the bottom bar moves the pager to index 3, the last of four
        // pages; with no login done, LoginActivity is started.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openMainActivitySelectsTheTabAndTheTaskSubTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // openMainActivity only starts an intent; feeding that intent back through newIntent makes
        // the running activity act on it, selecting tab 1 and posting a sticky event that carries
        // the sub-tab 2, which getStickyEvent can still read afterwards.
        MainActivity.openMainActivity(controller.get(), 1, true, 2);
        Intent intent = nextStarted();
        controller.newIntent(intent);
        assertEquals(1, controller.get().getTabPosition());
        EventBusBean event = EventBus.getDefault().getStickyEvent(EventBusBean.class);
        assertEquals(40000, event.getEventCode());
        assertEquals(2, event.getContent());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = start(MainActivity.class);
        // The first press only shows the prompt toast and keeps the activity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("确定退出?", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 simulated ms outlasts the two-second window, so the next press counts as a first
        // press again, and only the press after it, inside the window, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void downloadProgressShowsTheReportedPercentage() {
        MainActivity main = start(MainActivity.class);
        // The message's what value is the percentage, so sending 40 sets the hud's bar to 40.
        MainActivity.handler.sendEmptyMessage(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, SVProgressHUD.getProgressBar(main).getProgress());
        MainActivity.handler.sendEmptyMessage(100);
        // A what value of 100 ends the download; idling 600 simulated ms lets the delayed
        // dismissal run, and the later value of 30 shows the same hud works again for another
        // download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, SVProgressHUD.getProgressBar(main).getProgress()); // done: dismissed and reset
        MainActivity.handler.sendEmptyMessage(30); // the next download
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, SVProgressHUD.getProgressBar(main).getProgress());
    }
}
