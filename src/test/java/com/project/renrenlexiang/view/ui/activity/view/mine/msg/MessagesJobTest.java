/*
 * Checks the message list, its detail screen and the unread badge on the mine tab. The list
 * activity is built through an ActivityController so the test can drive it through pause, stop and
 * restart and see the list requested again. The badge test uses mineTab and badge from
 * MineTabJobTest and feeds the messages screen's result back to MainActivity.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.msg;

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

import static com.project.renrenlexiang.view.ui.fragment.view.mine.MineTabJobTest.badge;
import static com.project.renrenlexiang.view.ui.fragment.view.mine.MineTabJobTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J49 messages. */
public class MessagesJobTest extends StandInTest {

    /**
     * Paths of the message-list and unread-count requests, used both to set answers and to read
     * requests back.
     */
    private static final String LIST = "userv2/member/mesList", UNREAD = "userv2/member/isMesRed";

    @Test
    public void listsMessagesOpensADetailAndReloadsOnReturn() {
        login();
        ActivityController<MineMsgActivity> controller = Robolectric.buildActivity(MineMsgActivity.class).setup();
        RecyclerView rows = controller.get().findViewById(R.id.mine_msg_recy);
        waitFor(() -> rows.getChildCount() == 3); // two messages and the no-more footer
        assertEquals("1", standin.BackendStandIn.form(request(LIST)).get("page"));
        assertEquals("任务审核通过", ((TextView) rows.getChildAt(0).findViewById(R.id.msg_titles)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.msg_layout).performClick();
        Intent detail = nextStarted();
        // The message id travels as an int extra and is sent to mesDetail as the string "901".
        assertEquals(901, detail.getIntExtra("msg_id", 0));

        MineMsgDeatilsActivity shown = start(MineMsgDeatilsActivity.class, detail);
        assertEquals("901", standin.BackendStandIn.form(request("userv2/member/mesDetail")).get("id"));
        TextView content = shown.findViewById(R.id.msg_deatils_content);
        waitFor(() -> content.getText().length() > 0);
        assertEquals("任务审核通过", ((TextView) shown.findViewById(R.id.msg_deatils_name)).getText().toString());

        // Returning to the list triggers a second mesList request, read here as request(LIST, 2).
        controller.pause().stop().restart().start().resume();
        request(LIST, 2);
    }

    @Test
    public void noMessagesShowsTheEmptyText() {
        // An empty data array makes the list show mine_msg_empty.
        server.answer(LIST, "{\"code\":0,\"data\":[]}");
        login();
        MineMsgActivity list = start(MineMsgActivity.class);
        waitFor(() -> list.findViewById(R.id.mine_msg_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theUnreadDotIsClearedOnReturnFromTheMessages() {
        MainActivity main = mineTab();
        View dot = main.findViewById(R.id.ivMessage);
        waitFor(() -> "2".equals(badge(dot)));
        dot.performClick();
        // The messages screen is opened for a result. The unread count is set to 0 before that
        // result comes back, so the second isMesRed request it triggers clears the badge.
        Intent messages = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MineMsgActivity.class.getName(), messages.getComponent().getClassName());
        server.answer(UNREAD, "{\"code\":0,\"data\":0}");
        shadowOf(main).receiveResult(messages, 0, null);
        request(UNREAD, 2);
        waitFor(() -> badge(dot) == null);
    }
}
