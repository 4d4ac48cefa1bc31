// Stand-in for FlycoDialog (not served): only the members this app calls.
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

/**
 * 对话框基类：子类在 onCreateView 给出内容、在 setUiBeforShow 里把数据填上；
 * 宽度按屏宽比例，显示/消失可带动画。
 */
public abstract class BaseDialog<T> extends Dialog {
    private float mWidthScale = 0.88f;
    private BaseAnimatorSet mShowAnim, mDismissAnim;
    private View mContentView;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    /**
     * Returns void here, where the library's setter returns the dialog for chaining. A scale of 0
     * gives a zero-width window here, while the library falls back to WRAP_CONTENT.
     */
    public void widthScale(float widthScale) {
        mWidthScale = widthScale;
    }

    public void showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
    }

    public void dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreateView();
        setContentView(mContentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthScale);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDismissing = false;
        setUiBeforShow();
        if (mShowAnim != null) {
            mShowAnim.playOn(mContentView, null);
        }
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || mContentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        mDismissAnim.playOn(mContentView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BaseDialog.super.dismiss();
            }
        });
    }
}
