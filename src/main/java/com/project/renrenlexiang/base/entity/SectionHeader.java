/*
 * Month header for grouped flow lists, giving the section widget the identity and content checks
 * it uses for diffing.
 */
package com.project.renrenlexiang.base.entity;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * 资金明细按月分组的组头，text 为月份（如 "2019年05月"）
 */
public class SectionHeader implements QMUISection.Model<SectionHeader> {
    private final String text;

    public SectionHeader(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public SectionHeader cloneForDiff() {
        return new SectionHeader(getText());
    }

    @Override
    public boolean isSameItem(SectionHeader other) {
        // Null-safe text equality, in which two null texts count as the same item.
        return text == other.text || (text != null && text.equals(other.text));
    }

    @Override
    public boolean isSameContent(SectionHeader other) {
        // Always true, because text is the only field and isSameItem already compares it.
        return true;
    }
}
