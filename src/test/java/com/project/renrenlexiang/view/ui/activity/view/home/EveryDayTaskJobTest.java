/*
 * Covers the mission list screen. One missionList call fills an outer list of groups, each row
 * holds an inner list of missions, and a points mission holds a third nested list shown on expand.
 * The tests open screens from the buttons and check their intents, the dropping of a completed
 * newcomer group, the empty answer, and that reloading on return does not stack item dividers.
 * Rows are read straight from view holders, so the main looper is idled after data arrives to get
 * them laid out.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J10: the mission groups, expanding them, and the screens their buttons open. */
public class EveryDayTaskJobTest extends StandInTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position not yet laid out, so callers
     * idle the main looper first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView inner(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void groupsExpandAndOpenTheirScreens() {
        login();
        EveryDayTaskActivity tasks = start(EveryDayTaskActivity.class);
        // The list is requested with pf set to user.
        assertEquals("user", BackendStandIn.form(request("userv2/Mission/missionList")).get("pf"));
        RecyclerView groups = tasks.findViewById(R.id.recycler_every_day_task);
        // The default answer has three groups: newcomer, daily and points.
        waitFor(() -> groups.getAdapter().getItemCount() == 3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("3.5元免费领", ((TextView) row(groups, 0).findViewById(R.id.tv_all_money)).getText().toString());

        RecyclerView newcomer = inner(row(groups, 0), R.id.recycler_task_second_frame);
        // The newcomer group holds four missions.
        assertEquals(4, newcomer.getAdapter().getItemCount());
        View guide = row(newcomer, 0);
        assertEquals("已完成", ((TextView) guide.findViewById(R.id.tv_go_finish)).getText().toString());
        // A finished mission reads as done and its button is disabled.
        assertFalse(guide.findViewById(R.id.tv_go_finish).isEnabled());
        View quiz = row(newcomer, 1);
        quiz.findViewById(R.id.image_expan).performClick();
        // Expanding reveals that row's hidden detail area.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.relative_hidden_layout).getVisibility());
        quiz.findViewById(R.id.tv_go_finish).performClick();
        assertEquals(QuestionActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(newcomer, 2).findViewById(R.id.tv_education).performClick();
        Intent share = nextStarted();
        // The education button opens a share screen with origin type 1 and mission id 3.
        assertEquals(1, share.getIntExtra("mFromType", -1));
        assertEquals(3, share.getIntExtra("id", -1));

        RecyclerView daily = inner(row(groups, 1), R.id.recycler_task_second_frame);
        assertEquals("5积分", ((TextView) row(daily, 0).findViewById(R.id.tv_task_money)).getText().toString());
        row(daily, 0).findViewById(R.id.tv_go_finish).performClick();
        // The daily sign-in mission leads to EveryDaySignActivity.
        assertEquals(EveryDaySignActivity.class.getName(), nextStarted().getComponent().getClassName());

        View loop = row(inner(row(groups, 2), R.id.recycler_task_second_frame), 0);
        loop.findViewById(R.id.image_expan).performClick();
        // Idles so the newly shown third-level list lays out its rows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView points = inner(loop, R.id.recycler_task_three_frame);
        assertEquals(View.VISIBLE, points.getVisibility());
        row(points, 1).findViewById(R.id.tv_go_finish).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A points mission goes to the main screen with task type index 2.
        assertEquals(2, main.getIntExtra("mTaskTypeIndex", -1));
    }

    @Test
    public void completedNewcomerGroupIsDropped() {
        login();
        // Newcomer is marked is_complete 1, daily has one mission, and points carries a child
        // group instead of a mission list.
        server.answer("userv2/Mission/missionList", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"cate\":\"新手任务\",\"all_money\":\"3.5\",\"is_complete\":1,\"mission\":[]},"
                + "{\"cate\":\"每日任务\",\"is_complete\":0,\"mission\":[{\"id\":8,\"name\":\"每日签到\",\"integral\":5,\"isdo\":1}]},"
                + "{\"cate\":\"积分任务\",\"is_complete\":0,\"child\":[{\"cate\":\"循环任务\",\"mission\":[]}]}]}");
        EveryDayTaskActivity tasks = start(EveryDayTaskActivity.class);
        RecyclerView groups = tasks.findViewById(R.id.recycler_every_day_task);
        // The completed newcomer group is dropped, leaving two groups.
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("每日任务", ((TextView) row(groups, 0).findViewById(R.id.tv_task_title)).getText().toString());
        // The money total is hidden on the daily group.
        assertEquals(View.GONE, row(groups, 0).findViewById(R.id.tv_all_money).getVisibility());
        // An integral of 5 shows as 5积分.
        assertEquals("5积分", ((TextView) row(inner(row(groups, 0), R.id.recycler_task_second_frame), 0).findViewById(R.id.tv_task_money)).getText().toString());
        // For a points group the inner rows come from child, so the first row is the child group's
        // name.
        assertEquals("循环任务", ((TextView) row(inner(row(groups, 1), R.id.recycler_task_second_frame), 0).findViewById(R.id.tv_task_name)).getText().toString());
    }

    @Test
    public void emptyListShowsNoGroups() {
        login();
        server.answer("userv2/Mission/missionList", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        EveryDayTaskActivity tasks = start(EveryDayTaskActivity.class);
        request("userv2/Mission/missionList");
        settle();
        // An empty data array leaves the outer list with no items.
        assertEquals(0, ((RecyclerView) tasks.findViewById(R.id.recycler_every_day_task)).getAdapter().getItemCount());
    }

    @Test
    public void theReloadOnReturnKeepsOneDividerPerGroup() {
        login();
        ActivityController<EveryDayTaskActivity> tasks = Robolectric.buildActivity(EveryDayTaskActivity.class).setup();
        RecyclerView groups = tasks.get().findViewById(R.id.recycler_every_day_task);
        waitFor(() -> groups.getAdapter().getItemCount() == 3);
        // Walks the activity through leaving and coming back, which loads the list a second time.
        tasks.pause().stop().restart().start().resume();
        request("userv2/Mission/missionList", 2);
        settle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the reload the first inner list still carries one divider, not one per load.
        assertEquals(1, inner(row(groups, 0), R.id.recycler_task_second_frame).getItemDecorationCount());
    }
}
