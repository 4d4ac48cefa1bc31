/*
 * A ViewPager for zoomable images that keeps the normal interception and only changes what happens
 * when it throws.
 */
package com.project.renrenlexiang.view.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放置可缩放图片的 ViewPager：多指缩放时 ViewPager 拦截会抛出 IllegalArgumentException，这里忽略它
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
