/*
 * Public fields that Gson fills directly for one shareable article; share_times stays 0 when the
 * key is absent.
 */
package com.project.renrenlexiang.base.entity.main.home;

/**
 * 签到页可分享的文章
 */
public class DateSignInBean {
    public int id;
    public String title;
    public String summary;
    public String news_img;
    public int share_times;
}
