/*
 * Renders the newer coupon list: each row shows price, name, scene and date range, a card image
 * chosen by scene, and either a use button or an image marking the coupon unusable. The display
 * mode mType is set only through setNewData(data, type). That overload also registers the row
 * click listener, which opens the coupon detail with the row id and that mode, so callers need to
 * load data through it. Tapping the use button hands the coupon to DealWithCouponsUse, built from
 * the constructor's Context, and the scene id picks which of its methods is called.
 */
package com.project.renrenlexiang.view.adapter.activity.main.mine.coupon;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.CouponsBean;
import com.project.renrenlexiang.otherclass.DealWithCouponsUse;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.view.ui.activity.view.mine.coupon.NewCouponsDetailActivity;

import java.util.List;

/**
 * 描述：新版优惠券的适配器
 */
public class NewCouponsAdapter extends BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder> {

    /**
     * Stays 0 until setNewData(data, type) runs; 1 hides the card image, and 2 hides the price and
     * picks the card image by scene.
     */
    private int mType;
    private DealWithCouponsUse dealWithCouponsUse;

    public NewCouponsAdapter(@Nullable List<CouponsBean.DataBean> data, Context context) {
        super(R.layout.item_coupons_list, data);
        this.dealWithCouponsUse = new DealWithCouponsUse(context);
    }

    public void setNewData(@Nullable List<CouponsBean.DataBean> data, int type) {
        this.mType = type;
        super.setNewData(data);
        // Each call sets a new listener in place of the previous one, so repeated loads still
        // leave a single click handler.
        this.setOnItemClickListener(new OnItemClick());
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.DataBean item) {
        //是否过期：0否，1是

        ImageView imageCardType = helper.getView(R.id.image_card_type);
        TextView tvCouponsPrice = helper.getView(R.id.tv_coupons_price);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvUseType = helper.getView(R.id.tv_use_type);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvToUse = helper.getView(R.id.tv_to_use);
        tvToUse.setSelected(true);
        ImageView imageUnableUse = helper.getView(R.id.image_unable_use);

        //设置数据
        tvCouponsPrice.setText(SpannableBuilder.create(mContext)
                .append(item.getPrice(), R.dimen.sp_24, R.color.color_FF5964)
                .append("元", R.dimen.sp_10, R.color.color_FF5964)
                .build());
        tvName.setText(item.getName());
        tvUseType.setText(item.getScene());
        tvTime.setText(DateConvertUtile.longTime2StringDate10(item.getStart_time(), "yyyy.MM.dd") +
                        "至" +
                        DateConvertUtile.longTime2StringDate10(item.getEnd_time(), "yyyy.MM.dd")
        );
        //先设置不可点
        tvCouponsPrice.setEnabled(false);
        // Resetting every view to disabled on each bind, and enabling them only for usable
        // coupons, keeps a reused row from carrying the enabled state of its previous coupon into
        // the state-dependent drawables.
        imageCardType.setEnabled(false);
        tvName.setEnabled(false);
        tvUseType.setEnabled(false);
        tvTime.setEnabled(false);

        //类型1不显示优惠卡图片
        imageCardType.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
        //类型2不显示金额
        tvCouponsPrice.setVisibility(mType == 2 ? View.GONE : View.VISIBLE);

        //类型2按场景加载优惠卡图片
        if (mType == 2) {
            // Scene ids outside 4 to 10 set no image here; 5 and 6 share the free-card selector.
            switch (item.getScene_id()) {
                case 4:
                    imageCardType.setImageResource(R.drawable.selector_taopao_card_enable);
                    break;
                case 5:
                case 6:
                    imageCardType.setImageResource(R.drawable.selector_free_card_enable);
                    break;
                case 7:
                    imageCardType.setImageResource(R.drawable.selector_call_back_card_enable);
                    break;
                case 8:
                    imageCardType.setImageResource(R.drawable.selector_recommend_card_enable);
                    break;
                case 9:
                    imageCardType.setImageResource(R.drawable.selector_place_top_card_enable);
                    break;
                case 10:
                    imageCardType.setImageResource(R.drawable.selector_jiedong_card_enable);
                    break;
            }
        }

        //状态等于可用（2316），且没有过期
        if (item.getStatus() == 2316 && item.getIs_expire() == 0) {
            //显示 tvToUse 隐藏 imageUnableUse
            tvToUse.setVisibility(View.VISIBLE);
            imageUnableUse.setVisibility(View.GONE);
            //可以点
            tvCouponsPrice.setEnabled(true);
            imageCardType.setEnabled(true);
            tvName.setEnabled(true);
            tvUseType.setEnabled(true);
            tvTime.setEnabled(true);
        } else {
            //隐藏 tvToUse 显示 imageUnableUse
            tvToUse.setVisibility(View.GONE);
            // The checks run in order and the first match wins, so a coupon with status 2317 that
            // is also expired shows the 2317 image; a coupon matching none of the three gets no
            // new image.
            imageUnableUse.setVisibility(View.VISIBLE);
            //设置不可用状态图片src
            if (item.getStatus() == 2317) {
                imageUnableUse.setImageResource(R.mipmap.ic_coupons_already_use);
            } else if (item.getIs_expire() == 1) {
                imageUnableUse.setImageResource(R.mipmap.ic_coupons_guoqi);
            } else if (item.getStatus() == 2319) {
                imageUnableUse.setImageResource(R.mipmap.ic_coupons_already_get);
            }
        }

        //“去使用”按钮的点击事件
        if (tvToUse.getVisibility() == View.VISIBLE) {
            // Attached only when the button is visible. Scene 2 calls useCoupons with 1, and scene
            // 3 with 2008, both passing code and price. Scenes 4 to 10 call useCardCoupons without
            // coupon data, and any other scene does nothing.
            tvToUse.setOnClickListener(v -> {
                switch (item.getScene_id()) {
                    case 2:
                        dealWithCouponsUse.useCoupons(1, item.getCoupon_code(), item.getPrice());
                        break;
                    case 3:
                        dealWithCouponsUse.useCoupons(2008, item.getCoupon_code(), item.getPrice());
                        break;
                    case 4:
                        dealWithCouponsUse.useCardCoupons();
                        break;
                    case 5:
                        dealWithCouponsUse.useCardCoupons();
                        break;
                    case 6:
                        dealWithCouponsUse.useCardCoupons();
                        break;
                    case 7:
                        dealWithCouponsUse.useCardCoupons();
                        break;
                    case 8:
                        dealWithCouponsUse.useCardCoupons();
                        break;
                    case 9:
                        dealWithCouponsUse.useCardCoupons();
                        break;
                    case 10:
                        dealWithCouponsUse.useCardCoupons();
                        break;
                }
            });
        }
    }

    /**
     * item的点击事件处理类（跳转优惠券详情）
     */
    class OnItemClick implements OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The id is turned into a String by concatenation, and mType is passed along so the
            // detail screen opens in the same mode as the list.
            NewCouponsDetailActivity.openNewCouponsDetailActivity(mContext, "" + getData().get(position).getId(), mType);
        }
    }
}
