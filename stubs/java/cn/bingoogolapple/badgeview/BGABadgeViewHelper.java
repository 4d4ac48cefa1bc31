// Stand-in for BGABadgeView (not served): only the members this app calls.
package cn.bingoogolapple.badgeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** 在控件右上角画一个红底白字的圆角角标 */
class BGABadgeViewHelper {
    private final View mView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;
    private boolean mShow;

    /**
     * Colors are fixed red and white with 10sp text, and a badge cannot be dragged away; the
     * library's helper takes these from XML attributes and supports drag to dismiss.
     */
    BGABadgeViewHelper(View view) {
        mView = view;
        mPaint.setTextSize(10 * view.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    void show(String text) {
        mText = text == null ? "" : text;
        mShow = true;
        mView.invalidate();
    }

    void hide() {
        mShow = false;
        mView.invalidate();
    }

    void draw(Canvas canvas) {
        if (!mShow) {
            return;
        }
        float density = mView.getResources().getDisplayMetrics().density;
        float height = mText.isEmpty() ? 8 * density : mPaint.getTextSize() + 4 * density;
        float width = Math.max(height, mPaint.measureText(mText) + 8 * density);
        float right = mView.getWidth() - mView.getPaddingRight() / 2f;
        float top = mView.getPaddingTop() / 2f;
        RectF rect = new RectF(right - width, top, right, top + height);
        mPaint.setColor(Color.RED);
        canvas.drawRoundRect(rect, height / 2, height / 2, mPaint);
        if (!mText.isEmpty()) {
            mPaint.setColor(Color.WHITE);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mText, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
