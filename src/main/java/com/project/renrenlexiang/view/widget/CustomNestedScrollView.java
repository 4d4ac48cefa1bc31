/*
 * Scroll view that reports scrolling to its listeners. On each scroll change it turns
 * pull-to-refresh on only at the top, forwards the offsets to an optional listener and signals
 * when the bottom is reached.
 */
package com.project.renrenlexiang.view.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    SmartRefreshLayout mRefreshView;
    OnScrollLastItemListenner onScrollLastItemListenner;

    public void setRefreshView(SmartRefreshLayout refreshView) {
        this.mRefreshView = refreshView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mRefreshView != null) {
            // t is the vertical offset, so refresh is allowed only at 0 (or an overscroll below
            // it); this keeps a pull gesture mid-content from starting a refresh.
            mRefreshView.setEnableRefresh(t <= 0);
        }
        if (mScrollListener != null) {
            mScrollListener.onSChanged(l, t, oldl, oldt);
        }
        // Bottom is reached when the offset equals child height minus view height, e.g. a 2000px
        // child in an 800px view fires at t = 1200 exactly. This needs at least one child.
        boolean lastItem = t == getChildAt(0).getMeasuredHeight() - getMeasuredHeight();
        if (lastItem && onScrollLastItemListenner != null) {
            onScrollLastItemListenner.onLastItem();
        }
    }

    ScrollInterface mScrollListener;

    public void setOnCustomScroolChangeListener(ScrollInterface scrollListener) {
        this.mScrollListener = scrollListener;
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }


    public interface OnScrollLastItemListenner {
        public void onLastItem();
    }

    public void setOnScrollLastItemListenner(OnScrollLastItemListenner listenner) {
        onScrollLastItemListenner = listenner;
    }

    /**
     * 恢复到顶部
     */
    public void scrollTop(){
        // Animates back to offset (0,0), which also lets onScrollChanged re-enable refresh.
        smoothScrollTo(0,0);
    }

}
