/*
 * Shows a round countdown badge whose text starts at COUNT_DOWN_SECONDS. start() resets the count
 * and posts mTick on a main-looper Handler. Each tick decrements the count, redraws and reposts
 * itself until the count reaches zero, when it shows the skip label and calls onFinishCount.
 * Detaching from the window removes the pending tick, so no callback fires after the view is gone.
 */
package com.project.renrenlexiang.view.widget.countdowm.times;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 广告页的跳过倒计时（圆形）：start() 后每秒显示剩余秒数（“3s / 跳过”），到 0 时回调 onFinishCount
 */
public class CountDownView extends AppCompatTextView {

    private static final int COUNT_DOWN_SECONDS = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CountDownTimerListener mListener;
    private int mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            // With 3 seconds, the ticks at 1 s and 2 s show 2s and 1s, and the tick at 3 s reaches
            // 0. So onFinishCount runs about 3 seconds after start(), and no further tick is
            // posted.
            if (mSecondsLeft <= 0) {
                setText("跳过");
                if (mListener != null) mListener.onFinishCount();
            } else {
                showSeconds();
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#80000000"));
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        mSecondsLeft = COUNT_DOWN_SECONDS;
        showSeconds();
    }

    private void showSeconds() {
        setText(mSecondsLeft + "s\n跳过");
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        mListener = listener;
    }

    public void start() {
        // Removing the pending tick first means a second start() restarts the count instead of
        // running two chains that each decrement mSecondsLeft.
        mHandler.removeCallbacks(mTick);
        mSecondsLeft = COUNT_DOWN_SECONDS;
        showSeconds();
        if (mListener != null) mListener.onStartCount();
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTick);
    }

    public interface CountDownTimerListener {
        void onStartCount();

        void onFinishCount();
    }
}
