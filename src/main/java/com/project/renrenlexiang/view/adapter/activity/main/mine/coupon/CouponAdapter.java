/*
 * Renders coupon rows with title and use type, validity dates and price, and handles taps in one
 * of two modes chosen by mType. Mode 0 lists the user's own coupons and opens details or an
 * advertiser screen. Any other value lists coupons for checkout, where picking an unexpired coupon
 * posts a StatusBean with code 10000, its coupon code and its price on RxBus and finishes the
 * hosting activity. On every bind, the layout, the status button and the checkbox each get a
 * listener, and the checkbox listener is attached only after its checked state is set. The final
 * block of convert sets visibility, enabled state, button text and price color from mType and
 * is_expire.
 */
package com.project.renrenlexiang.view.adapter.activity.main.mine.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.coupon.CouponBean;
import com.project.renrenlexiang.base.entity.main.mine.coupon.StatusBean;
import com.project.renrenlexiang.base.rxbus.news.RxBus;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.view.ui.activity.view.mine.advertiser.AdvertiserActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.coupon.CouponDeatilsActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * @description 优惠券适配器
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private int mType; // 类型：我的优惠券0，结算页面使用1
    /**
     * Compared with each row's coupon_code; null or empty means no row starts checked.
     */
    private String mCode = "";// 订单传过来的优惠券
    /**
     * Cast to AppCompatActivity when a coupon is picked, so in checkout mode it must be such an
     * activity or the cast throws ClassCastException.
     */
    private Context mContext;

    public CouponAdapter(Context context, @Nullable List<CouponBean> data, int type, String code) {
        super(R.layout.ad_coupon, data);
        this.mType = type;
        this.mContext = context;
        this.mCode = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        TextView title = helper.getView(R.id.item_coupon_title); // 标题
        TextView btn = helper.getView(R.id.item_coupon_status); // 状态
        TextView price = helper.getView(R.id.item_coupon_price); // 金额
        AutoRelativeLayout layout = helper.getView(R.id.item_group_layout); // 布局
        CheckBox checkBox = helper.getView(R.id.choose_coupon_btn);   // 选择状态
        title.setText(SpannableBuilder.create(mContext)
                .append(item.name + "\n", R.dimen.f7, R.color.mine_txt3)
                .append(item.use_type_name, R.dimen.f8, R.color.mine_txt2)
                .build());
        helper.setText(R.id.item_coupon_times,
                DateUtils.timestampToDate(item.start_time, "yyyy-MM-dd")
                        + "至"
                        + DateUtils.timestampToDate(item.end_time, "yyyy-MM-dd")
                        + "有效");

        // 判断是否选中
        // A reused row still holds the listener of its previous coupon, which must not fire here.
        checkBox.setOnCheckedChangeListener(null);
        // Only the checked state from this block lasts, because the block at the end of convert
        // sets both visibilities again. Example: with mCode "A1", the row whose coupon_code is
        // "A1" starts checked and every other row starts unchecked.
        if (!StringUtils.isNullOrEmpty(mCode)) {
            if (mCode.equals(item.coupon_code)) {
                checkBox.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
        }

        // 点击布局
        layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The checkbox listener is already attached, so this call can run it. In mode 0
                // that listener does nothing more, and the details screen opens next.
                checkBox.setChecked(true);
                if (mType == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", item.coupon_code);
                    AppTools.startForwardActivity(mContext, CouponDeatilsActivity.class, bundle, false);
                    return;
                } else {
                    // Expired coupons only show a toast; nothing is posted and the screen stays
                    // open.
                    if (item.is_expire == 1) {// 已过期
                        Toast.makeText(mContext, "已过期", 1000).show();
                        return;
                    }
                    StatusBean bean = new StatusBean();
                    bean.code = 10000;
                    bean.id = item.coupon_code;
                    bean.price = item.price;
                    RxBus.getInstance().post(bean);
                    ((AppCompatActivity) mContext).finish();
                }
            }
        });

        // 按钮
        btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // In mode 0, only use_type 2312 starts AdvertiserActivity with the price and code;
                // no other use type starts a screen.
                if (mType == 0) {
                    // 使用类型：2312指定广告主
                    if (item.use_type == 2312) {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("price", item.price);
                        bundle.putString("code", item.coupon_code);
                        AppTools.startForwardActivity(mContext, AdvertiserActivity.class, bundle, false);
                    }
                    // 使用类型：2313任意广告主
                    else if (item.use_type == 2313) {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("price", item.price);
                        bundle.putString("code", item.coupon_code);
                    }
                } else {
                    if (item.is_expire == 1) {// 已过期
                        Toast.makeText(mContext, "已过期", 1000).show();
                        return;
                    }
                    StatusBean bean = new StatusBean();
                    bean.code = 10000;
                    bean.id = item.coupon_code;
                    bean.price = item.price;
                    RxBus.getInstance().post(bean);
                    ((AppCompatActivity) mContext).finish();
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored. The inner setChecked(true) does not fire the listener
                // again, because CompoundButton only notifies when the state actually changes.
                if (isChecked) {
                    checkBox.setChecked(true);
                    // In mode 0, checking adds only the check mark; in checkout mode it posts the
                    // same StatusBean that the layout and button taps post.
                    if (mType != 0) {
                        if (item.is_expire == 1) {// 已过期
                            Toast.makeText(mContext, "已过期", 1000).show();
                        } else {
                            StatusBean bean = new StatusBean();
                            bean.code = 10000;
                            bean.id = item.coupon_code;
                            bean.price = item.price;
                            RxBus.getInstance().post(bean);
                            ((AppCompatActivity) mContext).finish();
                        }
                    }
                }
            }
        });

        // Every path below sets the visibility of both checkbox and button. In checkout mode, an
        // expired coupon swaps the checkbox for a disabled 已过期 button. In mode 0 the button always
        // shows, and it is enabled with 去使用 only for unexpired coupons. Price text is always ¥, a
        // tab, then the price, colored mine_txt4 when expired and main_colors otherwise.
        if (mType != 0) { // 结算页面调用
            if (item.is_expire == 1) {// 已过期
                checkBox.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                btn.setEnabled(false);
                btn.setText("已过期");
                price.setTextColor(UIUtils.getColor(R.color.mine_txt4));
                price.setText("¥" + "\t" + item.price);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                price.setTextColor(UIUtils.getColor(R.color.main_colors));
                price.setText("¥" + "\t" + item.price);
            }
        } else {
            checkBox.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
            if (item.is_expire == 1) {// 已过期
                btn.setEnabled(false);
                btn.setText("已过期");
                price.setTextColor(UIUtils.getColor(R.color.mine_txt4));
                price.setText("¥" + "\t" + item.price);
            } else {
                btn.setEnabled(true);
                btn.setText("去使用");
                price.setTextColor(UIUtils.getColor(R.color.main_colors));
                price.setText("¥" + "\t" + item.price);
            }
        }
    }
}
