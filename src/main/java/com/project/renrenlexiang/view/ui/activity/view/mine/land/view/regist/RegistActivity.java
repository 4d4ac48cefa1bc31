/*
 * Drives phone-number sign-up: a text watcher enables the send-code label only for a valid
 * 11-digit number, that label checks the number with the server and then requests an SMS code, and
 * a throttled submit validates the form before registering. Every request reports back to this
 * activity as CallBackListenner, and onSuccessResult chains the steps by the URL that finished:
 * checkPhone leads to sendCode and a 60-second countdown, register leads to login, and login
 * stores the token, caches the credentials and opens MainActivity. The phone, password and code
 * strings are kept in fields so each later request reuses the values captured earlier.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist;

import android.content.Intent;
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
import com.jakewharton.rxbinding2.view.RxView;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.TokenManager;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.LoginSuccessBean;
import com.project.renrenlexiang.base.entity.SendSmsCodeSuccessBean;
import com.project.renrenlexiang.base.entity.main.mine.login.LoginCache;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.validator.RegexUtils;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.widget.chekbox.SmoothCheckBox;
import com.project.renrenlexiang.view.widget.dialog.loading.LoadDialog;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.project.renrenlexiang.view.widget.edit.PasswordEditText;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RegistActivity extends BaseActivity implements View.OnClickListener, CallBackListenner {


    @BindView(R.id.regist_title_layout)
    CommonTitleBar registTitleLayout;
    @BindView(R.id.regist_username)
    ClearEditText registUsername;
    @BindView(R.id.regist_input_username)
    TextInputLayout registInputUsername;
    @BindView(R.id.verification_imge)
    ImageView verificationImge;
    @BindView(R.id.regist_password)
    PasswordEditText registPassword;
    @BindView(R.id.regist_input_password)
    TextInputLayout registInputPassword;
    @BindView(R.id.regist_verification_code)
    ClearEditText registVerificationCode;
    @BindView(R.id.regist_input_verification_code)
    TextInputLayout registInputVerificationCode;
    @BindView(R.id.regist_submit)
    TextView registSubmit;
    @BindView(R.id.regist_chekbox)
    SmoothCheckBox registChekbox;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.regist_times)
    TextView registTimes;
    @BindView(R.id.regist_code)
    EditText registCode;
    @BindView(R.id.regist_clause)
    TextView registClause;
    /**
     * One params object is shared by every request this screen sends; each send method puts its
     * keys into it just before calling httpRequest.
     */
    private RequestParams mParams = new RequestParams();
    /**
     * Set by the text watcher once the field holds 11 characters and again on submit; checkPhone,
     * sendCode, register and login all read it.
     */
    private String phneNumStr;
    private String passwordStr;
    /**
     * Holds the trimmed text of registCode and is sent as the "code" parameter.
     */
    private String invitationCodeStr;
    /**
     * Countdown subscription, kept so onDestroy can stop ticks that would otherwise keep writing
     * to registTimes after the screen is gone.
     */
    private Disposable mdDisposable;
    /**
     * Holds the trimmed text of registVerificationCode and is sent as "invition_code"; submit does
     * not check it, so it may be empty.
     */
    private String invitationStr;



    @Override
    protected int getContentView() {
        return R.layout.ac_regist;
    }

    @Override
    protected void initWindows() {

    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    @Override
    public void doBusiness() {
        // A masked text input type hides the password while it is typed.
        registPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The terms box starts checked, so submit passes the terms check unless the user clears
        // it.
        registChekbox.setChecked(true);
        requestData();
        initListener();
    }

    private void initListener() {
        registTimes.setOnClickListener(this);
        registSubmit.setOnClickListener(this);
        registClause.setOnClickListener(this);
        registUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit disables the send-code label first, so it is enabled only while the
                // current text is a valid number; deleting one digit from a valid number leaves it
                // disabled.
                registTimes.setEnabled(false);
                // Anything other than exactly 11 trimmed characters returns silently, so the
                // invalid-number tip appears only when a full-length number fails the regex.
                if (!(registUsername.getText().toString().trim().length() == 11)) {
                    return;
                }
                phneNumStr = registUsername.getText().toString().trim();
                if (!RegexUtils.isMobileExact(phneNumStr)) {
                    TipsDialogUtils.showTips(mActivity, "亲,您的手机号不合法", false, false, false, TipsDialogUtils.TIPS_SHORT);
                    registUsername.startShakeAnimation();
                    registInputUsername.setEnabled(true);
                    registInputUsername.setError("手机号不合法");
                    return;
                }
                registTimes.setEnabled(true);
            }
        });
        // Only the left title button closes the screen; other title actions are ignored.
        registTitleLayout.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }

        });
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a quick
        // double tap sends one register request.
        RxView.clicks(registSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Checks run in the order phone, code, empty password, password length, terms;
                    // the first failure shows a tip and returns, so one tap shows at most one
                    // message.
                    phneNumStr = registUsername.getText().toString().trim();
                    if (phneNumStr.isEmpty()) {
                        TipsDialogUtils.showTips(mActivity, "手机号不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
                        return;
                    }
                    invitationCodeStr = registCode.getText().toString().trim();
                    if (invitationCodeStr.isEmpty()) {
                        TipsDialogUtils.showTips(mActivity, "验证码不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
                        return;
                    }
                    passwordStr = registPassword.getText().toString().trim();
                    if (passwordStr.isEmpty()) {
                        registPassword.startShakeAnimation();
                        registInputPassword.setEnabled(true);
                        TipsDialogUtils.showTips(mActivity, "密码不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
                        return;
                    }
                    // Length is counted after trim: "12345" has 5 characters and is rejected, a
                    // 20-character password passes, 21 is rejected.
                    if (passwordStr.length() < 6 || passwordStr.length() > 20) {
                        registPassword.startShakeAnimation();
                        registInputPassword.setEnabled(true);
                        TipsDialogUtils.showTips(mActivity, "亲，请保证密码在6-20位之间", false, false, false, TipsDialogUtils.TIPS_SHORT);
                        return;
                    }
                    if (!registChekbox.isChecked()) {
                        TipsDialogUtils.showTips(mActivity, "亲，您还没勾选服务条款", false, false, false, TipsDialogUtils.TIPS_SHORT);
                        return;
                    }
                    // This second code field is read without validation and submitted as it is.
                    invitationStr = registVerificationCode.getText().toString().trim();
                    submitData();
                });


    }

    private void requestData() {
        renderData();
    }

    private void renderData() {


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Starts the check-then-send chain; the label is clickable only while the watcher has
            // enabled it or after a countdown has ended.
            case R.id.regist_times:
                chekPhoneNum();
                break;
            case R.id.regist_clause:
                // Type 0 opens the service agreement page.
                UserAgreementActivity.openUserAgreementActivity(mActivity, 0);
                break;
        }
    }

    private void submitData() {
        // The loading dialog stays up through register and the login that follows it; it is
        // dismissed only on login success or on any failure.
        LoadDialog.show(mActivity);
        mParams.put("phone_num", phneNumStr);
        mParams.put("pwd", passwordStr);
        mParams.put("code", invitationCodeStr);
        mParams.put("invition_code", invitationStr);
        HttpRequestUtils.httpRequest(mActivity, "https://user.app-service.example/user/Login/register", mParams, 0, false, false, false, null, this);
    }

    private void chekPhoneNum() {
        // First step of the code request; the reply decides in onSuccessResult whether
        // sentVerification runs.
        mParams.put("phone", phneNumStr);
        HttpRequestUtils.httpRequest(mActivity, "https://user.app-service.example/user/Login/checkPhone", mParams, 0, false, false, false, null, this);
    }

    /**
     * 发送验证码
     */
    private void sentVerification() {
        mParams.put("phone", phneNumStr);
        HttpRequestUtils.httpRequest(mActivity, "https://user.app-service.example/user/Login/sendCode", mParams, 0, false, true, false, null, this);
    }

    /**
     * 登录
     */
    private void loginIn(){
        // Reuses the phone and password captured at submit, so the new account is signed in
        // without asking for them again.
        mParams.put("phone_num", phneNumStr);
        mParams.put("pwd", passwordStr);
        HttpRequestUtils.httpRequest(mActivity, "https://user.app-service.example/user/Login/login", mParams, 0, false, false, false, null, this);
    }

    private void countDownTimes() {
        // Disabled for the whole countdown so a second code request cannot start while one is
        // running.
        registTimes.setEnabled(false);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59 once a second starting at once, and
        // the label shows 60 minus the tick: 60s at tick 0, 1s at tick 59; ticks move to the main
        // thread because they update registTimes.
        mdDisposable = Flowable
                .intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(l -> registTimes.setText(SpannableBuilder.create(mActivity)
                        .append("重新获取(", R.dimen.f8, R.color.mine_txt2)
                        .append((60 - l) + "s\t", R.dimen.f8, R.color.main_colors)
                        .append(")", R.dimen.f8, R.color.mine_txt2)
                        .build()))
                .doOnComplete(() -> {
                    // Runs after the last tick, re-enabling the label so the user can ask for
                    // another code.
                    registTimes.setEnabled(true);
                    registTimes.setText("重新获取");
                })
                .subscribe();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent on this screen.
        if (mdDisposable!=null){
            mdDisposable.dispose();
        }

    }

    @Override
    public void onReload(String url) {

    }

    @Override
    public void onSuccessResult(Object result, int code, String url) {
        // Results are told apart by the URL the request was made with; a register success
        // immediately signs in with the same credentials.
        if (url=="https://user.app-service.example/user/Login/register"){
            loginIn();
        }
        if (url == "https://user.app-service.example/user/Login/checkPhone") {
            SendSmsCodeSuccessBean resultBean = GsonUtil.fromJson(result.toString(), SendSmsCodeSuccessBean.class);
            // A response code of 10007 stops the chain with an error tip on the phone field; any
            // other code goes on to request the SMS code.
            if (resultBean.getCode() == 10007) {
                registUsername.startShakeAnimation();
                registInputUsername.setEnabled(true);
                TipsDialogUtils.showTips(mActivity, "手机号已经注册过", false, false, false, TipsDialogUtils.TIPS_SHORT);
            } else {
                sentVerification();
            }
        }
        if (url=="https://user.app-service.example/user/Login/sendCode"){
            TipsDialogUtils.showTips(mActivity, "发送成功", false, false, false, TipsDialogUtils.TIPS_SHORT);
            // The countdown starts only after the server confirms sending, so a failed send leaves
            // the label enabled for another try.
            countDownTimes();
        }
        if (url=="https://user.app-service.example/user/Login/login"){
            // Closes the loading dialog opened in submitData.
            LoadDialog.dismiss(mActivity);
            LoginSuccessBean resultBean = GsonUtil.fromJson(result.toString(), LoginSuccessBean.class);
            // The old token is cleared before the one from the response data is saved under
            // "token".
            TokenManager.getInstance().clearToken();
            SharedPreferencesUtil.saveToFile(mActivity, "token", resultBean.getData());
            LoginCache.getInstance().save(phneNumStr, passwordStr);
            TipsDialogUtils.showTips(mActivity, "登录成功", true, false, true, TipsDialogUtils.TIPS_SHORT);
            // Notifies EventBus subscribers with event code 40005 before switching to MainActivity
            // and finishing this screen.
            EventBus.getDefault().post(new EventBusBean<>(40005, "'"));
            startActivity(new Intent(this, MainActivity.class));
            finish();

        }
    }

    @Override
    public void onFaildResult(String message, String url) {
        // Any failed request dismisses the loading dialog and shows the message; the chain stops
        // there, so a failed register never reaches login.
        LoadDialog.dismiss(mActivity);
        TipsDialogUtils.showTips(mActivity, message, false, false, false, TipsDialogUtils.TIPS_SHORT);
    }
}
