/*
 * Makes a NestedScrollView stretch by moving its first child with translationY instead of
 * scrolling. onTouchEvent remembers the last Y. While the view cannot scroll further in the drag
 * direction, it applies each move to the child and consumes the event; release animates the child
 * back to 0.
 */
package com.project.renrenlexiang.view.widget.scrollview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可拉伸的滚动容器：滑到顶部或底部继续拖动时内容跟随拉伸（阻尼一半），松手回弹
 */
public class StretchContainer extends NestedScrollView {

    private float mLastY;
    private boolean isStretching;

    public StretchContainer(Context context) {
        super(context);
    }

    public StretchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // Without a child there is nothing to translate, so plain scrolling applies.
        if (child == null) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // canScrollVertically(-1) is false at the top, so a downward drag there (dy > 0)
                // starts a stretch.
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                float translation = child.getTranslationY();
                if (isStretching || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = translation + dy / 2;
                    // 拉回原位后交还给正常滚动
                    if (translation != 0 && Math.signum(next) != Math.signum(translation)) next = 0;
                    child.setTranslationY(next);
                    isStretching = next != 0;
                    if (isStretching) return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isStretching) {
                    isStretching = false;
                    child.animate().translationY(0).setDuration(300).start();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
