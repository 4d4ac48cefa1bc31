// Stand-in for BGABadgeView (not served): only the members this app calls.
package cn.bingoogolapple.badgeview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 列出要带角标的 View 类型（带角标的控件类在这里已直接写好） */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BGABadge {
    /**
     * Here no processor generates badge classes from it.
     */
    Class<?>[] value();
}
