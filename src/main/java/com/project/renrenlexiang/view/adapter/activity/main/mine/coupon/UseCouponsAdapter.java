/*
 * Fills each row of a coupon-choice list with the coupon's name, scene, price and date range, and
 * a selector icon. The three-argument setNewData stores the order's scene id and the currently
 * chosen coupon code, then hands the list to the base adapter, which rebinds rows through convert.
 * A row looks selected when its coupon_code equals the stored code. It is enabled only when its
 * scene matches, its status is 2316 and is_expire is not 1. Tapping a row passes that coupon's
 * code and price to choiceCouponse on the host UseCouponsListActivity.
 */
package com.project.renrenlexiang.view.adapter.activity.main.mine.coupon;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.CouponsBean;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.view.ui.activity.view.mine.withdraw.UseCouponsListActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class UseCouponsAdapter extends BaseQuickAdapter<CouponsBean.DataBean,BaseViewHolder> {
    /**
     * Scene id that a coupon's scene_id must equal to be usable; it stays 0 until the
     * three-argument setNewData has run.
     */
    private int mSceneId;
    /**
     * Code of the coupon already chosen; convert compares each row's coupon_code against it to
     * draw the selected state.
     */
    private String mCouponsCode;

    /**
     * The two fields are assigned before super.setNewData because that call refreshes the list,
     * and convert reads them during the rebind.
     */
    public void setNewData(@Nullable List<CouponsBean.DataBean> data, int scene_id, String couponsCode) {
        mSceneId = scene_id;
        mCouponsCode = couponsCode;
        super.setNewData(data);
    }

    public UseCouponsAdapter(@Nullable List<CouponsBean.DataBean> data) {
        super(R.layout.item_use_coupons_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.DataBean item) {
        AutoLinearLayout linearItem = helper.getView(R.id.linear_item);
        TextView tvCouponsPrice = helper.getView(R.id.tv_coupons_price);
        ImageView imageCardType = helper.getView(R.id.image_card_type);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvUseType = helper.getView(R.id.tv_use_type);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView imageChoice = helper.getView(R.id.image_choice);


        imageCardType.setVisibility(View.GONE);
        //优惠券状态
        int status = item.getStatus();
        //优惠券是否过期
        int is_expire = item.getIs_expire();
        //优惠券使用场景
        int scene_id = item.getScene_id();
        //优惠券名称
        tvName.setText(item.getName());
        //使用场景
        tvUseType.setText(item.getScene());
        //价格
        tvCouponsPrice.setText(SpannableBuilder.create(mContext)
                .append(item.getPrice(),R.dimen.sp_23,R.color.color_FF5964)
                .append("元",R.dimen.sp_10,R.color.color_FF5964)
                .build());
        //时间
        tvTime.setText(DateConvertUtile.longTime2StringDate10(item.getStart_time(),"yyyy.MM.dd")+"至"+DateConvertUtile.longTime2StringDate10(item.getEnd_time(),"yyyy.MM.dd"));
        //选中状态
        imageChoice.setImageResource(R.drawable.selector_choice_coupons);
        // Both branches set the selected flag on the row and the icon, so a recycled view never
        // keeps the previous item's selection.
        if (item.getCoupon_code().equals(mCouponsCode)){
            linearItem.setSelected(true);
            imageChoice.setSelected(true);
        }else{
            linearItem.setSelected(false);
            imageChoice.setSelected(false);
        }
        // Each bind starts disabled and re-enables only on a full match. For example, scene 3 with
        // mSceneId 3, status 2316 and is_expire 0 is enabled; the same coupon with is_expire 1
        // stays disabled.
        linearItem.setEnabled(false);
        tvName.setEnabled(false);
        tvTime.setEnabled(false);
        tvUseType.setEnabled(false);
        //只有当前场景的优惠券可用
        if (scene_id == mSceneId){
            if (status == 2316 && is_expire != 1){
                linearItem.setEnabled(true);
                tvName.setEnabled(true);
                tvTime.setEnabled(true);
                tvUseType.setEnabled(true);
            }
        }else{
            // A coupon for another scene gets a fixed unusable icon in place of the selector
            // drawable, and its row loses the selected look even when its code matched.
            linearItem.setSelected(false);
            imageChoice.setImageResource(R.mipmap.ic_unable_choice);
        }

        // Android does not run onClick for a disabled view, so only enabled rows reach
        // choiceCouponse.
        linearItem.setOnClickListener(v -> {
            if (mContext instanceof UseCouponsListActivity){
                ((UseCouponsListActivity)mContext).choiceCouponse(item.getCoupon_code(),item.getPrice()) ;
            }
        });
    }
}
