/*
 * Shows a number counting from 0 to the parsed target; each frame shows the prefix plus the target
 * times the animation fraction. A new setNumberString cancels the running animation so two never
 * write the text. The duration is read when an animation starts, but the prefix is read on every
 * frame.
 */
package com.project.renrenlexiang.view.widget.txt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字滚动显示：从0递增到目标数字，保留目标数字的小数位数，前面加前缀
 */
public class NumberAnimTextView extends AppCompatTextView {

    private String mPrefixString = "";
    private long mDuration = 1000L;
    private ValueAnimator mAnimator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrefixString(String prefixString) {
        mPrefixString = prefixString == null ? "" : prefixString;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setNumberString(String number) {
        if (mAnimator != null) mAnimator.cancel();
        final BigDecimal target;
        try {
            target = new BigDecimal(number.trim());
        } catch (Exception e) {
            setText(mPrefixString + number);
            return;
        }
        // Negative scales are raised to 0: "1E+3" has scale -3, so its frames show whole numbers.
        final int scale = Math.max(target.scale(), 0);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            BigDecimal value = fraction >= 1f ? target
                    : target.multiply(new BigDecimal(fraction)).setScale(scale, RoundingMode.DOWN);
            setText(mPrefixString + value.toPlainString());
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() jumps to the final frame, so the full target is shown even if the view detaches
        // mid-count.
        if (mAnimator != null) mAnimator.end();
    }
}
