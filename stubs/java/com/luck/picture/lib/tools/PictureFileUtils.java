// Stand-in for PictureSelector (com.luck.picture.lib, not served): only the members this app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** Clears the picker's cache of cropped / compressed copies; this stand-in picker makes none. */
    public static void deleteCacheDirFile(Context context) {
    }
}
