/*
 * Adds nothing to LinearLayoutManager; the one constructor forwards the Context and keeps the
 * default vertical layout.
 */
package com.project.renrenlexiang.view.widget.recy.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局里的列表用：wrap_content 时按全部子项测量高度（支持库的自动测量已做到）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
