// Stand-in for SmartRefreshHeader (not served): only the members this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/** 纸飞机刷新头：刷新中显示一架飞机 */
public class FlyRefreshHeader extends ClassicsHeader {

    public FlyRefreshHeader(Context context) {
        this(context, null);
    }

    public FlyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        if (state == SmartRefreshLayout.STATE_WORKING) {
            // The library's header animates a drawn paper plane rather than changing any text.
            setText("✈ " + getText());
        }
    }
}
