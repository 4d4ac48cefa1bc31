/*
 * Tests the WeChat friend-count screen. Screenshots are picked through request code 188 into
 * display_recy. Submit uploads the picture with upload_user, then sends the WeChat id, the friend
 * count and the uploaded path to wxFriendNum, ending on a review-waiting dialog with RESULT_OK.
 * The delete test watches the adapter's insert and remove notices to check that they match its
 * item count when the only screenshot is removed and the add slot returns.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J53: WeChat friends: screenshot upload, then wxFriendNum. */
public class WxUserNumsJobTest extends MineTest {

    @Test
    public void screenshotUploadThenFriendCount() throws Exception {
        login();
        WxUserNumsActivity screen = start(WxUserNumsActivity.class);
        View root = screen.getWindow().getDecorView();
        // With nothing filled in, submit stops at the empty-WeChat-id dialog.
        click(root, R.id.auth_submit);
        assertTrue(dialogText().contains("亲，您的微信号不能为空"));

        RecyclerView shots = screen.findViewById(R.id.display_recy);
        // Clicking the first row's image opens the picker; the picked result is then delivered by
        // hand.
        click(row(shots, 0), R.id.display_imge);
        File shot = File.createTempFile("friends", ".png");
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        deliver(screen, 188, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        ((EditText) root.findViewById(R.id.auth_name)).setText("wxid_lexiang01");
        ((EditText) root.findViewById(R.id.auth_user_nums)).setText("356");
        click(root, R.id.auth_submit);
        // The upload body must carry the login token. It is read through clone() so that the
        // recorded body itself stays unread.
        assertTrue(request("index/index/upload_user").getBody().clone().readUtf8().contains("test-token"));
        String sent = body("userv2/user/wxFriendNum", 1);
        assertTrue(sent, sent.contains("\"wechat\":\"wxid_lexiang01\"") && sent.contains("\"wx_friend_num\":\"356\""));
        // img_from goes as the string "4", unlike card_img_from in the real-name request, which is
        // a number.
        assertTrue(sent, sent.contains("idcard_102400.jpg") && sent.contains("\"img_from\":\"4\""));
        waitFor(() -> dialogText().contains("等待系统审核..."));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void deletingTheOnlyScreenshotBringsBackTheAddSlot() throws Exception {
        login();
        WxUserNumsActivity screen = start(WxUserNumsActivity.class);
        RecyclerView shots = screen.findViewById(R.id.display_recy);
        LocalMedia media = new LocalMedia();
        media.setPath(File.createTempFile("friends", ".png").getPath());
        deliver(screen, 188, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        assertEquals(View.VISIBLE, row(shots, 0).findViewById(R.id.display_layout).getVisibility());
        // The list learns of row changes only from what the adapter announces.
        int[] announced = {shots.getAdapter().getItemCount()};
        shots.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                announced[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                announced[0] -= count;
            }
        });
        // Tapping the row's display_layout deletes the only screenshot. Afterwards row 0 is the
        // empty add slot, with display_layout invisible.
        click(row(shots, 0), R.id.display_layout);
        assertEquals(shots.getAdapter().getItemCount(), announced[0]);
        assertEquals(View.INVISIBLE, row(shots, 0).findViewById(R.id.display_layout).getVisibility());
    }
}
