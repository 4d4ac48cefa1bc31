// Stand-in for PictureSelector (com.luck.picture.lib, not served): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery / camera belong to the device: forResult opens no screen here, it only records the
 * request (lastRequestCode / lastMaxSelectNum). The picked media come back through the caller's
 * onActivityResult(requestCode, RESULT_OK, data) as the host delivers them; putIntentResult builds
 * such a data Intent and obtainMultipleResult reads it.
 */
public final class PictureSelector {
    private static final String EXTRA_RESULT = "extra_result_media";
    static int lastRequestCode = -1, lastMaxSelectNum;

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        // The activity is dropped here, while the library keeps it to launch its picker from.
        // openGallery below likewise ignores mimeType, which the library stores in its config.
        return new PictureSelector();
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector();
    }

    /** mimeType: PictureMimeType.ofAll() / ofImage() / ofVideo() / ofAudio(); the host's gallery chooses what it offers. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (data != null && data.getSerializableExtra(EXTRA_RESULT) != null) {
            for (Object o : (List<?>) data.getSerializableExtra(EXTRA_RESULT)) {
                result.add((LocalMedia) o);
            }
        }
        return result;
    }

    /** The result Intent the picker hands back for these media. */
    public static Intent putIntentResult(List<LocalMedia> media) {
        return new Intent().putExtra(EXTRA_RESULT, new ArrayList<>(media));
    }

    /** The request code of the last forResult, or -1. */
    public static int lastRequestCode() {
        return lastRequestCode;
    }

    /** The most media the last forResult allowed. */
    public static int lastMaxSelectNum() {
        return lastMaxSelectNum;
    }
}
