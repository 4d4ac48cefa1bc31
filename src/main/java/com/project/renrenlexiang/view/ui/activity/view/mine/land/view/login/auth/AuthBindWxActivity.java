/*
 * Links a third-party login identity to an existing account: the openid from the launching Intent
 * is sent to a bind endpoint together with a typed phone number and password, and if that succeeds
 * a second login request follows. Both requests go through the injected CurrencyPresenter and come
 * back through onSuccess or onFailure, where their request codes tell them apart. The bind
 * response is saved as the token before the login request starts. The please-wait dialog opened on
 * submit stays up across both calls until login succeeds or either call fails.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.auth;

import android.support.design.widget.TextInputLayout;
import android.widget.Button;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.MineBean;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;
import com.project.renrenlexiang.view.widget.edit.ClearEditText;
import com.project.renrenlexiang.view.widget.edit.PasswordEditText;

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(presenter = CurrencyPresenter.class)
public class AuthBindWxActivity extends BaseActivity implements ICurrrencyView {
    @BindView(R.id.auth_title_layout)
    CommonTitleBar authTitleLayout;
    @BindView(R.id.login_username)
    ClearEditText loginUsername;
    @BindView(R.id.login_input_username)
    TextInputLayout loginInputUsername;
    @BindView(R.id.login_password)
    PasswordEditText loginPassword;
    @BindView(R.id.login_input_password)
    TextInputLayout loginInputPassword;
    @BindView(R.id.login_in)
    Button loginIn;
    /**
     * Request codes that route presenter callbacks in onSuccess; each outgoing request must use a
     * distinct value so that its response lands in the right branch.
     */
    private final int BIND_ACCOUNT_CODE = 100102;
    private final int USER_INFO_CODE = 1099;
    private final int LOGIN_IN_OPEARETE_CODE = 100103;
    @PresenterVariable
    CurrencyPresenter mPresenter;
    private String openIdStr;
    /**
     * Request parameters, created once in doBusiness and reused, so each submit overwrites the
     * same four keys instead of adding new ones.
     */
    private Map<String, Object> mParms;
    private MineBean mineBean;
    public String accountStr;
    public String passwordStr;

    @Override
    protected void initWindows() {
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_auth_bind_wx;
    }

    @Override
    public void doBusiness() {
        // Null if the launcher put no openid extra; in that case it is stored under key as is.
        openIdStr = getIntent().getStringExtra("openid");
        mParms = new HashMap<>();
        authTitleLayout.setListener((v, action, entity) -> {
            // 2：左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        loginIn.setOnClickListener(v -> {
            // Both inputs are trimmed, so a value made only of spaces counts as empty and is
            // rejected below before any request is made.
            accountStr = loginUsername.getText().toString().trim();
            passwordStr = loginPassword.getText().toString().trim();
            if (StringUtils.isNullOrEmpty(accountStr)) {
                TipsDialogUtils.showTips(mActivity, "账号不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
                return;
            }
            if (StringUtils.isNullOrEmpty(passwordStr)) {
                TipsDialogUtils.showTips(mActivity, "密码不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
                return;
            }
            submitData();

        });
    }

    private void submitData() {
        // Opened here and closed only in onFailure or after the second (login) request succeeds,
        // so it covers both network calls.
        showPleaseDialog();
        mParms.put("phone_num", accountStr);
        mParms.put("pwd", passwordStr);
        mParms.put("key", openIdStr);
        mParms.put("from", "6");
        mPresenter.setModifyCurrencyParms(true, false, "https://user.appserver.example/wchat/wxlogin/openWxBind", mParms, BIND_ACCOUNT_CODE, false, false);

    }

    @Override
    public void onSuccess(Object result, Object params, int count, int requestCode) {
        if (BIND_ACCOUNT_CODE == requestCode) {
            // The bind result is stored as the token before doLogin runs, so the follow-up login
            // request is made only after the token is in preferences.
            SharedPreferencesUtil.saveToFile(mActivity, "token", String.valueOf(result));
            doLogin();
        }
        // Reached only after doLogin, which runs only after a successful bind, so reaching
        // MainActivity needs both requests to succeed.
        if (LOGIN_IN_OPEARETE_CODE == requestCode) {
            dismissDialog();
            ToastUtils.show(mActivity, "绑定成功");
            AppTools.startForwardActivity(mActivity, MainActivity.class, null, true);
        }

    }

    @Override
    public void onFailure(String error) {
        // Handles failure of either request, so the dialog is closed whichever step failed.
        dismissDialog();
        TipsDialogUtils.showTips(mActivity, error, false, false, false, TipsDialogUtils.TIPS_SHORT);
    }

    private void doLogin() {
        // Sends no parameter map; its response is matched by LOGIN_IN_OPEARETE_CODE.
        mPresenter.setCurrencyParms(true, false, "https://user.appserver.example/user/Login/doLoginTask", null, LOGIN_IN_OPEARETE_CODE, false, true);

    }

}
