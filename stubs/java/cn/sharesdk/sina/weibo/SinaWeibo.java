// Stand-in for ShareSDK (cn.sharesdk, not served): a plain stand-in of the share / sign-in service; only the members this app calls.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
