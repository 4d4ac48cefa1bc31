/*
 * Wraps ShareSDK to send content to WeChat friends, WeChat Moments, QQ and Sina Weibo. It can also
 * send a multi-image intent directly to the WeChat app. Most share methods fill a
 * Platform.ShareParams from their arguments, look the platform up by name in ShareSDK, call share
 * and attach a PlatformActionListener. When none is given, they fall back to the static
 * defaultShareListner. The default listener shows toasts through a Handler created when the class
 * loads, using the Context stored by the first getInstance call, so getInstance must run before
 * any share that relies on it. shareCommonImageText is static and reports only through its own
 * ShareSuccessListenner.
 */
package com.project.renrenlexiang.utils.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.project.renrenlexiang.share.onekeyshare.OnekeyShare;
import com.project.renrenlexiang.utils.thirdparty.ThirdPartyUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享管理类
 *
 */

public class ShareUtils {

    /**
     * Assigned only inside the first getInstance call; later calls with another context leave it
     * as it was. The default listener's toasts and the missing-WeChat tip both use it.
     */
    private static Context mContext;

    private static ShareUtils mInstance;

    /**
     * Created when the class loads, so it binds to the Looper of the thread that loads the class.
     * The default listener posts its toasts through it.
     */
    private static Handler mHandler = new Handler();

    private static Object mLock = new Object();

    /**
     * Double-checked lazy creation. The unlocked check skips the lock once the instance exists,
     * and the second check under mLock stops two threads from both creating one.
     */
    public static ShareUtils getInstance(Context context) {

        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new ShareUtils();
                    mContext = context;

                }

            }
        }
        return mInstance;
    }

    /**
     * 图文分享 wechat(微信) or wechatmoments(朋友圈)
     *
     * @param context
     * @param platName  wechat(微信) or wechatmoments(朋友圈)
     * @param title     题目
     * @param text      描述text
     * @param url       点击跳转的链接
     * @param imageUrl  网络缩略图，bitmap为null时使用
     * @param bitmap    缩略图的位图
     */
    public static void shareCommonImageText(final Context context, final String platName, String title, String text, String url, String imageUrl, Bitmap bitmap, ShareSuccessListenner mListenner) {
        // Shares as a web page, with url set as both the title link and the page link.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setTitleUrl(url);
        shareParams.setUrl(url);
        shareParams.setText(text);
        // An in-memory bitmap takes priority, and imageUrl is used only when bitmap is null, so
        // only one image source is ever set here.
        if (bitmap != null) {
            shareParams.setImageData(bitmap);
        } else {
            shareParams.setImageUrl(imageUrl);
        }
        // platName goes straight to ShareSDK, such as the friends or Moments names listed in the
        // Javadoc.
        Platform platform = ShareSDK.getPlatform(platName);
        platform.setPlatformActionListener(new PlatformActionListener() {

            // A failure only shows a toast; mListenner is not called.
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // 操作失败的处理代码
                ToastUtils.show(context, "分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> hashMap) {
                // 操作成功的处理代码
                if (mListenner != null) {
                    mListenner.shareSuccess();
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // 取消时同样按分享成功回调
                if (mListenner != null) {
                    mListenner.shareSuccess();
                }
            }

        });
        // 执行图文分享
        platform.share(shareParams);
    }

    /**
     * 朋友圈 多图片分享
     * 多张图片分享是不需要进行设置 url的
     *
     * @param text       分享文本
     * @param imageArray 图片数组
     * @param listener   回调监听,为null时使用默认监听
     */
    public void shareWeChatImageListComments(String text, String[] imageArray, PlatformActionListener listener) {

        // Registers this map as the Moments developer settings before each multi-image share, just
        // before the platform is fetched, so this share uses them.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Id", "2");
        hashMap.put("SortId", "2");
        hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        hashMap.put("BypassApproval", false);
        hashMap.put("Enable", true);
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMap);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);

        //朋友圈
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);
        sp.setComment(text);

        //设置分享的图片数组
        sp.setImageArray(imageArray);

        // Image type with an image array and no URL, so the share carries only the images and the
        // text given as both text and comment.
        sp.setShareType(Platform.SHARE_IMAGE);
        // A null listener falls back to defaultShareListner, whose toasts need mContext from
        // getInstance.
        if (listener != null) {
            wechat.setPlatformActionListener(listener);
        } else {
            wechat.setPlatformActionListener(defaultShareListner);
        }

        wechat.share(sp);
    }

    /**
     * 微信分享回调 listener
     */
    public static PlatformActionListener defaultShareListner = new PlatformActionListener() {
        // Each callback posts its toast through mHandler instead of showing it on the thread that
        // delivers the callback.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "分享已取消", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * 分享
     * 配置默认分享面板的参数
     */
    public void useDefaultGUI(String title, String text, String networkImage, String url, PlatformActionListener listener) {


        // Builds a OnekeyShare with title, links, image and callback. The link is appended to the
        // text, so text "Hi" with url U becomes "Hi\n链接: U".
        final OnekeyShare oks = new OnekeyShare();
        // title标题
        oks.setTitle(title);
        // titleUrl 是标题的网络链接
        oks.setTitleUrl(url);
        oks.setImageUrl(networkImage);
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite("");
        //siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        oks.setText(text + "\n链接: " + url);
        oks.setCallback(listener);

    }

    /**
     * 微信好友分享 分享链接
     *
     * @param platName   微信(wechat)  微信朋友圈(wechatmoments)
     * @param shareType  Platform.SHARE_APPS 应用
     *                   Platform.SHARE_EMOJI 表情
     *                   Platform.SHARE_FILE 文件
     *                   Platform.SHARE_IMAGE 图片
     *                   Platform.SHARE_MUSIC 音乐
     *                   Platform.SHARE_VIDEO 视频
     *                   Platform.SHARE_TEXT 文本
     *                   Platform.SHARE_WEBPAGE 网页分享
     * @param title      标题
     * @param text       文本
     * @param url        分享本地浏览器跳转的链接
     * @param imgURL     网络图片链接
     * @param bitmap     本地相片bitmap（格式化）
     * @param localImage 本地图片路径
     * @param listener   回调监听,为null时使用默认监听
     */
    public void shareToWechat(String platName, int shareType, String title, String text, String url, String imgURL, Bitmap bitmap, String localImage, PlatformActionListener listener) {
        // shareType is used as given, and each image source is set only when present. A URL, a
        // bitmap and a local path can all be set on the same share.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(shareType);//分享类型
        shareParams.setTitle(title);//标题
        shareParams.setText(text);//要分享的文本内容
        shareParams.setUrl(url);
        if (!TextUtils.isEmpty(imgURL)) {
            shareParams.setImageUrl(imgURL);
        }
        if (bitmap != null) {
            shareParams.setImageData(bitmap);
        }
        if (!TextUtils.isEmpty(localImage)) {
            shareParams.setImagePath(localImage);
        }

        // The platform is looked up by the name passed in, so this method serves both friends and
        // Moments.
        Platform wechat = ShareSDK.getPlatform(platName);
        wechat.share(shareParams);

        if (listener != null) {
            wechat.setPlatformActionListener(listener);
        } else {
            wechat.setPlatformActionListener(defaultShareListner);
        }
    }

    /**
     * 微信好友 分享多张相片
     *
     * @param platName      微信(wechat)  微信朋友圈(wechatmoments)
     * @param shrareType    分享类型
     * @param imgArray      url数组
     * @param text          文本
     * @param shareListener 回调监听,允许为null
     */
    public void shareToWechatImgeList(String platName, int shrareType, String[] imgArray, String text, PlatformActionListener shareListener) {
        // shrareType and the image array are passed through unchanged; no title or URL is set.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(shrareType);//分享类型
        shareParams.setText(text);//要分享的文本内容

        //设置分享的图片数组
        shareParams.setImageArray(imgArray);
        Platform wechat = ShareSDK.getPlatform(platName);
        wechat.share(shareParams);
        if (shareListener != null) {
            wechat.setPlatformActionListener(shareListener);
        } else {
            wechat.setPlatformActionListener(defaultShareListner);
        }

    }


    /**
     * QQ分享
     *
     * @param title     题目
     * @param text      描述
     * @param titleUrl  标题的超链接
     * @param imgURL    分享缩略图的网络路径
     * @param bitmap    分享缩略图的bitmap格式
     * @param localImag 本地图路径
     */
    public void shareToQQ(String title, String text, String titleUrl, String imgURL, Bitmap bitmap, String localImag, PlatformActionListener listener) {
        // Web-page share whose title links to titleUrl; unlike shareToWechat, no page url is set.
        Platform.ShareParams parmes = new Platform.ShareParams();
        parmes.setShareType(Platform.SHARE_WEBPAGE);
        parmes.setTitle(title);
        parmes.setText(text);
        parmes.setTitleUrl(titleUrl); // 标题的超链接
        if (!TextUtils.isEmpty(imgURL)) {
            parmes.setImageUrl(imgURL);
        }
        if (bitmap != null) {
            parmes.setImageData(bitmap);
        }
        if (!TextUtils.isEmpty(localImag)) {
            parmes.setImagePath(localImag);
        }

        // Always the QQ platform, with the same null fallback to defaultShareListner as the WeChat
        // methods.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(parmes);

        if (listener != null) {
            qq.setPlatformActionListener(listener);
        } else {
            qq.setPlatformActionListener(defaultShareListner);
        }
    }


    /**
     * Single callback that shareCommonImageText invokes both on completion and on cancel.
     */
    public interface ShareSuccessListenner {
        void shareSuccess();
    }

    /**
     * 新浪分享方法
     *
     * @param title     标题
     * @param content   内容
     * @param imge      网络图片链接
     * @param mBitmap   本地的bitmap
     * @param locaImage 本地图片路径
     */
    public void shareToSina(String title, String content, String imge, Bitmap mBitmap, String locaImage, PlatformActionListener listener) {

        Platform.ShareParams params = new Platform.ShareParams();
        // The content type is passed as given. Title and content are joined with a newline into
        // the text, so "T" and "C" become "T\nC".
        params.setContentType(4);
        params.setText(title + "\n" + content);
        if (!TextUtils.isEmpty(imge)) {
            params.setImageUrl(imge);
        }
        if (mBitmap != null) {
            params.setImageData(mBitmap);
        }
        if (!TextUtils.isEmpty(locaImage)) {
            params.setImagePath(locaImage);
        }

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(params);
        if (listener != null) {
            weibo.setPlatformActionListener(listener);
        } else {
            weibo.setPlatformActionListener(defaultShareListner);
        }
    }


    /**
     * 朋友圈 上传多张图片进行分享
     *
     * @param context
     * @param filepath 上传图片 存储路径 数组
     */
    public void shareWXSomeImg(Context context, Uri[] filepath) {
        // Builds an ACTION_SEND_MULTIPLE intent for WeChat directly, without going through
        // ShareSDK.
        Intent shareIntent = new Intent();
        //检测是否安装了微信 没有进行弹窗提示
        if (!ThirdPartyUtils.isWeixinAvilible(context)) {
            // Returns without sending anything when WeChat is not installed. The tip is shown with
            // the stored mContext rather than the context argument.
            TipsDialogUtils.showTips(mContext, "亲，您还没有安装微信客户端", false, false, false, TipsDialogUtils.TIPS_LONG);
            return;
        }
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // NEW_TASK, here and on the chooser, lets startActivity work when context is not an Activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // putParcelableArrayListExtra needs an ArrayList, so the array is copied into one. An
        // empty array gives an empty list.
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < filepath.length; i++) {

            uris.add(filepath[i]);
        }

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.setType("image/*");
        shareIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        context.startActivity(Intent.createChooser(shareIntent, "分享图片").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
