/*
 * Drives the home tab of MainActivity under Robolectric and checks what the tab renders from the
 * answers of `server`, which requests its controls send and which screens its rows open. The
 * static `home` lookup is shared with the task-count test. `after` pairs an action with the body
 * of the request it causes by counting the requests already received on that path before running
 * the action. Each test logs in first, because the task requests carry the token from that login.
 * The third test registers an EventBus subscriber, so any exception thrown inside a subscriber
 * during the jump is collected and fails its last assertion.
 */
package com.project.renrenlexiang.view.ui.fragment.view.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.TodayFocusDeatilsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: the home tab inside MainActivity. */
public class HomeTabJobTest extends StandInTest {

    /**
     * Scans the support fragments of main and returns the HomeFragment among them. It throws
     * AssertionError when the tab is not attached, so callers fail here with a message instead of
     * with a NullPointerException later.
     */
    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** The JSON body of the first request to path that the action causes. */
    private JSONObject after(String path, Runnable action) throws Exception {
        // Counting first makes the request after the action the one returned, even when startup
        // already hit the path. For example, with 1 newsList request already seen, request(path,
        // 2) is awaited.
        int before = server.received(path).size();
        action.run();
        // clone() reads a copy of the okio body buffer, so reading it does not drain the recorded
        // request for later calls.
        return new JSONObject(request(path, before + 1).getBody().clone().readUtf8());
    }

    @Test
    public void homeTabShowsItsDataAndOpensRows() throws Exception {
        login();
        View root = home(start(MainActivity.class)).getView();
        RecyclerView tasks = root.findViewById(R.id.recycler_task);
        RecyclerView news = root.findViewById(R.id.recycler_news);
        // Waits on the news count and on the message dot, so the assertions below, which read
        // views without waiting, see loaded data.
        waitFor(() -> news.getAdapter().getItemCount() == 4 && root.findViewById(R.id.viewMessageDot).getVisibility() == View.VISIBLE);
        // The banner view holds its ViewPager as its first child, and that pager's adapter count
        // is the number of banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.mzBannerHome)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.relative_gonggao).getVisibility());
        assertEquals(3, tasks.getAdapter().getItemCount());
        assertEquals("￥3.50", ((TextView) root.findViewById(R.id.tv_wait_get_money)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_task_dialog).getVisibility());
        // Starting the tab shows a guide popup. It is dismissed so it is not taken for a later
        // popup.
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
        guide.dismiss();
        // autoRefresh returns true when it starts a refresh, and that refresh must send a new
        // newsList request.
        after("userv2/index/newsList", () -> assertTrue(((SmartRefreshLayout) root.findViewById(R.id.smartRefresh)).autoRefresh()));

        // Each task tab re-requests taskList2 with its own type: 99 for the share tab here, and 4
        // for the more tab in the third test.
        assertEquals("99", after("userv2/tasklist/taskList2", () -> root.findViewById(R.id.radio_share_task).performClick()).getString("type"));
        assertEquals("test-token", after("userv2/task/userTaskList", () -> root.findViewById(R.id.radio_my_task).performClick()).getString("token"));
        // The my-task tab shows 2 rows. Idling the main looper lets the RecyclerView lay them out,
        // so findViewHolderForAdapterPosition(0) is not null.
        waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View myTask = tasks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("去完成", ((TextView) myTask.findViewById(R.id.tv_get_order)).getText().toString());
        myTask.performClick();
        Intent detail = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1201", detail.getStringExtra("task_id"));

        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = nextStarted();
        assertEquals(TodayFocusDeatilsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("101", article.getStringExtra("articleId"));
        assertEquals(2, article.getIntExtra("mFromType", -1));
    }

    @Test
    public void refreshFinishesOnTheMyTasksTabAndOnAFailure() throws Exception {
        login();
        HomeFragment home = home(start(MainActivity.class));
        View root = home.getView();
        SmartRefreshLayout refresh = root.findViewById(R.id.smartRefresh);
        // Waits for the startup news request and the my-task request, so the refresh below starts
        // from a settled tab.
        request("userv2/index/newsList");
        root.findViewById(R.id.radio_my_task).performClick();
        request("userv2/task/userTaskList");
        settle();
        after("userv2/index/newsList", () -> assertTrue(refresh.autoRefresh()));
        settle();

        // Answering bannerList with code 1 makes the next refresh take the failure path.
        server.answer("userv2/index/bannerList", "{\"code\":1,\"msg\":\"服务繁忙\"}");
        assertTrue(refresh.autoRefresh());
        // The third bannerList request belongs to this refresh, because startup and the earlier
        // refresh made the first two.
        request("userv2/index/bannerList", 3);
        settle();
        // After the failure the please-wait dialog must be closed, and autoRefresh must still
        // return true, which shows the failed refresh was finished.
        assertFalse(((Dialog) ReflectionHelpers.getField(home, "mPleaseDialog")).isShowing());
        assertTrue(refresh.autoRefresh());
    }

    public static class Failures {
        final List<Throwable> seen = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    @Test
    public void waitGetJumpResetsTheFilterThroughTheStickyEvent() throws Exception {
        login();
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        // Built with ActivityController rather than start, so newIntent can later be delivered to
        // this same activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = home(main.get()).getView();
        waitFor(() -> server.received("userv2/index/newsList").size() > 0);
        assertEquals("4", after("userv2/tasklist/taskList2", () -> root.findViewById(R.id.radio_more_task).performClick()).getString("type"));
        // The wait-get label starts an intent flagged isFromWaitGet. Feeding it back through
        // newIntent makes the list request type 100, selects the all filter and moves the activity
        // to tab 1.
        root.findViewById(R.id.tv_wait_get).performClick();
        Intent jump = nextStarted();
        assertTrue(jump.getBooleanExtra("isFromWaitGet", false));
        assertEquals("100", after("userv2/tasklist/taskList2", () -> main.newIntent(jump)).getString("type"));
        assertTrue(root.findViewById(R.id.tv_all).isSelected());
        assertEquals(1, main.get().getTabPosition());
        // A second MainActivity must load its news list. If a subscriber threw while it started,
        // `failures` records the exception and the count check fails.
        after("userv2/index/newsList", () -> start(MainActivity.class));
        assertEquals(0, failures.seen.size());
    }
}
