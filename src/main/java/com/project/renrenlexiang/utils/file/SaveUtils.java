/*
 * Renders the app's launcher icon into a PNG on disk and returns its path. The icon is rendered
 * only once, and the file is reused afterwards.
 */
package com.project.renrenlexiang.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.project.renrenlexiang.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享用的本地图片
 */
public class SaveUtils {

    /**
     * 把应用图标保存成本地 png（已存在则直接用），返回其路径，作为分享的缩略图；保存失败返回 null
     */
    public static String getSaveImge() {
        Context context = UIUtils.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, "share_logo.png");
        // An existing file is reused as is, so a changed icon appears only after this file is
        // deleted.
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // A drawable without an intrinsic size reports -1 and is drawn at 144 px; a 192x192 icon
        // keeps its 192x192 size.
        int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 144;
        int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 144;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // draw() paints only inside the drawable's bounds, so the bounds must first cover the
        // whole bitmap.
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
