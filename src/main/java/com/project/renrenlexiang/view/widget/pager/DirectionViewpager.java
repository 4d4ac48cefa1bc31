/*
 * A ViewPager whose finger paging can be switched off while setCurrentItem and other calls from
 * code keep working.
 */
package com.project.renrenlexiang.view.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的 ViewPager（setScrollable(false) 后只能通过代码切换页面）
 */
public class DirectionViewpager extends ViewPager {

    private boolean isScrollable = true;

    public DirectionViewpager(Context context) {
        super(context);
    }

    public DirectionViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    /**
     * With the flag off, the pager neither takes touches from its pages nor handles drags itself,
     * so a swipe changes nothing.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScrollable && super.onTouchEvent(ev);
    }
}
