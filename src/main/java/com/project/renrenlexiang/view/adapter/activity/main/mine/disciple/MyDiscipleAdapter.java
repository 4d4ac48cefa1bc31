/*
 * Binds each follower record to a list row. The row shows an avatar, nickname, registration date,
 * total contribution and a level badge. A collapsible panel below holds the account ID and WeChat
 * number with copy buttons. The expanded state is kept as a flag on each data bean, not on the
 * view, so it survives scrolling and view recycling. Tapping a row's header leaves at most that
 * one row expanded and redraws the whole list.
 */
package com.project.renrenlexiang.view.adapter.activity.main.mine.disciple;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.MyDiscipleListBean;
import com.project.renrenlexiang.utils.copy.CopyUtils;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyDiscipleAdapter extends BaseQuickAdapter<MyDiscipleListBean.DataBean, BaseViewHolder> {

    public MyDiscipleAdapter(@Nullable List<MyDiscipleListBean.DataBean> data) {
        super(R.layout.item_disciple_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDiscipleListBean.DataBean item) {
        RelativeLayout relativeTop = helper.getView(R.id.relative_top);
        CircleImageView imageHeader = helper.getView(R.id.image_header);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        ImageView imageLevel = helper.getView(R.id.image_level);
        TextView tvRegisterTime = helper.getView(R.id.tv_register_time);
        AutoLinearLayout linearMore = helper.getView(R.id.linear_more);
        TextView tvMoney = helper.getView(R.id.tv_money);
        ImageView imageSwitch = helper.getView(R.id.image_switch);
        AutoLinearLayout relativeHidden = helper.getView(R.id.relative_hidden);
        TextView tvUserId = helper.getView(R.id.tv_user_id);
        TextView tvCopyId = helper.getView(R.id.tv_copy_id);
        TextView tvWxCode = helper.getView(R.id.tv_wx_code);
        TextView tvCopyWx = helper.getView(R.id.tv_copy_wx);

        //加载头像
        GlideImgManager.glideLoaders(mContext, item.getHead_domain() + item.getHead_imgurl(), R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf, imageHeader);
        //加载名称
        tvUserName.setText(item.getNickname());
        //设置注册时间
        tvRegisterTime.setText("注册时间:" + DateConvertUtile.longTime2StringDate10(item.getCreate_time(), "yyyy.MM.dd"));
        //设置贡献
        tvMoney.setText(SpannableBuilder.create(mContext)
                .append("徒弟总贡献\n", R.dimen.sp_12, R.color.color_666666)
                .append("￥" + item.getCommission(), R.dimen.sp_12, R.color.color_FF5964)
                .build());

        //账号ID
        tvUserId.setText("账号ID:" + item.getUser_num());
        //微信号
        tvWxCode.setText("微信号:" + item.getWx_num());

        //是否展开
        imageSwitch.setSelected(item.isExpan());
        // Visibility is driven by the bean's flag, so a recycled view always shows the state of
        // the item it now holds.
        relativeHidden.setVisibility(item.isExpan() == true ? View.VISIBLE : View.GONE);


        /**0游客 1白银 2黄金 1006钻石 2008青铜*/
        switch (item.getLevel_num()) {
            // Level codes follow the comment above; any value not listed sets no image on this
            // bind.
            case 1006:
                imageLevel.setImageResource(R.mipmap.ic_home_zhuanshi);
                break;
            case 2008:
                imageLevel.setImageResource(R.mipmap.ic_home_qingtong);
                break;
            case 1:
                imageLevel.setImageResource(R.mipmap.ic_home_baiyin);
                break;
            case 2:
                imageLevel.setImageResource(R.mipmap.ic_home_huangjin);
                break;
            case 0:
                imageLevel.setImageResource(R.mipmap.ic_home_youke);
                break;

        }

        // The copy listeners are only attached when the panel is visible. The ID is concatenated
        // with an empty string to hand CopyUtils a String.
        if (relativeHidden.getVisibility() == View.VISIBLE) {
            //复制ID
            tvCopyId.setOnClickListener(v -> CopyUtils.copyContent(item.getUser_num() + "", mContext, "复制成功"));
            //复制微信
            tvCopyWx.setOnClickListener(v -> CopyUtils.copyContent(item.getWx_num(), mContext, "复制成功"));
        }


        // The position is read with getLayoutPosition at click time, not captured at bind time, so
        // it still points at the right bean after the list changes.
        relativeTop.setOnClickListener(v -> {
            // The old state must be read before the loop clears every flag. Tapping an already
            // open row 2 gives wasExpanded true, all flags cleared, then row 2 set false, so
            // everything collapses. Tapping row 4 while row 2 is open leaves only row 4 open.
            boolean wasExpanded = getData().get(helper.getLayoutPosition()).isExpan();
            for (MyDiscipleListBean.DataBean bean : getData()) {
                bean.setExpan(false);
            }
            getData().get(helper.getLayoutPosition()).setExpan(!wasExpanded);
            // A full refresh is used because the row that was previously expanded may be anywhere
            // in the list and must be redrawn collapsed too.
            notifyDataSetChanged();
        });


    }
}
