/*
 * Draws ordinary TextView content turned by DEGREES around the view's center. Only the drawing
 * rotates: measurement, layout and touch bounds stay upright, so the text has to fit the unrotated
 * box.
 */
package com.project.renrenlexiang.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 倾斜显示的文字（角标），绕中心逆时针旋转45度绘制
 */
public class RotateTextView extends AppCompatTextView {

    private static final int DEGREES = -45;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation from leaking into anything drawn later on the same
        // canvas.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
