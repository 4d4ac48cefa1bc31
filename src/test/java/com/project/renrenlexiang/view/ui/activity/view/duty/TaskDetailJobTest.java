/*
 * Checks the task detail screen through its states and holds the helpers that the sibling detail
 * tests import. data and detail build server answers by editing a JSON data file, open launches
 * the screen the way the app does, json parses a recorded request body, and dialog waits for the
 * give-up audit dialog. The first test follows a grab through the submit lock into the audit
 * countdown. The second covers a guest, a blacklisted account, a cooldown that runs out and the
 * newcomer task variant.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.dialog.TaskGiveUpAuditDialog;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: task detail, cooldown, grab, state countdowns. Helpers here serve the other detail jobs (J22-J25). */
public class TaskDetailJobTest extends StandInTest {

    /** A data file of the stand-in with some "field":value texts replaced (pairs of from, to). */
    static String data(String path, String... fromTo) {
        try {
            // The base directory comes from the standin.dir system property, else a path relative
            // to the working directory, so without the property the tests must run where that
            // relative path resolves.
            String s = new String(Files.readAllBytes(Paths.get(System.getProperty("standin.dir", "../stubs/server"), "data", path + ".json")), StandardCharsets.UTF_8);
            // Arguments pair up as from then to and apply in order, and every occurrence is
            // replaced. A from text that is absent leaves the data unchanged without error, and an
            // odd count throws ArrayIndexOutOfBoundsException on the last pair.
            for (int i = 0; i < fromTo.length; i += 2) s = s.replace(fromTo[i], fromTo[i + 1]);
            return s;
        } catch (IOException e) {
            // Wrapped as unchecked so callers can build answers inside expressions without
            // declaring IOException.
            throw new IllegalStateException(e);
        }
    }

    static String detail(String... fromTo) {
        return data("userv2/tasklist/taskDetail", fromTo);
    }

    /** Opens the detail as the app does (openTaskDetailActivity) and waits for it to be drawn. */
    static TaskDetailActivity open(String id, boolean isNew) {
        // A bare Activity acts as the caller, so the intent the app builds can be captured and
        // reused on the next line.
        TaskDetailActivity.openTaskDetailActivity(Robolectric.buildActivity(Activity.class).setup().get(), id, isNew);
        TaskDetailActivity screen = (TaskDetailActivity) Robolectric.buildActivity(TaskDetailActivity.class, nextStarted()).setup().get();
        // A non-empty title shows the detail answer has been bound.
        waitFor(() -> screen.tvTaskTitle.length() > 0);
        return screen;
    }

    static JsonObject json(RecordedRequest request) {
        // Reads a clone so the recorded body stays readable for later calls on the same request.
        return new JsonParser().parse(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    /** The shown TaskGiveUpAuditDialog. */
    static Dialog dialog(TaskDetailActivity screen) {
        // A one-element array lets the polling lambda store what it finds, since captured locals
        // must be effectively final.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Every poll rescans all fragments; if several match, the last one wins.
                if (f instanceof TaskGiveUpAuditDialog && ((DialogFragment) f).getDialog() != null) found[0] = ((DialogFragment) f).getDialog();
            }
            // Waits until the dialog is showing, not merely created.
            return found[0] != null && found[0].isShowing();
        });
        return found[0];
    }

    @Test
    public void grabAfterCooldownCheckThenSubmitAndAuditCountdowns() {
        login();
        TaskDetailActivity screen = open("1201", false);
        assertEquals("1201", json(request("userv2/tasklist/taskDetail")).get("id").getAsString());
        request("userv2/task/countDown");
        waitFor(() -> screen.tv_get_order.getVisibility() == View.VISIBLE);
        assertEquals("关注公众号并转发文章", screen.tvTaskTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.linearPartTwoTaskImage.getVisibility());
        assertTrue(screen.tvMessage.getText().toString().contains("分享平台: 微信朋友圈"));
        // In the untaken state the grab button shows and the proof upload area stays hidden.
        assertEquals(View.GONE, screen.linear_submit_image.getVisibility());

        server.answer("userv2/tasklist/taskDetail", detail("\"task_user_state\":0", "\"task_user_state\":1116",
                "\"count_down\":0", "\"count_down\":2", "\"audit_down\":0", "\"audit_down\":600"));
        screen.tv_get_order.performClick();
        assertEquals("1201", json(request("userv2/task/robTask")).get("id").getAsString());
        request("userv2/tasklist/taskDetail", 2);
        // The two-second lock means the button starts disabled, with a wait message.
        waitFor(() -> screen.tv_submit_task.getText().toString().endsWith("之后才可提交"));
        assertEquals(View.VISIBLE, screen.linear_go_finish.getVisibility());
        assertEquals(View.GONE, screen.tv_get_order.getVisibility());
        assertFalse(screen.tv_submit_task.isEnabled());
        // After three seconds the lock has passed and roughly 597 of the 600 audit seconds remain,
        // so the text reads 00:09:5 followed by a digit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.tv_submit_task.isEnabled());
        assertTrue(screen.tv_submit_task.getText().toString(), screen.tv_submit_task.getText().toString().startsWith("提交任务(剩余时间00:09:5"));
    }

    @Test
    public void guestLogsInFirstBlacklistedGetsTheDialogCooldownEndsInTheGrabNewUserTask() {
        TaskDetailActivity guest = open("1201", false);
        assertEquals(View.VISIBLE, guest.tv_get_order.getVisibility());
        guest.tv_get_order.performClick();
        // Without a login, grabbing sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login();
        server.answer("userv2/tasklist/taskDetail", detail("\"is_black\":0", "\"is_black\":1"));
        TaskDetailActivity black = open("1201", false);
        waitFor(() -> black.tv_get_order.getVisibility() == View.VISIBLE);
        black.tv_get_order.performClick();
        assertEquals("账号被拉黑", text(dialog(black), R.id.tv_title));
        // The blacklist dialog takes the place of the grab call entirely.
        assertTrue(server.received("userv2/task/robTask").isEmpty());

        server.reset();
        // A 90-second cooldown shows as 00:01:30 and counts down, with the grab button hidden
        // meanwhile.
        server.answer("userv2/task/countDown", "{\"code\":0,\"msg\":\"ok\",\"data\":90}");
        TaskDetailActivity cooling = open("1201", false);
        waitFor(() -> cooling.tv_lengque_time.getText().toString().startsWith("冷却中 00:01:"));
        assertEquals(View.GONE, cooling.tv_get_order.getVisibility());
        // The answer is switched to 0 before the cooldown runs out, so any check made after expiry
        // finds no further wait.
        server.answer("userv2/task/countDown", "{\"code\":0,\"msg\":\"ok\",\"data\":0}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        // Once the 91 seconds pass, the detail reloads and the grab button returns.
        request("userv2/tasklist/taskDetail", 2);
        waitFor(() -> cooling.tv_get_order.getVisibility() == View.VISIBLE && cooling.tv_lengque_time.getVisibility() == View.GONE);

        TaskDetailActivity noob = open("2", true);
        // The newcomer flag switches both the detail and the grab to the noob endpoints.
        assertEquals("2", json(request("userv2/task/noobDetail")).get("id").getAsString());
        assertEquals(View.VISIBLE, noob.linearPartSeventTaskStep.getVisibility());
        assertEquals(2, noob.recyclerTaskStep.getAdapter().getItemCount());
        noob.tv_get_order.performClick();
        assertEquals("2", json(request("userv2/task/robNoob")).get("id").getAsString());
    }
}
