/*
 * Adds nothing to GridLayoutManager; it only forwards the span count, orientation and
 * reverse-layout flag to the parent constructor.
 */
package com.project.renrenlexiang.view.widget.recy;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在滚动布局里的网格用：wrap_content 时按全部子项测量高度（支持库的自动测量已做到）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
