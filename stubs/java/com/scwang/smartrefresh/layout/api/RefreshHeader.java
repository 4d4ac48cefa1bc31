// Stand-in for SmartRefreshLayout (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** 刷新头：SmartRefreshLayout 拉动时露出它的 View，并告知状态（SmartRefreshLayout.STATE_*） */
public interface RefreshHeader {
    View getView();

    void onStateChanged(int state);
}
