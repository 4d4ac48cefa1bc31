/*
 * Holds one money record. The creation time is a long; the trade number, amount, prior balance and
 * usable balance are strings; the trade type, bank type and user id are ints. It implements
 * Serializable, which CapitalFlowDateBean relies on: serializing that class writes its list of
 * DataBean and would throw NotSerializableException otherwise.
 */
package com.project.renrenlexiang.base.entity;

import com.project.renrenlexiang.utils.string.StringUtils;

import java.io.Serializable;

/**
 * Description:<DataBean>
 */
public class DataBean implements Serializable {

    private String apply_status;
    private long create_time;
    private String trad_number;
    /**
     * Amounts are kept as strings, so this class does no arithmetic or rounding; callers parse
     * them if they need numbers.
     */
    private String trad_price;
    private String remark;
    private int trad_type;
    private int bank_type;
    private int user_id;
    private String before_money;
    private String trad_type_font;
    private String usable_money;


    public String getApply_status() {
        return apply_status;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getTrad_number() {
        return trad_number;
    }

    public void setTrad_number(String trad_number) {
        this.trad_number = trad_number;
    }

    public String getTrad_price() {
        return trad_price;
    }

    public void setTrad_price(String trad_price) {
        this.trad_price = trad_price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTrad_type() {
        return trad_type;
    }

    public void setTrad_type(int trad_type) {
        this.trad_type = trad_type;
    }

    public int getBank_type() {
        return bank_type;
    }

    public void setBank_type(int bank_type) {
        this.bank_type = bank_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getBefore_money() {
        return before_money;
    }

    public void setBefore_money(String before_money) {
        this.before_money = before_money;
    }

    public String getTrad_type_font() {
        return trad_type_font;
    }

    public void setTrad_type_font(String trad_type_font) {
        this.trad_type_font = trad_type_font;
    }

    /**
     * Returns "0" whenever StringUtils.isEmpty reports the stored value empty, so a record lacking
     * a usable balance shows zero. The field itself stays as set, and only this getter
     * substitutes. For example, a stored "12.50" comes back unchanged.
     */
    public String getUsable_money() {
        return StringUtils.isEmpty(usable_money) ? "0" : usable_money;
    }

    public void setUsable_money(String usable_money) {
        this.usable_money = usable_money;
    }
}
