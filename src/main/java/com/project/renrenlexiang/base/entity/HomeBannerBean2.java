/*
 * Response wrapper holding the banner list as an ArrayList of BannerBean in received order, with
 * no setter.
 */
package com.project.renrenlexiang.base.entity;

import com.project.renrenlexiang.base.entity.main.home.BannerBean;

import java.util.ArrayList;

/**
 * 轮播图列表应答（index/bannerList）
 */
public class HomeBannerBean2 {
    private ArrayList<BannerBean> data;

    public ArrayList<BannerBean> getData() { return data; }
}
