/*
 * Binds or unbinds the WeChat account that receives withdrawals. doBusiness sets the warning text
 * and requests the user info; that reply picks the bind or unbind layout and, when bound, fetches
 * the bound nickname and avatar. Binding starts a ShareSDK WeChat authorization; onComplete copies
 * the profile into mAuthInfo, and renderData posts task, which submits the profile to wechatPaySet
 * at most once per press of the bind button. Unbinding posts wechatCancel. Every HTTP reply
 * arrives in onSuccessResult, which branches on the url, and every request reuses mBindParms, so
 * each sender clears it first.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.BindInfoBean;
import com.project.renrenlexiang.base.entity.main.mine.person.UserInfoRsp;
import com.project.renrenlexiang.base.entity.main.mine.set.WxAuthInfo;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：绑定提现账号
 */

public class PaymentBindActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, CallBackListenner {
    @BindView(R.id.payment_title_layout)
    CommonTitleBar paymentTitleLayout;
    @BindView(R.id.payment_txt)
    TextView paymentTxt;
    @BindView(R.id.payment_intro)
    TextView paymentIntro;
    @BindView(R.id.bind_submit)
    TextView bindSubmit;
    @BindView(R.id.bind_payment_layout)
    AutoRelativeLayout bindPaymentLayout;
    @BindView(R.id.unbind_submit)
    TextView unbindSubmit;
    @BindView(R.id.unbind_payment_layout)
    AutoLinearLayout unbindPaymentLayout;
    @BindView(R.id.payment_usr_imge)
    ImageView paymentUsrImge;
    @BindView(R.id.payment_nike_name)
    TextView paymentNikeName;


    /**
     * 只在第一次授权返回时提交微信信息，之后的返回不再提交
     */
    private boolean isFirstEnter = true;
    /**
     * 用于获取微信用户信息
     */
    private Platform weChat;
    /**
     * 传参Map
     */
    private RequestParams mBindParms = new RequestParams();
    /**
     * 微信授权返回所有参数
     */
    private WxAuthInfo mAuthInfo;
    /**
     * 微信授权返回OPenId
     */
    private String mOpenid;
    /**
     * 微信授权返回UnionId
     */
    private String mUnionid;

    /**
     * 微信授权返回头像地址
     */
    private String mHeadimgurl;
    /**
     * 微信授权返回昵称
     */
    private String mNickname;
    /**
     * 授权用户性别
     */
    private int mUserSex;
    /**
     * 是否绑定
     */
    private boolean isBind;

    /**
     * The context is cast to Activity; the result returns to the caller under request code 2005.
     */
    public static void openPaymentBindActivity(Context mContext) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, PaymentBindActivity.class), 2005);
    }

    @Override
    protected void initWindows() {

    }

    @Override
    public void doBusiness() {
        // The notice is built from three spans; the middle phrase gets a different colour so the
        // payee-account wording stands out.
        paymentIntro.setText(SpannableBuilder.create(mActivity)
                .append("提示：此微信号将用作", R.dimen.f10, R.color.mine_txt2)
                .append("提现微信收款账户", R.dimen.f10, R.color.color818EA3)
                .append("，因用户设置错误导致的任务收款问题，系统无法追回款项，后果自负。请注意操作！", R.dimen.f10, R.color.mine_txt2)
                .build());
        // The user-info request must come first, because its reply sets isBind and the visible
        // layout.
        initUserInfo();
        initListener();

    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        // No params are sent; the reply reaches the user-info branch of onSuccessResult.
        HttpRequestUtils.httpRequest(mContext, "https://member.example/userv2/user/getuserInfo", null, 0, false, true, true, null, this);
    }

    /**
     * 获取已绑定的微信信息
     */
    private void initBindInfo() {
        // mBindParms is shared by every request on this screen, so old keys are cleared before
        // is_app is added.
        mBindParms.urlParams.clear();
        mBindParms.put("is_app", "1");
        HttpRequestUtils.httpRequest(mContext, "https://member.example/userv2/user/wechatBind", mBindParms, 0, false, true, true, null, this);
    }

    private void initPlatform() {
        // Fetching the platform and registering this activity on every press routes the outcome of
        // showUser to onComplete, onError or onCancel.
        weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(this);
        // Removing the stored account forces a fresh authorization instead of reusing a cached
        // login.
        weChat.removeAccount(true);
        weChat.SSOSetting(false);
        weChat.showUser(null);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        bindSubmit.setOnClickListener(this);
        unbindSubmit.setOnClickListener(this);
        paymentTitleLayout.setListener((view, action, data) -> {
            // Only the left button closes the screen; other title-bar actions are ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {

                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_submit://绑定微信号
                // Resetting the flag lets task submit again for this new authorization, even after
                // an earlier attempt used it up.
                isFirstEnter = true;
                // The wait dialog stays until one of the three platform callbacks dismisses it.
                showPleaseDialog();
                initPlatform();
                break;
            case R.id.unbind_submit://解除微信绑定
                showPleaseDialog();
                submitRelieveData();
                break;
        }
    }

    @Override
    public void onReload(String tag) {

    }

    @Override
    protected int getContentView() {
        return R.layout.ac_payment_bind;
    }

    @Override
    public void onSuccessResult(Object object, int requstCode, String url) {

        // User-info reply: is_wxpay_app_bind picks the layout, and when it is true, the bound
        // account's details are fetched next.
        if (url == "https://member.example/userv2/user/getuserInfo") {
            isBind = GsonUtil.parseJSON(object.toString(), UserInfoRsp.class).getData().is_wxpay_app_bind();
            if (isBind) {
                bindPaymentLayout.setVisibility(View.GONE);
                unbindPaymentLayout.setVisibility(View.VISIBLE);
                initBindInfo();
            } else {
                bindPaymentLayout.setVisibility(View.VISIBLE);
                unbindPaymentLayout.setVisibility(View.GONE);
            }
        }
        // A bind-submit reply closes with RESULT_OK, so the caller can refresh.
        if (url == "https://member.example/userv2/user/wechatPaySet") {
            showToast("绑定成功");
            setResult(RESULT_OK);
            finish();
        }
        if (url == "https://member.example/userv2/user/wechatCancel") {
            TipsDialogUtils.showTips(mActivity, "解除绑定成功", false, false, true, TipsDialogUtils.TIPS_LONG);
            setResult(RESULT_OK);
            finish();
        }

        // The wechatBind reply fills the bound account's nickname and avatar; ic_payment_usr_bind
        // is passed as the image fallback.
        if (url == "https://member.example/userv2/user/wechatBind") {
            BindInfoBean bindInfoBean = GsonUtil.parseJSON(object.toString(), BindInfoBean.class);
            BindInfoBean.OtherBean bindInfo = bindInfoBean.getOther();
            paymentNikeName.setText(bindInfo.getNickname());
            GlideImgManager.glideLoader(mActivity, bindInfo.getWx_headimgurl(), R.mipmap.ic_payment_usr_bind, R.mipmap.ic_payment_usr_bind, paymentUsrImge, 0);
        }
    }

    @Override
    public void onFaildResult(String error, String tag) {
        // A failed request only shows the message; the layouts and flags stay unchanged.
        showToast(error);
    }

    /**
     * 添加微信账号授权
     */
    private void authorize() {
        if (weChat == null)
            return;
        weChat.removeAccount(true);
        if (weChat.isAuthValid() && weChat.getDb().getUserId() != null){//已经授权
            return;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        dismissDialog();
        for (Map.Entry<String,Object> en: hashMap.entrySet()) {
            String key = en.getKey();
            Object value = en.getValue();
        }
        // Values are read from the profile map by key; sex is unboxed from Integer, so a missing
        // sex entry throws here.
        mOpenid = (String) hashMap.get("openid");
        mUnionid = (String) hashMap.get("unionid");
        mHeadimgurl = (String) hashMap.get("headimgurl");
        mNickname = (String) hashMap.get("nickname");
        mUserSex = (Integer) hashMap.get("sex");

        // A new WxAuthInfo is built on each callback, so renderData always finds mAuthInfo set on
        // this path.
        mAuthInfo = new WxAuthInfo();
        mAuthInfo.openid = mOpenid;
        mAuthInfo.unionid = mUnionid;
        mAuthInfo.headimgurl = mHeadimgurl;
        mAuthInfo.nickname = mNickname;
        mAuthInfo.sex = mUserSex;
        renderData();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        dismissDialog();
        TipsDialogUtils.showTips(mActivity, "授权失败.", false, false, false, TipsDialogUtils.TIPS_SHORT);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        dismissDialog();
        TipsDialogUtils.showTips(mActivity, "授权取消", false, false, false, TipsDialogUtils.TIPS_SHORT);
    }


    /**
     * 根据授权状态提交微信信息
     */
    private void renderData() {
        //判断认证状态
        if (weChat.isAuthValid()) {//已经授权
            // Submission is deferred to mHandler through task, which applies the once-per-press
            // check.
            mHandler.post(task);
        } else {
            //如果授权信息有值则不在重新授权
            if (mAuthInfo == null) {
                // With no profile and no valid authorization, the wait dialog is shown and the
                // bind layout stays visible for another try.
                showPleaseDialog();
                bindPaymentLayout.setVisibility(View.VISIBLE);
                unbindPaymentLayout.setVisibility(View.GONE);
            } else {
                mHandler.post(task);
            }
        }
    }

    /**
     * 提交授权后微信信息
     */
    private void submitBindData() {
        mBindParms.urlParams.clear();
        // The values come from mAuthInfo; sex is collected but not sent.
        mBindParms.put("nickname", mAuthInfo.nickname);
        mBindParms.put("headimgurl", mAuthInfo.headimgurl);
        mBindParms.put("openid", mAuthInfo.openid);
        mBindParms.put("unionid", mAuthInfo.unionid);
        HttpRequestUtils.httpRequest(mContext, "https://member.example/userv2/user/wechatPaySet", mBindParms, 0, false, true, true, null, this);
    }

    private void submitRelieveData() {
        // The shared params are cleared so none of the bind fields go along with the cancel
        // request.
        mBindParms.urlParams.clear();
        mBindParms.put("is_app", "1");
        HttpRequestUtils.httpRequest(mContext, "https://member.example/userv2/user/wechatCancel", mBindParms, 0, false, true, true, null, this);
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // For example, if two onComplete calls follow one press, the first submits and sets
            // isFirstEnter false, and the second returns here.
            if (!isFirstEnter || mAuthInfo == null)
                return;

            // When the account is already bound, nothing is sent; the flag is still cleared below.
            if (!isBind) {
                if (mAuthInfo == null) {
                    TipsDialogUtils.showTips(mActivity, "第三方授权失败", false, false, false, TipsDialogUtils.TIPS_SHORT);
                    return;
                } else {
                    submitBindData();
                }
            }
            // This blocks repeat submissions until bind_submit sets the flag true again.
            isFirstEnter = false;
        }

    };
}
