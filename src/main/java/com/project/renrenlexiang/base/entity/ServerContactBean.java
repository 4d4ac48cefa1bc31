/*
 * Two string lists; nothing here enforces the at-most-three limit.
 */
package com.project.renrenlexiang.base.entity;

import java.util.ArrayList;

/**
 * 客服联系方式（contact）：QQ 号和微信号，各最多三个
 */
public class ServerContactBean {
    private ArrayList<String> qq;
    private ArrayList<String> wechat;

    public ArrayList<String> getQq() { return qq; }
    public ArrayList<String> getWechat() { return wechat; }
}
