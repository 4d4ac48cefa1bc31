// Stand-in for FlycoTabLayout (not served): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 跟随 ViewPager 的标签栏：标题取自 getPageTitle，选中标签下画指示线，点标签切换页面 */
public class SlidingTabLayout extends LinearLayout {
    private static final int SELECT_COLOR = Color.parseColor("#FF5964");
    private static final int UNSELECT_COLOR = Color.parseColor("#666666");
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorPaint.setColor(SELECT_COLOR);
    }

    /**
     * A null adapter throws a NullPointerException here, where the library throws an
     * IllegalStateException. Each call adds one more page listener, whereas the library removes
     * its old one first. The indicator also jumps on page selection here instead of following the
     * scroll offset.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        removeAllViews();
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        updateTabs(viewPager.getCurrentItem());
    }

    private void updateTabs(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECT_COLOR : UNSELECT_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(center - 10 * density, getHeight() - 2 * density, center + 10 * density, getHeight(), mIndicatorPaint);
    }
}
