// Stand-in for ShareSDK (cn.sharesdk, not served): a plain stand-in of the share / sign-in service; only the members this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    /** The one Platform object of that name (Wechat.NAME, WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME). */
    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        // Any name gets a platform here; ShareSDK gives null for one it has not registered.
        if (p == null) {
            p = new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }

    /** The app's keys for a platform; this stand-in talks to no platform, so they are not used. */
    public static void setPlatformDevInfo(String name, HashMap<String, Object> info) {
    }
}
