/*
 * Drives proof submission on the task detail screen from end to end. pick feeds chosen files back
 * through onActivityResult, and the tests then press submit and inspect what reached the server.
 * The first test follows the order the code needs: the upload token request, one upload per picked
 * image, finishTask carrying the image keys, then a detail reload. The second test checks the
 * validation that stops a submit before any upload, and the remark that the newcomer variant
 * requires.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.data;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.detail;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.json;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J22: pick screenshots, upload them with the upload token, submit the keys. */
public class SubmitProofJobTest extends StandInTest {

    /** Taps the add tile and hands back these screenshots as the picker would. */
    private static void pick(TaskDetailActivity screen, String... names) throws IOException {
        // Position 0 holds the add tile, so this runs on the list as it stands; the request code
        // it registers is reused below so the result reaches the picker branch.
        screen.recyclerSubmitImage.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.choice_add).performClick();
        assertEquals(100, PictureSelector.lastRequestCode());
        List<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Each file gets distinct content, so the upload bodies and their hashes tell the
            // images apart.
            Files.write(file.toPath(), ("screenshot " + name).getBytes());
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            // The path and the compressed path point to the same file and the item is marked
            // compressed, so whichever path the screen reads, it uploads these bytes.
            m.setCompressPath(file.getPath());
            m.setCompressed(true);
            media.add(m);
        }
        screen.onActivityResult(PictureSelector.lastRequestCode(), Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    @Test
    public void uploadsEachPickedImageThenFinishTaskWithTheKeys() throws IOException {
        login();
        server.answer("userv2/tasklist/taskDetail", detail("\"task_user_state\":0", "\"task_user_state\":1116"));
        TaskDetailActivity screen = open("1201", false);
        waitFor(() -> screen.linear_go_finish.getVisibility() == View.VISIBLE);
        pick(screen, "a.jpg", "b.jpg");
        // Two picked images plus the add tile give three items.
        assertEquals(3, screen.recyclerSubmitImage.getAdapter().getItemCount());

        screen.tv_submit_task.performClick();
        request("index/index/uploadToken");
        // The assertions below show these two requests are the uploads, in pick order.
        RecordedRequest first = request("", 1), second = request("", 2);
        // The body is cloned because reading an okio buffer consumes it, and sha1 reads the same
        // bodies again later.
        assertTrue(first.getBody().clone().readUtf8().contains("qiniu-upload-token-2f8a91c3"));
        assertTrue(first.getBody().clone().readUtf8().contains("screenshot a.jpg"));
        assertTrue(second.getBody().clone().readUtf8().contains("screenshot b.jpg"));
        JsonObject finish = json(request("userv2/task/finishTask"));
        assertEquals("1201", finish.get("id").getAsString());
        // The keys are expected as JSON array text inside a string field, each the hex SHA-1 of a
        // whole upload body, in pick order: a.jpg's hash first, then b.jpg's.
        assertEquals("[\"" + sha1(first) + "\",\"" + sha1(second) + "\"]", finish.get("authen_imgurl").getAsString());
        // After finishing, the detail is fetched a second time.
        request("userv2/tasklist/taskDetail", 2);
    }

    private static String sha1(RecordedRequest upload) {
        return ByteString.of(upload.getBody().clone().readByteArray()).sha1().hex();
    }

    @Test
    public void noImageOrMissingRemarkSendsNothingNewUserTaskFinishesWithTheRemark() throws IOException {
        login();
        server.answer("userv2/tasklist/taskDetail", detail("\"task_user_state\":0", "\"task_user_state\":1116"));
        TaskDetailActivity screen = open("1201", false);
        screen.tv_submit_task.performClick();
        // With no image picked, the submit stops at a toast asking for images.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        server.answer("userv2/task/noobDetail", data("userv2/task/noobDetail", "\"task_user_state\":0", "\"task_user_state\":1116"));
        TaskDetailActivity noob = open("2", true);
        assertEquals(View.VISIBLE, noob.linear_task_remark.getVisibility());
        pick(noob, "c.jpg");
        noob.tv_submit_task.performClick();
        assertEquals("请输入附加信息", ShadowToast.getTextOfLatestToast());
        // No upload token was requested, so the remark check runs before any upload starts.
        assertTrue(server.received("index/index/uploadToken").isEmpty());

        noob.edit_remark.setText("昵称：乐享小王");
        noob.tv_submit_task.performClick();
        JsonObject finish = json(request("userv2/task/finishNoob"));
        assertEquals("昵称：乐享小王", finish.get("additional_content").getAsString());
        // A finished newcomer task closes the screen before the success toast is checked.
        waitFor(noob::isFinishing);
        assertEquals("恭喜您完成任务", ShadowToast.getTextOfLatestToast());
    }
}
