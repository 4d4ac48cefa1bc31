// Stand-in for ShareSDK (cn.sharesdk, not served): a plain stand-in of the share / sign-in service; only the members this app calls.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
