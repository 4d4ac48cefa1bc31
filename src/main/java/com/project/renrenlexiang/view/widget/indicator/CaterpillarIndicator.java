/*
 * Builds one equal-width TextView tab per title and listens to the ViewPager. onPageScrolled
 * stores the leftmost visible page and its offset, which dispatchDraw turns into the bar, while
 * onPageSelected recolors the tabs. init must run before anything is shown. It replaces all tabs,
 * re-registers this listener without duplicates and jumps to the given page.
 */
package com.project.renrenlexiang.view.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * ViewPager 上方的标签条：每个标题平分宽度，点击切换页面；
 * 底部指示条随滑动像毛毛虫一样先伸长到下一个标题再收回
 */
public class CaterpillarIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = Color.parseColor("#FF5964");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ViewPager mViewPager;
    private int mCurrentIndex;
    private float mOffset;

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(COLOR_SELECTED);
    }

    public void init(int index, List<TitleInfo> titles, ViewPager pager) {
        removeAllViews();
        mViewPager = pager;
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i).name);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Removing first keeps repeated init calls from registering this listener twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        mCurrentIndex = index;
        mOffset = 0;
        pager.setCurrentItem(index);
        updateTabs(index);
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) return;
        float density = getResources().getDisplayMetrics().density;
        // With a width of 900 px and 3 tabs, tabWidth is 300 and the bar is 100 wide. For page 0,
        // start is 100.
        float tabWidth = (float) getWidth() / count;
        float lineWidth = tabWidth / 3;
        float height = 3 * density;
        float start = mCurrentIndex * tabWidth + (tabWidth - lineWidth) / 2;
        // Continuing that example: at offset 0.25 the bar spans 100 to 350, and at 0.5 both
        // branches give 100 to 500. At 1.0 it spans 400 to 500, which is exactly page 1's resting
        // bar, so the motion has no jump.
        float left, right;
        // 前半程右端伸向下一个标题，后半程左端跟上
        if (mOffset < 0.5f) {
            left = start;
            right = start + lineWidth + tabWidth * mOffset * 2;
        } else {
            left = start + tabWidth * (mOffset - 0.5f) * 2;
            right = start + lineWidth + tabWidth;
        }
        mRect.set(left, getHeight() - height, right, getHeight());
        canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page whose left edge is visible. While swiping back from page 1 it is
        // already 0, with the offset falling toward 0.
        mCurrentIndex = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Colors follow only page selection, while the bar follows continuous scrolling.
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public static class TitleInfo {
        String name;

        public TitleInfo(String name) {
            this.name = name;
        }
    }
}
