/*
 * Offers a user who arrives with an openid two routes: register a new account, or bind the openid
 * to an existing account. The openid is read from the launching Intent and passed on in a Bundle
 * only to AuthBindWxActivity; the register route starts RegistActivity with no extras.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.auth;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist.RegistActivity;

public class AuthLoginTypeActivity extends BaseActivity {
    @BindView(R.id.auth_title_layout)
    CommonTitleBar authTitleLayout;
    @BindView(R.id.auth_imge)
    TextView authImge;
    @BindView(R.id.auth_regist)
    TextView authRegist;
    @BindView(R.id.auth_bind_account)
    TextView authBindAccount;
    private String openIdStr;

    @Override
    protected void initWindows() {
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_auth_login_type;
    }

    @Override
    public void doBusiness() {
        openIdStr = getIntent().getStringExtra("openid");
        authTitleLayout.setListener((v, action, entity) -> {
            // 2：左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        authRegist.setOnClickListener(v -> {
            // The openid is not passed here, so RegistActivity receives nothing from this screen.
            AppTools.startForwardActivity(mActivity, RegistActivity.class, true);

        });
        authBindAccount.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("openid", openIdStr);
            AppTools.startForwardActivity(mActivity, AuthBindWxActivity.class, bundle, true);
        });
    }
}
