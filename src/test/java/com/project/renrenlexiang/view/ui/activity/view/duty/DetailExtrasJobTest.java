/*
 * Opens TaskDetailActivity through TaskDetailJobTest's open and detail helpers and clicks its
 * save, copy and open controls. It checks what reaches the server, the clipboard, the saved files
 * and the started intents. Downloads finish on a pool thread, so results are awaited through
 * toasts and recorded requests rather than read at once. A separate MockWebServer that cuts the
 * connection midway covers a partly received video. A refused detail answer followed by a reused
 * screen covers the guide button and the part switching on onNewIntent.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.utils.thred.ThreadPoolProxyFactory;
import com.project.renrenlexiang.view.ui.activity.view.home.NewPeopleGuideActivity;
import com.project.renrenlexiang.view.ui.activity.view.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.detail;
import static com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J25: save the task's images and video, copy texts, open the link, the guide. */
public class DetailExtrasJobTest extends StandInTest {

    /**
     * Reads the text on the application's clipboard service, which is where the screen's copy
     * actions put it; call it only after a copy has happened.
     */
    private static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /**
     * Waits rather than asserts, because the save ends on a pool thread and the toast appears only
     * after that; startsWith ignores whatever the toast adds after the folder path.
     */
    private static void toastStartsWith(String text) {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(text));
    }

    @Test
    public void saveImagesCopyRemarkAndOpenTheGuide() throws IOException {
        // Only the two task images get answers; the audit demo image further down is checked only
        // as a request that was sent.
        server.answer("task/1201-1.jpg", "jpeg-1");
        server.answer("task/1201-2.jpg", "jpeg-2");
        TaskDetailActivity screen = open("1201", false);
        screen.tvSaveTaskImage.performClick();
        request("task/1201-1.jpg");
        request("task/1201-2.jpg");
        // Saved images are expected in a renrenlexiang folder under the public Pictures directory,
        // the same path the success toast names.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "renrenlexiang");
        toastStartsWith("成功保存在" + album.getAbsolutePath());
        Set<String> saved = new HashSet<>();
        // File names are not checked, only contents, so the set of saved bodies is compared with
        // the two answers in any order.
        for (File f : album.listFiles()) saved.add(new String(Files.readAllBytes(f.toPath())));
        assertTrue(saved.containsAll(Arrays.asList("jpeg-1", "jpeg-2")));
        screen.tvSaveTaskAuditImage.performClick();
        request("task/1201-demo.jpg");

        screen.tvCopyTaskRemark.performClick();
        assertEquals("好物分享，快来看看！", clipboard());
        screen.titleLayout.getRightCustomView().performClick();
        Intent guide = nextStarted();
        assertEquals(NewPeopleGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide opens with mFromType 1 and the task's type 66 from the default detail answer.
        assertEquals(1, guide.getIntExtra("mFromType", 0));
        assertEquals(66, guide.getIntExtra("task_type", 0));
    }

    @Test
    public void videoTaskSavesTheVideoLinkTaskCopiesAndOpensTheLink() {
        // detail is given a text to find and its replacement, so this answer is the default detail
        // with task_type 2266 in place of 66.
        server.answer("userv2/tasklist/taskDetail", detail("\"task_type\":\"66\"", "\"task_type\":\"2266\""));
        server.answer("video/1201.mp4", "mp4-bytes");
        TaskDetailActivity video = open("1201", false);
        // Under type 2266 the screen's video view carries the video URL from the detail.
        assertEquals("http://share.example/video/1201.mp4", video.taskVideo.getUrl());
        video.tvSaveTaskVideo.performClick();
        request("video/1201.mp4");
        // Videos are saved to the public Downloads directory, unlike images, which go to Pictures.
        toastStartsWith("成功保存在" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

        server.answer("userv2/tasklist/taskDetail", detail("\"task_type\":\"66\"", "\"task_type\":\"68\""));
        // The same activity class, opened again with task_type 68, shows the link part with the
        // article URL as its text.
        TaskDetailActivity link = open("1201", false);
        assertEquals("http://share.example/article/1201.html", link.tvTaskLink.getText().toString());
        link.tvSaveTaskLink.performClick();
        // Saving the link copies it to the clipboard and then starts a view intent for a fixed
        // scheme Uri.
        assertEquals("http://share.example/article/1201.html", clipboard());
        assertEquals(Uri.parse("weixin://"), nextStarted().getData());
        link.tvLookTaskLink.performClick();
        // Looking at the link opens WebViewActivity with the URL under the url extra.
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://share.example/article/1201.html", web.getStringExtra("url"));
    }

    @Test
    public void aVideoCutOffMidwayIsNotReportedSaved() throws Exception {
        // A second server on a free loopback port gives every request the same response: a 256 KiB
        // zero-filled body whose connection is dropped partway through.
        MockWebServer cut = new MockWebServer();
        MockResponse half = new MockResponse().setBody(new Buffer().write(new byte[256 * 1024])).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
        cut.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return half;
            }
        });
        cut.start(InetAddress.getByName("127.0.0.1"), 0);
        // Four arguments make two find-and-replace pairs: task_type 2266 as before, and the video
        // URL pointed at the cutting server's port.
        server.answer("userv2/tasklist/taskDetail", detail("\"task_type\":\"66\"", "\"task_type\":\"2266\"",
                "http://share.example/video/1201.mp4", "http://127.0.0.1:" + cut.getPort() + "/1201.mp4"));
        TaskDetailActivity video = open("1201", false);
        // Recording the count before the click, together with the pool's active count, lets the
        // wait end only after this click's request has arrived and the download task has ended.
        int before = cut.getRequestCount();
        video.tvSaveTaskVideo.performClick();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolProxyFactory.getDownloadThreadPoolProxy();
        waitFor(() -> cut.getRequestCount() > before && pool.getActiveCount() == 0);
        cut.shutdown();
        String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // String.valueOf turns a missing toast into "null", so the check passes both when no toast
        // appears and when a failure toast does.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("成功保存在" + downloads));
    }

    @Test
    public void theGuideWaitsForTheDetailAndAReusedScreenShowsOnlyTheNewType() {
        // Code 1 refuses the detail, so this screen never receives any task data.
        server.answer("userv2/tasklist/taskDetail", "{\"code\":1,\"msg\":\"任务已下架\"}");
        TaskDetailActivity refused = Robolectric.buildActivity(TaskDetailActivity.class, new Intent().putExtra("task_id", "1201")).setup().get();
        request("userv2/tasklist/taskDetail");
        settle();
        // With the detail refused, the guide control must start nothing, which nextStarted
        // returning null confirms.
        refused.titleLayout.getRightCustomView().performClick();
        assertNull(nextStarted());

        server.answer("userv2/tasklist/taskDetail", detail());
        TaskDetailActivity screen = open("1201", false);
        assertEquals(View.VISIBLE, screen.linearPartTwoTaskImage.getVisibility());
        server.answer("userv2/tasklist/taskDetail", detail("\"task_type\":\"66\"", "\"task_type\":\"68\""));
        // Reusing the screen through onNewIntent loads task 1202 with type 68; the image part
        // shown for the first task must be hidden, not left visible beside the link part.
        screen.onNewIntent(new Intent().putExtra("task_id", "1202"));
        waitFor(() -> screen.linearPartTwoTaskLink.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.linearPartTwoTaskImage.getVisibility());
    }
}
