/*
 * Exercises the complaint list, complaint detail and appeal detail screens against a scripted
 * backend. Each test queues JSON answers on `server` (or uses its default answer), starts an
 * activity, waits for views to fill, then checks the request the screen sent and the Intent it
 * starts next. The main test pages through twelve rows in two requests, opens a row's detail and
 * follows it to the task screen. The other tests cover a detail request that fails and an appeal
 * detail.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.complaint;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.appeal.MineAppealDeatilsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J41 task complaints. */
public class TaskComplaintsJobTest extends StandInTest {

    private static final String LIST = "userv2/task/complainList";

    /**
     * Builds one list page of `n` rows with ids `from` to `from + n - 1`, and `complain_status`
     * cycling as `i % 3`. `count` is always 12, so `page(1, 10)` followed by `page(11, 2)` fills
     * the list exactly.
     */
    private static String page(int from, int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            rows.append(i > from ? "," : "").append("{\"id\":").append(i).append(",\"complain_text\":\"驳回有误 ").append(i)
                    .append("\",\"create_time\":1718000000,\"complain_status\":").append(i % 3).append('}');
        }
        return "{\"code\":0,\"count\":12,\"data\":[" + rows + "]}";
    }

    @Test
    public void pagesTheListAndOpensADetailThatLeadsToTheTask() {
        // Queued before `login()` and `start` so the very first list request receives ten rows.
        server.answer(LIST, page(1, 10));
        login();
        MyComplaintActivity list = start(MyComplaintActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_complaint);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Ten of a count of twelve are shown, so the footer still reads as loading.
        assertEquals("加载中...", text(list, R.id.loading_text));
        assertEquals("1", form(LIST, 1, "page"));

        // Queued before the scroll so the page-2 request it triggers receives ids 11 and 12.
        server.answer(LIST, page(11, 2));
        NestedScrollView scroll = list.findViewById(R.id.nestedScrollView);
        // Scrolling to the bottom can only happen once the content is taller than the viewport;
        // scrolling earlier would not ask for page 2.
        waitFor(() -> scroll.getChildAt(0).getHeight() > scroll.getHeight());
        scroll.fullScroll(View.FOCUS_DOWN);
        assertEquals("2", form(LIST, 2, "page"));
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // Twelve rows now equal `count`, so the footer switches to the no-more-data text.
        assertEquals("没有更多数据", text(list, R.id.loading_text));

        // Ids start at 1, so the row at index 1 carries id 2, which the next line expects as
        // `complaint_id`.
        rows.getChildAt(1).performClick();
        Intent detail = nextStarted();
        assertEquals(2, detail.getIntExtra("complaint_id", 0));
        ComplaintDetailActivity shown = start(ComplaintDetailActivity.class, detail);
        assertEquals("2", form("userv2/task/complainDetail", 1, "complain_id"));
        // No detail answer is queued in this test, so the expected texts come from what `server`
        // returns by default.
        waitFor(() -> text(shown, R.id.tv_task_name).length() > 0);
        assertEquals("关注公众号并截图", text(shown, R.id.tv_task_name));
        assertEquals("截图不完整", text(shown, R.id.tv_bohui_reason));
        assertEquals("待审核", text(shown, R.id.tv_complaint_state));
        shown.findViewById(R.id.tv_look_task).performClick();
        Intent task = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("1203", task.getStringExtra("task_id"));
    }

    @Test
    public void theTaskLinkWithoutADetailDoesNothing() {
        login();
        // A non-zero code with only a message, so the detail screen never receives a task id.
        server.answer("userv2/task/complainDetail", "{\"code\":1,\"msg\":\"投诉不存在\"}");
        ComplaintDetailActivity shown = start(ComplaintDetailActivity.class, new Intent().putExtra("complaint_id", 7));
        // Waiting for the request and settling lets the failure be handled before the click;
        // clicking earlier would not show that the link stays inert.
        request("userv2/task/complainDetail");
        settle();
        shown.findViewById(R.id.tv_look_task).performClick();
        assertEquals(null, nextStarted());
    }

    /**
     * Parses the `n`-th request to `path` (counted from 1) as a form body and returns one field.
     */
    private String form(String path, int n, String field) {
        return standin.BackendStandIn.form(request(path, n)).get(field);
    }

    @Test
    public void anAppealDetailShowsItsResult() {
        login();
        MineAppealDeatilsActivity appeal = start(MineAppealDeatilsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MineAppealDeatilsActivity.class).putExtra(MineAppealDeatilsActivity.APPEAL_ID, 5));
        // The appeal request carries a JSON body, so the text is searched for the id, which is
        // sent as the string "5". `clone()` reads a copy and leaves the recorded body intact.
        assertTrue(request("member/index/complainDetail").getBody().clone().readUtf8().contains("\"complain_id\":\"5\""));
        waitFor(() -> text(appeal, R.id.appeal_result).length() > 0);
        assertEquals("申诉成功", text(appeal, R.id.appeal_result));
        assertEquals("关注公众号并截图", text(appeal, R.id.appeal_task_name));
        assertEquals("截图符合要求却被驳回", text(appeal, R.id.appeal_reason));
        appeal.findViewById(R.id.appeal_see_task).performClick();
        Intent task = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("1203", task.getStringExtra("task_id"));
    }
}
