/*
 * Renders each complaint into a list_item_feedback row: its text, its creation time and a status
 * label whose text and color both come from the item. ComplainListActivity builds it over its own
 * dataList.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.complain;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.view.ui.fragment.view.mine.feedback.FeedbackBean;

import java.util.List;

public class ComplainListAdapter extends BaseQuickAdapter<FeedbackBean.FeedbackItem, BaseViewHolder> {

    private final Context context;

    public ComplainListAdapter(Context context, @Nullable List<FeedbackBean.FeedbackItem> data) {
        super(R.layout.list_item_feedback, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean.FeedbackItem item) {
        helper.setText(R.id.tvTitle, item.getQ_content());
        // Seconds times 1000L give milliseconds, formatted with the date, the hour and the minute.
        helper.setText(R.id.tvTime, DateUtils.getDateToString(item.getCreate_time() * 1000L, "yyyy.MM.dd HH:mm"));
        TextView tvStatusText = helper.getView(R.id.tvStatusText);
        tvStatusText.setText(item.getFeedResult());
        // Color.parseColor throws IllegalArgumentException if the item's color string cannot be
        // parsed.
        tvStatusText.setTextColor(Color.parseColor(item.getStatusTextColor()));
    }
}
