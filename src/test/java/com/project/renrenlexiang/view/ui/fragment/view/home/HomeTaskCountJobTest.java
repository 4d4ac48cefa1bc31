/*
 * Opens the task-count popup from the home title bar and checks the counts it holds and where its
 * rows lead, for a logged-in user and for a logged-out one. startHome keeps the HomeFragment in a
 * field because open reads the popup object out of it after the click, so startHome must run
 * before open.
 */
package com.project.renrenlexiang.view.ui.fragment.view.home;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.popup.HomePopupTaskNum;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.duty.MyTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: the task-count popup at the right of the home title. */
public class HomeTaskCountJobTest extends StandInTest {

    private HomePopupTaskNum popup;

    private PopupWindow open(View home) {
        ((CommonTitleBar) home.findViewById(R.id.title_layout)).getRightCustomView().performClick();
        // The popup is read from the fragment only after the click, so the field holds it by then.
        popup = ReflectionHelpers.getField(homeFragment, "mHomePopupTaskNum");
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private HomeFragment homeFragment;

    private View startHome() {
        homeFragment = HomeTabJobTest.home(start(MainActivity.class));
        View root = homeFragment.getView();
        // Waiting for the first newsList request ensures the home tab has started loading before
        // the title bar is used.
        waitFor(() -> server.received("userv2/index/newsList").size() > 0);
        return root;
    }

    @Test
    public void countsShownAndRowsOpenMyTasks() {
        login();
        View home = startHome();
        waitFor(() -> home.findViewById(R.id.viewMessageDot).getVisibility() == View.VISIBLE);
        PopupWindow window = open(home);
        assertTrue(window.isShowing());
        assertEquals(2, (int) ReflectionHelpers.getField(popup, "mWaitSubmit"));
        assertEquals(1, (int) ReflectionHelpers.getField(popup, "mWaitAudit"));
        assertEquals(1, (int) ReflectionHelpers.getField(popup, "mNoPass"));
        window.getContentView().findViewById(R.id.relative_wait_audit).performClick();
        Intent next = nextStarted();
        assertEquals(MyTaskActivity.class.getName(), next.getComponent().getClassName());
        // The wait-audit row opens MyTaskActivity at index 2, and the popup then closes on its
        // own.
        assertEquals(2, next.getIntExtra("index", 0));
        waitFor(() -> !window.isShowing());
    }

    @Test
    public void loggedOutRowOpensLogin() {
        // Without a login no auditNum request is made, so the dot stays hidden and every count
        // stays 0.
        View home = startHome();
        assertEquals(View.GONE, home.findViewById(R.id.viewMessageDot).getVisibility());
        assertEquals(0, server.received("userv2/index/auditNum").size());
        PopupWindow window = open(home);
        assertEquals(0, (int) ReflectionHelpers.getField(popup, "mNoPass"));
        // For a logged-out user a row opens login instead of the task list.
        window.getContentView().findViewById(R.id.relative_no_pass).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
