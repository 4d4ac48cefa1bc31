/*
 * List adapter that binds one FeedbackItem per row: the title text, the creation time formatted
 * through DateConvertUtile, and a status label whose text and colour are chosen from is_feed.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;

import java.util.List;

/**
 * 意见反馈列表adapter
 */
public class FeedbackAdapter extends BaseQuickAdapter<FeedbackBean.FeedbackItem, BaseViewHolder> {

    private final Context context;

    public FeedbackAdapter(Context context, @Nullable List<FeedbackBean.FeedbackItem> data) {
        // The row layout is passed to the base adapter, which inflates it for each view holder.
        super(R.layout.list_item_feedback, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean.FeedbackItem item) {

        helper.setText(R.id.tvTitle, item.getQ_content());
        helper.setText(R.id.tvTime, DateConvertUtile.longTime2StringDate10(item.getCreate_time(), "yyyy-MM-dd HH:mm"));

        TextView tvStatusText = helper.getView(R.id.tvStatusText);

        // Only "0", "1" and "2" set a label; any other value leaves the status view's text and
        // colour unchanged. Unlike getFeedResult, type is not consulted, so "1" reads as 已采纳 on
        // every row.
        switch (item.getIs_feed()) {
            case "0":

                tvStatusText.setText("未处理");
                tvStatusText.setTextColor(mContext.getResources().getColor(R.color.color_999999));

                break;
            case "1":

                tvStatusText.setText("已采纳");
                tvStatusText.setTextColor(mContext.getResources().getColor(R.color.color_FF5965));

                break;
            case "2":

                tvStatusText.setText("不采纳");
                tvStatusText.setTextColor(mContext.getResources().getColor(R.color.color_FF9F59));

                break;
        }

    }

}
