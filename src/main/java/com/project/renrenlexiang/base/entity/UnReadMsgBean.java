/*
 * Holds the unread-message count. If the reply lacks data, the int stays 0, which reads the same
 * as having no unread messages.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 未读消息数应答（member/isMesRed），data 即条数
 */
public class UnReadMsgBean {
    private int data;

    public int getData() { return data; }
}
