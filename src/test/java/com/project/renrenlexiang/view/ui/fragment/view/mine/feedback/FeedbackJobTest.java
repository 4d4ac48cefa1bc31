/*
 * Checks the feedback flow of FeedbackActivity, FeedbackListActivity and FeedDetailActivity under
 * Robolectric against the recorded backend, and hosts two helpers the complaint test reuses.
 * photos builds the picker's result Intent from temp files, and onActivityResult with code 4000
 * hands it to the screen. The screen uploads each file and keeps its key in imgList, and uploaded
 * reads that field by reflection so a test can wait for the uploads. key(n) turns a recorded
 * request body into its hex SHA-1, which the tests expect as the image key submitted. The tests
 * cover the type 1 form, the image counter and add button, and the list and detail rows.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J39 feedback. */
public class FeedbackJobTest extends StandInTest {

    /** The picker's answer for n photos, as the host delivers it. */
    public static Intent photos(int n) throws Exception {
        // Each photo is a real file, so the screen has something to read and upload.
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File photo = File.createTempFile("shot" + i, ".jpg");
            // The first byte is the photo's index, so within one call every file has different
            // content and so a different hash.
            Files.write(photo.toPath(), new byte[]{(byte) i, 9, 9});
            LocalMedia m = new LocalMedia();
            m.setCompressPath(photo.getPath());
            media.add(m);
        }
        // putIntentResult packs the list into the Intent shape the picker returns.
        return PictureSelector.putIntentResult(media);
    }

    @Test
    public void submitsTextWithUpToThreeUploadedImages() throws Exception {
        login();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.edtFeedback);
        feedback.findViewById(R.id.tvSubmit).performClick();
        // Empty text sets an error on the field rather than a toast, and nothing is posted.
        assertEquals("请输入内容", text.getError().toString());
        assertTrue(server.received("userv2/user/feedbackAdd").isEmpty());

        text.setText("提现页面打开很慢");
        // The counter shows characters typed out of 100: the 8 characters of this text give 8/100.
        assertEquals("8/100", ((TextView) feedback.findViewById(R.id.tvNum)).getText().toString());
        feedback.findViewById(R.id.ivAdd).performClick();
        // With no photo chosen, ivAdd opens the picker with request code 4000 and room for 3.
        assertEquals(4000, PictureSelector.lastRequestCode());
        assertEquals(3, PictureSelector.lastMaxSelectNum());
        feedback.onActivityResult(4000, Activity.RESULT_OK, photos(3));
        // Three photos fill the limit: the counter reads 3/3 and the add button is gone.
        assertEquals("3/3", ((TextView) feedback.findViewById(R.id.tvImgNum)).getText().toString());
        assertEquals(View.GONE, feedback.findViewById(R.id.ivAdd).getVisibility());
        waitFor(() -> uploaded(feedback).size() == 3);
        // All three uploads share a single uploadToken request.
        assertEquals(1, server.received("index/index/uploadToken").size());

        ViewGroup images = feedback.findViewById(R.id.lyImg);
        // Deleting the middle thumbnail drops the count to 2/3 and brings the add button back.
        images.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertEquals("2/3", ((TextView) feedback.findViewById(R.id.tvImgNum)).getText().toString());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ivAdd).getVisibility());

        feedback.findViewById(R.id.tvSubmit).performClick();
        Map<String, String> sent = BackendStandIn.form(request("userv2/user/feedbackAdd"));
        // Feedback posts type 1, where the complaint screen posts 2.
        assertEquals("1", sent.get("type"));
        assertEquals("提现页面打开很慢", sent.get("content"));
        // The surviving first and third photos keep their order as img[0] and img[1], and no third
        // key is sent.
        assertEquals(key(1), sent.get("img[0]"));
        assertEquals(key(3), sent.get("img[1]"));
        assertNull(sent.get("img[2]"));
        waitFor(feedback::isFinishing);
    }

    @Test
    public void aSecondBatchPreviewsItsOwnImageAndCanGoBeforeItsUpload() throws Exception {
        login();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        ViewGroup images = feedback.findViewById(R.id.lyImg);
        feedback.onActivityResult(4000, Activity.RESULT_OK, photos(1));
        feedback.findViewById(R.id.ivAdd).performClick();
        // Same two-batch case as the complaint test: room for 2 after one photo, preview index 1
        // for child 2, and the deleted child 1 never reaching the submit.
        assertEquals(2, PictureSelector.lastMaxSelectNum());
        waitFor(() -> uploaded(feedback).size() == 1);
        feedback.onActivityResult(4000, Activity.RESULT_OK, photos(2));
        images.getChildAt(2).findViewById(R.id.ivImg).performClick();
        assertEquals(1, nextStarted().getIntExtra("index", -1));
        images.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> uploaded(feedback).size() == 2);
        ((EditText) feedback.findViewById(R.id.edtFeedback)).setText("提现页面打开很慢");
        feedback.findViewById(R.id.tvSubmit).performClick();
        Map<String, String> sent = BackendStandIn.form(request("userv2/user/feedbackAdd"));
        // key(1) matches the first batch's photo and key(3) the kept photo of the second batch.
        assertEquals(key(1), sent.get("img[0]"));
        assertEquals(key(3), sent.get("img[1]"));
        assertNull(sent.get("img[2]"));
    }

    /** The image keys the screen holds for its submit. */
    public static List<?> uploaded(Activity screen) {
        try {
            // getDeclaredField looks only at the screen's own class, so imgList must be declared
            // there, not inherited; a missing field ends as IllegalStateException.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField("imgList");
            f.setAccessible(true);
            return (List<?>) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private String key(int n) {
        // Hashes the body of request("", n) as SHA-1 in hex, reading a clone so the recorded body
        // is left to be read again.
        return okio.ByteString.of(request("", n).getBody().clone().readByteArray()).sha1().hex();
    }

    @Test
    public void listsMyFeedbackAndOpensItsDetail() {
        login();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // tvMineList only asks to start FeedbackListActivity; the list is then started by hand
        // with start.
        feedback.findViewById(R.id.tvMineList).performClick();
        assertEquals(FeedbackListActivity.class.getName(), nextStarted().getComponent().getClassName());

        FeedbackListActivity list = start(FeedbackListActivity.class);
        Map<String, String> sent = BackendStandIn.form(request("userv2/user/feedbackList"));
        // The first list request asks for page 1 of type 1.
        assertEquals("1", sent.get("page"));
        assertEquals("1", sent.get("type"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        // The first row reads 已采纳 and the second 未处理, from the answer the backend gives this list,
        // which this test does not set.
        assertEquals("已采纳", ((TextView) rows.getChildAt(0).findViewById(R.id.tvStatusText)).getText().toString());
        assertEquals("未处理", ((TextView) rows.getChildAt(1).findViewById(R.id.tvStatusText)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals("501", detail.getStringExtra("feedId"));

        FeedDetailActivity shown = start(FeedDetailActivity.class, detail);
        // The detail asks the backend for the id it was given as feedId.
        assertEquals("501", BackendStandIn.form(request("userv2/user/feedbackDetail")).get("id"));
        TextView title = shown.findViewById(R.id.tvTitle);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("提交截图后一直显示待审核", title.getText().toString());
        assertEquals("已采纳", ((TextView) shown.findViewById(R.id.tvResultContent)).getText().toString());
        ViewGroup images = shown.findViewById(R.id.lyImgList);
        // The second image view gets a Fresco controller and the third gets none.
        assertTrue(((SimpleDraweeView) images.getChildAt(1)).hasController());
        assertFalse(((SimpleDraweeView) images.getChildAt(2)).hasController());
    }

    /** Scrolls a list to its end and drags its refresh layout up, past the footer: load more. */
    @Test
    public void aFailedLoadMoreIsToldAndItsPageAskedForAgain() {
        // Reuses the inherited refused-page check with this list, its endpoint and a row builder
        // whose ids start at 510.
        aRefusedPageIsToldAndAskedForAgain(FeedbackListActivity.class, "userv2/user/feedbackList",
                i -> "{\"id\":" + (510 + i) + ",\"q_content\":\"希望增加夜间模式\",\"is_feed\":\"0\",\"type\":1,\"create_time\":1718090000}");
    }
}
