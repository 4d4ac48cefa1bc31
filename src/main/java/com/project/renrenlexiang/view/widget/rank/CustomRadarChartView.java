/*
 * Draws a radar chart in onDraw from three pieces of state: layer colours, tip texts (one axis
 * each) and values clamped to 0..1, which the setters copy in before calling invalidate. Drawing
 * runs in a fixed order (layers from the outside in, axes, the value area filled then outlined,
 * labels), so later parts paint over earlier ones. The helpers share one Path and one Paint, so
 * onDraw sets the style and colour before each call.
 */
package com.project.renrenlexiang.view.widget.rank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图：每个提示文字一条轴，setLayer 的颜色由外到内画成同心多边形的层，
 * setValue(轴, 0~1) 的各点连成数值区域
 */
public class CustomRadarChartView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private List<Integer> mLayerColors = new ArrayList<>();
    private List<String> mTipTexts = new ArrayList<>();
    private float[] mValues = new float[0];

    public CustomRadarChartView(Context context) {
        super(context);
    }

    public CustomRadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayer(List<Integer> colors) {
        mLayerColors = new ArrayList<>(colors);
        invalidate();
    }

    public void setTipText(List<String> tipTexts) {
        mTipTexts = new ArrayList<>(tipTexts);
        float[] values = new float[mTipTexts.size()];
        // Shrinking to fewer tips drops the trailing values, and growing pads with 0.
        System.arraycopy(mValues, 0, values, 0, Math.min(mValues.length, values.length));
        mValues = values;
        invalidate();
    }

    public void setValue(int index, float value) {
        // An index past the end grows the array to index + 1, padding with 0. This also adds axes,
        // because onDraw uses the larger of the tip and value counts.
        if (index >= mValues.length) {
            float[] values = new float[index + 1];
            System.arraycopy(mValues, 0, values, 0, mValues.length);
            mValues = values;
        }
        mValues[index] = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.max(mTipTexts.size(), mValues.length);
        // Fewer than three axes cannot form a polygon, so nothing is drawn.
        if (count < 3) return;
        float density = getResources().getDisplayMetrics().density;
        float textSize = 12 * density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Three text sizes of margin leave room for the labels, which sit 1.5 text sizes outside
        // the rim. At density 2 in a 300x300 view, textSize is 24 and the radius is 150 - 72 = 78.
        float radius = Math.min(cx, cy) - textSize * 3;
        if (radius <= 0) return;

        // 层：由外到内逐层填充
        int layers = Math.max(mLayerColors.size(), 1);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < layers; i++) {
            mPaint.setColor(mLayerColors.isEmpty() ? Color.parseColor("#EEEEEE") : mLayerColors.get(i));
            // Layer i has radius radius * (layers - i) / layers: with 3 colours and radius 90 that
            // is 90, 60 and 30, each painted over the larger one before it. With no colours, one
            // layer in a default colour is drawn.
            drawPolygon(canvas, cx, cy, count, radius * (layers - i) / layers, null);
        }
        // 轴线
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density);
        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, pointX(cx, radius, i, count), pointY(cy, radius, i, count), mPaint);
        }
        // 数值区域
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#99FF5964"));
        drawPolygon(canvas, cx, cy, count, radius, mValues);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.parseColor("#FF5964"));
        drawPolygon(canvas, cx, cy, count, radius, mValues);
        // 提示文字
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mTipTexts.size(); i++) {
            float x = pointX(cx, radius + textSize * 1.5f, i, count);
            float y = pointY(cy, radius + textSize * 1.5f, i, count) + textSize / 2;
            canvas.drawText(mTipTexts.get(i), x, y, mPaint);
        }
    }

    private void drawPolygon(Canvas canvas, float cx, float cy, int count, float radius, float[] values) {
        mPath.reset();
        for (int i = 0; i < count; i++) {
            // Null values draw a regular polygon of the given radius; otherwise each vertex sits
            // at the radius times its value, and a missing value counts as 0.
            float r = values == null ? radius : radius * (i < values.length ? values[i] : 0f);
            float x = pointX(cx, r, i, count), y = pointY(cy, r, i, count);
            if (i == 0) mPath.moveTo(x, y);
            else mPath.lineTo(x, y);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 第一条轴朝正上方，按顺时针排列
     */
    private float pointX(float cx, float r, int i, int count) {
        // The angle is 2πi/count: with count 4, i = 1 gives sin 1 and cos 0, the point directly to
        // the right of the centre.
        return (float) (cx + r * Math.sin(2 * Math.PI * i / count));
    }

    private float pointY(float cy, float r, int i, int count) {
        return (float) (cy - r * Math.cos(2 * Math.PI * i / count));
    }
}
