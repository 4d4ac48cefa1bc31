/*
 * Drives a withdrawal form. On start it fetches the balance, the withdrawal limits and the fee
 * rate, plus the number of usable coupons, then loads an image captcha from the server. While the
 * user types an amount, a text watcher and a focus listener recompute the fee and check amount
 * plus fee against the balance, and a dialog offers a full-balance withdrawal when the balance is
 * exceeded. Asking for an SMS code needs the image captcha text. Submitting needs the amount, both
 * codes and an optional coupon chosen in a picker screen. All requests share one parameter map and
 * one callback, which dispatches on the request URL.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.withdraw;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.CouponsNumBean;
import com.project.renrenlexiang.base.entity.WithdrawInfoBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.interfaces.OnCliciDialogBtnListenner;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.countdowm.CountdownUtiles;
import com.project.renrenlexiang.utils.dataUtils.ScaleFormatUtil;
import com.project.renrenlexiang.utils.editfilter.InputEdittextChange;
import com.project.renrenlexiang.utils.editfilter.InputMaxMinFilter;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.dialog.ConfirmDialog;
import com.project.renrenlexiang.view.ui.activity.view.mine.capital.NewMoneyDetailActivity;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

/**
 * description：用户提现界面
 */
public class NewWithdrawActivity extends BaseActivity implements View.OnClickListener, CallBackListenner, CountdownUtiles.OnCountDownFinishListenner {
    /**
     * Filled by the generated binding; it shows the balance or the current fee, and tapping it
     * fills in the full withdrawable amount.
     */
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.tv_actual_account)
    TextView tvActualAccount;
    /**
     * Shows the coupon count or "已使用", and opens the coupon picker when tapped.
     */
    @BindView(R.id.tv_can_use)
    TextView tvCanUse;
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.input_money)
    ClearEditText editInputMoney;
    @BindView(R.id.input_imge_verification_code)
    ClearEditText inputImgeVerificationCode;
    @BindView(R.id.verification_image)
    ImageView verificationImage;
    @BindView(R.id.input_verification_code)
    ClearEditText inputVerificationCode;
    /**
     * Disabled while an SMS request is pending; after a successful send the countdown runs on this
     * view.
     */
    @BindView(R.id.get_withdraw_code)
    TextView getWithdrawCode;
    @BindView(R.id.submit_withdraw)
    TextView submitWithdraw;
    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Parsed once from the info response; every balance check compares against this float, not the
     * string.
     */
    private float mUsableMoney;//可用余额
    private float mMinMoney;//提现限制的最小金额
    private float mMaxMoney;//提现限制的最大金额
    private float mCanAccount;//实际到账
    /**
     * Held as a fraction: a withdraw_charge of "2" is stored as 0.02.
     */
    private double mWithdrawServerMoney;//提现手续费

    private String mPhoneNumber;//手机号
    private String mToken;

    /**
     * Null until the info response arrives; the watcher, the dialog and the full-withdraw button
     * all return early while it is null.
     */
    private WithdrawInfoBean.DataBean data;
    private WithdrawInfoBean.OtherBean mInfoBeanOther;
    /**
     * Code returned by the coupon picker; when it is non-empty, the fee counts as zero in the
     * balance check and in the payout.
     */
    private String mCouponseId;
    private CouponsNumBean couponsNumBean;
    /**
     * Fixed when the activity is created and used as the Glide signature of the captcha image.
     */
    private final String UPDATETIME = String.valueOf(System.currentTimeMillis());
    /**
     * One map serves every request and is cleared before each use, so keys from an earlier request
     * never travel with a later one.
     */
    private RequestParams mHashMap = new RequestParams();
    private CountdownUtiles countdownUtiles;
    /**
     * Switches the fee and payout helpers to full-balance mode. The full-withdraw button and the
     * dialog set it; the next amount change or a dialog cancel clears it.
     */
    private boolean mIsWithdrawAllMoney = false;//是否全部提现；

    public static void openNewWithdrawActivity(Context context) {
        context.startActivity(new Intent(context, NewWithdrawActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_withdraw;
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    @Override
    protected void initWindows() {
        // The countdown is tied to the code button and starts only after the SMS code has been
        // sent.
        countdownUtiles = new CountdownUtiles(60, 1, getWithdrawCode);
        countdownUtiles.setFinishListenner(this);
        mToken = SharedPreferencesUtil.getFromFile(mContext, "token");

        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        nestedScrollView.setRefreshView(smartRefresh);
        initListenner();
    }

    private void initListenner() {
        // Any title bar action finishes the activity.
        titleLayout.setListener((view, action, extra) -> NewWithdrawActivity.this.finish());
        tvAllWithdraw.setOnClickListener(this);
        tvCanUse.setOnClickListener(this);
        verificationImage.setOnClickListener(this);
        getWithdrawCode.setOnClickListener(this);
        submitWithdraw.setOnClickListener(this);

        // Runs on every text change, including the ones made by setText inside this class.
        editInputMoney.addTextChangedListener(new InputEdittextChange((start, content) -> {
            if (data == null) {//提现信息还没返回
                return;
            }
            if (TextUtils.isEmpty(content)) {
                this.setBalanceMoney(data.getUsable_money(), false);
            } else {
                // Compares the bare amount without the fee; the check that includes the fee is
                // judgeMoreAllBalance.
                if (Float.valueOf(content) > mUsableMoney) {
                    showDialog();
                } else {
                    // In full-balance mode the fee comes from the balance, not from the typed
                    // text. The flag is cleared afterwards, so only this one change uses that
                    // mode. Example: a balance of 102 at 2% shows a fee of 2.00.
                    this.setBalanceMoney(ScaleFormatUtil.formatNum(this.getfreeMoney(mIsWithdrawAllMoney ? data.getUsable_money() : content), 2), true);
                    mIsWithdrawAllMoney = false;
                }
            }
        }));

        // On losing focus, recheck amount plus fee against the balance.
        editInputMoney.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {//失去焦点
                judgeMoreAllBalance();
            }
        });

    }

    /**
     * 判断输入的金额加上手续费是否大于余额（用了优惠券不收手续费），大于时弹出提醒框并返回 true
     */
    private boolean judgeMoreAllBalance() {
        String inputMoney = editInputMoney.getText().toString();
        if (TextUtils.isEmpty(inputMoney)) {
            return false;
        }
        // Example: typing 100 at 2% with no coupon gives a fee of 2 and a total of 102.00; against
        // a balance of 101 this shows the dialog and returns true.
        double withdrawServicePrice = TextUtils.isEmpty(mCouponseId) ? getfreeMoney(inputMoney) : 0;
        double price = Double.valueOf(inputMoney) + withdrawServicePrice;
        // The total is rounded to two places before it is compared.
        if (Float.valueOf(ScaleFormatUtil.formatNum(price, 2)) > mUsableMoney) {
            showDialog();
            return true;
        }
        return false;
    }

    /**
     * 余额不足的提醒框
     */
    private void showDialog() {
        if (data == null) {//提现信息还没返回
            return;
        }
        // Set before the calculations so the fee and payout below use full-balance mode; it stays
        // set until the next text change or a cancel.
        mIsWithdrawAllMoney = true;
        double freeNumberPrice = getfreeMoney(data.getUsable_money());
        // The largest payout whose fee still fits within the balance.
        String canWithdraw = getActualMoney(data.getUsable_money(), freeNumberPrice);//实际到账
        ConfirmDialog confirmDialog = ConfirmDialog.getInstance("余额不足,您可以选择全部提现\n"
                + "实际到账:￥" + canWithdraw + "元,手续费:￥" + Float.valueOf(ScaleFormatUtil.formatNum(freeNumberPrice, 2)) + "元", "再想想", "全部提现");
        confirmDialog.show(getSupportFragmentManager(), null);
        confirmDialog.setListenner(new OnCliciDialogBtnListenner() {
            @Override
            public void cancel() {
                mIsWithdrawAllMoney = false;
                // Clearing the text fires the watcher, which shows the balance label again because
                // the field is empty.
                editInputMoney.setText("");
            }

            @Override
            public void sure() {
                // Setting the text fires the watcher while the flag is still set, so the fee label
                // is computed from the balance.
                editInputMoney.setText(canWithdraw + "");
                editInputMoney.setSelection(editInputMoney.getText().length());
            }
        });
    }

    @Override
    public void doBusiness() {
        //请求提现信息接口
        HttpRequestUtils.httpRequest(mContext, "http://service.example/userv2/member/withdrawInfo", null, 0, false, true, true, null, this);
        //优惠券数量接口
        mHashMap.urlParams.clear();
        // The coupon picker is opened with the same scene value, 5.
        mHashMap.put("scene_id", "5");
        HttpRequestUtils.httpRequest(mContext, "http://service.example/userv2/coupon/useCouponNum", mHashMap, 0, false, false, true, null, this);
    }

    @Override
    public void onReload(String url) {

    }

    @Override
    public void onSuccessResult(Object result, int requestCode, String RequestUrl) {
        // Each branch matches the URL string that a request was sent with; responses to other URLs
        // change nothing here.
        if (RequestUrl == "http://service.example/userv2/member/withdrawInfo") {
            setInfoMes(GsonUtil.fromJson(result.toString(), WithdrawInfoBean.class));
        }
        if (RequestUrl == "http://service.example/userv2/coupon/useCouponNum") {
            couponsNumBean = GsonUtil.fromJson(result.toString(), CouponsNumBean.class);
            tvCanUse.setText(couponsNumBean.getData() + "张可用");
        }
        if (RequestUrl == "http://service.example/userv2/member/sendWithdrawCode") {//短信验证码
            ToastUtils.show(mContext, "验证码已发送");
            // The countdown starts only on success; until then the button stays disabled.
            countdownUtiles.start();
        }

        if (RequestUrl == "http://service.example/userv2/member/userWithdraw") {
            ToastUtils.show(mContext, "提现成功,请等待系统审核");
            // Success opens the money detail screen, and this activity stays on the stack.
            NewMoneyDetailActivity.openNewMoneyDetailActivity(mContext);
        }
    }

    @Override
    public void onFaildResult(String error, String RequestUrl) {
        // Any failed request re-enables the code button, not only the SMS request, so a failed
        // send can be retried.
        getWithdrawCode.setEnabled(true);
        ToastUtils.show(mContext, error);
    }

    /**
     * 设置信息
     */
    private void setInfoMes(WithdrawInfoBean infoBean) {
        data = infoBean.getData();
        mInfoBeanOther = infoBean.getOther();

        mUsableMoney = Float.valueOf(data.getUsable_money());//可用余额
        mPhoneNumber = data.getPhone_num();//手机号

        tvAllWithdraw.setText(SpannableBuilder.create(this)
                .append("当前余额" + data.getUsable_money() + "元,", R.dimen.sp_14, R.color.color_333333)
                .append("  全部提现", R.dimen.sp_14, R.color.color_FF5964).build());
        // Example: withdraw_charge "2" stores 0.02.
        mWithdrawServerMoney = 0.01 * Double.valueOf(mInfoBeanOther.getWithdraw_charge());//手续费

        mMinMoney = Float.valueOf(mInfoBeanOther.getMin_money());//提现限制的最小金额
        mMaxMoney = Float.valueOf(mInfoBeanOther.getMax_money());//提现限制的最大金额

        // The amount filter is installed only once the info response has arrived.
        editInputMoney.setFilters(new InputFilter[]{new InputMaxMinFilter(0, 9999999, ".", 2)});
        // Min and max print as floats, for example "10.0元".
        tvActualAccount.setText("您需要支付" + mInfoBeanOther.getWithdraw_charge() + "%手续费,提现范围:" + mMinMoney + "元—" + mMaxMoney + "元");

        setVerificationImage();
    }

    private void setVerificationImage() {
        // With both the disk and memory caches off, each load fetches a fresh image; the request
        // carries the stored token as a query parameter.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        options.signature(new ObjectKey(UPDATETIME));
        Glide
                .with(UIUtils.getContext())
                .load("http://service.example/userv2/member/getVerify?token=" + mToken)
                .apply(options)
                .into(verificationImage);
    }

    /**
     * 设置金额
     */
    private void setBalanceMoney(String price, boolean isWithdrawService) {
        // isWithdrawService chooses the label: the fee when true, the balance when false.
        tvAllWithdraw.setText(SpannableBuilder.create(this)
                .append((isWithdrawService ? "提现手续费" : "当前余额") + price + "元,", R.dimen.sp_14, R.color.color_333333)
                .append("  全部提现", R.dimen.sp_14, R.color.color_FF5964).build());
    }

    /**
     * 根据提现的金额计算手续费
     *
     * @param price 提现的金额
     */
    private double getfreeMoney(String price) {
        // In full-balance mode the price argument is ignored. Example: a balance of 102 at 2% with
        // no coupon gives a payout of 102/1.02 = 100 and a fee of 2. With a coupon the divisor is
        // 1, so the payout is 102 and the fee is 0.
        if (mIsWithdrawAllMoney) {
            // Also stores the payout in mCanAccount, a field that getActualMoney writes too.
            mCanAccount = mUsableMoney / (float) (1 + (TextUtils.isEmpty(mCouponseId) ? (0.01 * Float.valueOf(mInfoBeanOther.getWithdraw_charge())) : 0f));
            return mUsableMoney - mCanAccount;//全部提现//手续费
        } else {
            // Fee = amount × stored fraction, for example 100 × 0.02 = 2.0. This branch ignores
            // the coupon; callers decide whether to apply the fee.
            return Double.valueOf(price) * mWithdrawServerMoney;//手续费
        }
    }

    /**
     * 计算实际到账
     */
    private String getActualMoney(String inputPrice, double freeMoney) {
        // The freeMoney argument is unused here; the payout is recomputed from the balance.
        if (mIsWithdrawAllMoney) {
            mCanAccount = mUsableMoney / (float) (1 + (TextUtils.isEmpty(mCouponseId) ? (0.01 * Float.valueOf(mInfoBeanOther.getWithdraw_charge())) : 0f));
            return ScaleFormatUtil.formatNum(mCanAccount, 2);//全部提现//实际到账
        } else {
            //实际到账 = 输入金额-手续费
            double canWithdrawMoney = Double.valueOf(inputPrice) - (TextUtils.isEmpty(mCouponseId) ? freeMoney : 0f);
            return ScaleFormatUtil.formatNum(canWithdrawMoney, 2);//实际到账
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_withdraw://全部提现
                if (data == null) {//提现信息还没返回
                    break;
                }
                // Full-balance mode covers both the calculation below and the text change it
                // triggers.
                mIsWithdrawAllMoney = true;
                double freeNumberPrice = getfreeMoney(data.getUsable_money());
                String canWithdraw = getActualMoney(data.getUsable_money(), freeNumberPrice);//实际到账
                // setText fires the watcher, which shows the fee and clears the flag.
                editInputMoney.setText(canWithdraw);
                editInputMoney.setSelection(editInputMoney.getText().length());
                break;
            case R.id.tv_can_use://优惠券
                // The picker gets scene 5 and the current code; its result comes back through
                // onActivityResult.
                UseCouponsListActivity.openUseCouponsListActivity(mContext, 5, mCouponseId);
                break;
            case R.id.get_withdraw_code://获取验证码
                getSmsCode();
                break;
            case R.id.submit_withdraw://提交提现请求
                requestWithdraw();
                break;
            case R.id.verification_image://图片验证码
                setVerificationImage();
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否输入正确
     */
    private void requestWithdraw() {
        // Checks run in this order: empty amount, amount below minimum, amount plus fee over
        // balance, image code, SMS code. The first failure stops the submission.
        String inputPrice = editInputMoney.getText().toString();
        if (TextUtils.isEmpty(inputPrice)) {
            TipsDialogUtils.showTips(mActivity, "提现金额不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
            return;
        }
        if (Float.valueOf(inputPrice) < mMinMoney) {
            TipsDialogUtils.showTips(mActivity,  "最小提现金额为" + mMinMoney + "元", false, false, false, TipsDialogUtils.TIPS_SHORT);
            return;
        }
        //判断加上手续费后是否超过余额
        if (judgeMoreAllBalance()) {
            return;
        }
        if (TextUtils.isEmpty(inputImgeVerificationCode.getText().toString())) {
            ToastUtils.show(mContext, "请输入图形验证码");
            return;
        }
        if (TextUtils.isEmpty(inputVerificationCode.getText().toString().trim())) {
            TipsDialogUtils.showTips(mActivity,  "请输入短信验证码", false, false, false, TipsDialogUtils.TIPS_SHORT);
            return;
        }
        mHashMap.urlParams.clear();
        mHashMap.put("phone", mPhoneNumber);
        mHashMap.put("code", inputVerificationCode.getText().toString().trim());
        // The typed amount is sent as entered, not the computed payout.
        mHashMap.put("money", inputPrice);
        mHashMap.put("is_app", "1");
        mHashMap.put("platform", "user");
        // coupon_code is added only when a coupon was picked.
        if (!TextUtils.isEmpty(mCouponseId)) {
            mHashMap.put("coupon_code", mCouponseId);
        }
        HttpRequestUtils.httpRequest(mContext, "http://service.example/userv2/member/userWithdraw", mHashMap, 0, false, true, true, null, this);

    }


    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        // The image captcha text is sent as "code" together with the phone number.
        if (TextUtils.isEmpty(inputImgeVerificationCode.getText().toString())) {
            ToastUtils.show(mContext, "请输入图形验证码");
            return;
        }
        // Disabled before the request to block repeated taps; onFaildResult enables it again.
        getWithdrawCode.setEnabled(false);
        mHashMap.urlParams.clear();
        mHashMap.put("phone", mPhoneNumber);
        mHashMap.put("code", inputImgeVerificationCode.getText().toString());
        HttpRequestUtils.httpRequest(mContext, "http://service.example/userv2/member/sendWithdrawCode", mHashMap, 0, false, true, true, null, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the activity is destroyed.
        if (countdownUtiles != null) {
            countdownUtiles.cancel();
        }
    }
    @Override
    public void countDownFinish() {
        //倒计时结束
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 9999 and a non-null intent are handled; the picker's code
        // arrives in the extra "couponse_code".
        if (requestCode == 9999 && data != null) {
            //优惠券使用回调
            mCouponseId = data.getStringExtra("couponse_code");
            if (!TextUtils.isEmpty(mCouponseId)) {
                tvCanUse.setText("已使用");
            } else {
                // An empty code means no coupon. The count text is restored, or left blank if the
                // count has not loaded yet.
                tvCanUse.setText(couponsNumBean == null ? "" : couponsNumBean.getData() + "张可用");
                if (!TextUtils.isEmpty(editInputMoney.getText().toString())) {
                    String canWithdraw = String.valueOf(Float.valueOf(editInputMoney.getText().toString()) * (mWithdrawServerMoney));//实际到账
                }
            }
        }
    }

}
