/*
 * Renders message rows with a title, content, a time-of-day stamp and a type icon whose variant
 * depends on read state. Each bind looks up the layout and icon views and fills them. It then
 * attaches a click listener that opens the detail screen with the message id.
 */
package com.project.renrenlexiang.view.adapter.activity.main.mine.msg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.msg.MineMsgBean;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.view.ui.activity.view.mine.msg.MineMsgDeatilsActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MineMsgAdapter extends BaseQuickAdapter<MineMsgBean, BaseViewHolder> {

    private ImageView msgImge;
    private AutoLinearLayout msgLayout;
    /**
     * Unread icons. Index positions line up with tagImgesed, so the same index selects the same
     * type in both states.
     */
    private int[] tagImges = {R.mipmap.ic_msg_hd, R.mipmap.ic_msg_sys, R.mipmap.ic_msg_kf, R.mipmap.ic_msg_tx, R.mipmap.ic_msg_duty};
    /**
     * Read-state counterparts of tagImges, in the same index order.
     */
    private int[] tagImgesed = {R.mipmap.ic_msg_hded, R.mipmap.ic_msg_sysed, R.mipmap.ic_msg_kfed, R.mipmap.ic__msg_txed, R.mipmap.ic_msg_dutyed};
    /**
     * Context from the constructor, used to start the detail activity on tap.
     */
    private Context mContext;

    public MineMsgAdapter(Context context, @Nullable List<MineMsgBean> data) {
        super(R.layout.ad_mine_msg, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMsgBean item) {
        msgLayout = helper.getView(R.id.msg_layout);
        msgImge = helper.getView(R.id.msg_imges);

        // Only hours, minutes and seconds are shown, with no date part.
        helper.setText(R.id.msg_titles, item.title)
                .setText(R.id.msg_contents, item.a_content)
                .setText(R.id.msg_times, DateUtils.timestampToDate(item.create_time, "HH:mm:ss"));


        // Any nonzero is_read counts as read. Types map to indexes as 2285→0, 2286→2, 2288→3,
        // 2289→4 and 2290→1. Any other type sets no icon on this bind.
        if (item.is_read != 0) {
            if (item.type == 2289) msgImge.setImageResource(tagImgesed[4]);
            else if (item.type == 2290) msgImge.setImageResource(tagImgesed[1]);
            else if (item.type == 2288) msgImge.setImageResource(tagImgesed[3]);
            else if (item.type == 2286) msgImge.setImageResource(tagImgesed[2]);
            else if (item.type == 2285) msgImge.setImageResource(tagImgesed[0]);
        } else {
            if (item.type == 2289) msgImge.setImageResource(tagImges[4]);
            else if (item.type == 2290) msgImge.setImageResource(tagImges[1]);
            else if (item.type == 2288) msgImge.setImageResource(tagImges[3]);
            else if (item.type == 2286) msgImge.setImageResource(tagImges[2]);
            else if (item.type == 2285) msgImge.setImageResource(tagImges[0]);
        }

        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转消息详情
                Bundle bundle = new Bundle();
                // The detail screen receives only the message id, under the key "msg_id".
                bundle.putInt("msg_id", item.id);
                AppTools.startForwardActivity(mContext, MineMsgDeatilsActivity.class, bundle, false);
            }
        });
    }
}
