// Stand-in for QMUI Android (not served): only the members this app calls.
package com.qmuiteam.qmui.widget.section;

import java.util.List;

/** 一个分组：组头、组内条目、是否折叠 */
public class QMUISection<H, T> {
    private final H mHeader;
    private final List<T> mItems;
    private boolean mIsFold;

    public QMUISection(H header, List<T> items, boolean isFold) {
        mHeader = header;
        mItems = items;
        mIsFold = isFold;
    }

    public H getHeader() {
        return mHeader;
    }

    public T getItemAt(int index) {
        return mItems.get(index);
    }

    public int getItemCount() {
        return mItems.size();
    }

    public boolean isFold() {
        return mIsFold;
    }

    public void setFold(boolean fold) {
        mIsFold = fold;
    }

    /** 组头与条目的数据：比对新旧数据时用 */
    public interface Model<T> {
        T cloneForDiff();

        boolean isSameItem(T other);

        boolean isSameContent(T other);
    }
}
