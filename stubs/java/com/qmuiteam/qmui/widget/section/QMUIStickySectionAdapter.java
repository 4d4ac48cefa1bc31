// Stand-in for QMUI Android (not served): only the members this app calls.
package com.qmuiteam.qmui.widget.section;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表适配器：每组一行组头，未折叠时其后是组内条目。子类创建并绑定组头与条目的 ViewHolder。
 */
public abstract class QMUIStickySectionAdapter<H, T, VH extends QMUIStickySectionAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int ITEM_TYPE_SECTION_HEADER = 0;
    public static final int ITEM_TYPE_SECTION_ITEM = 1;
    public static final int ITEM_TYPE_SECTION_LOADING = 2;

    private final List<QMUISection<H, T>> mSections = new ArrayList<>();
    /** 每一行：{组下标, 组内下标（组头为 -1）} */
    private final List<int[]> mRows = new ArrayList<>();
    private RecyclerView mRecyclerView;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /** 为 true 时这是浮在列表顶部的组头副本，不是列表中的一行 */
        public boolean isForStickyHeader = false;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setData(List<QMUISection<H, T>> data) {
        mSections.clear();
        if (data != null) {
            mSections.addAll(data);
        }
        buildRows();
        // Every change redraws the whole list and never calls the models' cloneForDiff or isSame
        // methods, whereas QMUI diffs old and new sections and sends fine-grained updates.
        notifyDataSetChanged();
    }

    private void buildRows() {
        mRows.clear();
        for (int s = 0; s < mSections.size(); s++) {
            mRows.add(new int[]{s, -1});
            QMUISection<H, T> section = mSections.get(s);
            if (!section.isFold()) {
                for (int i = 0; i < section.getItemCount(); i++) {
                    mRows.add(new int[]{s, i});
                }
            }
        }
    }

    /** 展开/折叠 position 所在的组；scrollToSection 为 true 时再把该组组头滚到可见 */
    public void toggleFold(int position, boolean scrollToSection) {
        if (position < 0 || position >= mRows.size()) {
            return;
        }
        int s = mRows.get(position)[0];
        QMUISection<H, T> section = mSections.get(s);
        section.setFold(!section.isFold());
        buildRows();
        notifyDataSetChanged();
        if (scrollToSection && mRecyclerView != null) {
            for (int i = 0; i < mRows.size(); i++) {
                if (mRows.get(i)[0] == s) {
                    mRecyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /** position 所在组的组头所在行 */
    public int getSectionHeaderPosition(int position) {
        int s = mRows.get(position)[0];
        while (position > 0 && mRows.get(position - 1)[0] == s) {
            position--;
        }
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position)[1] < 0 ? ITEM_TYPE_SECTION_HEADER : ITEM_TYPE_SECTION_ITEM;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent);
        }
        if (viewType == ITEM_TYPE_SECTION_ITEM) {
            return onCreateSectionItemViewHolder(parent);
        }
        return onCreateSectionLoadingViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int[] row = mRows.get(position);
        if (row[1] < 0) {
            onBindSectionHeader(holder, position, mSections.get(row[0]));
        } else {
            onBindSectionItem(holder, position, mSections.get(row[0]), row[1]);
        }
    }

    @NonNull
    protected abstract VH onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent);

    @NonNull
    protected abstract VH onCreateSectionItemViewHolder(@NonNull ViewGroup parent);

    /** 组内还有待加载数据时显示的加载行（这里的数据总是完整的，不会用到） */
    @NonNull
    protected abstract VH onCreateSectionLoadingViewHolder(@NonNull ViewGroup parent);

    protected abstract void onBindSectionHeader(VH holder, int position, QMUISection<H, T> section);

    protected abstract void onBindSectionItem(VH holder, int position, QMUISection<H, T> section, int itemIndex);
}
