/*
 * Public fields Gson fills for one message; create_time is in seconds and must be multiplied by
 * 1000 for a Java Date.
 */
package com.project.renrenlexiang.base.entity.main.mine.msg;

/**
 * 我的消息列表的一条，create_time 为秒，is_read 非 0 表示已读，type 为消息类别（2285-2290）
 */
public class MineMsgBean {
    public int id;
    public String title;
    public String a_content;
    public long create_time;
    public int is_read;
    public int type;
}
