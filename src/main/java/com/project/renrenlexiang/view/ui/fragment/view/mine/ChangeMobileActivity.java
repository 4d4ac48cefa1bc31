/*
 * Changes the user's bound phone number in two steps. Tapping send first checks the typed number
 * with checkPhone. Only when that succeeds does requestSms ask for a code, and its success
 * disables the send button and starts the countdown on it. Tapping finish sends the number and
 * code through changePhone, which on success returns RESULT_OK and closes the screen. All three
 * requests reuse the single mParams object, and each puts the field values it needs just before
 * sending.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.RequestConstants;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.countdowm.CountdownUtiles;
import com.project.renrenlexiang.utils.string.StringUtils;

/**
 * Description： 换绑手机
 */
public class ChangeMobileActivity extends BaseActivity2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.edtSmsMobile)
    AppCompatEditText edtSmsMobile;
    @BindView(R.id.edtSmsCode)
    AppCompatEditText edtSmsCode;
    @BindView(R.id.tvSendSms)
    TextView tvSendSms;


    @BindView(R.id.tvFinish)
    TextView tvFinish;
    /**
     * Shared by all requests, with values read from the input fields at send time rather than kept
     * from earlier taps.
     */
    RequestParams mParams = new RequestParams();
    private CountdownUtiles mCountdownUtiles;


    @Override
    protected void initUI() {
        titleBar.getCenterTextView().setText("更改绑定手机");
        // Built once with the send button as its view, but started only after an SMS request
        // succeeds.
        mCountdownUtiles = new CountdownUtiles(60L, 1L, tvSendSms);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountdownUtiles.cancel();
    }

    @Override
    protected void initViewListenner() {
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = edtSmsCode.getText().toString().trim();
                // isPhoneRight runs first, so an invalid number shows its toast and the code is
                // not checked; a valid number with an empty trimmed code does nothing and shows no
                // message.
                if (isPhoneRight() && !StringUtils.isEmpty(code)) {
                    changePhone();
                }
            }
        });
        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPhoneRight()) {
                    checkPhone();
                }
            }
        });
    }

    /**
     * A number is valid when its trimmed text is non-empty and at least 11 characters long. For
     * example, 10 characters fails and shows the toast, and 11 passes. The characters are not
     * checked to be digits.
     */
    private boolean isPhoneRight() {
        String mPhoneNum = edtSmsMobile.getText().toString().trim();
        if (!StringUtils.isEmpty(mPhoneNum) && (mPhoneNum.length() >= 11)) {
            return true;
        }
        showToast("请输入正确的手机号码");
        return false;

    }

    private void changePhone() {
        mParams.put("phone", edtSmsMobile.getText().toString().trim());
        mParams.put("code", edtSmsCode.getText().toString().trim());
        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/user/changePhone", mParams, 0, false, true, true, mLoadingFramelayout, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {
                showToast("换绑成功");
                // RESULT_OK tells the screen that started this one that the number was changed.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFaildResult(String errorMsg, String url) {
                showToast(errorMsg);
            }

            @Override
            public void onReload(String url) {

            }
        });
    }

    private void requestSms() {
        mParams.put("phone", edtSmsMobile.getText().toString().trim());
        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/user/changePhoneSms", mParams, RequestConstants.SEND_SMS_CODE_CODE, false, true, true, mLoadingFramelayout, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {
                showToast("发送成功");
                // The button is disabled before the countdown starts, so no second code can be
                // requested from it meanwhile.
                tvSendSms.setEnabled(false);
                mCountdownUtiles.start();
            }

            @Override
            public void onFaildResult(String errorMsg, String url) {
                showToast(errorMsg);
            }

            @Override
            public void onReload(String url) {

            }
        });
    }

    /**
     * requestSms is called only from this request's success callback, so a number that fails the
     * check never gets an SMS.
     */
    private void checkPhone() {
        mParams.put("phone", edtSmsMobile.getText().toString().trim());
        HttpRequestUtils.httpRequest(this, "http://account.example/user/Login/checkPhone", mParams, RequestConstants.CHECK_PHONE_CODE, false, true, false, mLoadingFramelayout, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {
                requestSms();
            }

            @Override
            public void onFaildResult(String errorMsg, String url) {
                showToast(errorMsg);
            }

            @Override
            public void onReload(String url) {

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }
}
