/*
 * Tests the task centre fragment inside MainActivity: its sub-tabs, task-list requests, filters,
 * sorting, paging, the login gate and the reward dialog. Task-list requests are matched on their
 * JSON bodies through taskList, and my-task requests on their form fields. The controller stored
 * in main is shared by the helpers and torn down after each test. Sticky EventBus events steer
 * which sub-tab opens, so they are removed after each test.
 */
package com.project.renrenlexiang.view.ui.fragment.view.duty;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.view.dialog.TaskHomeDialogMoney;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.duty.SearchTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J18: the task centre, the second tab of MainActivity. */
public class TaskCentreJobTest extends StandInTest {

    /**
     * Set by each test, and read by taskCentre and tearDown; null if a test failed before building
     * the activity.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // A sticky event left behind would pick the sub-tab for the next test's MainActivity.
        EventBus.getDefault().removeAllStickyEvents();
        settle();
        if (main != null) main.pause().stop().destroy();
    }

    /** Opens MainActivity, then the task centre at a sub-tab as openMainActivity does (singleTask: onNewIntent). */
    private NewTaskHomeFragment openTaskCentre(int typeIndex) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // openMainActivity only starts an intent, so the intent is captured and handed to the
        // running activity as onNewIntent, as with a singleTask activity.
        MainActivity.openMainActivity(main.get(), 1, true, typeIndex);
        main.newIntent(nextStarted());
        // Waits on a condition that is already true, so that work queued by the new intent runs
        // before the fragment is looked up.
        waitFor(() -> true);
        return taskCentre();
    }

    /**
     * Finds the task centre among the activity's fragments, and fails the test if it has not been
     * added.
     */
    private NewTaskHomeFragment taskCentre() {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof NewTaskHomeFragment) return (NewTaskHomeFragment) f;
        }
        throw new AssertionError("no task centre");
    }

    /**
     * Sub-tabs are told apart by their "index" argument, not by their order in the fragment
     * manager.
     */
    private static NewTaskListFragment tab(NewTaskHomeFragment home, int index) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("index") == index) return (NewTaskListFragment) f;
        }
        throw new AssertionError("no tab " + index);
    }

    /** Waits for the n-th taskList2 post whose JSON body holds the given text. */
    private String taskList(String part, int n) {
        List<String> bodies = new ArrayList<>();
        waitFor(() -> {
            bodies.clear();
            for (RecordedRequest r : server.received("userv2/tasklist/taskList2")) {
                // The body is read from a clone, so reading it does not use up the recorded buffer
                // for later polls.
                String body = r.getBody().clone().readUtf8();
                if (body.contains(part)) bodies.add(body);
            }
            return bodies.size() >= n;
        });
        return bodies.get(n - 1);
    }

    private static int rows(NewTaskListFragment list) {
        return ((RecyclerView) list.getView().findViewById(R.id.recycler_task_list)).getAdapter().getItemCount();
    }

    @Test
    public void moreTasksByTagThenMyTasksThenSearch() {
        login();
        NewTaskHomeFragment home = openTaskCentre(2);
        assertEquals(1, main.get().getTabPosition());
        assertEquals(2, home.viewPager.getCurrentItem());
        NewTaskListFragment more = tab(home, 2);
        // Opening at sub-tab 2 posts type "4", with a first page of 10 and maxid "0".
        String body = taskList("\"type\":\"4\"", 1);
        assertTrue(body, body.contains("\"limit\":\"10\"") && body.contains("\"maxid\":\"0\""));
        request("userv2/sys/tag");
        // The chip layout holds 4 children for the 3 tags, so the tag with id 5 sits at child 1.
        waitFor(() -> rows(more) == 3 && more.flowLayoutTag.getChildCount() == 4);

        more.flowLayoutTag.getChildAt(1).performClick();
        assertTrue(taskList("\"tag\":[5]", 1).contains("\"type\":\"4\""));

        home.viewPager.setCurrentItem(3);
        NewTaskListFragment mine = tab(home, 3);
        request("userv2/index/auditNum");
        // My tasks asks for the audit counts and a list with limit "10".
        assertEquals("10", server.form(request("userv2/task/userTaskList")).get("limit"));
        waitFor(() -> rows(mine) == 2);
        LinearLayout states = mine.linearFixLayout;
        assertEquals(5, states.getChildCount());
        // The second state shows a badge of 2, while the fourth has its badge hidden.
        assertEquals("2", ((TextView) states.getChildAt(1).findViewById(R.id.tv_task_num)).getText().toString());
        assertEquals(View.GONE, states.getChildAt(3).findViewById(R.id.tv_task_num).getVisibility());
        states.getChildAt(4).performClick();
        // The fifth state chip asks again, with type "4".
        assertEquals("4", server.form(request("userv2/task/userTaskList", 2)).get("type"));

        // The search box sits in the title bar's custom centre view.
        home.titleLayout.getCenterCustomView().findViewById(R.id.relative_search).performClick();
        assertEquals(SearchTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void stickySubTabShareFiltersSortPagingLoginGateAndWaitGet() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Ten rows make up a full page of 10, which is what lets onLastItem ask for more.
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":").append(1300 + i).append(",\"task_title\":\"转发视频\",\"task_type\":5,"
                    + "\"task_price\":\"0.50\",\"expiration_time\":1767196800,\"remain_num\":9,\"grade\":[-1],\"grade_text\":[\"不限\"]}");
        }
        // The same answer serves every page, returning maxid 57 each time.
        server.answer("userv2/tasklist/taskList2", "{\"code\":0,\"msg\":\"ok\",\"maxid\":57,\"data\":[" + rows + "]}");
        // A sticky event from an earlier open; its value 1 picks the share sub-tab when the task
        // centre is built.
        EventBus.getDefault().postSticky(new EventBusBean<>(40000, 1)); // left from an earlier openMainActivity
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().setTabPosition(1);
        waitFor(() -> true);
        NewTaskHomeFragment home = taskCentre();
        assertEquals(1, home.viewPager.getCurrentItem());
        NewTaskListFragment share = tab(home, 1);
        taskList("\"type\":\"1\"", 1);
        waitFor(() -> rows(share) == 10);
        share.onLastItem();
        // The next page carries the maxid of the last answer, 57, with the type unchanged.
        assertTrue(taskList("\"maxid\":\"57\"", 1).contains("\"type\":\"1\""));
        waitFor(() -> rows(share) == 20);

        share.radioVideo.setChecked(true);
        taskList("\"type\":\"5\"", 1);
        share.linearFixLayout.getChildAt(2).performClick();
        // The first tap on the third chip sorts with money0 and starts again from maxid "0"; a
        // second tap switches to money1.
        assertTrue(taskList("\"sort\":\"money0\"", 1).contains("\"maxid\":\"0\""));
        share.linearFixLayout.getChildAt(2).performClick();
        taskList("\"sort\":\"money1\"", 1);

        // The logged-out user is sent to login, and the pager does not stay on my tasks.
        home.viewPager.setCurrentItem(3); // logged out
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.viewPager.getCurrentItem() != 3);

        login();
        // Posted after login, the event with -1 moves the pager to sub-tab 2.
        EventBus.getDefault().post(new EventBusBean<>(40000, -1));
        assertEquals(2, home.viewPager.getCurrentItem());
        request("userv2/index/taskJudge");
        // The taskJudge answer opens the reward dialog as a child fragment of the task centre.
        waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TaskHomeDialogMoney));

        // The system rebuilds the shown dialog in a new process, where getInstance never ran.
        Field context = TaskHomeDialogMoney.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, null);
        main.recreate();
        Fragment again = taskCentre().getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TaskHomeDialogMoney).findFirst().get();
        // The rebuilt dialog still shows the amount, 3.50元.
        assertEquals("3.50元", text(((TaskHomeDialogMoney) again).getDialog(), R.id.tv_wait_get_money));
    }

    @Test
    public void aFailedRefreshFinishesAndAFailedMyTaskPageIsAskedForAgain() {
        login();
        NewTaskHomeFragment home = openTaskCentre(2);
        home.viewPager.setCurrentItem(3);
        NewTaskListFragment mine = tab(home, 3);
        request("userv2/task/userTaskList");
        settle();
        server.answer("userv2/index/auditNum", "{\"code\":1,\"msg\":\"服务繁忙\"}");
        server.answer("userv2/task/userTaskList", "{\"code\":1,\"msg\":\"服务繁忙\"}");
        // The test reads a true from the second autoRefresh as proof that the failed refresh had
        // finished.
        assertTrue(mine.smartRefresh.autoRefresh());
        request("userv2/index/auditNum", 2);
        settle();
        assertTrue(mine.smartRefresh.autoRefresh());
        settle();

        // The first load succeeded, so more is asked as page 2.
        mine.onLastItem();
        assertEquals("2", server.form(request("userv2/task/userTaskList", 2)).get("page"));
        settle();
        mine.onLastItem();
        // That page failed, so the next try asks for page 2 again, not page 3.
        assertEquals("2", server.form(request("userv2/task/userTaskList", 3)).get("page"));
    }
}
