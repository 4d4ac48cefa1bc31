/*
 * RecyclerView whose height is capped by an optional maxHeight XML attribute. The attribute is
 * read once when the view is built from XML, and onMeasure swaps the parent's height limit for
 * that cap.
 */
package com.project.renrenlexiang.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.project.renrenlexiang.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    /**
     * Reads no attributes, so mMaxHeight stays 0 and height is never capped.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads maxHeight. If it is absent, mMaxHeight keeps its 0.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = heightSpec;

        // Only a positive pixel value caps the height; match_parent and wrap_content come back
        // negative and keep the parent's spec.
        if (mMaxHeight > 0) {
            // AT_MOST lets the list shrink to its content but no further than the cap: with a
            // 300px cap, 500px of items gets 300px and scrolls, while 100px of items stays 100px.
            // The parent's own height limit is ignored here.
            newHeightSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, newHeightSpec);
    }
}
