/*
 * Drives the newcomer guide screen under Robolectric, where each tap on the guide image moves one
 * step on, and checks what the last tap does for two entry types. With type 0, the fourth tap
 * posts a claim to robMission carrying the intent's id, and the screen finishes unless the server
 * refuses the claim. With type 3, one tap starts the task detail screen as a new-user task.
 * guide(type, id) builds the intent that every test starts from.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Intent;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12: the guide steps through its pictures, then claims the mission or opens the new-user task. */
public class NewPeopleGuideJobTest extends StandInTest {

    /**
     * Puts the two extras the guide reads, "mFromType" and "id", on the intent; start hands back
     * the running activity so its views can be looked up.
     */
    private static NewPeopleGuideActivity guide(int type, int id) {
        return start(NewPeopleGuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewPeopleGuideActivity.class)
                .putExtra("mFromType", type).putExtra("id", id));
    }

    @Test
    public void newcomerGuideClaimsTheMissionAtTheEnd() {
        login();
        NewPeopleGuideActivity guide = guide(0, 1);
        View image = guide.findViewById(R.id.image_guide);
        // Taps for steps 1 to 3 stop one short of the end, so the assertion below finds no
        // robMission request yet.
        for (int step = 1; step < 4; step++) image.performClick();
        assertEquals(0, server.received("userv2/index/robMission").size());
        // The fourth tap is the last step and sends the claim; the intent's id 1 comes back as the
        // form field "1".
        image.performClick();
        assertEquals("1", BackendStandIn.form(request("userv2/index/robMission")).get("id"));
        waitFor(guide::isFinishing);
    }

    @Test
    public void refusedClaimKeepsTheGuideOpen() {
        login();
        // A code of 1 makes the claim refused; its message must show as a toast while the guide
        // stays open.
        server.answer("userv2/index/robMission", "{\"code\":1,\"msg\":\"任务已领取\",\"data\":[]}");
        NewPeopleGuideActivity guide = guide(0, 1);
        for (int step = 0; step < 4; step++) guide.findViewById(R.id.image_guide).performClick();
        // Waiting for the claim request first means the toast check runs after the server has
        // answered it.
        request("userv2/index/robMission");
        waitFor(() -> "任务已领取".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(guide.isFinishing());
    }

    @Test
    public void firstShareGuideOpensTheNewUserTask() {
        // No login is needed here, and the started task carries task_id "1", not the intent's id
        // 3.
        NewPeopleGuideActivity guide = guide(3, 3);
        guide.findViewById(R.id.image_guide).performClick();
        Intent task = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("1", task.getStringExtra("task_id"));
        assertTrue(task.getBooleanExtra("mIsNewPeopleTask", false));
        assertTrue(guide.isFinishing());
    }
}
