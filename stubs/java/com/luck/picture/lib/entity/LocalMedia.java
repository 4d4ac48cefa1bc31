// Stand-in for PictureSelector (com.luck.picture.lib, not served): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file: the original path, and the cropped / compressed copies when made. */
public class LocalMedia implements Serializable {
    private String path, cutPath, compressPath, pictureType = "image/jpeg";
    private boolean cut, compressed;
    private int mimeType = 1;

    public LocalMedia() {
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public boolean isCut() { return cut; }
    public void setCut(boolean cut) { this.cut = cut; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
    /** PictureMimeType.ofImage() / ofVideo() / ofAudio(). */
    public int getMimeType() { return mimeType; }
    public void setMimeType(int mimeType) { this.mimeType = mimeType; }
    public String getPictureType() { return pictureType; }
    public void setPictureType(String pictureType) { this.pictureType = pictureType; }
}
