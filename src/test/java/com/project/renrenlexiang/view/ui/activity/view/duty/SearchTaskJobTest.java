package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeTaskAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J19: search tasks by keyword, rows open the detail. */
public class SearchTaskJobTest extends StandInTest {

    private static void search(SearchTaskActivity screen, String key) {
        EditText edit = screen.findViewById(R.id.edit_search_content);
        edit.setText(key);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsRowsThatOpenTheDetail() {
        login();
        SearchTaskActivity screen = start(SearchTaskActivity.class);
        search(screen, " 转发 ");
        JsonObject sent = new JsonParser().parse(request("userv2/tasklist/taskSearch").getBody().readUtf8()).getAsJsonObject();
        assertEquals("转发", sent.get("key").getAsString());
        assertEquals("50", sent.get("limit").getAsString());
        assertEquals("test-token", sent.get("token").getAsString());
        RecyclerView rows = screen.recyclerSearchTask;
        waitFor(() -> ((HomeTaskAdapter) rows.getAdapter()).getData().size() == 2);
        assertEquals("转发相关的任务信息", screen.tvContactSearch.getText().toString());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1207", detail.getStringExtra("task_id"));
        assertFalse(detail.getBooleanExtra("mIsNewPeopleTask", true));
    }

    @Test
    public void blankKeySendsNothingAndNoMatchShowsTheEmptyView() {
        SearchTaskActivity screen = start(SearchTaskActivity.class);
        search(screen, "  ");
        waitFor(() -> "请输入要搜索的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.received("userv2/tasklist/taskSearch").isEmpty());

        server.answer("userv2/tasklist/taskSearch", "{\"code\":0,\"msg\":\"ok\",\"count\":0,\"data\":[]}");
        search(screen, "扫码");
        request("userv2/tasklist/taskSearch");
        waitFor(() -> screen.recyclerSearchTask.getAdapter().getItemCount() == 1 && ((HomeTaskAdapter) screen.recyclerSearchTask.getAdapter()).getData().isEmpty());
    }
}
