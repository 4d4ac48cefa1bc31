// Stand-in for PictureSelector (com.luck.picture.lib, not served): only the members this app calls.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows the whole picture fitted in the view (no pinch zoom). */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's PhotoView also attaches its zoom and drag handler here.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
