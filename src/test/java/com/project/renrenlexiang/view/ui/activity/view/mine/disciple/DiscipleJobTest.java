/*
 * Tests the disciple list and `PupilListActivity`, both fed by `userv2/award/inviteUser`: paging,
 * expanding a row, copying a contact id, the call-back dialog, and the guards for an empty list.
 * Tests queue answers on `server` or use its default, then check the form fields sent, row views,
 * the clipboard, toasts and the activities started.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.disciple;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;
import com.project.renrenlexiang.view.ui.fragment.view.mine.invite.InviteActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.invite.PupilListActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.invite.QrCodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J46: disciples list with paging, expand, copy, the wake dialog; PupilListActivity. */
public class DiscipleJobTest extends MineTest {

    @Test
    public void disciplesExpandCopyAndWake() {
        login();
        MyDiscipleActivity screen = start(MyDiscipleActivity.class);
        // The first request asks for page 1.
        assertEquals("1", sent("userv2/award/inviteUser").get("page"));
        RecyclerView list = screen.findViewById(R.id.recycler_disciple);
        waitFor(() -> rows(list) == 2);
        View first = row(list, 0);
        assertEquals("小李飞刀", text(first, R.id.tv_user_name));
        // The hidden part of a row stays gone until its top area is clicked.
        assertEquals(View.GONE, first.findViewById(R.id.relative_hidden).getVisibility());
        click(first, R.id.relative_top);
        // The row is looked up again after the click, since the list may have rebound its views.
        first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.relative_hidden).getVisibility());
        click(first, R.id.tv_copy_wx);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the row's WeChat id on the clipboard.
        assertEquals("wxid_xiaoli18", clip.getText().toString());

        click(screen.getWindow().getDecorView(), R.id.tv_call_back);
        // With disciples present, "call back" opens a dialog offering one-tap recall.
        assertTrue(dialogText().contains("一键召回"));
        click(screen.getWindow().getDecorView(), R.id.tv_invite);
        assertEquals(InviteActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void secondPageAppendsAndNoDisciplesMeansNoWakeDialog() {
        login();
        // One row with `maxpage` 2, so the screen asks for page 2 at once; this answer also serves
        // that request, leaving two rows.
        server.answer("userv2/award/inviteUser", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"nickname\":\"小徒\",\"create_time\":1709280000,\"user_num\":5}],\"other\":{\"maxpage\":2}}");
        MyDiscipleActivity screen = start(MyDiscipleActivity.class);
        assertEquals("2", sent("userv2/award/inviteUser", 2).get("page"));
        RecyclerView list = screen.findViewById(R.id.recycler_disciple);
        waitFor(() -> rows(list) == 2);

        // An empty page with `maxpage` 0 for a second screen, whose request is the third one
        // overall.
        server.answer("userv2/award/inviteUser", "{\"code\":0,\"msg\":\"ok\",\"data\":[],\"other\":{\"maxpage\":0}}");
        MyDiscipleActivity empty = start(MyDiscipleActivity.class);
        request("userv2/award/inviteUser", 3);
        waitFor(() -> rows(empty.findViewById(R.id.recycler_disciple)) == 0);
        click(empty.getWindow().getDecorView(), R.id.tv_call_back);
        // With no rows, "call back" only shows a toast and opens no dialog.
        assertEquals("您还没有徒弟", toast());
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        login();
        String list = "userv2/award/inviteUser";
        server.answer(list, "{\"code\":1,\"msg\":\"网络繁忙\"}");
        failedNextPageIsAskedForAgain(start(MyDiscipleActivity.class), R.id.recycler_disciple, list, "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"nickname\":\"小徒\",\"create_time\":1709280000,\"user_num\":5}],\"other\":{\"maxpage\":2}}");
    }

    @Test
    public void pupilList() {
        login();
        PupilListActivity screen = start(PupilListActivity.class);
        // This screen asks for 10 rows per page.
        assertEquals("10", sent("userv2/award/inviteUser").get("pagesize"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 2);
        // The empty placeholder is hidden once rows arrive.
        assertEquals(View.GONE, screen.findViewById(R.id.good_food_empty).getVisibility());
        click(screen.getWindow().getDecorView(), R.id.tvInvite);
        assertEquals(QrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedPupilPageIsAskedForAgain() {
        // The helper builds row `i` with `user_num` set to `i`, so each page's rows can be told
        // apart.
        aRefusedPageIsToldAndAskedForAgain(PupilListActivity.class, "userv2/award/inviteUser",
                i -> "{\"nickname\":\"小徒\",\"create_time\":1709280000,\"user_num\":" + i + "}");
    }
}
