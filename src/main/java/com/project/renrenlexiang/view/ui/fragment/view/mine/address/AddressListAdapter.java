/*
 * Binds each address to a row with name, phone, full address and a default checkbox, and forwards
 * taps to the host activity. A checkbox tap calls setDefault with the new checked state, and a row
 * tap opens the address screen with the row's id.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<UserAddressBean.DataBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private final AddressListActivity addressListActivity;

    public AddressListAdapter(Context context, @Nullable List<UserAddressBean.DataBean> data) {
        super(R.layout.list_item_address_list, data);
        // The context must be an AddressListActivity; any other context makes this cast throw.
        addressListActivity = ((AddressListActivity) context);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressBean.DataBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvMobile, item.getTel());
        helper.setText(R.id.tvAddress,
                item.getProvince_text() + item.getCity_text() + item.getCountry_text()+item.getAddress());
        helper.setChecked(R.id.ckbSetDefault, item.getIs_default());
        // Registers the checkbox as a child view, so its taps reach onItemChildClick rather than
        // onItemClick.
        helper.addOnClickListener(R.id.ckbSetDefault);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserAddressBean.DataBean item = getData().get(position);

        // The checkbox has already toggled when its click listener runs, so isChecked is the state
        // the user just chose.
        addressListActivity.setDefault(item.getId(), ((CheckBox) view).isChecked());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserAddressBean.DataBean item = getData().get(position);
        UserAddressActivity.startUserAddressActivity(mContext, String.valueOf(item.getId()));
    }
}
