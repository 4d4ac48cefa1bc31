/*
 * Public fields Gson fills after an image upload; img_from stays 0 if its key is absent.
 */
package com.project.renrenlexiang.base.entity.main.mine.set;

/**
 * 上传一张图片的应答（upload_user）：key 为图片的 key，img_from 为图片所在的存储
 */
public class UploadImgeBean {
    public String key;
    public int img_from;
}
