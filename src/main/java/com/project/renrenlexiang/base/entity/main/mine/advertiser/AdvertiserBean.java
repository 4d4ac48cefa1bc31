/*
 * Public int fields Gson fills for the become-advertiser page. Here is_realname_approve is a
 * number, unlike the text field of the same name in UserInfoRsp.
 */
package com.project.renrenlexiang.base.entity.main.mine.advertiser;

/**
 * 成为广告主页的状态（beingAd）：0 未申请、2 待审核、其他为已通过
 */
public class AdvertiserBean {
    public int is_ad_approve;
    public int is_realname_approve;
}
