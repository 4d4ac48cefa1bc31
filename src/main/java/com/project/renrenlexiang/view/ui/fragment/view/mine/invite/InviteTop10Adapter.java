/*
 * Fills each row of a ranking list with one entry's nickname, invite count and earnings formatted
 * by StringUtils.parse2Dec. The row's adapter position chooses its style. Positions 0 to 2 take a
 * rank icon and a row colour from two parallel arrays. Later positions show their one-based rank
 * as text in the secondary text colour. The two click callbacks are implemented but have empty
 * bodies.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.Top10Bean;
import com.project.renrenlexiang.utils.string.StringUtils;

import java.util.List;

public class InviteTop10Adapter extends BaseQuickAdapter<Top10Bean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Parallel to colors: index i holds the icon and colour for position i. The position < 3 check
     * in convert keeps both indexes inside these three-element arrays.
     */
    private int[] icons={R.drawable.icon_top1,R.drawable.icon_top2,R.drawable.icon_top3};
    private String[] colors={"#EBB4BF","#66A7D2","#61B4A6"};

    public InviteTop10Adapter(Context mContext, @Nullable List<Top10Bean.DataBean> goodsDataBeans) {
        super(R.layout.list_item_top10, goodsDataBeans);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void convert(BaseViewHolder helper, Top10Bean.DataBean item) {
        // tvNum shows either a rank icon as its background or a rank number as its text, never
        // both.
        TextView textView=helper.getView(R.id.tvNum);


        int position = helper.getAdapterPosition();

        // Rows are recycled, so the background and number colour are reset first. Without this, a
        // view last used for a top-three row would keep its icon when it is reused further down
        // the list.
        textView.setBackground(null);
        textView.setTextColor(Color.parseColor("#6390FE"));
        if(position<3){
            // The icon replaces the number, so the text is cleared on the next line.
            textView.setBackground(ContextCompat.getDrawable(mContext,icons[position]));
            textView.setText("");
            helper.setTextColor(R.id.tvUserName,Color.parseColor(colors[position]));
            helper.setTextColor(R.id.tvInviteNum,Color.parseColor(colors[position]));
            helper.setTextColor(R.id.tvReward,Color.parseColor(colors[position]));
        }else {
            // Ranks are one-based: position 3 shows "4", position 9 shows "10".
            textView.setText(String.valueOf(position+1));
            helper.setTextColor(R.id.tvUserName,mContext.getResources().getColor(R.color.text_color_secondary));
            helper.setTextColor(R.id.tvInviteNum,mContext.getResources().getColor(R.color.text_color_secondary));
            helper.setTextColor(R.id.tvReward,mContext.getResources().getColor(R.color.text_color_secondary));

        }

        helper.setText(R.id.tvUserName,item.getNickname());
        helper.setText(R.id.tvInviteNum,item.getInvite_num());
        helper.setText(R.id.tvReward,StringUtils.parse2Dec(item.getEarnings()));

    }
}
