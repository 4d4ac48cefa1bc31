// Stand-in for BadgeView by qstumn (not served): only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 数字角标：绑定到一个容器上，浮在它的一角画出数字（0 不显示，负数显示一个圆点，超过 99 显示 99+）。
 * 同一个容器再绑定新的角标时，旧的被换下。
 */
public class QBadgeView extends View {
    private static final Map<ViewGroup, QBadgeView> BOUND = new WeakHashMap<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = Color.WHITE;
    /**
     * Plain red here; the library's default badge background is a different shade of red.
     */
    private int mBackgroundColor = Color.RED;
    private int mGravity = Gravity.TOP | Gravity.END;
    private int mNumber;
    private ViewGroup mTarget;
    private final OnLayoutChangeListener mFollow = (v, l, t, r, b, ol, ot, or, ob) -> layout(0, 0, r - l, b - t);

    public QBadgeView(Context context) {
        super(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public QBadgeView setBadgeTextColor(int color) {
        mTextColor = color;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        mPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    /** 浮到 target 上显示（target 需是 ViewGroup） */
    public QBadgeView bindTarget(View target) {
        // The library takes any view that has a parent, wraps it and the badge in a new container
        // put in its place, and throws when it has no parent; this stub needs a ViewGroup (the
        // cast fails otherwise) and draws in its overlay without changing the view tree.
        ViewGroup group = (ViewGroup) target;
        QBadgeView old = BOUND.remove(group);
        if (old != null) {
            group.getOverlay().remove(old);
            group.removeOnLayoutChangeListener(old.mFollow);
        }
        mTarget = group;
        BOUND.put(group, this);
        group.getOverlay().add(this);
        // A group that draws nothing of its own skips the overlay when drawn in software.
        group.setWillNotDraw(false);
        group.addOnLayoutChangeListener(mFollow);
        layout(0, 0, group.getWidth(), group.getHeight());
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        mNumber = number;
        invalidate();
        if (mTarget != null) {
            mTarget.invalidate();
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumber == 0) {
            return;
        }
        String text = mNumber < 0 ? "" : mNumber > 99 ? "99+" : String.valueOf(mNumber);
        float density = getResources().getDisplayMetrics().density;
        float height = text.isEmpty() ? 8 * density : mPaint.getTextSize() + 4 * density;
        float width = Math.max(height, mPaint.measureText(text) + 8 * density);
        float margin = 1 * density;
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? margin
                : horizontal == Gravity.CENTER_HORIZONTAL ? (getWidth() - width) / 2 : getWidth() - width - margin;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top = vertical == Gravity.BOTTOM ? getHeight() - height - margin
                : vertical == Gravity.CENTER_VERTICAL ? (getHeight() - height) / 2 : margin;
        RectF rect = new RectF(left, top, left + width, top + height);
        mPaint.setColor(mBackgroundColor);
        canvas.drawRoundRect(rect, height / 2, height / 2, mPaint);
        if (!text.isEmpty()) {
            mPaint.setColor(mTextColor);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
