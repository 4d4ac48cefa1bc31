// Stand-in for FlycoTabLayout (not served): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** 分段选择条：一排等宽的段，选中段高亮；点击回调 OnTabSelectListener */
public class SegmentTabLayout extends LinearLayout {
    private static final int COLOR = Color.parseColor("#FF5964");
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) getResources().getDisplayMetrics().density, COLOR);
        border.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(border);
    }

    /**
     * An empty title array throws nothing here and leaves the current tab at -1. The library
     * throws an IllegalStateException for null or empty titles.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding * 2, padding, padding * 2, padding);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (mListener != null && position == mCurrentTab) {
                    mListener.onTabReselect(position);
                    return;
                }
                setCurrentTab(position);
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(mCurrentTab, titles.length - 1));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == currentTab ? COLOR : Color.TRANSPARENT);
            tab.setTextColor(i == currentTab ? Color.WHITE : COLOR);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }
}
