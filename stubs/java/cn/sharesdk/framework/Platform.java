// Stand-in for ShareSDK (cn.sharesdk, not served): a plain stand-in of the share / sign-in service; only the members this app calls.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A share / sign-in platform. share and showUser answer later on the main thread through the
 * listener set at that time: cancelled, unless a test has set the next answer with setNextAnswer
 * (complete with that map; for sign-in the user map: openid, unionid, nickname, headimgurl, sex as
 * Integer) or setNextError.
 */
public class Platform {
    public static final int SHARE_TEXT = 1, SHARE_IMAGE = 2, SHARE_WEBPAGE = 4, SHARE_MUSIC = 5,
            SHARE_VIDEO = 6, SHARE_APPS = 7, SHARE_FILE = 8, SHARE_EMOJI = 9;
    public static final int ACTION_USER_INFOR = 8, ACTION_SHARE = 9;

    private static HashMap<String, Object> nextAnswer;
    private static Throwable nextError;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private ShareParams lastShare;

    Platform(String name) {
        this.name = name;
    }

    /** Test hook: the next share / showUser of any platform completes with this map. */
    public static synchronized void setNextAnswer(HashMap<String, Object> result) {
        nextAnswer = result;
        nextError = null;
    }

    /** Test hook: the next share / showUser of any platform fails with this error. */
    public static synchronized void setNextError(Throwable error) {
        nextError = error;
        nextAnswer = null;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Client single sign-on on or off; there is no client here. */
    public void SSOSetting(boolean disabled) {
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    /**
     * removeCookie is ignored and only the user id is cleared, where ShareSDK also drops the
     * stored token and, if asked, cookies.
     */
    public void removeAccount(boolean removeCookie) {
        db.userId = null;
    }

    /**
     * account is ignored and no platform is asked; only a hooked answer signs in, its openid
     * becoming the user id, where ShareSDK fetches the user from the platform.
     */
    public void showUser(String account) {
        answer(ACTION_USER_INFOR, true);
    }

    /** What was last given to share (for a test to read). */
    public ShareParams getLastShareParams() {
        return lastShare;
    }

    public void share(ShareParams params) {
        lastShare = params;
        answer(ACTION_SHARE, false);
    }

    private void answer(int action, boolean signIn) {
        HashMap<String, Object> result;
        Throwable error;
        synchronized (Platform.class) {
            result = nextAnswer;
            error = nextError;
            nextAnswer = null;
            nextError = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null && signIn) {
                db.userId = (String) result.get("openid");
            }
            if (listener == null) {
                return;
            }
            if (result != null) {
                listener.onComplete(this, action, result);
            } else if (error != null) {
                listener.onError(this, action, error);
            } else {
                listener.onCancel(this, action);
            }
        });
    }

    /** What to share; toMap gives the values set. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public HashMap<String, Object> toMap() {
            return values;
        }

        public void setShareType(int type) { values.put("shareType", type); }
        public void setContentType(int type) { values.put("contentType", type); }
        public void setTitle(String title) { values.put("title", title); }
        public void setTitleUrl(String url) { values.put("titleUrl", url); }
        public void setUrl(String url) { values.put("url", url); }
        public void setText(String text) { values.put("text", text); }
        public void setComment(String comment) { values.put("comment", comment); }
        public void setImageUrl(String url) { values.put("imageUrl", url); }
        public void setImagePath(String path) { values.put("imagePath", path); }
        public void setImageData(Bitmap bitmap) { values.put("imageData", bitmap); }
        public void setImageArray(String[] images) { values.put("imageArray", images); }
    }
}
