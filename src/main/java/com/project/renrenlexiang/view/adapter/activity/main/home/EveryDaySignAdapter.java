/*
 * Shows each day of the sign-in strip as a points label, e.g. an integral of 5 shows as +5, styled
 * by the item's sign type.
 */
package com.project.renrenlexiang.view.adapter.activity.main.home;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.utils.SignBean;

import java.util.List;

public class EveryDaySignAdapter extends BaseQuickAdapter<SignBean, BaseViewHolder> {

    public EveryDaySignAdapter(@Nullable List<SignBean> data) {
        super(R.layout.item_recycler_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean item) {

        TextView tvIntegral = helper.getView(R.id.tv_integral);

        tvIntegral.setText("+" + item.getIntegral());

        // A value of -1 gives an unselected label with the unsigned background, 0 a selected label
        // with the signed background, and 1 a selected label with the today background; any other
        // value leaves the recycled view's previous selection and background in place.
        switch (item.getSign_type()) {
            case -1:
                tvIntegral.setSelected(false);
                tvIntegral.setBackgroundResource(R.drawable.shape_tv_bg_unsign);
                break;
            case 0:
                tvIntegral.setSelected(true);
                tvIntegral.setBackgroundResource(R.drawable.shape_tv_bg_signed);
                break;
            case 1:
                tvIntegral.setSelected(true);
                tvIntegral.setBackgroundResource(R.drawable.shape_tv_bg_today_signed);
                break;
        }


    }
}
