/*
 * Pays for one membership upgrade. The launch extras give a level id and an optional coupon;
 * doBusiness asks rankRecharge for that level, and the reply fills the price, the coupon count,
 * the total and the scene id for the coupon list. The coupon row opens the coupon list, whose
 * result updates coupon and total through isHasUseCoupons. The pay button opens PayChoiceDialog,
 * and the chosen type goes to rankPay together with the level and coupon. The rankPay reply either
 * completes a balance payment or hands signed data to AliPayUtils or WXPayUtils; results return
 * through payResult or an EventBus event, and success reopens NewMemberUpgradeActivity.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.upgarde;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.AlipaySignInfoBean;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.UpgradeMemberInfoBean;
import com.project.renrenlexiang.base.entity.WxPaySignInfoBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.dataUtils.ScaleFormatUtil;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.pay.AliPayUtils;
import com.project.renrenlexiang.utils.pay.WXPayUtils;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.dialog.PayChoiceDialog;
import com.project.renrenlexiang.view.ui.activity.view.mine.withdraw.UseCouponsListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMemberUpgradePayActivity extends BaseActivity implements View.OnClickListener, CallBackListenner, PayChoiceDialog.ChoicePayTypeCallBack, AliPayUtils.payResultListenner {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.title_layout)
    CommonTitleBar title_layout;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.tv_upgrade_money)
    TextView tv_upgrade_money;
    @BindView(R.id.tv_coupons_money)
    TextView tv_coupons_money;
    @BindView(R.id.tv_all_pay_money)
    TextView tv_all_pay_money;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    /**
     * One parameter object serves both requests; each sender clears it first, so level_id,
     * pay_type or coupon_code from an earlier request is not resent.
     */
    private RequestParams mHashMap;
    private String mLevelId;
    /**
     * Null until the rankRecharge reply is parsed; onClick and onActivityResult check it, and
     * isHasUseCoupons assumes it is set.
     */
    private UpgradeMemberInfoBean.DataBean mInfoBeanData;
    /**
     * An empty or null code means no coupon, and isHasUseCoupons and choiceType both test it with
     * TextUtils.isEmpty. It is set from the launch extra, then from the coupon list result.
     */
    private String mCouponsId;
    /**
     * Parsed as a double in isHasUseCoupons, so it must hold a number whenever mCouponsId is
     * non-empty.
     */
    private String mCouponsMoney;
    private Float mBalanceMoney;
    /**
     * Pay type sent to rankPay and read again when its reply arrives: 1 is balance, 3 is
     * AliPayUtils and 5 is WXPayUtils; it is 0 until a choice is made.
     */
    private int mPaytype;

    //传给卡券列表的使用场景
    private int mScenId = -1;

    /**
     * The extra keys must match the reads in initWindows; the money key is spelled couponse_money
     * on both sides.
     */
    public static void openNewMemberUpgradePayActivity(Context context, String levelId, String couponCode, String couponsMoney) {
        Intent intent = new Intent(context, NewMemberUpgradePayActivity.class);
        intent.putExtra("id", levelId);
        intent.putExtra("coupon_code", couponCode);
        intent.putExtra("couponse_money", couponsMoney);
        context.startActivity(intent);
    }

    /**
     * Created in the constructor so it exists before any lifecycle callback can send a request.
     */
    public NewMemberUpgradePayActivity() {
        mHashMap = new RequestParams();
    }

    @Override
    public void doBusiness() {
        mHashMap.urlParams.clear();
        // mLevelId is read from the launch intent in initWindows, which must have run first;
        // otherwise it is still null here.
        mHashMap.put("level_id", mLevelId);
        HttpRequestUtils.httpRequest(mContext, "https://member.example/userv2/member/rankRecharge", mHashMap, 0, false, true, true, null, this);
    }

    @Override
    protected void initWindows() {
        // Registered here and unregistered in onDestroy, so payment events reach only a live
        // instance.
        EventBus.getDefault().register(this);
        mLevelId = getIntent().getStringExtra("id");
        mCouponsId = getIntent().getStringExtra("coupon_code");
        mCouponsMoney = getIntent().getStringExtra("couponse_money");
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        initListenner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initListenner() {
        title_layout.setListener((view, action, data) -> finish());
        tv_coupons_money.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_member_upgrade_pay;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveStickyEvent(EventBusBean eventBusBean) {
        // The event content must be an Integer: 0 means success, -2 cancel and -3 failure, and
        // other codes show nothing.
        int resultCode = (int) eventBusBean.getContent();
        switch (resultCode) {
            case 0:
                showToast("支付成功");
                // Success reopens the tier screen, which fetches the tiers again.
                NewMemberUpgradeActivity.openNewMemberUpgradeActivity(mContext);
                break;
            case -2:
                showToast("支付取消");
                break;
            case -3:
                showToast("支付失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void payResult(int result) {
        // AliPayUtils reports 0 for success, 1 for cancel and 2 for failure, a different coding
        // from the EventBus event.
        switch (result) {
            case 0:
                showToast("支付成功");
                NewMemberUpgradeActivity.openNewMemberUpgradeActivity(mContext);
                break;
            case 1:
                showToast("支付取消");
                break;
            case 2:
                showToast("支付失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessResult(Object result, int code, String url) {
        // Branches on which endpoint answered, since both requests share this callback.
        if (url == "https://member.example/userv2/member/rankRecharge") {
            mInfoBeanData = GsonUtil.parseJSON(result.toString(), UpgradeMemberInfoBean.class).getData();
            tv_member_name.setText("升级" + mInfoBeanData.getL_name() + "费用");
            // The price is shown as a small currency sign followed by a larger amount.
            tv_upgrade_money.setText(SpannableBuilder.create(NewMemberUpgradePayActivity.this)
                    .append("￥", R.dimen.sp_24, R.color.white)
                    .append(mInfoBeanData.getRecharge_limit(), R.dimen.sp_58, R.color.white)
                    .build());
            tv_coupons_money.setText(mInfoBeanData.getAll_coupon() + "张可用");
            tv_all_pay_money.setText(mInfoBeanData.getRecharge_limit());
            mBalanceMoney = Float.valueOf(mInfoBeanData.getUsable_money());
            if (2008 == Integer.valueOf(mInfoBeanData.getId())) {
                mScenId = 3;
            } else if (1 == Integer.valueOf(mInfoBeanData.getId())) {
                mScenId = 2;
            }
            // Applies a coupon from the launch extras or one picked before the price arrived;
            // without one it rewrites the same total and count set just above.
            isHasUseCoupons();
        }
        // Relies on mPaytype, which choiceType set before this request was sent.
        if (url == "https://member.example/userv2/member/rankPay") {
            switch (mPaytype) {
                case 1:
                    // A balance payment needs no further step: the reply itself counts as success.
                    ToastUtils.show(mContext, "支付成功");
                    NewMemberUpgradeActivity.openNewMemberUpgradeActivity(mContext);
                    break;
                case 3:
                    // The reply's data is a signed order string handed to AliPayUtils; the outcome
                    // comes back through payResult.
                    String alipaySignString = GsonUtil.parseJSON(result.toString(), AlipaySignInfoBean.class).getData();
                    AliPayUtils aLiPayUtils = new AliPayUtils.ALiPayBuilder().build();
                    aLiPayUtils.setResultListenner(NewMemberUpgradePayActivity.this);
                    aLiPayUtils.toALiPay(NewMemberUpgradePayActivity.this, alipaySignString);
                    break;
                case 5:
                    // Each field of the reply is copied into the builder as is, including the
                    // sign. No result listener is set on this path; receiveStickyEvent handles the
                    // EventBus result codes.
                    WxPaySignInfoBean.DataBean data = GsonUtil.parseJSON(result.toString(), WxPaySignInfoBean.class).getData();
                    WXPayUtils.WXPayBuilder wxBuilder = new WXPayUtils.WXPayBuilder();
                    wxBuilder.appId = data.getAppid();
                    wxBuilder.partnerId = data.getPartnerid();
                    wxBuilder.prepayId = data.getPrepayid();
                    wxBuilder.packageValue = data.getPackageX();
                    wxBuilder.nonceStr = data.getNoncestr();
                    wxBuilder.timeStamp = data.getTimestamp();
                    wxBuilder.sign = data.getSign();
                    wxBuilder.build().callWxPayNoSign(NewMemberUpgradePayActivity.this);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onFaildResult(String msg, String url) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void onReload(String url) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_coupons_money:
                // Passes the scene id and the current coupon code; the chosen coupon returns to
                // onActivityResult under request code 9999.
                UseCouponsListActivity.openUseCouponsListActivity(mContext, mScenId, mCouponsId);
                break;
            case R.id.tv_pay:
                // Offers the displayed total, which includes any coupon discount, not the raw
                // price. Without a price (not arrived yet, or failed) there is nothing to pay.
                if (mInfoBeanData == null) {
                    break;
                }
                PayChoiceDialog payChoiceDialog = PayChoiceDialog.getInstance(tv_all_pay_money.getText().toString(), mInfoBeanData.getUsable_money(), 1);
                payChoiceDialog.setListenner(NewMemberUpgradePayActivity.this);
                payChoiceDialog.show(getSupportFragmentManager(), null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data the current coupon stays, as it does when the list was left without a
        // choice (no money comes back then). The result key is "couponse_code", while the
        // launch extra is "coupon_code". Before the price has arrived the coupon is only kept;
        // the price response applies it.
        if (requestCode == 9999 && data != null && data.getStringExtra("couponse_money") != null) {
            mCouponsId = data.getStringExtra("couponse_code");
            mCouponsMoney = data.getStringExtra("couponse_money");
            if (mInfoBeanData != null) {
                isHasUseCoupons();
            }
        }
    }

    //判断是否使用了卡券
    private void isHasUseCoupons() {
        // Needs mInfoBeanData to be set. Without a coupon it restores the full price and the
        // coupon count. With one, the total is the price minus the coupon money, clamped at zero:
        // price 99 and coupon 10 give 89.00, while coupon 120 gives -21, shown as 0.00.
        if (TextUtils.isEmpty(mCouponsId)) {
            tv_all_pay_money.setText(mInfoBeanData.getRecharge_limit());
            tv_coupons_money.setText(mInfoBeanData.getAll_coupon() + "张可用");
        } else {
            tv_coupons_money.setText("-" + mCouponsMoney);
            double actualPaymentMoney = Double.valueOf(mInfoBeanData.getRecharge_limit()) - Double.valueOf(mCouponsMoney);
            if (actualPaymentMoney <= 0) {
                actualPaymentMoney = 0;
            }
            tv_all_pay_money.setText(ScaleFormatUtil.scaleFormat(actualPaymentMoney, "0.00"));
        }
    }

    @Override
    public void choiceType(String type) {
        // An unknown type leaves mPaytype from the previous choice, 0 at first, and the request is
        // still sent.
        switch (type) {
            case "balance":
                mPaytype = 1;
                break;
            case "wechat":
                mPaytype = 5;
                break;
            case "alipay":
                mPaytype = 3;
                break;
            default:
                break;
        }
        mHashMap.urlParams.clear();
        mHashMap.put("level_id", mLevelId);
        mHashMap.put("pay_type", "" + mPaytype);
        // coupon_code is sent only when a coupon is chosen.
        if (!TextUtils.isEmpty(mCouponsId)) {
            mHashMap.put("coupon_code", mCouponsId);
        }
        // The reply is handled in onSuccessResult's rankPay branch according to mPaytype.
        HttpRequestUtils.httpRequest(mContext, "https://member.example/userv2/member/rankPay", mHashMap, 0, false, true, true, null, this);
    }
}
