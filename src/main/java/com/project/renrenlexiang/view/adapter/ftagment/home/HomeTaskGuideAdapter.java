/*
 * Lists the beginner guide tasks as numbered lines of name and amount, with no click handling.
 */
package com.project.renrenlexiang.view.adapter.ftagment.home;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.HomeGuideTaskBean;

import java.util.List;

/**
 * Describe：首页新手引导任务的显示
 */

public class HomeTaskGuideAdapter extends BaseQuickAdapter<HomeGuideTaskBean, BaseViewHolder> {
    public HomeTaskGuideAdapter(@Nullable List<HomeGuideTaskBean> data) {
        super(R.layout.item_recycler_home_task_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGuideTaskBean item) {
        TextView tvTaskGuide = helper.getView(R.id.tv_task_guide);
        // The number is the layout position plus one, so the first row reads "1、" followed by the
        // name, the money value and the yuan sign.
        tvTaskGuide.setText((helper.getLayoutPosition() + 1) + "、" + item.getName() + item.getMoney() + "元");
    }
}
