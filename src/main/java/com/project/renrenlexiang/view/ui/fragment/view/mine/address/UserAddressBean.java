/*
 * Holds one shipping address under data. The nested DataBean is shared with UserAddressList, so a
 * detail response and a list item are read through the same getters. Nothing here sets the fields,
 * so the getters return only values already present in the object.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

/**
 * 收货地址详情（userAddressDetail）；DataBean 也是地址列表的一项
 */
public class UserAddressBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int id;
        private String name;
        private String tel;
        private String province;
        private String province_text;
        private String city;
        private String city_text;
        private String country;
        private String country_text;
        private String address;
        /** "1" 为默认地址 */
        private String is_default;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getTel() { return tel; }
        public String getProvince() { return province; }
        public String getProvince_text() { return province_text; }
        public String getCity() { return city; }
        public String getCity_text() { return city_text; }
        public String getCountry() { return country; }
        public String getCountry_text() { return country_text; }
        public String getAddress() { return address; }
        /**
         * Compares with the literal "1", so null, empty or any other value reads as not default.
         */
        public boolean getIs_default() { return "1".equals(is_default); }
    }
}
