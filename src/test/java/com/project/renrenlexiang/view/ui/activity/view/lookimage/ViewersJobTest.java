/*
 * Tests three media screens. Each is opened through its static open method from a bare host
 * activity, then built with Robolectric from the intent that call started. The image viewer opens
 * at the given index with an "n/total" counter, and a long press shows SaveImageIntLocalDialog,
 * whose save button downloads the current image and reports its folder in a toast. The video
 * screen plays its URL and closes on back, and the preview pager opens at the given index over all
 * the images.
 */
package com.project.renrenlexiang.view.ui.activity.view.lookimage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.base.entity.LookImageBean;
import com.project.renrenlexiang.view.dialog.SaveImageIntLocalDialog;
import com.project.renrenlexiang.view.ui.activity.view.preview.PreviewImgeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26: the image pager with long-press save, the video player, the preview pager. */
public class ViewersJobTest extends StandInTest {

    private static final ArrayList<String> IMAGES = new ArrayList<>(Arrays.asList(
            "http://share.example/task/1201-1.jpg", "http://share.example/task/1201-2.jpg", "http://share.example/task/1201-3.jpg"));

    /**
     * Runs a plain Activity through setup so the open methods have a context to start from;
     * nextStarted then picks up the intent they started.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void imagePagesAndLongPressSaves() {
        // Only the third image is answered, since the viewer opens at index 2 and the save
        // downloads that image.
        server.answer("task/1201-3.jpg", "jpeg-3");
        LookImageBean bean = new LookImageBean();
        bean.setList_image(IMAGES);
        LookImageActivity.openLookImageActivity(host(), bean, 2);
        LookImageActivity screen = Robolectric.buildActivity(LookImageActivity.class, nextStarted()).setup().get();
        // Counter is one-based: index 2 of 3 shows as "3/3".
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertEquals("3/3", screen.tv_image_num.getText().toString());
        waitFor(() -> screen.viewPager.getChildCount() > 0);
        screen.viewPager.getChildAt(0).performLongClick(); // the page shown first
        // A one-element array lets the lambda store the dialog it finds, because captured locals
        // must be effectively final.
        Dialog[] save = new Dialog[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof SaveImageIntLocalDialog) save[0] = ((DialogFragment) f).getDialog();
            }
            return save[0] != null;
        });
        save[0].findViewById(R.id.tv_save).performClick();
        request("task/1201-3.jpg");
        // The toast names the renrenlexiang folder under the public Pictures directory.
        waitFor(() -> ("图片保存在" + new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "renrenlexiang"))
                .equals(ShadowToast.getTextOfLatestToast()));
        // Changing the page updates the counter at once to "1/3".
        screen.viewPager.setCurrentItem(0);
        assertEquals("1/3", screen.tv_image_num.getText().toString());
    }

    @Test
    public void videoPlaysItsUrlAndPreviewPagesFromTheIndex() {
        LookVideoActivity.openLookVideoActivity(host(), "http://share.example/video/1201.mp4", "http://share.example/video/1201.jpg");
        LookVideoActivity video = Robolectric.buildActivity(LookVideoActivity.class, nextStarted()).setup().get();
        assertEquals("http://share.example/video/1201.mp4", video.videoPlayer.getUrl());
        video.videoPlayer.getBackButton().performClick();
        assertTrue(video.isFinishing());

        PreviewImgeActivity.openPreviewImgeActivity(host(), 1, IMAGES);
        PreviewImgeActivity preview = Robolectric.buildActivity(PreviewImgeActivity.class, nextStarted()).setup().get();
        ViewPager pager = preview.findViewById(R.id.preview_pager);
        // Three images give three pages, opened at index 1.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // ViewPager by default keeps one page on each side of the current one, so from item 1 all
        // three pages get created.
        waitFor(() -> pager.getChildCount() == 3);
    }
}
