// Stand-in for RecyclerViewItemDecoration by arjinmc (not served): only the members this app calls.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔线：线性列表在条目之间画一条 thickness 粗的线（可留左右边距、可画最后一条）；
 * 网格列表在格子之间留出横竖间距并用 color 填充。
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mThickness = 1;
    private int mPaddingStart, mPaddingEnd;
    private boolean mLastLineVisible;
    private int mGridHorizontalSpacing, mGridVerticalSpacing;

    private RecyclerViewItemDecoration() {
    }

    private boolean isGrid(RecyclerView parent) {
        return parent.getLayoutManager() instanceof GridLayoutManager;
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private boolean hasLine(int position, RecyclerView.State state) {
        return position != RecyclerView.NO_POSITION && (mLastLineVisible || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isGrid(parent)) {
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int column = position % span;
            outRect.left = column * mGridHorizontalSpacing / span;
            outRect.right = mGridHorizontalSpacing - (column + 1) * mGridHorizontalSpacing / span;
            outRect.top = position >= span ? mGridVerticalSpacing : 0;
        } else if (hasLine(position, state)) {
            if (isVertical(parent)) {
                outRect.bottom = mThickness;
            } else {
                outRect.right = mThickness;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean grid = isGrid(parent), vertical = isVertical(parent);
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            if (grid) {
                parent.getDecoratedBoundsWithMargins(child, offsets);
                c.drawRect(offsets.left, offsets.top, l, offsets.bottom, mPaint);
                c.drawRect(r, offsets.top, offsets.right, offsets.bottom, mPaint);
                c.drawRect(l, offsets.top, r, t, mPaint);
            } else if (hasLine(parent.getChildAdapterPosition(child), state)) {
                if (vertical) {
                    c.drawRect(l + mPaddingStart, b, r - mPaddingEnd, b + mThickness, mPaint);
                } else {
                    c.drawRect(r, t + mPaddingStart, r + mThickness, b - mPaddingEnd, mPaint);
                }
            }
        }
    }

    public static class Builder {
        private final RecyclerViewItemDecoration mDecoration = new RecyclerViewItemDecoration();

        public Builder(Context context) {
        }

        public Builder thickness(int thickness) {
            mDecoration.mThickness = thickness;
            return this;
        }

        public Builder color(int color) {
            mDecoration.mPaint.setColor(color);
            return this;
        }

        public Builder paddingStart(int padding) {
            mDecoration.mPaddingStart = padding;
            return this;
        }

        public Builder paddingEnd(int padding) {
            mDecoration.mPaddingEnd = padding;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            mDecoration.mLastLineVisible = visible;
            return this;
        }

        public Builder gridHorizontalSpacing(int spacing) {
            mDecoration.mGridHorizontalSpacing = spacing;
            return this;
        }

        public Builder gridVerticalSpacing(int spacing) {
            mDecoration.mGridVerticalSpacing = spacing;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            return mDecoration;
        }
    }
}
