/*
 * Shows the user's asset summary and decides what the withdraw button does. The summary comes from
 * a request sent by doBusiness. The user info needed for withdrawing comes from a second request,
 * sent by initUserInfo on every resume. Both replies arrive in onSuccessResult, which stores the
 * user info in userInfoBean or writes the summary into the bound text views. A withdraw tap reads
 * userInfoBean and shows a real-name dialog, a payment-binding dialog or the withdraw screen. The
 * two detail rows open CapitalFlowActivity with different type numbers, and a failure from either
 * request is shown as a toast.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.capital;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.MoneyDetailBean;
import com.project.renrenlexiang.base.entity.main.mine.person.UserInfoRsp;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.interfaces.OnCliciDialogBtnListenner;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.dialog.ConfirmDialog;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.AuthorMethorChoiceActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.PaymentBindActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.withdraw.NewWithdrawActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 资产
 */
public class NewMoneyDetailActivity extends BaseActivity implements View.OnClickListener, CallBackListenner {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_last_month_money)
    TextView tvLastMonthMoney;
    @BindView(R.id.tv_current_month_money)
    TextView tvCurrentMonthMoney;
    @BindView(R.id.tv_all_withdrwa_monry)
    TextView tvAllWithdrwaMonry;
    @BindView(R.id.relative_money_detail)
    AutoRelativeLayout relativeMoneyDetail;
    @BindView(R.id.relative_withdraw_detail)
    AutoRelativeLayout relativeWithdrawDetail;
    /**
     * Latest parsed user info. It stays null until the user-info reply has been parsed, and the
     * withdraw tap returns early while it is null.
     */
    private UserInfoRsp userInfoBean;

    /**
     * Starts this screen with no extras. Every figure it shows is fetched over the network after
     * it starts.
     */
    public static void openNewMoneyDetailActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, NewMoneyDetailActivity.class));
    }

    /**
     * Parameter holder shared by requests. initUserInfo clears it before filling it, so values
     * from an earlier request never carry over.
     */
    private RequestParams mHashMap = new RequestParams();

    @Override
    protected int getContentView() {
        return R.layout.activity_new_money_detail;
    }

    /**
     * When the activity is brought back with a new intent, the asset summary is requested again so
     * the figures are current.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        doBusiness();
    }

    /**
     * User info is fetched again on every resume. After the user comes back from the real-name or
     * payment-binding screen, the withdraw checks therefore see the new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUserInfo();
    }

    /**
     * Requests the asset summary with no parameters. Its reply is handled by the else branch of
     * onSuccessResult.
     */
    @Override
    public void doBusiness() {
        HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/member/userMoneyInfo", null, 0, false, true, true, null, this);
    }

    /**
     * Sends pf=user to the user-info endpoint. The reply is parsed into userInfoBean in
     * onSuccessResult.
     */
    private void initUserInfo() {
        mHashMap.urlParams.clear();
        mHashMap.put("pf", "user");
        HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/user/getuserInfo", mHashMap, 0, false, false, true, null, this);
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    /**
     * Sets the library's Falsify header and footer on the refresh layout and wires both detail
     * rows and the withdraw button to onClick. The title bar listener ignores its arguments and
     * closes the screen for any tap on the bar.
     */
    @Override
    protected void initWindows() {
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));

        relativeMoneyDetail.setOnClickListener(this);
        relativeWithdrawDetail.setOnClickListener(this);
        titleLayout.setListener((view, position, data) -> finish());
        tvWithdraw.setOnClickListener(this);
    }


    /**
     * Taps are routed by view id. The money-detail row opens CapitalFlowActivity with 1, and the
     * withdraw-detail row opens it with 2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_money_detail:
                CapitalFlowActivity.OpenCapitalFlowActivity(mContext, 1);
                break;
            case R.id.relative_withdraw_detail:
                CapitalFlowActivity.OpenCapitalFlowActivity(mContext, 2);
                break;
            // Real-name is checked before the WeChat pay binding. Each failed check shows one
            // dialog and returns, so the withdraw screen opens only when both pass. Until the
            // user info has arrived there is nothing to check, and the tap does nothing.
            case R.id.tv_withdraw:
                //提现前判断是否实名认证  是否绑定微信收付款
                if (userInfoBean == null) {
                    return;
                }
                // equals is called on the literal, so a null approval field does not throw. Null,
                // or any text other than the literal, counts as not approved and shows the
                // real-name dialog.
                boolean isRealNameAuth = "已认证".equals(userInfoBean.getData().getIs_realname_approve());
                if (!isRealNameAuth) {
                    ConfirmDialog confirmDialog = ConfirmDialog.getInstance("您还没有实名认证\n,请先进行认证"
                            , "取消", "去认证");
                    confirmDialog.show(getSupportFragmentManager(), null);

                    // Confirming opens the verification-method screen. The cancel callback does
                    // nothing here.
                    confirmDialog.setListenner(new OnCliciDialogBtnListenner() {
                        @Override
                        public void sure() {
                            AuthorMethorChoiceActivity.openAuthorMethorChoiceActivity(mContext,false);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    return;
                }
                // Reached only when real-name approval has passed. A missing WeChat payment
                // binding gets its own dialog, whose confirm button opens the binding screen.
                if(!userInfoBean.getData().is_wxpay_app_bind()){
                    ConfirmDialog confirmDialog = ConfirmDialog.getInstance("您还没有绑定微信收付款\n,请先进行绑定"
                            , "取消", "去绑定");
                    confirmDialog.show(getSupportFragmentManager(), null);

                    confirmDialog.setListenner(new OnCliciDialogBtnListenner() {
                        @Override
                        public void sure() {
                            PaymentBindActivity.openPaymentBindActivity(mContext);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    return;
                }
                NewWithdrawActivity.openNewWithdrawActivity(mContext);
                break;
        }
    }

    /**
     * The first branch stores the parsed user info for the withdraw checks. Every other reply is
     * parsed as the asset summary and written into the text views.
     */
    @Override
    public void onSuccessResult(Object response, int requestCode, String url) {
        if (url == "http://api.example/userv2/user/getuserInfo") {
            userInfoBean = GsonUtil.fromJson(response.toString(), UserInfoRsp.class);
        } else {
            MoneyDetailBean moneyDetailBean = GsonUtils.parseJSON(response.toString(), MoneyDetailBean.class);
            MoneyDetailBean.DataBean data = moneyDetailBean.getData();
            // The usable balance is shown as the raw string. The total gets a label and a yuan
            // suffix, so a value of 12.50 becomes 累积收益:12.50元.
            tvAccountMoney.setText(data.getUsable_money());
            tvAllMoney.setText("累积收益:" + data.getTotal_money() + "元");
            // Each commission view is built from three parts: a small red currency sign, a larger
            // red amount, and a grey label on the next line. For example, ￥8.00 sits above 上月佣金.
            tvLastMonthMoney.setText(SpannableBuilder.create(mContext)
                    .append("￥", R.dimen.sp_12, R.color.color_FF5964)
                    .append(data.getLastmonth_commission(), R.dimen.sp_15, R.color.color_FF5964)
                    .append("\n上月佣金", R.dimen.sp_14, R.color.color_333333).build());
            tvCurrentMonthMoney.setText(SpannableBuilder.create(mContext)
                    .append("￥", R.dimen.sp_12, R.color.color_FF5964)
                    .append(data.getThismonth_commission(), R.dimen.sp_15, R.color.color_FF5964)
                    .append("\n本月佣金", R.dimen.sp_14, R.color.color_333333).build());
            tvAllWithdrwaMonry.setText(SpannableBuilder.create(mContext)
                    .append("￥", R.dimen.sp_12, R.color.color_FF5964)
                    .append(data.getWithdraw_money(), R.dimen.sp_15, R.color.color_FF5964)
                    .append("\n总提现佣金", R.dimen.sp_14, R.color.color_333333).build());
        }
    }

    /**
     * Errors from both requests are handled the same way, as a toast of the message. No view is
     * cleared, and userInfoBean keeps its last value.
     */
    @Override
    public void onFaildResult(String failMsg, String url) {
        ToastUtils.show(mContext, failMsg);
    }

    @Override
    public void onReload(String url) {

    }
}
