// Stand-in for ShareSDK (cn.sharesdk, not served): a plain stand-in of the share / sign-in service; only the members this app calls.
package cn.sharesdk.framework;

/** The signed-in account of a platform. */
public class PlatformDb {
    String userId;

    public String getUserId() {
        return userId;
    }
}
