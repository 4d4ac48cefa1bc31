// Stand-in for FlowLayout / TagFlowLayout by hongyangAndroid (not served): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** 标签数据：getView 为每条数据造一个标签 View */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
