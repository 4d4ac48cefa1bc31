// Stand-in for ShareSDK (cn.sharesdk, not served): a plain stand-in of the share / sign-in service; only the members this app calls.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
