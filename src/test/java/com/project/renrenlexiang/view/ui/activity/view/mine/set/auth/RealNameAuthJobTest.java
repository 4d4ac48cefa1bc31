/*
 * Exercises both real-name routes of the auth choice screen. The Alipay route fetches
 * authParameter, runs AuthTask with whatever result the test queued, and sends the auth_code
 * parsed from that result to zhiMaAuth, finishing with RESULT_OK. Without a queued result the
 * authorization fails and the manual route is offered. The ID-photo route takes a picked image
 * through the 4000 result, uploads it with upload_user, and sends the returned path together with
 * the name and ID number to cardRealName. Any upload failure must close the wait dialog.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.AuthTask;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J51: real-name auth by Alipay (authParameter, AuthTask, zhiMaAuth) or by ID photo (upload_user, cardRealName). */
public class RealNameAuthJobTest extends MineTest {

    @Test
    public void alipayAuthAndTheManualPath() {
        login();
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("result", "success=true&result_code=200&auth_code=A1B2C3&user_id=2088");
        // The result holds status 9000 with auth_code A1B2C3 inside the result string; only the
        // auth_code is expected to reach zhiMaAuth.
        AuthTask.setNextResult(answer);
        AuthorMethorChoiceActivity choice = start(AuthorMethorChoiceActivity.class);
        click(choice.getWindow().getDecorView(), R.id.auth_zhima_method);
        request("userv2/user/authParameter");
        // Checks that the authParameter request went over HTTPS.
        assertTrue(request("userv2/user/authParameter").getRequestUrl().isHttps());
        assertEquals("A1B2C3", sent("userv2/user/zhiMaAuth").get("auth_code"));
        waitFor(choice::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        assertEquals("认证成功", toast());

        AuthorMethorChoiceActivity manual = start(AuthorMethorChoiceActivity.class);
        click(manual.getWindow().getDecorView(), R.id.auth_zhima_method);
        // The second screen gets no queued result, so after the second authParameter request the
        // authorization fails and zhiMaAuth stays at its single earlier call.
        request("userv2/user/authParameter", 2);
        waitFor(() -> "授权失败".equals(toast()));
        assertTrue(server.received("userv2/user/zhiMaAuth").size() == 1);
        click(manual.getWindow().getDecorView(), R.id.auth_people_method);
        assertEquals(RealNameAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void idPhotoUploadThenCardRealName() throws Exception {
        login();
        RealNameAuthActivity screen = start(RealNameAuthActivity.class);
        View root = screen.getWindow().getDecorView();
        // Submitting before any picture is chosen stops at the choose-picture toast.
        click(root, R.id.auth_submit);
        assertEquals("请选择图片", toast());

        click(root, R.id.ivAddImg1);
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        // The pick is delivered as the result for request code 4000, with the compress path set;
        // that path is the file the screen uploads.
        deliver(screen, 4000, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.lyImage1).getVisibility());
        click(root, R.id.auth_submit);
        assertTrue(dialogText().contains("亲，姓名不能为空"));

        ((EditText) root.findViewById(R.id.auth_name)).setText("王小明");
        ((EditText) root.findViewById(R.id.auth_idcard)).setText("440305199001011234");
        click(root, R.id.auth_submit);
        // The upload body must be larger than the five bytes written to the photo.
        assertTrue(request("index/index/upload_user").getBodySize() > 5);
        String card = body("userv2/user/cardRealName", 1);
        assertTrue(card, card.contains("\"realname\":\"王小明\"") && card.contains("\"card_id\":\"440305199001011234\""));
        assertTrue(card, card.contains("upload/2024/04/idcard_102400.jpg") && card.contains("\"card_img_from\":4"));
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aFailedOrRefusedPhotoUploadEndsTheWait() throws Exception {
        login();
        RealNameAuthActivity screen = start(RealNameAuthActivity.class);
        View root = screen.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.auth_name)).setText("王小明");
        ((EditText) root.findViewById(R.id.auth_idcard)).setText("440305199001011234");
        LocalMedia media = new LocalMedia();
        media.setCompressPath(new File("gone-idcard.jpg").getPath()); // no longer on the device: the upload fails
        deliver(screen, 4000, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        click(root, R.id.auth_submit);
        waitFor(() -> "请求出错".equals(toast()));
        // After the failed upload the toast shows and no dialog is left open.
        assertTrue(dialog() == null);

        // In the second pass the file exists but the server refuses the upload with code 1. The
        // wait still closes and cardRealName is never sent.
        server.answer("index/index/upload_user", "{\"code\":1,\"msg\":\"图片过大\"}");
        media.setCompressPath(File.createTempFile("idcard", ".jpg").getPath());
        deliver(screen, 4000, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        click(root, R.id.auth_submit);
        request("index/index/upload_user");
        waitFor(() -> dialog() == null);
        assertTrue(server.received("userv2/user/cardRealName").isEmpty());
    }
}
