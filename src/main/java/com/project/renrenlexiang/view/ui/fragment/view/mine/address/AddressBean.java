/*
 * Three nested models for a province, its cities and their districts, each with a label and a
 * value, read only through getters. AreaPickerView also builds AreaBean instances through Gson to
 * carry a label and a status flag.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import java.util.List;

/**
 * assets/region.json 里的省，children 为市、市的 children 为区县；value 为行政区编码，label 为名字
 */
public class AddressBean {
    private String label;
    private String value;
    private List<CityBean> children;

    public String getLabel() { return label; }
    public String getValue() { return value; }
    public List<CityBean> getChildren() { return children; }

    public static class CityBean {
        private String label;
        private String value;
        private List<AreaBean> children;

        public String getLabel() { return label; }
        public String getValue() { return value; }
        public List<AreaBean> getChildren() { return children; }

        public static class AreaBean {
            private String label;
            private String value;
            /**
             * status has no setter; AreaPickerView sets it through Gson to mark the selected row
             * of the current list.
             */
            private boolean status;

            public String getLabel() { return label; }
            public String getValue() { return value; }
            public boolean isStatus() { return status; }
        }
    }
}
