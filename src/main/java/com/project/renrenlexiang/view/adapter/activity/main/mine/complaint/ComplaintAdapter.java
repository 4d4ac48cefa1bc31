/*
 * Fills complaint list rows with the complaint text, a relative creation time and a colored review
 * status, and opens the detail screen for a tapped row. The click listener is registered once in
 * the constructor and looks up the row's id from the adapter's current data at the moment of the
 * tap.
 */
package com.project.renrenlexiang.view.adapter.activity.main.mine.complaint;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.ComplaintListBean;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.view.ui.activity.view.mine.complaint.ComplaintDetailActivity;

import java.util.List;

/**
 * 描述：投诉建议适配器
 */
public class ComplaintAdapter extends BaseQuickAdapter<ComplaintListBean.DataBean,BaseViewHolder>{

    public ComplaintAdapter(@Nullable List<ComplaintListBean.DataBean> data) {
        super(R.layout.item_complaint_list, data);
        this.setOnItemClickListener(new OnClickItem());
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintListBean.DataBean item) {
        //状态：0待审核、1审核通过、2审核未通过
        TextView tvComplaintName = helper.getView(R.id.tv_complaint_name);
        TextView tvComplaintTime = helper.getView(R.id.tv_complaint_time);
        TextView tvComplaintState = helper.getView(R.id.tv_complaint_state);

        // 设置数据
        tvComplaintName.setText(item.getComplain_text());
        tvComplaintTime.setText(DateConvertUtile.getBeforeTimeSpec(item.getCreate_time(),true));

        // Only statuses 0, 1 and 2 write text and color; any other value changes neither the text
        // nor the color of the state view.
        switch (item.getComplain_status()) {
            case 0:
                tvComplaintState.setText("待审核");
                tvComplaintState.setTextColor(mContext.getResources().getColor(R.color.color_FF9F59));
                break;
            case 1:
                tvComplaintState.setText("已通过");
                tvComplaintState.setTextColor(mContext.getResources().getColor(R.color.color_FF5964));
                break;
            case 2:
                tvComplaintState.setText("未通过");
                tvComplaintState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                break;
        }

    }

    /**
     * 点击跳转投诉建议详情
     */
    class OnClickItem implements BaseQuickAdapter.OnItemClickListener{

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // getData().get(position) is evaluated at tap time, so the id comes from whatever list
            // the adapter holds then, not from the bean that was bound.
            ComplaintDetailActivity.openComplaintDetailActivity(mContext,getData().get(position).getId());
        }
    }
}
