package com.project.renrenlexiang.base.entity.main.splash;

/**
 * 引导页的一页（MainActivity 只持有列表，尚未读任何字段）
 */
public class WelcomeBean {
}
