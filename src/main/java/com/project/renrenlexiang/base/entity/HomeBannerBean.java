/*
 * Holds one home banner as two strings, outside_address and localimg_url, each stored exactly as
 * given and null until set.
 */
package com.project.renrenlexiang.base.entity;

/**
 * Description:<HomeBannerBean>
 */
public class HomeBannerBean {

    private String outside_address;
    private String localimg_url;

    public String getOutside_address() {
        return outside_address;
    }

    public void setOutside_address(String outside_address) {
        this.outside_address = outside_address;
    }

    public String getLocalimg_url() {
        return localimg_url;
    }

    public void setLocalimg_url(String localimg_url) {
        this.localimg_url = localimg_url;
    }
}
