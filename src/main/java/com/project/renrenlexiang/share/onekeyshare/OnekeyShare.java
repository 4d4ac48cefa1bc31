/*
 * Holds one-key share parameters as plain fields written through setters. Each setter overwrites
 * its field, so a later call replaces an earlier value, and nothing here checks or combines the
 * values.
 */
package com.project.renrenlexiang.share.onekeyshare;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * 一键分享的参数
 */
public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String site;
    private String siteUrl;
    /**
     * ShareSDK's PlatformActionListener, stored exactly as given, null included.
     */
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }
}
