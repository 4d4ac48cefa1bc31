/*
 * Holds the about-us reply. getData may be null, and content is HTML text that must be rendered
 * rather than shown as plain text.
 */
package com.project.renrenlexiang.base.entity.main.mine;

/**
 * 关于我们（setting/about）：content 为 HTML，logo 为图片地址
 */
public class AboutBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String content;
        private String logo;

        public String getContent() { return content; }
        public String getLogo() { return logo; }
    }
}
