/*
 * Drives SearchTaskActivity through its search box, reading the JSON body of each taskSearch
 * request and the rows shown by its HomeTaskAdapter. A search is entered by setting the text and
 * then firing the search editor action. Paging asks for 50 rows at a time. A full page lets
 * scrolling past its end request the next page, and a shorter page ends the paging. A failed page
 * is asked for again when its footer row is clicked.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeTaskAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: search tasks by keyword, rows open the detail. */
public class SearchTaskJobTest extends StandInTest {

    /**
     * The text is set exactly as given, spaces included, so any trimming has to happen in the
     * screen.
     */
    private static void search(SearchTaskActivity screen, String key) {
        EditText edit = screen.findViewById(R.id.edit_search_content);
        edit.setText(key);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** An answer of n rows. */
    private static String rows(int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Each row gets id 1300 + i and the same other fields, so the rows differ only by id;
            // count is set to n.
            rows.append(i == 0 ? "" : ",").append("{\"id\":").append(1300 + i).append(",\"task_title\":\"转发海报\",\"task_price\":\"0.30\","
                    + "\"expiration_time\":1767196800,\"remain_num\":5,\"grade\":[-1],\"task_state\":0}");
        }
        return "{\"code\":0,\"msg\":\"ok\",\"count\":" + n + ",\"data\":[" + rows + "]}";
    }

    /**
     * Reads the page field of the n-th taskSearch body; clone() keeps the recorded body intact,
     * since reading an okio Buffer consumes it.
     */
    private String page(int n) {
        return new JsonParser().parse(request("userv2/tasklist/taskSearch", n).getBody().clone().readUtf8()).getAsJsonObject().get("page").getAsString();
    }

    private static HomeTaskAdapter adapter(SearchTaskActivity screen) {
        return (HomeTaskAdapter) screen.recyclerSearchTask.getAdapter();
    }

    @Test
    public void searchShowsRowsThatOpenTheDetail() {
        login();
        SearchTaskActivity screen = start(SearchTaskActivity.class);
        // The key is padded with spaces; the body must carry it trimmed, along with limit 50 and
        // the token set by login.
        search(screen, " 转发 ");
        JsonObject sent = new JsonParser().parse(request("userv2/tasklist/taskSearch").getBody().readUtf8()).getAsJsonObject();
        assertEquals("转发", sent.get("key").getAsString());
        assertEquals("50", sent.get("limit").getAsString());
        assertEquals("test-token", sent.get("token").getAsString());
        RecyclerView rows = screen.recyclerSearchTask;
        waitFor(() -> ((HomeTaskAdapter) rows.getAdapter()).getData().size() == 2);
        // The heading names the trimmed key, not the padded one.
        assertEquals("转发相关的任务信息", screen.tvContactSearch.getText().toString());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked row at position 1 carries task id 1207 in the default search answer and
        // opens as an ordinary task, not a new-user one.
        assertEquals("1207", detail.getStringExtra("task_id"));
        assertFalse(detail.getBooleanExtra("mIsNewPeopleTask", true));
    }

    @Test
    public void blankKeySendsNothingAndNoMatchShowsTheEmptyView() {
        SearchTaskActivity screen = start(SearchTaskActivity.class);
        // A key of only spaces counts as blank: the screen shows a toast and sends no request.
        search(screen, "  ");
        waitFor(() -> "请输入要搜索的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.received("userv2/tasklist/taskSearch").isEmpty());

        server.answer("userv2/tasklist/taskSearch", "{\"code\":0,\"msg\":\"ok\",\"count\":0,\"data\":[]}");
        search(screen, "扫码");
        request("userv2/tasklist/taskSearch");
        // An empty result still leaves one adapter item, the empty view, while the adapter's data
        // list stays empty.
        waitFor(() -> screen.recyclerSearchTask.getAdapter().getItemCount() == 1 && ((HomeTaskAdapter) screen.recyclerSearchTask.getAdapter()).getData().isEmpty());
    }

    @Test
    public void aFullPageLoadsTheNextPageAndAShortOneIsTheLast() {
        login();
        // 50 rows equal the limit, so the screen must treat this answer as a full page.
        server.answer("userv2/tasklist/taskSearch", rows(50));
        SearchTaskActivity screen = start(SearchTaskActivity.class);
        search(screen, "转发");
        assertEquals("1", page(1));
        waitFor(() -> adapter(screen).getData().size() == 50);
        server.answer("userv2/tasklist/taskSearch", rows(20));
        // Scrolling to 50, one past the last row, loads page 2; its 20 rows are fewer than 50, so
        // it is the last page.
        screen.recyclerSearchTask.scrollToPosition(50);
        assertEquals("2", page(2));
        waitFor(() -> adapter(screen).getData().size() == 70);
        screen.recyclerSearchTask.scrollToPosition(70);
        // After scrolling to the end of the short page and running a second of posted work, the
        // request count must still be two, with no third page asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(2, server.received("userv2/tasklist/taskSearch").size());
    }

    @Test
    public void aFailedSearchClosesTheWaitAndAFailedPageIsAskedForAgain() {
        login();
        server.answer("userv2/tasklist/taskSearch", "{\"code\":1,\"msg\":\"搜索繁忙\"}");
        SearchTaskActivity screen = start(SearchTaskActivity.class);
        search(screen, "转发");
        waitFor(() -> "搜索繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.answer("userv2/tasklist/taskSearch", rows(50));
        search(screen, "转发");
        waitFor(() -> adapter(screen).getData().size() == 50);
        // Page 2 now fails as the third request; clicking the row at position 50, the footer after
        // the fifty rows, must ask for page 2 again rather than page 3, and its 50 rows bring the
        // list to 100.
        server.answer("userv2/tasklist/taskSearch", "{\"code\":1,\"msg\":\"搜索繁忙\"}");
        screen.recyclerSearchTask.scrollToPosition(50);
        request("userv2/tasklist/taskSearch", 3);
        settle();
        server.answer("userv2/tasklist/taskSearch", rows(50));
        screen.recyclerSearchTask.findViewHolderForAdapterPosition(50).itemView.performClick();
        assertEquals("2", page(4));
        waitFor(() -> adapter(screen).getData().size() == 100);
    }

    @Test
    public void comingBackBeforeAnySearchSendsNothing() {
        login();
        // Pausing, stopping and returning before any key was entered must not send a search.
        Robolectric.buildActivity(SearchTaskActivity.class).setup().pause().stop().restart().start().resume();
        settle();
        assertTrue(server.received("userv2/tasklist/taskSearch").isEmpty());
    }
}
