/*
 * Covers the appeal screen reached from a task whose audit failed. openComplaint answers the
 * detail with a failed state and one proof image, taps the complaint button, and builds
 * TaskComplaintActivity from the intent the detail started for a result. The detail screen and
 * that intent stay in fields so a test can hand the appeal's result back to the detail afterwards.
 * The tests check the live length counter, the 100-character cap, the submitted fields and how a
 * server refusal is shown.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.content.Intent;
import android.view.View;

import com.project.renrenlexiang.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.detail;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.json;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J24: complain about a failed task audit, with the length counter. */
public class TaskComplaintJobTest extends StandInTest {

    /**
     * Set by openComplaint, which each test must call before using these fields.
     */
    private TaskDetailActivity detail;
    private Intent request;

    private TaskComplaintActivity openComplaint() {
        server.answer("userv2/tasklist/taskDetail", detail("\"task_user_state\":0", "\"task_user_state\":1118",
                "\"authen_img\":[]", "\"authen_img\":[\"proof/5501-1.jpg\"]"));
        detail = open("1201", false);
        assertEquals(View.VISIBLE, detail.tv_complaint.getVisibility());
        detail.tv_complaint.performClick();
        // The activity is started for a result, so receiveResult later matches this same intent.
        request = shadowOf(detail).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(TaskComplaintActivity.class, request).setup().get();
    }

    @Test
    public void typedReasonIsCountedAndSubmitted() {
        login();
        TaskComplaintActivity screen = openComplaint();
        screen.editComplaint.setText("截图已按要求上传");
        // The reason is eight characters long, so the counter reads 8/100.
        assertEquals("8/100", screen.tvCurrentLength.getText().toString());
        screen.tvSubmitComplaint.performClick();
        assertEquals("1201", json(request("userv2/task/submitComplain")).get("id").getAsString());
        assertEquals("截图已按要求上传", json(request("userv2/task/submitComplain")).get("reason").getAsString());
        waitFor(screen::isFinishing);
        assertEquals("申诉已提交", ShadowToast.getTextOfLatestToast());
        // Hands the appeal's result code and intent back to the detail, as the system would on
        // return.
        shadowOf(detail).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(1, detail.recyclerSubmitImage.getAdapter().getItemCount()); // the proof only, no add tile
    }

    @Test
    public void emptyReasonOverlongTextAndARefusal() {
        login();
        TaskComplaintActivity screen = openComplaint();
        screen.tvSubmitComplaint.performClick();
        assertEquals("请输入申诉理由", ShadowToast.getTextOfLatestToast());
        StringBuilder longText = new StringBuilder();
        // Ten characters repeated twelve times give 120, which is more than the field accepts.
        for (int i = 0; i < 12; i++) longText.append("任务已经完成请再审核");
        screen.editComplaint.setText(longText);
        // The field keeps only the first 100 characters, so the counter stops at 100/100.
        assertEquals(100, screen.editComplaint.length());
        assertEquals("100/100", screen.tvCurrentLength.getText().toString());

        server.answer("userv2/task/submitComplain", "{\"code\":2001,\"msg\":\"该任务已申诉过\"}");
        screen.tvSubmitComplaint.performClick();
        request("userv2/task/submitComplain");
        waitFor(() -> "该任务已申诉过".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the server's message is shown and the appeal screen stays open for
        // another try.
        assertFalse(screen.isFinishing());
    }
}
