/*
 * Builds the rows of a folding, sticky-header list of wallet records on top of QMUI's sticky
 * section adapter. Header rows show a section title with an arrow, item rows show a name-and-time
 * block, an amount and a historical balance, and a loading view fills the footer slot. The create
 * methods inflate the layouts and store the parent's Context in the shared context field, which
 * the bind methods later read for spans and colors, so a holder must be created before any item is
 * bound. mFromType is fixed at construction and decides which of two text and color schemes each
 * item gets.
 */
package com.project.renrenlexiang.view.adapter.activity.main.mine.capital;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.SectionHeader;
import com.project.renrenlexiang.base.entity.SectionItem;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.view.widget.QDLoadingItemView;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

/**
 * 描述：我的钱包（钱包流水列表）适配器
 */
public class QDListSectionAdapter extends QMUIDefaultStickySectionAdapter<SectionHeader, SectionItem>{

    //上下文
    private Context context;
    //数据类型（1是流水，其他是提现）
    private int mFromType;
    private OneViewHolder viewHolder;

    /**
     * 绑定类型
     */
    public QDListSectionAdapter(int bindSection) {
        // Any value other than 1 takes the withdrawal branch in onBindSectionItem, so 0 and 2
        // behave alike.
        this.mFromType = bindSection;
    }

    //header
    @NonNull
    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        // Stored here because the constructor receives no Context; onBindSectionItem reads this
        // field for SpannableBuilder and ContextCompat colors.
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.list_item_head_title, parent, false);
        return new HeadViewHolder(root);
    }

    //item
    @Override
    @NonNull
    protected ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.ad_capital_flow_item, parent, false);
        return new OneViewHolder(root);
    }

    //脚部加载更多
    @NonNull
    @Override
    protected ViewHolder onCreateSectionLoadingViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    //header
    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position, QMUISection<SectionHeader, SectionItem> section) {
        HeadViewHolder headerViewHolder = (HeadViewHolder) holder;
        headerViewHolder.render(section.getHeader(), section.isFold());
        // A normal header reads its adapter position only when clicked, so it stays correct after
        // rows above it change; the sticky copy pinned at the top uses the position it was bound
        // with instead.
        headerViewHolder.tvTitle.setOnClickListener(v ->
                toggleFold(!holder.isForStickyHeader ? holder.getAdapterPosition() : position, false));
    }

    //item
    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<SectionHeader, SectionItem> section, int itemIndex) {
        final OneViewHolder itemHolder = (OneViewHolder) holder;
        SectionItem item = section.getItemAt(itemIndex);

        // Flow records show the amount text as stored, so its sign and color come from the data
        // itself.
        if(mFromType == 1){//来源流水数据
            //流水名称+流水时间
            Spannable nameTimeSpan = SpannableBuilder.create(context)
                    .append(item.getText() + "\n", R.dimen.sp_15, R.color.text_color_primary)
                    .append(item.getTime(),R.dimen.sp_12,R.color.text_color_secondary)
                    .build();
            itemHolder.capitalNameTxt.setText(nameTimeSpan);
            //价格
            String priceStr = item.getPriceStr();
            itemHolder.tvPrice.setText(priceStr);

            //设置文字颜色（负值与其他值区分）
            itemHolder.tvPrice.setTextColor(priceStr.contains("-")
                    ? ContextCompat.getColor(context, R.color.color_A61D27)
                    : ContextCompat.getColor(context, R.color.black));

        }else{//来源提现数据
            //价格
            itemHolder.tvPrice.setText("-"+item.getPriceStr());
            //设置提现状态：
            String applyStatus = "";
            // Integer.valueOf throws NumberFormatException for a non-numeric status. A code
            // missing from the switch leaves the label empty, so only the name and time show. For
            // example, 18 and 20 both give 待审核.
            int status = Integer.valueOf(item.getApply_status());
            switch (status){
                case 18:case 20:
                    applyStatus = "待审核";
                    break;
                case 19:
                    applyStatus = "已驳回";
                    break;
                case 21:
                    applyStatus = "已通过";
                    break;
                case 1177:
                    applyStatus = "提现失败";
                    break;
            }
            //流水名称+提现状态+流水时间
            Spannable nameTimeSpan = SpannableBuilder.create(context)
                    .append("1141".equals(item.getTrad_type())?"提现    ":"充值   ", R.dimen.sp_15, R.color.text_color_primary)
                    .append(applyStatus,R.dimen.sp_15,R.color.color_FF5964)
                    .append("\n" + item.getTime(),R.dimen.sp_12,R.color.text_color_secondary)
                    .build();
            // The first label is chosen by calling equals on the literal "1141", so a null trade
            // type safely falls through to the second label.
            itemHolder.capitalNameTxt.setText(nameTimeSpan);
            //设置文字颜色
            itemHolder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_A61D27));
        }
        // Shared by both branches; the balance is concatenated as-is, so a null value would print
        // as "null".
        itemHolder.tv_balance.setText("历史余额:" + item.getUsable_money());

        itemHolder.capitalNameTxt.setOnClickListener(v -> {

        });
    }

    /**
     * 父布局
     */
    class HeadViewHolder extends ViewHolder {
        protected TextView tvTitle;
        AppCompatImageView ivArrow;

        HeadViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivArrow = itemView.findViewById(R.id.ivArrow);
        }

        /**
         * Folded sections show the arrow unrotated and expanded ones turn it 90 degrees; rotation
         * is set on every bind because header holders are reused.
         */
        void render(SectionHeader sectionHeader, boolean fold) {
            tvTitle.setText(sectionHeader.getText());
            ivArrow.setRotation(fold ? 0 : 90);
        }
    }

    /**
     * 子布局
     */
    class OneViewHolder extends ViewHolder {
        TextView capitalNameTxt;
        TextView tvPrice;
        TextView tv_balance;

        OneViewHolder(View itemView) {
            super(itemView);
            capitalNameTxt = itemView.findViewById(R.id.capital_name_txt);
            tvPrice = itemView.findViewById(R.id.capital_price_txt);
            tv_balance = itemView.findViewById(R.id.tv_balance);
        }

    }

}
