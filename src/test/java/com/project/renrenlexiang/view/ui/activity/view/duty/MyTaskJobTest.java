/*
 * Opens MyTaskActivity and checks the count request, the list request for the selected state, the
 * count badges, the rows and the paging. The state tabs are the children of linear_choice, each
 * with a name view and a count view, reached by index through the state helper. An EventBusBean
 * with code 40005 reloads both counts and the list from page 1. Each test ends by settling and
 * then pausing, stopping and destroying the activity through its controller.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeTaskAdapter;
import com.project.renrenlexiang.base.entity.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J20: my tasks by state, with the per-state counts. */
public class MyTaskJobTest extends StandInTest {

    /**
     * Finds a view inside the i-th state tab; tab 0 is the one that filters by no type, as
     * clicking it drops the type field from the request.
     */
    private static TextView state(MyTaskActivity screen, int i, int id) {
        return screen.linear_choice.getChildAt(i).findViewById(id);
    }

    @Test
    public void countsThenListByStateAndRowsOpenTheirTask() {
        login();
        // Started with index 2, the screen selects the third tab and asks for list type 2, page 1,
        // with ten rows.
        ActivityController<MyTaskActivity> c = Robolectric.buildActivity(MyTaskActivity.class,
                new Intent().putExtra("index", 2)).setup();
        MyTaskActivity screen = c.get();
        request("userv2/index/auditNum");
        Map<String, String> sent = BackendStandIn.form(request("userv2/task/userTaskList"));
        assertEquals("2", sent.get("type"));
        assertEquals("1", sent.get("page"));
        assertEquals("10", sent.get("limit"));
        assertTrue(state(screen, 2, R.id.tv_my_task_state_name).isSelected());
        // Counts from the default auditNum answer: tab 1 shows 2, tab 2 shows 1, and tab 0's count
        // view is hidden rather than given a number.
        assertEquals("2", state(screen, 1, R.id.tv_task_num).getText().toString());
        assertEquals("1", state(screen, 2, R.id.tv_task_num).getText().toString());
        assertEquals(View.GONE, state(screen, 0, R.id.tv_task_num).getVisibility());
        waitFor(() -> ((HomeTaskAdapter) screen.recycler_my_task.getAdapter()).getData().size() == 2);
        // A row in this state offers the 去完成 action.
        assertEquals("去完成", ((TextView) screen.recycler_my_task.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get_order)).getText().toString());

        screen.linear_choice.getChildAt(0).performClick();
        // The second userTaskList request, sent after choosing tab 0, has no type field at all
        // rather than an empty one.
        assertFalse(BackendStandIn.form(request("userv2/task/userTaskList", 2)).containsKey("type"));

        screen.recycler_my_task.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1201", nextStarted().getStringExtra("task_id"));

        EventBus.getDefault().post(new EventBusBean<>(40005, -1)); // a task changed state elsewhere
        // The event must set off a fresh count request, the second auditNum one.
        request("userv2/index/auditNum", 2);
        settle();
        c.pause().stop().destroy();
    }

    @Test
    public void countOverNinetyNineAndTheNextPage() {
        login();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Ten rows with ids 1300 to 1309 fill a page of limit 10, while count 25 says more
            // pages exist.
            rows.append(i == 0 ? "" : ",").append("{\"tid\":").append(1300 + i).append(",\"task_title\":\"浏览商品\",\"task_price\":\"0.30\","
                    + "\"expiration_time\":1767196800,\"remain_num\":5,\"grade\":[-1],\"task_state\":1116}");
        }
        server.answer("userv2/index/auditNum", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"wait_finish\":120,\"wait_audit\":0,\"not_pass\":3}}");
        server.answer("userv2/task/userTaskList", "{\"code\":0,\"msg\":\"ok\",\"count\":25,\"data\":[" + rows + "]}");
        ActivityController<MyTaskActivity> c = Robolectric.buildActivity(MyTaskActivity.class).setup();
        MyTaskActivity screen = c.get();
        waitFor(() -> ((HomeTaskAdapter) screen.recycler_my_task.getAdapter()).getData().size() == 10);
        // wait_finish 120 is capped as 99+, and wait_audit 0 hides the third tab's badge instead
        // of showing 0.
        assertEquals("99+", state(screen, 1, R.id.tv_task_num).getText().toString());
        assertEquals(View.GONE, state(screen, 2, R.id.tv_task_num).getVisibility());
        assertTrue(state(screen, 0, R.id.tv_my_task_state_name).isSelected());
        // Scrolling to position 10, one past the last row, loads page 2, which brings the list to
        // 20 rows.
        screen.recycler_my_task.scrollToPosition(10);
        assertEquals("2", BackendStandIn.form(request("userv2/task/userTaskList", 2)).get("page"));
        waitFor(() -> ((HomeTaskAdapter) screen.recycler_my_task.getAdapter()).getData().size() == 20);

        screen.recycler_my_task.scrollToPosition(0); // so that the reloaded page's footer is off screen
        EventBus.getDefault().post(new EventBusBean<>(40005, -1)); // the reload starts again from page 1
        assertEquals("1", BackendStandIn.form(request("userv2/task/userTaskList", 3)).get("page"));
        // After the reload the list holds only page 1's ten rows, so reloaded data replaces the
        // list instead of being appended to it.
        waitFor(() -> ((HomeTaskAdapter) screen.recycler_my_task.getAdapter()).getData().size() == 10);
        settle();
        c.pause().stop().destroy();
    }

    @Test
    public void aRefusedListClosesTheWaitAndTheRefresh() {
        login();
        // Code 1 refuses the list; its message must be shown as a toast and the waiting dialog
        // must be closed.
        server.answer("userv2/task/userTaskList", "{\"code\":1,\"msg\":\"系统繁忙\"}");
        ActivityController<MyTaskActivity> c = Robolectric.buildActivity(MyTaskActivity.class).setup();
        MyTaskActivity screen = c.get();
        waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // autoRefresh can start only when no refresh is running, so true here shows that the
        // failed load ended its refresh; it also sends the second list request.
        assertTrue(screen.smartRefresh.autoRefresh());
        request("userv2/task/userTaskList", 2);
        settle();
        // The same holds after that second request fails as well.
        assertTrue(screen.smartRefresh.autoRefresh());
        settle();
        c.pause().stop().destroy();
    }
}
