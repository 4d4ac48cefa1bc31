/*
 * Response wrapper holding the poster image URLs as plain strings.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 邀请海报（posters），data 为海报图片地址
 */
public class PostersBean {
    private List<String> data;

    public List<String> getData() { return data; }
}
