/*
 * Builds a fixed footer row entirely in code, with no XML layout: a spinner followed by gray text,
 * centered in the row.
 */
package com.project.renrenlexiang.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部“加载中”行：小号转圈加文字
 */
public class QDLoadingItemView extends LinearLayout {

    public QDLoadingItemView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sizes are given in dp and converted with the screen density. At density 3 the row is 144
        // px tall and the spinner is 60 px square.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
        int size = (int) (20 * density);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.parseColor("#999999"));
        // setTextSize(float) takes sp, so the label follows the user's font scale.
        text.setTextSize(13);
        text.setPadding((int) (8 * density), 0, 0, 0);
        addView(text);
    }
}
