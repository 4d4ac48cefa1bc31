package com.project.renrenlexiang.base.entity.main.mine;

/**
 * 我的页的用户信息（AuthBindWxActivity 只持有引用，尚未读任何字段）
 */
public class MineBean {
}
