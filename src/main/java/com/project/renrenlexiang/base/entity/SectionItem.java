/*
 * Wraps one entry for a QMUI sectioned list: a DataBean reference and six strings, set once in the
 * constructor and exposed through getters with no setters. QMUI's diffing calls cloneForDiff to
 * snapshot items, then isSameItem and isSameContent to compare them.
 */
package com.project.renrenlexiang.base.entity;

import com.qmuiteam.qmui.widget.section.QMUISection;

public class SectionItem implements QMUISection.Model<SectionItem> {
    private DataBean dataBean;
    private String text;
    private String time;
    private String priceStr;
    private String trad_type;
    private String usable_money;
    private String apply_status;

    public String getApply_status() {
        return apply_status;
    }

    public String getUsable_money() {
        return usable_money;
    }

    public String getTrad_type() {
        return trad_type;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return dataBean;
    }

    /**
     * The parameters take usable_money before trad_type, the reverse of field order. For example,
     * new SectionItem(d, "t", "10:00", "5", "100", "1", "0") sets usable_money to "100" and
     * trad_type to "1".
     */
    public SectionItem(DataBean dataBean, String text, String time, String priceStr, String usable_money, String trad_type, String apply_status) {
        this.dataBean = dataBean;
        this.text = text;
        this.time = time;
        this.priceStr = priceStr;
        this.trad_type = trad_type;
        this.usable_money = usable_money;
        this.apply_status = apply_status;
    }

    public String getText() {
        return text;
    }

    @Override
    public SectionItem cloneForDiff() {
        // Arguments follow the constructor's parameter order, and the DataBean object is shared
        // rather than copied.
        return new SectionItem(getData(), getText(), getTime(), getPriceStr(), getUsable_money(), getTrad_type(), getApply_status());
    }

    // Items are identified by their text alone
    @Override
    public boolean isSameItem(SectionItem other) {
        // Two null texts match through ==, while this.text "a" against a null other.text gives
        // false through equals.
        return this.text == other.text || (this.text != null && this.text.equals(other.text));
    }

    @Override
    public boolean isSameContent(SectionItem other) {
        // Returns true for every pair, so differences in time, price or status between matched
        // items are not signalled as content changes.
        return true;
    }
}
