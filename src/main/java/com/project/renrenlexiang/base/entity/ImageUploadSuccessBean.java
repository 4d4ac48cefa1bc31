/*
 * The key is top-level here, unlike ImageBackBean, which nests it in data.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 七牛上传一张图片后的应答，key 是图片在空间里的名字
 */
public class ImageUploadSuccessBean {
    private String key;

    public String getKey() { return key; }
}
