/*
 * Shows a grid of image keys or full URLs. convert and the click handler both pass each entry
 * through getImageUrl, which adds the hosting TaskDetailActivity's mImageFrom before bare keys. A
 * click opens LookImageActivity with every resolved URL and the tapped position as the starting
 * page.
 */
package com.project.renrenlexiang.view.adapter.activity.main.duty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.LookImageBean;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;
import com.project.renrenlexiang.view.ui.activity.view.lookimage.LookImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情的图片网格（任务素材图、审核示例图），点击大图查看
 */
public class TaskDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaskDetailImageAdapter(@Nullable List<String> data) {
        super(R.layout.ad_task_detail_image, data);
        // The URL list is rebuilt when the click happens, so it matches the data at that moment.
        // The position lines up with it because no entry is skipped.
        setOnItemClickListener((adapter, view, position) -> {
            LookImageBean bean = new LookImageBean();
            ArrayList<String> urls = new ArrayList<>();
            for (String image : getData()) urls.add(getImageUrl(image));
            bean.setList_image(urls);
            LookImageActivity.openLookImageActivity(mContext, bean, position);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideImgManager.glideLoaders(mContext, getImageUrl(item), R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf, helper.getView(R.id.task_detail_image));
    }

    /**
     * 完整地址原样使用；只有 key 的图片拼上任务的素材来源地址（TaskDetailActivity.mImageFrom）
     */
    private String getImageUrl(String image) {
        // A null entry, an entry starting with http, or any host other than TaskDetailActivity
        // returns the entry unchanged, and so does a null mImageFrom.
        if (image == null || image.startsWith("http") || !(mContext instanceof TaskDetailActivity)) return image;
        String from = ((TaskDetailActivity) mContext).mImageFrom;
        return from == null ? image : from + image;
    }
}
