/*
 * Wraps a list of address items, reusing UserAddressBean.DataBean as the element type.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import java.util.List;

/**
 * 收货地址列表（userAddressList）
 */
public class UserAddressList {
    private List<UserAddressBean.DataBean> data;

    public List<UserAddressBean.DataBean> getData() { return data; }
}
