/*
 * Downloads a video from a URL on a pooled background thread and saves it as a timestamp-named
 * .mp4 in the public Downloads directory. setData stores the context and queues a DownloadTask.
 * The task fetches the URL with a blocking OkHttp call and copies the body to the file in 8 KB
 * chunks. After a whole copy it asks the media scanner to index the file, hands the absolute path
 * to the listener on the UI thread, and posts an ImgeBean on RxBus. setListenner must be called
 * before a task finishes for that task to notify the listener.
 */
package com.project.renrenlexiang.utils.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import com.orhanobut.logger.Logger;
import com.project.renrenlexiang.app.Constant;
import com.project.renrenlexiang.base.entity.ImgeBean;
import com.project.renrenlexiang.base.entity.update.DownloadApkInfo;
import com.project.renrenlexiang.base.rxbus.news.RxBus;
import com.project.renrenlexiang.interfaces.DownLoadFinishListenner;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.thred.ThreadPoolProxyFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 视屏下载工具类
 *
 */

public class VideoUtils {
    /**
     * Destination of the latest download. DownloadTask.run writes it, and its finally block reads
     * it back for the scan Uri and the listener path.
     */
    private File file;
    /**
     * Set by setData; the task uses it only to send the media-scan broadcast.
     */
    private Context mContext;
    private String video_urls;
    private String video_dir;
    private DownloadApkInfo apkInfo;
    /**
     * Optional. It is read on the worker thread after a whole copy and invoked on the UI thread.
     */
    private DownLoadFinishListenner mListenner;
    public void setListenner(DownLoadFinishListenner listenner){
        this.mListenner=listenner;
    }
    /*
     * 开启下载线程
     */
    public void setData(Context context, String url) {

        this.mContext = context;
        // Returns at once. The download runs on the shared download pool, so the listener and the
        // RxBus event arrive later.
        ThreadPoolProxyFactory.getDownloadThreadPoolProxy().execute(new DownloadTask(url));

    }

    /**
     * A non-static inner class, so run can write the outer file field and read mContext and
     * mListenner.
     */
    class DownloadTask implements Runnable {
        private String downloadUrl;

        public DownloadTask(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }


        @Override
        public void run() {
            OutputStream outputStream = null;
            InputStream inputStream = null;
            // Becomes true only after the whole body is written and flushed. The finally block
            // uses it to tell a finished copy from one cut short.
            boolean copied = false;
            try {
                // A millisecond timestamp gives each task its own name unless two tasks start in
                // the same millisecond.
                String fileName = System.currentTimeMillis() + ".mp4";//以时间戳命名文件
                File sdcardfile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                if (!sdcardfile.exists()) {
                    sdcardfile.mkdirs();
                }

                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);

                // Timeouts come from Constant and are read as milliseconds; each download builds
                // its own client.
                OkHttpClient client = new OkHttpClient
                        .Builder() //Builder对象
                        .connectTimeout(Constant.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)//链接时间间隔
                        .readTimeout(Constant.READ_TIME_OUT, TimeUnit.MILLISECONDS)//读取时间间隔
                        .writeTimeout(Constant.WRITE_TIME_OUT, TimeUnit.MILLISECONDS)//写出时间间隔
                        .build(); // 新建一个客户端

                Request request = new Request//Request对象的定义
                        .Builder()// 创建请求对象的Builder
                        .get()// 指定请求方式为get
                        .url(downloadUrl)// 指定访问的url
                        .build(); // 根据指定的参数创建Request对象
                Response response = client.newCall(request).execute();// 执行的是同步方法，会阻塞当前的线程
                if (response.isSuccessful()) {//请求成功

                    // The output file is only created for a successful response. On any other
                    // status outputStream stays null and copied false, so the finally block sends
                    // no scan, callback or event.
                    inputStream = response.body().byteStream();
                    // contentLength is -1 when the server sends no length. The value is only
                    // logged, and the copy loop does not use it.
                    long fileSize = response.body().contentLength();
                    Logger.e("--------------------下载文件 大小 fileSize = " + fileSize);
                    outputStream = new FileOutputStream(file);

                    byte[] bytes = new byte[1024 * 8];
                    int len = 0;
                    // Copies chunk by chunk until read returns -1 at the end of the stream; len
                    // bounds each write to the bytes actually read.
                    while ((len = inputStream.read(bytes)) > 0) {
                        outputStream.write(bytes, 0, len);
                    }
                    outputStream.flush();// 立即刷新缓冲区
                    SystemClock.sleep(100);
                    copied = true;

                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // The stream is closed whenever it was opened. The scan, callback and event follow
                // only a whole copy, not one stopped by an IOException.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                        if (copied) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);//通知媒体扫描器（多媒体）扫描指定的文件
                            mediaScanIntent.setData(Uri.fromFile(file));//设置为文件的Uri
                            mContext.sendBroadcast(mediaScanIntent);//发送一个消息给广播接收者
                            if (mListenner != null) {
                                // run executes on a pool thread, so the callback with the absolute
                                // path is posted to the UI thread.
                                UIUtils.runOnUiThread(() -> mListenner.downLoadFinish(file.getAbsolutePath()));
                            }
                            ImgeBean imge=new ImgeBean();
                            // Subscribers on RxBus receive an ImgeBean carrying status 100001. It
                            // is posted right after the listener call is queued.
                            imge.status=100001;
                            RxBus.getInstance().post(imge);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


}
