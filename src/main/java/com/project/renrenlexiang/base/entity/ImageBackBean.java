/*
 * Upload response wrapper; the key sits one level down in data, unlike ImageUploadSuccessBean,
 * where it is top-level.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 上传身份证照片的应答（upload_user），data.key 为图片的 key
 */
public class ImageBackBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String key;

        public String getKey() { return key; }
    }
}
