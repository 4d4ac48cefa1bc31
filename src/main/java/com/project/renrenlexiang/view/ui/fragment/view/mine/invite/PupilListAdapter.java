/*
 * Fills each invited-user row with the user's name, type, registration date, avatar, total
 * commission, account id and WeChat id. It also registers two copy buttons per row. The adapter is
 * its own child-click listener: convert marks the buttons as clickable and onItemChildClick copies
 * the chosen value from the item at the clicked position, then shows a toast. Text is drawn with
 * mContext from the base adapter; the context field is stored but never read.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.InviteUser;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.activity.view.webview.utils.BaseTools;

import java.util.List;

public class PupilListAdapter extends BaseQuickAdapter<InviteUser.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private final Context context;

    public PupilListAdapter(Context mContext, @Nullable List<InviteUser.DataBean> goodsDataBeans) {
        super(R.layout.list_item_tudi, goodsDataBeans);
        this.context = mContext;
        // Without this registration, the child clicks added in convert would not reach
        // onItemChildClick.
        setOnItemChildClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, InviteUser.DataBean item) {

        helper.setText(R.id.tvName,item.getNickname());
        helper.setText(R.id.tvUserType,item.getUser_type());
        // create_time is multiplied by 1000L, converting seconds to milliseconds in long
        // arithmetic, before it is formatted as year-month-day.
        helper.setText(R.id.tvTime,"注册时间："+ DateUtils.getDateToString(item.getCreate_time()*1000L,"yyyy-MM-dd"));
        SimpleDraweeView sdvBubble = helper.getView(R.id.ivHead);
        // The avatar address is the domain and the image path joined with no separator.
        sdvBubble.setImageURI(item.getHead_domain()+item.getHead_imgurl());

        // Builds a two-part styled text: a label line in the secondary colour, then "+" and the
        // commission in the accent colour, both at 12sp.
        helper.setText(R.id.tvDevote, SpannableBuilder.create(mContext).
                append("徒弟总贡献\n", R.dimen.sp_12, R.color.text_color_secondary).
                append("+"+item.getCommission(), R.dimen.sp_12, R.color.color_F2970C).
                build());

        helper.setText(R.id.tvID,"账号id："+item.getUser_num());
        helper.setText(R.id.tvWeiChat,"微信号："+item.getWx_num());

        // Only ids added here trigger onItemChildClick; they must match the ids checked there.
        helper.addOnClickListener(R.id.tvCopyID);
        helper.addOnClickListener(R.id.tvCopyWeChat);

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvCopyID) {
            // Reads from the adapter's current data at the clicked position, so a refreshed list
            // copies the new values.
            BaseTools.copy( this.getData().get(position).getUser_num());
            ToastUtils.show(mContext,"已复制");
        }
        if (view.getId() == R.id.tvCopyWeChat) {
            BaseTools.copy( this.getData().get(position).getWx_num());
            ToastUtils.show(mContext,"已复制");
        }
    }
}
