/*
 * Chat message that also serves as a multi-type list item, with getItemType mapping admin_id to a
 * view type.
 */
package com.project.renrenlexiang.base.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 在线客服的一条消息。admin_id 为 0 是用户自己发的，大于 0 是客服回复；
 * 客户端补的提示和猜你想问条目用 -1
 */
public class MsgBean implements MultiItemEntity {
    private int admin_id;
    private String content;
    /** 客户端补的猜你想问列表，不在应答里 */
    private List<GuessAskBean> guessAskList;

    public void setAdmin_id(int admin_id) { this.admin_id = admin_id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public List<GuessAskBean> getGuessAskList() { return guessAskList; }
    public void setGuessAskList(List<GuessAskBean> guessAskList) { this.guessAskList = guessAskList; }

    /**
     * -1 客户端提示（左边），0 用户（右边），1 客服（左边）
     */
    @Override
    public int getItemType() {
        // The sign of admin_id picks the type: 0 gives 0, 5 gives 1, and -1 gives -1.
        return admin_id == 0 ? 0 : admin_id < 0 ? -1 : 1;
    }
}
