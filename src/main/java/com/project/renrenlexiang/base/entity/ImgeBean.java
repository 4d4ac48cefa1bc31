/*
 * Mutable event object; status is a public field the sender sets directly.
 */
package com.project.renrenlexiang.base.entity;

/**
 * RxBus 事件：保存图片/视频完成后发出，status 为事件码（如 100001 视频下载完成）
 */
public class ImgeBean {
    public int status;
}
