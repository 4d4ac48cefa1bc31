/*
 * View flipper that advances its children every 5000 ms with 500 ms marquee in and out animations.
 * setViews swaps in new children, makes each one report its position to the optional item-click
 * listener, and starts flipping.
 */
package com.project.renrenlexiang.view.widget.viewflipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.project.renrenlexiang.R;

import java.util.List;

public class CustomViewFlipper extends ViewFlipper{

    private Context mContext;
    private int interval = 5000;
    private int animDuration = 500;

    public CustomViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);
        // This runs from the constructor, so the default marquee animations are in place before
        // any views are added; calling setAnimation later replaces both.
        setAnimation(R.anim.anim_marquee_in, R.anim.anim_marquee_out, animDuration);
    }

    /**
     * 设置动画
     */
    public void setAnimation(int inresource, int outresource, int duration) {
        Animation in = AnimationUtils.loadAnimation(mContext, inresource);
        // The given duration overrides any duration declared in the animation resource.
        in.setDuration(duration);
        setInAnimation(in);

        Animation out = AnimationUtils.loadAnimation(mContext, outresource);
        out.setDuration(duration);
        setOutAnimation(out);
    }

    public void setViews(List<View> views) {
        // A null or empty list returns early and leaves the current children and flipping state
        // unchanged.
        if(views == null || views.size() == 0){
            return;
        }
        removeAllViews();
        for (int i = 0; i < views.size(); i++){
            final int index = i;
            // This replaces any click listener the caller set on the view. The listener field is
            // read at click time, so a listener set after setViews still gets clicks; for example,
            // tapping the third view reports position 2.
            views.get(i).setOnClickListener(v -> {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(index, views.get(index));
                }
            });
            addView(views.get(i));
        }
        startFlipping();
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }

}
