// Stand-in for QMUI Android (not served): only the members this app calls.
package com.qmuiteam.qmui.widget.section;

/** 使用基础 ViewHolder 的分组列表适配器 */
public abstract class QMUIDefaultStickySectionAdapter<H, T> extends QMUIStickySectionAdapter<H, T, QMUIStickySectionAdapter.ViewHolder> {
}
