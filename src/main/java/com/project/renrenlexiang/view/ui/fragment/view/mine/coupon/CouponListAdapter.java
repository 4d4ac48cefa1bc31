/*
 * Renders coupon rows in a list that mixes two layouts, chosen by each item's type: type 1 uses
 * the paper layout and type 2 the card layout. convert fills the price, code, validity range and
 * status text on both layouts, and adds a type title only on paper rows. Two private lookups turn
 * server codes into labels. The item click listener is registered only when the constructor flag
 * asks for it.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.coupon;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.time.DateUtils;

import java.util.List;

public class CouponListAdapter extends BaseMultiItemQuickAdapter<CouponBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private String couponType;
    /**
     * Fixed at construction; decides whether this adapter listens to its own item clicks.
     */
    private final boolean isAddItemClick;

    /**
     * @param isAddItemClick 是否添加条目的点击监听
     */
    public CouponListAdapter(String couponType, List<CouponBean.DataBean> data, boolean isAddItemClick) {
        super(data);
        this.couponType = couponType;
        this.isAddItemClick = isAddItemClick;
        if (isAddItemClick) {
            setOnItemClickListener(this);
        }

        // These type values must match what callers set on each DataBean; the list fragment parses
        // its couponType into the item type, so "1" gives paper rows and "2" card rows.
        addItemType(1, R.layout.list_item_coupon_paper);
        addItemType(2, R.layout.list_item_coupon_card);
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean item) {
        // Only the paper layout names its type; the card layout keeps its fixed label.
        if (item.getItemType() == 1) {
            helper.setText(R.id.item_coupon_title, getPaperType(item.getUse_type()));
        }
        // The 1000L factor scales both stored times before formatting and keeps the product in
        // long arithmetic.
        helper.setText(R.id.item_coupon_price, "¥" + item.getPrice())
                .setText(R.id.tv_convert_code, item.getCoupon_code())
                .setText(R.id.item_coupon_times, getUseTime(item.getStart_time() * 1000L, item.getEnd_time() * 1000L))
                .setText(R.id.item_coupon_status, getStatusText(item.getStatus()));
    }

    /**
     * Formats both ends with the same pattern and joins them with a dash, giving year, month and
     * day without zero padding.
     */
    private String getUseTime(long startTime, long endTime) {
        return DateUtils.getDateToString(startTime, "yyyy.M.d") + "—" + DateUtils.getDateToString(endTime, "yyyy.M.d");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CouponBean.DataBean dataBean = getData().get(position);
    }

    /**
     * 获取状态文字
     *
     * @param status
     * @return
     */
    private String getStatusText(int status) {
        // Any status outside the four handled codes leaves this empty, so the status view shows
        // blank.
        String statusText = "";
        switch (status) {
            case 2315:
                statusText = "未领取";
                break;
            case 2316:
                statusText = "去使用";
                break;
            case 2317:
                statusText = "已使用";
                break;
            case 2319:
                statusText = "已被领";
                break;
        }
        return statusText;
    }

    /**
     * 获取优惠券类型
     *
     * @param state
     * @return
     */
    private String getPaperType(int state) {
        // Use types other than 1, 2 and 3 yield an empty title.
        String paperType = "";
        switch (state) {
            case 1:
                paperType = "广告主升级券";
                break;
            case 2:
                paperType = "白银升级券";
                break;
            case 3:
                paperType = "青铜升级券";
                break;
        }
        return paperType;
    }


}
