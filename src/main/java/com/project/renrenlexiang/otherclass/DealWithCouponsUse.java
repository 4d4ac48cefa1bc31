/*
 * Routes a coupon's use action to the matching screen. It keeps the Context it was built with and
 * passes it to each target screen's static opener.
 */
package com.project.renrenlexiang.otherclass;

import android.content.Context;

import com.project.renrenlexiang.view.ui.activity.view.duty.MyTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.upgarde.NewMemberUpgradePayActivity;

/**
 * 优惠券/卡券的“去使用”
 */
public class DealWithCouponsUse {
    private final Context mContext;

    public DealWithCouponsUse(Context context) {
        this.mContext = context;
    }

    /**
     * 升级券：带着券码和金额打开 levelId 等级的升级支付页
     */
    public void useCoupons(int levelId, String couponCode, String price) {
        // levelId is turned into a String because the pay screen's opener takes the level as text;
        // couponCode and price pass through unchanged.
        NewMemberUpgradePayActivity.openNewMemberUpgradePayActivity(mContext, String.valueOf(levelId), couponCode, price);
    }

    /**
     * 卡券（逃跑卡、免审卡等）作用在已领取的任务上：打开“我的任务”全部列表
     */
    public void useCardCoupons() {
        MyTaskActivity.openMyTaskActivity(mContext, 0);
    }
}
