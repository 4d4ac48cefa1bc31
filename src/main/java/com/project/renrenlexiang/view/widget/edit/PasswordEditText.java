/*
 * Keeps isShowPassword as the single display flag and routes every change through
 * applyPasswordMode. That method picks the transformation, dims or brightens the eye icon, and
 * restores the cursor. A tap released in the right drawable strip flips the flag, and setInputType
 * reapplies it, so a new input type never resets the visibility.
 */
package com.project.renrenlexiang.view.widget.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 密码输入框：右侧眼睛图标切换显示/隐藏密码，默认隐藏
 */
public class PasswordEditText extends AppCompatEditText {

    private Drawable mEyeDrawable;
    private boolean isShowPassword;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mutate() gives this view its own drawable state, so setAlpha does not change the same
        // icon used elsewhere.
        mEyeDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view).mutate();
        int size = (int) (getTextSize() * 1.2f);
        mEyeDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], mEyeDrawable, drawables[3]);
        applyPasswordMode();
    }

    /**
     * 输入类型改变后保持当前的显示/隐藏状态
     */
    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        // If the superclass constructor calls setInputType, mEyeDrawable is still null, so the
        // check skips that call. The constructor applies the mode itself afterwards.
        if (mEyeDrawable != null) applyPasswordMode();
    }

    private void applyPasswordMode() {
        int selection = getSelectionEnd();
        setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mEyeDrawable.setAlpha(isShowPassword ? 255 : 100);
        // getSelectionEnd returns -1 when there is no selection, and that case is skipped.
        // Otherwise the cursor returns to its place, clamped to the current length.
        if (selection >= 0) setSelection(Math.min(selection, length()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight() && event.getX() <= getWidth() - getPaddingRight()) {
            isShowPassword = !isShowPassword;
            applyPasswordMode();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 左右晃动提示输入有误
     */
    public void startShakeAnimation() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        // Five cycles in 1000 ms, so each swing lasts 200 ms.
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }
}
