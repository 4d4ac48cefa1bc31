/*
 * The public constructor lets option items be built locally, not only by Gson.
 */
package com.project.renrenlexiang.base.entity.main.mine.person;

/**
 * 设置页选择项（性别、学历、行业），id 为提交给服务端的编码
 */
public class BaseTypeItem {
    private String id;
    private String name;

    public BaseTypeItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
