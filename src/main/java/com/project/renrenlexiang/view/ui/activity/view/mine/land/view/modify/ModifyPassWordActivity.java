/*
 * Resets a forgotten password by phone number in three network steps: check the number, send a
 * verification code, then submit the number, code and new password. Each step is a
 * HttpRequestUtils call with this activity as the callback, and onSuccessResult picks the next
 * action by comparing the returned url. One shared mParams object carries the parameters for every
 * call and keeps keys from earlier calls. A 60-second RxJava countdown disables the code button
 * after a code is sent and is disposed when the reset succeeds or the activity is destroyed.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.modify;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.SendSmsCodeSuccessBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.validator.RegexUtils;
import com.project.renrenlexiang.view.dialog.LoginAdAccountDialog;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.project.renrenlexiang.view.widget.edit.PasswordEditText;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 修改密码页面
 */
public class ModifyPassWordActivity extends BaseActivity implements View.OnClickListener, CallBackListenner {

    @BindView(R.id.pswd_title_layout)
    CommonTitleBar pswdTitleLayout;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.pswd_username)
    ClearEditText pswdUsername;
    @BindView(R.id.pswd_input_username)
    TextInputLayout pswdInputUsername;
    @BindView(R.id.pswd_code)
    EditText pswdCode;
    @BindView(R.id.pswd_times)
    TextView pswdTimes;
    @BindView(R.id.pswd_password)
    PasswordEditText pswdPassword;
    @BindView(R.id.pswd_input_password)
    TextInputLayout pswdInputPassword;
    @BindView(R.id.pswd_submit)
    TextView pswdSubmit;
    @BindView(R.id.verification_imge)
    ImageView verificationImge;
    /**
     * Filled from the inputs when a button is tapped, or for the phone number when an 11-character
     * entry is typed, and read by the request methods.
     */
    private String phneNumStr, passwordStr, pswdCodeStr;
    /**
     * One instance reused by all three requests, so later calls also carry keys put by earlier
     * ones, such as phone and is_forget on the reset call.
     */
    private RequestParams mParams = new RequestParams();
    /**
     * Holds the running countdown so it can be cancelled; null until the first code is sent.
     */
    private Disposable mdDisposable;


    @Override
    protected void initWindows() {

    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_modify_password;
    }

    @Override
    public void doBusiness() {
        // Forces hidden-password text input on this field whatever the layout set.
        pswdPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        initListener();
    }

    private void initListener() {
        pswdTimes.setOnClickListener(this);
        pswdSubmit.setOnClickListener(this);
        pswdUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code button is disabled on every edit and re-enabled only when the trimmed
                // text is exactly 11 characters and passes RegexUtils.isMobileExact; for example,
                // 10 digits leave it disabled with no message, while 11 digits that fail the check
                // show an error.
                pswdTimes.setEnabled(false);
                if (pswdUsername.getText().toString().trim().length() == 11) {
                    phneNumStr = pswdUsername.getText().toString().trim();
                    if (!RegexUtils.isMobileExact(phneNumStr)) {
                        TipsDialogUtils.showTips(mActivity, "亲,您的手机号不合法", false, false, false, TipsDialogUtils.TIPS_SHORT);
                        pswdUsername.startShakeAnimation();
                        pswdInputUsername.setEnabled(true);
                        pswdInputUsername.setError("手机号不合法");
                    } else {
                        pswdTimes.setEnabled(true);

                    }
                }
            }
        });
        pswdTitleLayout.setListener((v, action, extra) -> {
            // 2：左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pswd_times:
                phneNumStr = pswdUsername.getText().toString().trim();
                // Starts only the check; the code is sent later, from onSuccessResult, after the
                // check response arrives.
                chekPhoneNum();

                break;
            case R.id.pswd_submit:
                phneNumStr = pswdUsername.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty phone, length not 11,
                // empty code, empty password, then password length outside 6 to 20 inclusive; a
                // 5-character password is rejected and a 20-character one passes.
                if (phneNumStr.isEmpty()) {
                    TipsDialogUtils.showTips(mActivity, "手机号码为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
                } else if (phneNumStr.length() != 11) {
                    TipsDialogUtils.showTips(mActivity, "手机号码格式有误", false, false, false, TipsDialogUtils.TIPS_SHORT);
                } else {
                    pswdCodeStr = pswdCode.getText().toString().trim();
                    if (pswdCodeStr.isEmpty()) {
                        TipsDialogUtils.showTips(mActivity, "验证码不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
                    } else {
                        passwordStr = pswdPassword.getText().toString().trim();
                        if (passwordStr.isEmpty()) {
                            pswdPassword.startShakeAnimation();
                            pswdInputPassword.setEnabled(true);
                            TipsDialogUtils.showTips(mActivity, "密码不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
                            pswdInputPassword.setError("密码不能为空");
                        } else if (passwordStr.length() < 6 || passwordStr.length() > 20) {
                            pswdPassword.startShakeAnimation();
                            pswdInputPassword.setEnabled(true);
                            pswdInputPassword.setError("亲，请保证密码在6-20位之间");
                            TipsDialogUtils.showTips(mActivity, "亲，请保证密码在6-20位之间", false, false, false, TipsDialogUtils.TIPS_SHORT);
                        } else {
                            submitModifyData();
                        }
                    }
                }

                break;
            default:
                break;
        }

    }

    /** 校验手机号是否存在 */
    private void chekPhoneNum() {
        mParams.put("phone", phneNumStr);
        HttpRequestUtils.httpRequest(mContext, "https://user.appserver.example/user/Login/checkPhone", mParams, 0, false, false, false, null, this);
    }

    /**  发送验证码 */
    private void sentVerification() {
        mParams.put("phone", phneNumStr);
        mParams.put("is_forget", "1");
        mParams.put("from", "1");
        HttpRequestUtils.httpRequest(mContext, "https://user.appserver.example/user/Login/sendCode", mParams, 0, false, true, false, null, this);
    }

    /**  修改密码 */
    private void submitModifyData() {
        mParams.put("phone_num", phneNumStr);
        mParams.put("code", pswdCodeStr);
        mParams.put("pwd", passwordStr);
        /** 修改密码 */
        HttpRequestUtils.httpRequest(mContext, "https://user.appserver.example/user/Login/forgetPwd", mParams, 0, false, true, false, null, this);
    }

    /**
     * 60秒倒计时
     */
    private void countDownTimes() {
        pswdTimes.setEnabled(false);
        // intervalRange(0, 60, 0, 1s) emits 0 to 59 with the first value at once, so the label
        // counts from 60s down to 1s, and completion after the last tick re-enables the button and
        // restores its text.
        mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread())//后台线程取出来，主图面显示。
                .doOnNext(elapsedSeconds -> pswdTimes.setText(SpannableBuilder.create(mActivity).
                        append("重新获取(", R.dimen.f8, R.color.mine_txt2).
                        append((60 - elapsedSeconds) + "s\t", R.dimen.f8, R.color.main_colors).
                        append(")", R.dimen.f8, R.color.mine_txt2).build()))
                .doOnComplete(() -> {
                    pswdTimes.setEnabled(true);
                    pswdTimes.setText("获取验证码");
                }).subscribe();
    }

    @Override
    public void onSuccessResult(Object result, int code, String url) {
        if (url == "https://user.appserver.example/user/Login/checkPhone") {
            // A response code of 10007 leads to sending the verification code; any other code
            // shows a tip that the number does not exist.
            SendSmsCodeSuccessBean sendSmsCodeSuccessBean = GsonUtil.fromJson(result.toString(), SendSmsCodeSuccessBean.class);
            if (sendSmsCodeSuccessBean.getCode() == 10007) {
                pswdUsername.startShakeAnimation();
                pswdInputUsername.setEnabled(true);
                sentVerification();
            } else {
                TipsDialogUtils.showTips(mActivity, "手机号不存在", false, false, false, TipsDialogUtils.TIPS_SHORT);
            }
        }
        if (url == "https://user.appserver.example/user/Login/sendCode") {
            SendSmsCodeSuccessBean sendSmsCodeSuccessBean = GsonUtil.parseJSON(result.toString(), SendSmsCodeSuccessBean.class);

            // Code 1050 opens LoginAdAccountDialog instead of starting the countdown; any other
            // code is reported as sent and starts it.
            if (sendSmsCodeSuccessBean.getCode() == 1050) {
                dealAdLAccountLogin();
            } else {
                TipsDialogUtils.showTips(mActivity, "发送成功", false, false, false, TipsDialogUtils.TIPS_LONG);
                countDownTimes();
            }
        }
        if (url == "https://user.appserver.example/user/Login/forgetPwd") {
            // Cancels a running countdown once the password is changed; because it is disposed,
            // its completion step does not run.
            if (mdDisposable != null) {
                mdDisposable.dispose();
            }
            TipsDialogUtils.showTips(mActivity, "密码修改成功", false, false, true, TipsDialogUtils.TIPS_SHORT);
        }
    }

    @Override
    public void onFaildResult(String error, String url) {
        // Shows the error text for any of the three requests; the url is not used to tell them
        // apart.
        TipsDialogUtils.showTips(mActivity, error, false, false, false, TipsDialogUtils.TIPS_SHORT);

    }

    private void dealAdLAccountLogin() {
        // Closes any progress dialog before showing the account dialog through the support
        // fragment manager.
        dismissDialog();
        LoginAdAccountDialog.getInstance().show(getSupportFragmentManager(), null);

    }

    @Override
    public void onReload(String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops interval ticks from updating pswdTimes after the activity is gone.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }
}
