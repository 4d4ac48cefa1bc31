/*
 * Holds the member-ranking reply; getData returns the parsed RankingListBean, or null when data is
 * absent.
 */
package com.project.renrenlexiang.base.entity.utils;

import com.project.renrenlexiang.base.entity.RankingListBean;

/**
 * 会员排行应答（rankList）
 */
public class RankingBean {
    private RankingListBean data;

    public RankingListBean getData() { return data; }
}
