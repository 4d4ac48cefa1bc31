/*
 * Runs the reset-password screen for the phone number passed in the "tel" intent extra. The user
 * can request an SMS code, which starts a countdown on the send button. They then enter the code
 * and the new password twice and submit. A successful reset cancels the countdown and chains
 * straight into a login with the same phone and new password. That login stores the returned
 * token, posts an EventBus event and opens MainActivity. All three requests share the one mParams
 * object, and the phone number is read once in initUI.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.RequestConstants;
import com.project.renrenlexiang.base.component.TokenManager;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.LoginSuccessBean;
import com.project.renrenlexiang.base.entity.main.mine.login.LoginCache;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.countdowm.CountdownUtiles;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.view.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置密码
 */
public class ResetActivity extends BaseActivity2 {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvCurrentMobile)
    TextView tvCurrentMobile;
    @BindView(R.id.edtSmsCode)
    AppCompatEditText edtSmsCode;
    @BindView(R.id.tvSendSms)
    TextView tvSendSms;
    @BindView(R.id.edtPassword)
    AppCompatEditText edtPassword;
    @BindView(R.id.edtPasswordTwo)
    AppCompatEditText edtPasswordTwo;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.tvChange)
    TextView tvChange;
    /**
     * One params object is reused by requestSms, reSetPSW and login, so keys added by an earlier
     * request stay in it unless one of the clear calls below removes them.
     */
    RequestParams mParams = new RequestParams();
    /**
     * Set only in initUI from the "tel" extra, then sent as the phone in every request; it stays
     * null if the extra is absent.
     */
    private String currentTel;
    private CountdownUtiles mCountdownUtiles;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset;
    }

    @Override
    protected IBasePresenter initPresenter() {
        // No presenter is used; this screen makes its requests directly through HttpRequestUtils.
        return null;
    }

    @Override
    protected void initUI() {
        currentTel = getIntent().getStringExtra("tel");
        tvCurrentMobile.setText("当前绑定手机号：" + StringUtils.hidePhone(currentTel));
        titleBar.getCenterTextView().setText("重置密码");
        // Built once here and bound to tvSendSms; it is started after a code is sent and cancelled
        // on a successful reset and in onDestroy.
        mCountdownUtiles = new CountdownUtiles(60L, 1L, tvSendSms);
    }

    @Override
    protected void initViewListenner() {
        tvChange.setOnClickListener(view -> {
            startActivityForResult(new Intent(mContext, ChangeMobileActivity.class), 2001);
            // Closing this screen right after starting ChangeMobileActivity means pressing back
            // from there does not return here.
            finish();
        });
        tvFinish.setOnClickListener(view -> {
            String sCode = edtSmsCode.getText().toString().trim();
            String sNewPassword = edtPassword.getText().toString().trim();
            String sNewPassword2 = edtPasswordTwo.getText().toString().trim();
            // The checks run in order and the first failure stops the submit. For example, "12345"
            // typed in both fields passes the empty checks but fails the length check, so the user
            // sees the six-character toast.
            if (StringUtils.isEmpty(sCode)) {
                edtSmsCode.setError("请输入验证码");
                return;
            }
            if (StringUtils.isEmpty(sNewPassword)) {
                edtPassword.setError("请输入密码");
                return;
            }
            if (StringUtils.isEmpty(sNewPassword2)) {
                edtPasswordTwo.setError("请输入密码");
                return;
            }
            // The length is counted after trim, so surrounding spaces do not count toward the
            // minimum of 6.
            if (sNewPassword.length() < 6) {
                showToast("密码不得少于6位数");
                return;
            }
            if (!sNewPassword.equals(sNewPassword2)) {
                showToast("两次输入密码不相同");
                return;
            }
            // Only the trimmed code and first password are sent, since equality with the second
            // field has just been checked.
            reSetPSW(sCode, sNewPassword);
        });
        tvSendSms.setOnClickListener(view -> {
            requestSms();
        });
    }

    private void requestSms() {
        mParams.put("phone", currentTel);
        HttpRequestUtils.httpRequest(this, "https://user.app.example/user/Login/sendCode", mParams, RequestConstants.SEND_SMS_CODE_CODE,
                false, false, false, mLoadingFramelayout, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object result, int code, String url) {
                        showToast("发送成功");
                        // The button stays disabled while the countdown runs, so a second request
                        // cannot be fired from it; a failed send leaves it enabled.
                        tvSendSms.setEnabled(false);
                        mCountdownUtiles.start();
                    }

                    @Override
                    public void onFaildResult(String errorMsg, String url) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onReload(String tag) {

                    }
                });
    }

    private void reSetPSW(String sCode, String sNewPassword) {
        // Only fileParams is cleared here; any urlParams entries already in the shared mParams are
        // kept.
        mParams.fileParams.clear();
        mParams.put("phone_num", currentTel);
        mParams.put("code", sCode);
        mParams.put("pwd", sNewPassword);
        HttpRequestUtils.httpRequest(this, "https://user.app.example/user/Login/forgetPwd", mParams, 0,
                false, false, false, mLoadingFramelayout, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object result, int code, String url) {
                        showToast("重置密码成功");
                        // The countdown is stopped once the code has been used, before logging in
                        // automatically.
                        mCountdownUtiles.cancel();
                        login();
                    }

                    @Override
                    public void onFaildResult(String errorMsg, String url) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onReload(String tag) {

                    }
                });
    }

    public void login() {
        // urlParams is cleared before the login keys are added to the shared mParams.
        mParams.urlParams.clear();
        mParams.put("from", "6");
        mParams.put("phone_num", currentTel);
        // The password is read again from edtPassword rather than passed in, so it must still hold
        // the value just used for the reset.
        mParams.put("pwd", edtPassword.getText().toString());
        HttpRequestUtils.httpRequest(mContext, "https://user.app.example/user/Login/login", mParams, 0,
                false, true, false, null, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object result, int code, String url) {

                        LoginSuccessBean loginSuccessBean = GsonUtil.fromJson(result.toString(), LoginSuccessBean.class);
                        loginSuccessBean.getCode();
                        // Any stored token is cleared before the one from the response data is
                        // saved.
                        TokenManager.getInstance().clearToken();
                        LoginCache.getInstance().save(currentTel, edtPassword.getText().toString());
                        SharedPreferencesUtil.saveToFile(mContext, "token", loginSuccessBean.getData());
                        // Posts the event with code 40005 so subscribers elsewhere can react to
                        // the new login before MainActivity opens.
                        EventBus.getDefault().post(new EventBusBean<String>(40005, ""));
                        AppTools.startForwardActivity(mContext, MainActivity.class, null, true);
                    }

                    @Override
                    public void onFaildResult(String errorMsg, String url) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onReload(String tag) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer drives tvSendSms after the activity is destroyed.
        mCountdownUtiles.cancel();
    }
}
