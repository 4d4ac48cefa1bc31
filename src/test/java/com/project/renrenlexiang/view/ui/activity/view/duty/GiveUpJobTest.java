/*
 * Logs in, opens a task detail in a given user state, clicks a give-up control, and confirms or
 * cancels its dialog. It then checks which endpoint was called and with which id. The detail
 * answer is edited per test through TaskDetailJobTest's detail and data helpers, and
 * dialog(screen) fetches the confirm dialog the click opened. The last test builds
 * TaskGiveUpAuditDialog directly and checks the closing text for each exchange type.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.dialog.TaskGiveUpAuditDialog;

import org.junit.Test;

import standin.BackendStandIn;

import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.data;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.detail;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.dialog;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.json;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: give up the audit, the task, or a new-user task, each after its confirm dialog. */
public class GiveUpJobTest extends StandInTest {

    @Test
    public void giveUpTheAuditAfterConfirming() {
        login();
        // With task_user_state 1117 the control to give up the audit is expected to be visible.
        server.answer("userv2/tasklist/taskDetail", detail("\"task_user_state\":0", "\"task_user_state\":1117"));
        TaskDetailActivity screen = open("1201", false);
        assertEquals(View.VISIBLE, screen.tv_give_up_audit.getVisibility());
        screen.tv_give_up_audit.performClick();
        Dialog confirm = dialog(screen);
        assertEquals("您确定要放弃该任务审核？", text(confirm, R.id.tv_content));
        // Confirming sends the task id as JSON to noaudit, after which a second taskDetail request
        // is expected as the screen reloads.
        confirm.findViewById(R.id.tv_sure).performClick();
        assertEquals("1201", json(request("userv2/task/noaudit")).get("id").getAsString());
        request("userv2/tasklist/taskDetail", 2);
    }

    @Test
    public void cancelSendsNothingGiveOutAndTheNewUserTask() {
        login();
        // With state 1116 the screen offers giving up the task itself rather than the audit.
        server.answer("userv2/tasklist/taskDetail", detail("\"task_user_state\":0", "\"task_user_state\":1116"));
        TaskDetailActivity screen = open("1201", false);
        screen.tv_give_up_task.performClick();
        Dialog confirm = dialog(screen);
        assertEquals("放弃任务", text(confirm, R.id.tv_title));
        // Cancel must close the dialog without sending anything; waiting until it has closed lets
        // the same control be clicked again for a fresh dialog.
        confirm.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> !confirm.isShowing());
        screen.tv_give_up_task.performClick();
        dialog(screen).findViewById(R.id.tv_sure).performClick();
        assertEquals("1201", json(request("userv2/task/giveout")).get("id").getAsString());
        assertTrue(server.received("userv2/task/noaudit").isEmpty());

        server.answer("userv2/task/noobDetail", data("userv2/task/noobDetail", "\"task_user_state\":0", "\"task_user_state\":1116"));
        // Passing true opens a new-user task, whose detail comes from noobDetail instead of
        // taskDetail.
        TaskDetailActivity noob = open("2", true);
        noob.tv_give_up_task.performClick();
        Dialog noobConfirm = dialog(noob);
        assertTrue(text(noobConfirm, R.id.tv_content).startsWith("放弃新手任务后将无法获得相应奖励"));
        noobConfirm.findViewById(R.id.tv_sure).performClick();
        // Unlike giveout, whose id is read from a JSON body, giveUpNoob carries its id as a form
        // field.
        assertEquals("2", BackendStandIn.form(request("userv2/task/giveUpNoob")).get("id"));
        // A confirmed new-user give-up also finishes the screen.
        waitFor(noob::isFinishing);
    }

    @Test
    public void exchangeCardDialogsShowTheirPoints() {
        login();
        TaskDetailActivity screen = open("1201", false);
        String[] points = {"15000积分解冻一次", "12000积分兑换一次", "20000积分逃跑一次"};
        for (int i = 0; i < 3; i++) {
            TaskGiveUpAuditDialog exchange = TaskGiveUpAuditDialog.getInstance();
            // The types 3, 6 and 9 are set in turn and matched to the points texts by the same
            // index.
            exchange.setFromType(3 * i + 3);
            exchange.show(screen.getSupportFragmentManager(), null);
            // Showing a DialogFragment commits a transaction that runs later, so the looper is
            // idled before its dialog is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(text(exchange.getDialog(), R.id.tv_content).endsWith(points[i] + "！"));
            exchange.dismiss();
        }
    }
}
