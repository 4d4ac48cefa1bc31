/*
 * Runs the login screen, where the user signs in with phone and password, with phone and SMS code,
 * or through WeChat authorization. Each path sends a request through HttpRequestUtils with this
 * activity as the callback, and onSuccessResult branches on the returned URL. A login response
 * saves the username and token and then calls doLogin, whose response posts an event and opens
 * MainActivity. A 1014 code instead opens TaskGiveUpAuditDialog and leaves mIsLoginSuccess false,
 * so onDestroy wipes the saved token. WeChat authorization fills mAuthInfo in onComplete, and
 * nextOperation then posts authLogin through mHandler.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.TokenManager;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.LoginSuccessBean;
import com.project.renrenlexiang.base.entity.main.mine.login.LoginCache;
import com.project.renrenlexiang.base.entity.main.mine.login.LoginInfo;
import com.project.renrenlexiang.base.entity.main.mine.set.WxAuthInfo;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.countdowm.CountdownUtiles;
import com.project.renrenlexiang.utils.handler.WeakHandler;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.dialog.LoginAdAccountDialog;
import com.project.renrenlexiang.view.dialog.TaskGiveUpAuditDialog;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.auth.AuthLoginTypeActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.modify.ModifyPassWordActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist.RegistActivity;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.project.renrenlexiang.view.widget.edit.PasswordEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:登录
 **/
public class LoginActivity extends BaseActivity<CurrencyPresenter> implements View.OnClickListener,
        PlatformActionListener,TaskGiveUpAuditDialog.OnClickSureListenner,CallBackListenner{


    @BindView(R.id.login_in)
    Button loginIn;
    @BindView(R.id.login_username)
    ClearEditText loginUsername;
    @BindView(R.id.login_password)
    PasswordEditText loginPassword;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.login_regist)
    TextView loginRegist;
    @BindView(R.id.login_wx)
    ImageView loginWx;
    @BindView(R.id.login_qq)
    ImageView loginQq;
    @BindView(R.id.login_wb)
    ImageView loginWb;
    @BindView(R.id.linear_psw)
    AutoLinearLayout linear_psw;
    @BindView(R.id.relative_phone_smscode)
    AutoRelativeLayout relative_phone_smscode;
    @BindView(R.id.login_sms_code)
    ClearEditText edit_sms_code;
    @BindView(R.id.tv_send_sms)
    TextView tv_send_sms;
    @BindView(R.id.line_sms_code)
    View line_sms_code;

    @BindView(R.id.radioGroup_switch_login_type)
    RadioGroup radioGroup_switch_login_type;

    @BindView(R.id.view_line_psw)
    View view_line_psw ;
    @BindView(R.id.view_line_phone)
    View view_line_phone ;

    @BindView(R.id.image_close)
    ImageView image_close;

    /**
     * Created in initListener, started only after the server confirms a code was sent, and
     * cancelled both when switching to password mode and in onDestroy.
     */
    CountdownUtiles mCountDoenUtils;

    /**
     * Runs authTask; onDestroy removes that callback before setting the handler to null.
     */
    private WeakHandler mHandler = new WeakHandler();

    /**
     * These WeChat profile values are copied from onComplete into mAuthInfo, which supplies the
     * parameters for authLogin and the openid for the bind-phone screen.
     */
    private String mOpenid;
    private String mUnionid;
    private String mHeadimgurl;
    private String mNickname;
    private int mUserSex;
    private WxAuthInfo mAuthInfo;

    private LoginInfo mLoginInfo;

    private Map<String, String> loginMap = new HashMap<>();

    private Map<String, String> authLoginMap = new HashMap<>();

    /**
     * True selects password login; the radio group updates it. It picks the login endpoint and
     * decides whether a password is cached.
     */
    private boolean mIsUsePswLogin = true;
    /**
     * Starts true and becomes false on a 1014 response; while it is false, onDestroy overwrites
     * the saved token with an empty string.
     */
    private boolean mIsLoginSuccess = true;

    /**
     * These hold trimmed snapshots taken in toLogin, so login and the credential caching in
     * onSuccessResult use what was sent, not later edits.
     */
    private String inputUsername;
    private String inputPassword;
    private String smsCode;

    /**
     * One RequestParams object is shared by every request; only login clears its urlParams before
     * filling it.
     */
    private RequestParams mParams = new RequestParams();

    @Override
    protected void initWindows() {
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_login;
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    @DebugLog
    @Override
    public void doBusiness() {
        loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        initListener();
    }

    private void initListener(){

        // Built before any listener can fire, because setTypeUI and the send-code callback both
        // use it.
        mCountDoenUtils = new CountdownUtiles(60, 1, tv_send_sms);

        // The close button does the same as the back key in onKeyDown: it posts an event and opens
        // MainActivity.
        image_close.setOnClickListener(v->{

            EventBus.getDefault().post(new EventBusBean<>(40006,""));//跳转首页

            MainActivity.openMainActivity(LoginActivity.this, 0);
        });

        loginForget.setOnClickListener(this);
        loginRegist.setOnClickListener(this);
        loginWx.setOnClickListener(this);
        loginQq.setOnClickListener(this);
        loginWb.setOnClickListener(this);
        tv_send_sms.setOnClickListener(this);

        loginIn.setOnClickListener(this);

        radioGroup_switch_login_type.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than radio_psw_login counts as SMS mode.
            LoginActivity.this.mIsUsePswLogin = checkedId == R.id.radio_psw_login;
            setTypeUI();
        });


        // Prefills the cached credentials; after an SMS login the cached password is the empty
        // string, so the password field stays empty.
        mLoginInfo = LoginCache.getInstance().get();
        if (mLoginInfo != null) {
            loginUsername.setText(mLoginInfo.getUsername());
            loginPassword.setText(mLoginInfo.getPassword());
        }

        loginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the send button only at an exact trimmed length of 11: for example, 10
                // or 12 characters disable it and 11 enables it.
                if (s.toString().trim().length()==11){
                    LoginActivity.this.tv_send_sms.setEnabled(true);
                }else {
                    LoginActivity.this.tv_send_sms.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * 设置不同登录方式显示不同的UI
     *
     */
    private void setTypeUI(){
        // Both underlines are hidden first so that only the selected mode's underline ends up
        // visible.
        view_line_psw.setVisibility(View.INVISIBLE);
        view_line_phone.setVisibility(View.INVISIBLE);
        if (mIsUsePswLogin){
            // Returning to password mode stops any running countdown and restores the send
            // button's label and enabled state.
            tv_send_sms.setEnabled(true);
            tv_send_sms.setText("获取");
            mCountDoenUtils.cancel();

            relative_phone_smscode.setVisibility(View.GONE);
            line_sms_code.setVisibility(View.GONE);

            linear_psw.setVisibility(View.VISIBLE);
            view_line_psw.setVisibility(View.VISIBLE);
            loginForget.setVisibility(View.VISIBLE);

        }else {
            // SMS mode leaves the send button alone, so its enabled state stays as the username
            // watcher last set it.
            relative_phone_smscode.setVisibility(View.VISIBLE);
            line_sms_code.setVisibility(View.VISIBLE);

            linear_psw.setVisibility(View.GONE);
            loginForget.setVisibility(View.GONE);

            view_line_phone.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onReload(String httpUrl) {

    }

    @Override
    public void onSuccessResult(Object response, int requestCode, String backUrl) {

        // The password and SMS-code login responses share one handling path.
        if (backUrl == "https://user.service.example/user/Login/login" || backUrl == "https://user.service.example/user/Login/codelogin"){//登陆

            LoginSuccessBean loginSuccessBean = GsonUtil.fromJson(response.toString(),LoginSuccessBean.class);

            if (loginSuccessBean.getCode() == 1014){//1014 是当前未完成的任务页面需要提交或者放弃审核
                mIsLoginSuccess = false;
                /**在登陆token为空，提交或者放弃未审核的任务的token获取也是空的**/
                TokenManager.getInstance().clearToken();
                // The password is cached only in password mode; SMS logins store an empty string.
                LoginCache.getInstance().save(inputUsername, mIsUsePswLogin?inputPassword:"");
                // The token is saved even in the 1014 case so the dialog's requests can use it;
                // onDestroy clears it again if login never completes.
                SharedPreferencesUtil.saveToFile(mActivity, "token", loginSuccessBean.getData());

                dismissDialog();

                TaskGiveUpAuditDialog giveUpAuditDialog = TaskGiveUpAuditDialog.getInstance();

                giveUpAuditDialog.setFromType(2);

                giveUpAuditDialog.setListenner(this);

                giveUpAuditDialog.show(getSupportFragmentManager(),null);

                return;
            }

            // An other value of "1" shows the abnormal-account dialog instead; no token is saved
            // and doLogin is not called.
            if ("1".equals(loginSuccessBean.getOther())){
                dealAdLAccountLogin();//app 账号异常登陆错误
            }else {
                TokenManager.getInstance().clearToken();

                LoginCache.getInstance().save(inputUsername, mIsUsePswLogin?inputPassword:"");
                SharedPreferencesUtil.saveToFile(mActivity, "token", loginSuccessBean.getData());
                // doLogin completes the login using the token just written to preferences.
                doLogin();
            }

        }

        if (backUrl == "https://user.service.example/user/Login/doLoginTask"){//存储token后登陆
            // Marks the login complete so that onDestroy keeps the saved token.
            mIsLoginSuccess = true;
            dismissDialog();
            ToastUtils.show(mActivity,"登录成功");
            /** 通知首页 跳转首页 **/
            EventBus.getDefault().post(new EventBusBean<>(40005,""));
            MainActivity.openMainActivity(mContext, 0);
        }

        if (backUrl == "https://user.service.example/user/Login/sendCode"){//发送登陆验证码成功回调
            ToastUtils.show(this,"发送成功");

            // The button is disabled and the countdown starts only after the server confirms the
            // send.
            tv_send_sms.setEnabled(false);

            mCountDoenUtils.start();

        }

        if (backUrl == "https://user.service.example/wchat/wxlogin/getAccount"){//微信授权登陆

            /**在登陆token为空，提交或者放弃未审核的任务的token获取也是空的**/
            TokenManager.getInstance().clearToken();

            LoginSuccessBean loginSuccessBean = GsonUtil.fromJson(response.toString(),LoginSuccessBean.class);

            if (loginSuccessBean.getCode() == 1014){//1014 是当前未完成的任务页面需要提交或者放弃审核
                mIsLoginSuccess = false;
                /**在登陆token为空，提交或者放弃未审核的任务的token获取也是空的**/
                TokenManager.getInstance().clearToken();

                SharedPreferencesUtil.saveToFile(mActivity, "token", loginSuccessBean.getData());

                dismissDialog();

                TaskGiveUpAuditDialog giveUpAuditDialog = TaskGiveUpAuditDialog.getInstance();
                giveUpAuditDialog.setFromType(2);
                giveUpAuditDialog.setListenner(this);
                giveUpAuditDialog.show(getSupportFragmentManager(),null);

                return;
            }

            if ("1".equals(loginSuccessBean.getOther())){
                dealAdLAccountLogin();//app 账号异常登陆错误
            }else {
                // On this path no token is saved and doLogin is not called; the bind screen
                // receives the openid from mAuthInfo.
                if (loginSuccessBean.getCode() == 10017){//跳转到绑定手机号界面
                    Bundle mBundle = new Bundle();
                    mBundle.putString("openid", mAuthInfo.openid);
                    AppTools.startForwardActivity(mActivity, AuthLoginTypeActivity.class,mBundle,true);
                }else {
                    // Unlike the phone login path, this one caches no credentials in LoginCache.
                    SharedPreferencesUtil.saveToFile(mActivity, "token", loginSuccessBean.getData());
                    doLogin();
                }
            }
        }
    }

    @Override
    public void onFaildResult(String err, String url) {
       // Every failure only closes the progress dialog and shows the error text, leaving all state
       // as it was so the user can retry.
       dismissDialog();
       TipsDialogUtils.showTips(mActivity,err,false,false,false,TipsDialogUtils.TIPS_SHORT);
    }

    /**
     * 处理app账号异常登陆
     *
     */
    private void dealAdLAccountLogin(){
        // Closes the progress dialog first, because the account dialog replaces it.
        dismissDialog();
        LoginAdAccountDialog.getInstance().show(getSupportFragmentManager(),null);
    }


    private void sendSms(){
        loginMap.clear();

        String phone = loginUsername.getText().toString().trim();

        if (TextUtils.isEmpty(phone)){
            ToastUtils.show(LoginActivity.this,"请输入手机号码");
            return;
        }

        // Only lengths below 11 are rejected here; the username watcher already disables the
        // button at any length other than 11.
        if (phone.length()<11){
            ToastUtils.show(LoginActivity.this,"手机号码格式有误");
            return;
        }

        // The phone number is added to the shared mParams without clearing it first.
        mParams.put("phone", phone);

        HttpRequestUtils.httpRequest(mContext, "https://user.service.example/user/Login/sendCode", mParams,0, false,true, false,null, this);


    }


    private void toLogin() {

        // The trimmed values are kept in fields so that onSuccessResult can cache the ones that
        // were submitted.
        inputUsername = loginUsername.getText().toString().trim();
        inputPassword = loginPassword.getText().toString().trim();
        smsCode = edit_sms_code.getText().toString().trim();

        if (TextUtils.isEmpty(inputUsername)) {
            ToastUtils.show(LoginActivity.this,"请输入手机号码");
            return;
        }

        // Only the field for the active mode is required; for example, in SMS mode an empty
        // password passes.
        if (mIsUsePswLogin){
            if (TextUtils.isEmpty(inputPassword)) {
                ToastUtils.show(LoginActivity.this,"请输入密码");
                return;
            }
        }else {
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.show(LoginActivity.this,"请输入验证码");
                return;
            }
        }

        login();

    }

    /*
     * 登录
     */
    public void login() {

        // The progress dialog stays up until onSuccessResult or onFaildResult dismisses it.
        showPleaseDialog();//主线程加载对话框

        // Clearing first keeps keys from an earlier send-code or WeChat request out of the login
        // request.
        mParams.urlParams.clear();

        String loginUrl = mIsUsePswLogin?"https://user.service.example/user/Login/login":"https://user.service.example/user/Login/codelogin";

        mParams.put("from", "6");
        mParams.put("phone_num", inputUsername);

        // Exactly one of pwd or code is sent, matching the endpoint chosen above.
        if (mIsUsePswLogin) {
            mParams.put("pwd", inputPassword);
        } else {
            mParams.put("code", smsCode);
        }

        HttpRequestUtils.httpRequest(mContext, loginUrl, mParams,0, false, false, false,null, this);

    }

    /**
     * 一键微信登陆
     */
    public void authLogin() {
        // mAuthInfo must be set before this runs, and onComplete sets it before nextOperation
        // posts this method; the four fields are added to mParams without clearing it.
        showPleaseDialog();

        mParams.put("openid", mAuthInfo.openid);
        mParams.put("unionid", mAuthInfo.unionid);
        mParams.put("nickname", mAuthInfo.nickname);
        mParams.put("headimgurl", mAuthInfo.headimgurl);

        HttpRequestUtils.httpRequest(mContext, "https://user.service.example/wchat/wxlogin/getAccount", mParams,0, false, false, false,null, this);
    }

    /**
     * 请求一键登陆
     *
     */
    private void doLogin(){
        // Sends no parameters and depends on the token the caller has just saved to preferences.
        HttpRequestUtils.httpRequest(mContext, "https://user.service.example/user/Login/doLoginTask", null,0, false, false, true,null, this);
    }

    private Platform weChat;
    private void initPlatform() {

        // The progress dialog is closed again in onComplete, onError or onCancel.
        showPleaseDialog();

        weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(this);
        //如果本来就是登录状态，先移除账号才能弹出授权界面
        weChat.removeAccount(true);
        weChat.SSOSetting(false);
        // The result arrives through the listener set above, in onComplete, onError or onCancel.
        weChat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
       // Closes the dialog opened in initPlatform.
       dismissDialog();
        for(Map.Entry<String, Object> entry : hashMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
        }
        mOpenid = (String) hashMap.get("openid");
        mUnionid = (String) hashMap.get("unionid");
        mHeadimgurl = (String) hashMap.get("headimgurl");
        mNickname = (String) hashMap.get("nickname");
        mUserSex = (Integer) hashMap.get("sex");

        mAuthInfo = new WxAuthInfo();
        mAuthInfo.openid = mOpenid;
        mAuthInfo.unionid = mUnionid;
        mAuthInfo.headimgurl = mHeadimgurl;
        mAuthInfo.nickname = mNickname;
        mAuthInfo.sex = mUserSex;

        nextOperation();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        dismissDialog();
        TipsDialogUtils.showTips(mActivity,"授权失败.",false,false,false,TipsDialogUtils.TIPS_SHORT);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        dismissDialog();
        TipsDialogUtils.showTips(mActivity,"授权取消",false,false,false,TipsDialogUtils.TIPS_SHORT);
    }


    /**
     * Kept in a field so that onDestroy can remove this same Runnable from mHandler.
     */
    private final Runnable authTask = () -> authLogin();

    /**
     *  微信完事后走这个方法，去登陆
     */
    private void nextOperation() {
        // Called from onComplete after mAuthInfo is set, so authTask gets posted; only an invalid
        // authorization with no mAuthInfo leaves just the progress dialog.
        if (weChat.isAuthValid()) {
            mHandler.post(authTask);
        } else {
            if (mAuthInfo != null) {
                mHandler.post(authTask);
            } else {
                showPleaseDialog();
            }
        }
    }

    public static void openLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish never runs and the user goes
        // to MainActivity instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键首页

            /**通知首页点击跳转首页**/
            EventBus.getDefault().post(new EventBusBean<>(40006,""));//跳转首页

            MainActivity.openMainActivity(this, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending callback is removed before the handler reference is dropped.
        mHandler.removeCallbacks(authTask);
        mHandler = null;
        loginMap = null;
        TipsDialogUtils.onDestroy();

        mCountDoenUtils.cancel();
        // If login stopped at the 1014 stage, the token saved for the dialog is wiped.
        if (!mIsLoginSuccess){
            SharedPreferencesUtil.saveToFile(mContext, "token", "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_forget:
                // The new screen scales up from the center of the tapped view.
                ActivityOptions forgetOptions = ActivityOptions.makeScaleUpAnimation(loginForget, loginForget.getWidth() / 2, loginForget.getHeight() / 2, 0, 0);
                startActivity(new Intent(mActivity, ModifyPassWordActivity.class), forgetOptions.toBundle());
                break;
            case R.id.login_regist:
                ActivityOptions registOptions = ActivityOptions.makeScaleUpAnimation(loginRegist, loginRegist.getWidth() / 2, loginRegist.getHeight() / 2, 0, 0);
                startActivity(new Intent(mActivity, RegistActivity.class), registOptions.toBundle());
                break;
            case R.id.login_wx:
                initPlatform();
                break;
            // QQ and Weibo only show a not-yet-available tip.
            case R.id.login_qq:
                TipsDialogUtils.showTips(mActivity,"暂未开放...",false,false,false,TipsDialogUtils.TIPS_SHORT);
                break;
            case R.id.login_wb:
                TipsDialogUtils.showTips(mActivity,"暂未开放...",false,false,false,TipsDialogUtils.TIPS_SHORT);
                break;
            case R.id.login_in:
                toLogin();
                break;
            case R.id.tv_send_sms:
                sendSms();
                break;
            default:
                break;
        }
    }

    /**
     * Confirming in TaskGiveUpAuditDialog has no effect here.
     */
    @Override
    public void sure(int requestCode) {
    }

}
