/*
 * Lists area entries by label and colours each label by the entry's status flag.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddressBean.CityBean.AreaBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId, @Nullable List<AddressBean.CityBean.AreaBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean.AreaBean item) {
        helper.setText(R.id.textview,item.getLabel());
        // A true status gives #65C15C and a false status gives #444444, both fixed strings that
        // Color.parseColor accepts.
        helper.setTextColor(R.id.textview,
                Color.parseColor(item.isStatus()?"#65C15C":"#444444"));
    }
}
