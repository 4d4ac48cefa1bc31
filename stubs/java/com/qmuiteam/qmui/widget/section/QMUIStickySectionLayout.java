// Stand-in for QMUI Android (not served): only the members this app calls.
package com.qmuiteam.qmui.widget.section;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 分组列表控件：内含一个 RecyclerView；带吸顶时，把第一个可见行所在组的组头浮在顶部，
 * 下一组组头上来时把它顶走。
 */
public class QMUIStickySectionLayout extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final FrameLayout mStickyContainer;
    private QMUIStickySectionAdapter mAdapter;
    private QMUIStickySectionAdapter.ViewHolder mStickyHolder;
    private int mStickyPosition = RecyclerView.NO_POSITION;

    public QMUIStickySectionLayout(Context context) {
        this(context, null);
    }

    public QMUIStickySectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mStickyContainer = new FrameLayout(context);
        mStickyContainer.setVisibility(GONE);
        addView(mStickyContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(QMUIStickySectionAdapter adapter, boolean withSticky) {
        mRecyclerView.setAdapter(adapter);
        if (!withSticky) {
            return;
        }
        mAdapter = adapter;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateSticky();
            }
        });
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mStickyPosition = RecyclerView.NO_POSITION;
            }
        });
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::updateSticky);
    }

    @SuppressWarnings("unchecked")
    private void updateSticky() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        int first = lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : RecyclerView.NO_POSITION;
        if (first == RecyclerView.NO_POSITION || first >= mAdapter.getItemCount()) {
            mStickyContainer.setVisibility(GONE);
            return;
        }
        if (mStickyHolder == null) {
            mStickyHolder = (QMUIStickySectionAdapter.ViewHolder) mAdapter.createViewHolder(mStickyContainer, QMUIStickySectionAdapter.ITEM_TYPE_SECTION_HEADER);
            mStickyHolder.isForStickyHeader = true;
            mStickyContainer.addView(mStickyHolder.itemView);
        }
        int headerPosition = mAdapter.getSectionHeaderPosition(first);
        if (headerPosition != mStickyPosition) {
            mStickyPosition = headerPosition;
            mAdapter.bindViewHolder(mStickyHolder, headerPosition);
        }
        mStickyContainer.setVisibility(VISIBLE);
        int offset = 0;
        int stickyHeight = mStickyContainer.getHeight();
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int position = mRecyclerView.getChildAdapterPosition(child);
            if (position > first && position != RecyclerView.NO_POSITION
                    && mAdapter.getItemViewType(position) == QMUIStickySectionAdapter.ITEM_TYPE_SECTION_HEADER) {
                if (child.getTop() < stickyHeight) {
                    offset = child.getTop() - stickyHeight;
                }
                break;
            }
        }
        mStickyContainer.setTranslationY(offset);
    }
}
