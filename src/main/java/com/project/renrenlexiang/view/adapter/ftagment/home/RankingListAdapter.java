/*
 * Shows a leaderboard in which the first three rows get medal images and later rows get a number.
 * The figure column is picked by mChoiceType, which only the two-argument setNewData sets. With
 * the default type 0, no case matches and no figure is set.
 */
package com.project.renrenlexiang.view.adapter.ftagment.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.RankingListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：排行榜列表的适配器
 */

public class RankingListAdapter extends BaseQuickAdapter<RankingListBean.ListBean, BaseViewHolder> {
    /**
     * Holds the context passed to the constructor, and the avatar load uses it. It hides the base
     * class field of the same name.
     */
    private Context mContext;
    private int mChoiceType;  //1-完成订单榜，2-发布任务榜，3-邀请人数榜，4-积分榜

    public RankingListAdapter(Context context, @Nullable List<RankingListBean.ListBean> data) {
        super(R.layout.item_ranking_recycler_list, data);
        this.mContext = context;
    }

    /**
     * Replaces the rows and then stores the type; both are read when rows are bound.
     */
    public void setNewData(ArrayList<RankingListBean.ListBean> data, int mChoiceType) {
        super.setNewData(data);
        this.mChoiceType = mChoiceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingListBean.ListBean item) {
        TextView tvRanking = helper.getView(R.id.tv_ranking);//排名
        ImageView imageRanking = helper.getView(R.id.image_ranking);//排名图标
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvTypeNum = helper.getView(R.id.tv_type_num);//对应不同类型的数量
        CircleImageView imageUserHader = helper.getView(R.id.image_user_header);
        tvUserName.setText(item.getNickname());
        GlideImgManager.glideLoaders(mContext, item.getIco(), R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf,
                imageUserHader);
        // The rank comes from the row's layout position, not from the bean, so the rank shown
        // follows list order.
        int layoutPosition = helper.getLayoutPosition();
        // Rows 0 to 2 replace the number with a medal image. Each branch sets the visibility of
        // both views because rows are reused.
        if (layoutPosition == 0) {
            imageRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            imageRanking.setImageResource(R.mipmap.ic_ranking_one);
        } else if (layoutPosition == 1) {
            imageRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            imageRanking.setImageResource(R.mipmap.ic_ranking_two);
        } else if (layoutPosition == 2) {
            imageRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            imageRanking.setImageResource(R.mipmap.ic_ranking_three);
        } else {
            // From the fourth row on, the text shows position plus one: position 3 shows "4",
            // position 98 shows "99" and position 99 shows "99+".
            imageRanking.setVisibility(View.GONE);
            // Shown again: a reused row may come from the first three places, which hide it.
            tvRanking.setVisibility(View.VISIBLE);
            //排名超过99 直接显示99+
            tvRanking.setText("" + (layoutPosition + 1 > 99 ? "99+" : layoutPosition + 1));
        }
        // Values 1 to 4 each pick one count from the bean and turn it into a string; any other
        // value leaves the text unchanged.
        switch (mChoiceType) {
            case 1:
                tvTypeNum.setText(item.getOrder_finish() + "");
                break;
            case 2:
                tvTypeNum.setText(item.getPublish_task_num() + "");
                break;
            case 3:
                tvTypeNum.setText(item.getOne_invite_num() + "");
                break;
            case 4:
                tvTypeNum.setText(item.getTotal_integral() + "");
                break;
            default:
                break;
        }
    }
}
