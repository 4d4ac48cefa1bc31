// Stand-in for PictureSelector (com.luck.picture.lib, not served): only the members this app calls.
package com.luck.picture.lib;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/** The picker's options; the look, crop and compress settings are taken and left to the host's gallery. */
public class PictureSelectionModel {
    private int maxSelectNum = 9;

    PictureSelectionModel() {
    }

    public PictureSelectionModel maxSelectNum(int n) {
        maxSelectNum = n;
        return this;
    }

    /** Records the request; the result comes back through the caller's onActivityResult. */
    public void forResult(int requestCode) {
        // Unlike the library, whose forResult starts its picker activity with
        // startActivityForResult, nothing is launched here.
        PictureSelector.lastRequestCode = requestCode;
        PictureSelector.lastMaxSelectNum = maxSelectNum;
    }

    /**
     * This and each option below drop the argument, where the library stores each one into its
     * selection config.
     */
    public PictureSelectionModel theme(int v) { return this; }
    public PictureSelectionModel minSelectNum(int v) { return this; }
    public PictureSelectionModel imageSpanCount(int v) { return this; }
    public PictureSelectionModel selectionMode(int v) { return this; }
    public PictureSelectionModel previewImage(boolean v) { return this; }
    public PictureSelectionModel previewEggs(boolean v) { return this; }
    public PictureSelectionModel previewVideo(boolean v) { return this; }
    public PictureSelectionModel isCamera(boolean v) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean v) { return this; }
    public PictureSelectionModel imageFormat(String v) { return this; }
    public PictureSelectionModel isZoomAnim(boolean v) { return this; }
    public PictureSelectionModel enableCrop(boolean v) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean v) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean v) { return this; }
    public PictureSelectionModel showCropFrame(boolean v) { return this; }
    public PictureSelectionModel showCropGrid(boolean v) { return this; }
    public PictureSelectionModel hideBottomControls(boolean v) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel cropCompressQuality(int v) { return this; }
    public PictureSelectionModel compress(boolean v) { return this; }
    public PictureSelectionModel synOrAsy(boolean v) { return this; }
    public PictureSelectionModel compressSavePath(String v) { return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> v) { return this; }
    public PictureSelectionModel minimumCompressSize(int v) { return this; }
    public PictureSelectionModel rotateEnabled(boolean v) { return this; }
    public PictureSelectionModel scaleEnabled(boolean v) { return this; }
    public PictureSelectionModel videoQuality(int v) { return this; }
    public PictureSelectionModel videoMaxSecond(int v) { return this; }
    public PictureSelectionModel videoMinSecond(int v) { return this; }
    public PictureSelectionModel recordVideoSecond(int v) { return this; }
    public PictureSelectionModel isDragFrame(boolean v) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel cropWH(int w, int h) { return this; }
}
