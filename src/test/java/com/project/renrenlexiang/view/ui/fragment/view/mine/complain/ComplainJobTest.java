/*
 * Drives the complaint screens under Robolectric against the recorded backend. ComplainActivity
 * must refuse a complaint without an image and post one with type 2. It must keep image keys in
 * order when photos come in two batches or are deleted before their upload. ComplainListActivity
 * and ComplainDetailActivity must show the list and a reply. Photos enter through onActivityResult
 * with request code 4000, built by FeedbackJobTest.photos, and uploaded reads the screen's private
 * imgList, so each test waits for the keys it needs before clicking submit and then parses the
 * form the server received.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.complain;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.BackendStandIn;

import static com.project.renrenlexiang.view.ui.fragment.view.mine.feedback.FeedbackJobTest.photos;
import static com.project.renrenlexiang.view.ui.fragment.view.mine.feedback.FeedbackJobTest.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J40 complain. */
public class ComplainJobTest extends StandInTest {

    @Test
    public void aComplaintNeedsAnImageAndIsPostedAsType2() throws Exception {
        login();
        ComplainActivity complain = start(ComplainActivity.class);
        ((EditText) complain.findViewById(R.id.edtFeedback)).setText("商家诱导好评");
        complain.findViewById(R.id.tvSubmit).performClick();
        // Text alone is not enough: the screen toasts and sends nothing, so nothing is recorded
        // for feedbackAdd.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("userv2/user/feedbackAdd").isEmpty());

        complain.onActivityResult(4000, Activity.RESULT_OK, photos(1));
        // The upload finishes later, so the test waits for one key in imgList before submitting.
        waitFor(() -> uploaded(complain).size() == 1);
        complain.findViewById(R.id.tvSubmit).performClick();
        // form splits the posted body into fields; images go as img[0], img[1] and so on, in the
        // order imgList holds them.
        Map<String, String> sent = BackendStandIn.form(request("userv2/user/feedbackAdd"));
        assertEquals("2", sent.get("type"));
        assertEquals("商家诱导好评", sent.get("content"));
        assertEquals(uploaded(complain).get(0), sent.get("img[0]"));
        // The toast is read only after the screen is finishing, once the success answer has been
        // handled.
        waitFor(complain::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondBatchPreviewsItsOwnImageAndCanGoBeforeItsUpload() throws Exception {
        login();
        ComplainActivity complain = start(ComplainActivity.class);
        ViewGroup images = complain.findViewById(R.id.lyImg);
        complain.onActivityResult(4000, Activity.RESULT_OK, photos(1));
        complain.findViewById(R.id.ivAdd).performClick();
        // With one photo already chosen the picker opens for 2 more, the limit of 3 less one.
        assertEquals(2, PictureSelector.lastMaxSelectNum());
        waitFor(() -> uploaded(complain).size() == 1);
        Object first = uploaded(complain).get(0);
        complain.onActivityResult(4000, Activity.RESULT_OK, photos(2));
        // Child 2 is the second photo of the second batch, and its preview opens at index 1.
        images.getChildAt(2).findViewById(R.id.ivImg).performClick();
        assertEquals(1, nextStarted().getIntExtra("index", -1));
        // Child 1, the first photo of the second batch, is deleted before its upload lands; in the
        // end only two keys remain, the first batch's and the surviving photo's.
        images.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> uploaded(complain).size() == 2);
        ((EditText) complain.findViewById(R.id.edtFeedback)).setText("商家诱导好评");
        // A code 1 answer makes this submit fail, so the screen stays open for another try.
        server.answer("userv2/user/feedbackAdd", "{\"code\":1,\"msg\":\"服务繁忙\"}");
        complain.findViewById(R.id.tvSubmit).performClick();
        Map<String, String> sent = BackendStandIn.form(request("userv2/user/feedbackAdd"));
        assertEquals(first, sent.get("img[0]"));
        assertEquals(uploaded(complain).get(1), sent.get("img[1]"));
        assertNull(sent.get("img[2]"));
        // Lets the failure answer be handled before the next clicks.
        settle();
        images.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        complain.findViewById(R.id.tvSubmit).performClick();
        // Index 2 picks the second feedbackAdd; with the first thumbnail deleted it carries only
        // img[0].
        assertNull(BackendStandIn.form(request("userv2/user/feedbackAdd", 2)).get("img[1]"));
    }

    @Test
    public void listsMyComplaintsAndShowsTheReply() {
        server.answer("userv2/user/feedbackList", "{\"code\":0,\"other\":{\"maxpage\":1},\"data\":["
                + "{\"id\":601,\"q_content\":\"商家诱导好评\",\"is_feed\":\"1\",\"type\":2,\"create_time\":1718000000},"
                + "{\"id\":602,\"q_content\":\"任务描述与实际不符\",\"is_feed\":\"0\",\"type\":2,\"create_time\":1717000000}]}");
        login();
        ComplainListActivity list = start(ComplainListActivity.class);
        // The list asks for type 2, the same type a complaint is posted with.
        assertEquals("2", BackendStandIn.form(request("userv2/user/feedbackList")).get("type"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        // is_feed "1" reads 已回复 and "0" reads 未处理, in the order of the answer's rows.
        assertEquals("已回复", ((TextView) rows.getChildAt(0).findViewById(R.id.tvStatusText)).getText().toString());
        assertEquals("未处理", ((TextView) rows.getChildAt(1).findViewById(R.id.tvStatusText)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent detail = nextStarted();
        // The row's numeric id 601 reaches the detail as the string extra feedId.
        assertEquals("601", detail.getStringExtra("feedId"));

        ComplainDetailActivity shown = start(ComplainDetailActivity.class, detail);
        TextView reply = shown.findViewById(R.id.tvResultContent);
        waitFor(() -> reply.getText().length() > 0);
        // Reply and title come from the detail request's own answer, not the list row: the title
        // is not row 601's q_content.
        assertEquals("已核实，任务已重新审核通过", reply.getText().toString());
        assertEquals("提交截图后一直显示待审核", ((TextView) shown.findViewById(R.id.tvTitle)).getText().toString());
    }
}
