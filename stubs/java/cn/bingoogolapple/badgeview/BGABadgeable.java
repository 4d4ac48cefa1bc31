// Stand-in for BGABadgeView (not served): only the members this app calls.
package cn.bingoogolapple.badgeview;

/** 能显示角标的控件 */
public interface BGABadgeable {
    /** 在右上角显示带文字的角标 */
    void showTextBadge(String badgeText);

    /** 隐藏角标 */
    void hiddenBadge();
}
