// Stand-in for SmartRefreshLayout (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** 加载更多的尾部：SmartRefreshLayout 上拉时露出它的 View，并告知状态（SmartRefreshLayout.STATE_*） */
public interface RefreshFooter {
    View getView();

    void onStateChanged(int state);
}
