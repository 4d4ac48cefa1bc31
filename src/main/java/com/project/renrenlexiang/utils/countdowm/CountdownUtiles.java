/*
 * Counts down in whole seconds on top of CountDownTimer: each tick writes the remaining seconds
 * into an optional TextView, and the finish re-enables it and resets its text. Two optional
 * listeners hear the finish and each second; the callbacks read the listener fields when they
 * fire, so set them before calling the inherited start().
 */
package com.project.renrenlexiang.utils.countdowm;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

public class CountdownUtiles extends CountDownTimer {

    private TextView mSendView;

    OnCountDownFinishListenner mListenner;
    OnCountDownSecondListenner mSecondListenner;

    /**
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     * @param sendView          进度控制视图
     */
    public CountdownUtiles(long millisInFuture, long countDownInterval, TextView sendView) {
        // Both arguments are seconds and are scaled to milliseconds, e.g. (60, 1) gives a 60000 ms
        // run ticking every 1000 ms.
        super(millisInFuture * 1000, countDownInterval * 1000);
        this.mSendView = sendView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mSendView != null) {
            // Integer division truncates, so a tick at 59987 ms shows 59.
            mSendView.setText(millisUntilFinished / 1000 + "s后重设");
        }

        if (mSecondListenner != null) {
            long second = millisUntilFinished / 1000;
            // With a second listener set, reaching second 1 posts the finish listener one second
            // later, and onFinish leaves it out.
            if (second == 1) {
                if (mListenner != null) {
                    // The Handler is bound to the thread running onTick and posts the delayed call
                    // there.
                    new Handler().postDelayed(() -> mListenner.countDownFinish(), 1000);
                }
            }
            mSecondListenner.countDownSecond(second);
        }
    }

    @Override
    public void onFinish() {
        if (mSendView != null) {
            mSendView.setEnabled(true);
            mSendView.setText("重新获取");
        }

        if (mListenner != null && mSecondListenner == null) {
            mListenner.countDownFinish();
        }

        if (mSecondListenner != null) {
            // The second listener gets 0 at the finish.
            mSecondListenner.countDownSecond(0);
        }
    }

    public void setFinishListenner(OnCountDownFinishListenner listenner) {
        this.mListenner = listenner;
    }

    public void setCountDownSecondListenner(OnCountDownSecondListenner listenner) {
        this.mSecondListenner = listenner;
    }

    public interface OnCountDownFinishListenner {
        void countDownFinish();
    }

    public interface OnCountDownSecondListenner {
        void countDownSecond(long second);
    }



}
