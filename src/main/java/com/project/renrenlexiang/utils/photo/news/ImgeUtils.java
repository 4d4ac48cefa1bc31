/*
 * Saves a list of image URLs on the download thread pool. Each image is fetched with OkHttp,
 * written to the public Pictures/renrenlexiang folder and announced to the media scanner. After
 * the loop, the listener is called on the main thread and an EventBus event is posted from the
 * worker thread, both carrying the folder path. Failed images are skipped, and the path is still
 * reported when none succeed.
 */
package com.project.renrenlexiang.utils.photo.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.interfaces.DownLoadFinishListenner;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.thred.ThreadPoolProxyFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把网络图片保存到相册目录（Pictures/renrenlexiang），全部处理完后回调 DownLoadFinishListenner 并发出 EventBus 40002，
 * 两者都带保存目录
 */
public class ImgeUtils {
    /**
     * Read on the main thread when the batch ends, so a listener set while downloads are running
     * is still called.
     */
    private DownLoadFinishListenner mListenner;

    public void setListenner(DownLoadFinishListenner listenner) {
        this.mListenner = listenner;
    }

    public void uploadeImge(List<String> imageUrls) {
        // Because the list is copied, later changes by the caller do not affect the running batch.
        final List<String> urls = new ArrayList<>(imageUrls);
        ThreadPoolProxyFactory.getDownloadThreadPoolProxy().execute(() -> {
            Context context = UIUtils.getContext();
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "renrenlexiang");
            dir.mkdirs();
            OkHttpClient client = new OkHttpClient();
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                // The index keeps names distinct even within one millisecond, e.g. <millis>_0.jpg
                // and <millis>_1.png.
                File file = new File(dir, System.currentTimeMillis() + "_" + i + suffix(url));
                if (download(client, url, file)) {
                    // The scan broadcast makes the new file appear in gallery apps without a full
                    // media scan.
                    Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scan.setData(Uri.fromFile(file));
                    context.sendBroadcast(scan);
                }
            }
            final String savePath = dir.getAbsolutePath();
            UIUtils.runOnUiThread(() -> {
                if (mListenner != null) {
                    mListenner.downLoadFinish(savePath);
                }
            });
            // Posted from the pool thread; each subscriber runs on the thread its ThreadMode
            // selects.
            EventBus.getDefault().post(new EventBusBean<>(40002, savePath));
        });
    }

    private static boolean download(OkHttpClient client, String url, File file) {
        // try-with-resources closes the Response and its body however the method exits.
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            // A non-success status returns false before any file is created.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
    }

    private static String suffix(String url) {
        String path = Uri.parse(url).getPath();
        // Only the URL path is examined, so a query string is ignored.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String ext = dot < 0 ? "" : path.substring(dot).toLowerCase();
        // Example: ".../a/b.PNG?x=1" has the path "/a/b.PNG" and gives ".png"; "/img" or
        // "/v1.2/pic" fall back to ".jpg".
        return ext.matches("\\.(jpg|jpeg|png|gif|webp)") ? ext : ".jpg";
    }
}
