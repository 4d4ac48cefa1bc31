/*
 * Binds task steps as a numbered title plus an optional step image. The image's key gets the
 * hosting TaskDetailActivity's mImageFrom before it unless the key already starts with http.
 */
package com.project.renrenlexiang.view.adapter.activity.main.duty;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.TaskDetailBean;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;

import java.util.List;

/**
 * 任务步骤：序号加步骤说明，下面是该步骤的示意图（没有图则不显示）
 */
public class TaskStepAdapter extends BaseQuickAdapter<TaskDetailBean.TaskStepsBean, BaseViewHolder> {

    public TaskStepAdapter(@Nullable List<TaskDetailBean.TaskStepsBean> data) {
        super(R.layout.ad_task_step, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.TaskStepsBean item) {
        // The number comes from indexOf, which uses equals: the first step shows 1, and two equal
        // steps both show the first one's number.
        helper.setText(R.id.task_step_title, (getData().indexOf(item) + 1) + ". " + item.getTitle());
        ImageView image = helper.getView(R.id.task_step_image);
        String img = item.getImg();
        // Visibility is set before the early return so a recycled row does not keep showing a
        // previous step's image.
        image.setVisibility(TextUtils.isEmpty(img) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(img)) return;
        // The prefix is added only when the host is TaskDetailActivity and its mImageFrom is not
        // null; otherwise the raw key is loaded.
        if (!img.startsWith("http") && mContext instanceof TaskDetailActivity && ((TaskDetailActivity) mContext).mImageFrom != null) {
            img = ((TaskDetailActivity) mContext).mImageFrom + img;
        }
        GlideImgManager.glideLoaders(mContext, img, R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf, image);
    }
}
