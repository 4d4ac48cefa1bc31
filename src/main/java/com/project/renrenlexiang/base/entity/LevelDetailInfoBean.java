/*
 * Member level page holding the tier remark list and the current user's avatar and level.
 * level_num is a string although its codes are numbers, so compare it as text, for example "1006".
 */
package com.project.renrenlexiang.base.entity;

import java.util.ArrayList;

/**
 * 会员等级页（member/rankDetail）：list 依次为青铜、白银、黄金、钻石的说明，info 为当前用户
 */
public class LevelDetailInfoBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private ArrayList<ListBean> list;
        private InfoBean info;

        public ArrayList<ListBean> getList() { return list; }
        public InfoBean getInfo() { return info; }

        public static class ListBean {
            /**
             * Only remark is read from each tier entry.
             */
            private String remark;

            public String getRemark() { return remark; }
        }

        public static class InfoBean {
            private String head_imgurl;
            /** 0 游客、1 白银、2 黄金、1006 钻石、2008 青铜 */
            private String level_num;

            public String getHead_imgurl() { return head_imgurl; }
            public String getLevel_num() { return level_num; }
        }
    }
}
