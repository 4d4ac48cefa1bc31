// Stand-in for FlycoAnimation (not served): only the members this app calls.
package com.flyco.animation.ZoomExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** 缩小并淡出 */
public class ZoomOutExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
