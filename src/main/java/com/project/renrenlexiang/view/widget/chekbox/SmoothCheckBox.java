/*
 * Draws a round check box in code and keeps its state in mChecked. A click toggles the state
 * through setChecked, which redraws only when the value actually changes. onDraw then paints
 * either a filled circle with a white tick or a gray outline. No change listener is fired, so
 * owners must read isChecked themselves.
 */
package com.project.renrenlexiang.view.widget.chekbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 圆形勾选框：点击切换，选中时填充主色并画勾，未选中时只画灰色圆圈
 */
public class SmoothCheckBox extends View implements Checkable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private boolean mChecked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 18 dp square, while resolveSize still honours an exact or at-most size given by
        // the parent.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The 2 px inset keeps the stroke inside the view. For a 36 px view, cx = 18 and r = 16,
        // and the stroke width is max(2, 16/6) = 2.67 px.
        float r = Math.min(cx, cy) - 2;
        mPaint.setStrokeWidth(Math.max(2, r / 6));
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#FF5964"));
            canvas.drawCircle(cx, cy, r, mPaint);
            mTick.reset();
            // The tick's corners are fractions of r, so the mark scales with the view size.
            mTick.moveTo(cx - r * 0.5f, cy);
            mTick.lineTo(cx - r * 0.1f, cy + r * 0.4f);
            mTick.lineTo(cx + r * 0.5f, cy - r * 0.35f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            canvas.drawPath(mTick, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, cy, r, mPaint);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
