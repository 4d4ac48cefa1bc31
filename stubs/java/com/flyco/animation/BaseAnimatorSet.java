// Stand-in for FlycoAnimation (not served): only the members this app calls.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/** 一组属性动画：子类在 setAnimation 里给 animatorSet 填动画，playOn 在某个 View 上播放 */
public abstract class BaseAnimatorSet {
    protected long duration = 300;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    public void playOn(View view, Animator.AnimatorListener listener) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
