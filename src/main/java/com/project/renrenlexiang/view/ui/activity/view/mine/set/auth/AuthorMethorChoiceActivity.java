/*
 * Lets the user pick Alipay-based verification or manual real-name verification, and reports
 * success to the caller by finishing with RESULT_OK. Callers open it through the static helper
 * under request code 2005. If the is_exit extra is true, it closes at once with RESULT_OK. On the
 * Alipay path, AlipayAuthorUtils supplies an auth code that is posted to the server, and the HTTP
 * callbacks then close the screen or show the error. The manual path launches RealNameAuthActivity
 * and closes when that activity returns any result data.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.pay.AlipayAuthorUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;

/**
 * 描述：
 * 认证方式选择
 */
public class AuthorMethorChoiceActivity extends BaseActivity implements View.OnClickListener, CallBackListenner {
    @BindView(R.id.auth_title_layout)
    CommonTitleBar authTitleLayout;
    @BindView(R.id.auth_zhima_method)
    TextView authZhimaMethod;
    @BindView(R.id.auth_people_method)
    TextView authPeopleMethod;
    /**
     * 传参Map
     */
    private RequestParams mParmas = new RequestParams();

    /**
     * The context is cast to Activity, so it must be one; the caller's onActivityResult receives
     * this screen's result under request code 2005.
     */
    public static void openAuthorMethorChoiceActivity(Context mContext, boolean isExit) {
        Intent intent = new Intent(mContext, AuthorMethorChoiceActivity.class);
        intent.putExtra("is_exit", isExit);
        ((Activity) mContext).startActivityForResult(intent, 2005);
    }


    @Override
    protected void initWindows() {
        // This runs before the listeners are attached; when is_exit is true, finish() only
        // schedules the close, so the setup lines below still run.
        getintentData();
        authPeopleMethod.setOnClickListener(this);
        authZhimaMethod.setOnClickListener(this);
        // Any title-bar action closes without calling setResult, so the caller gets the default
        // cancelled result.
        authTitleLayout.setListener((view, action, data) -> finish());
    }

    /**
     * 获取传递的值
     */
    private void getintentData() {
        boolean isExit = getIntent().getBooleanExtra("is_exit", false);
        if (isExit) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onReload(String tag) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_author_methor_choice;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auth_zhima_method://支付宝认证
                AlipayAuthorUtils alipayAuthorUtils = new AlipayAuthorUtils(mContext);
                // A new helper is created on each click; its success callback posts the auth code
                // with this activity as the HTTP callback, so onSuccessResult or onFaildResult
                // handles the reply.
                alipayAuthorUtils.startAuthor(this);
                alipayAuthorUtils.setListenner(new AlipayAuthorUtils.OnAuthorResultListenner() {
                    @Override
                    public void authorSuccess(String auth_code) {
                        // The params object is reused, so clearing it keeps only this attempt's
                        // auth_code in the request.
                        mParmas.urlParams.clear();
                        mParmas.put("auth_code", auth_code);
                        HttpRequestUtils.httpRequest(mContext, "https://member.example/userv2/user/zhiMaAuth", mParmas, 0, false, true, true, null, AuthorMethorChoiceActivity.this);
                    }

                    // A failed authorization leaves the screen open and shows nothing.
                    @Override
                    public void authorFalid() {

                    }
                });
                break;
            case R.id.auth_people_method://人工认证
                // Request code 1000 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, RealNameAuthActivity.class), 1000);
                break;
        }
    }


    /**
     * The auth-code post is the only HTTP request this screen sends, so any success closes with
     * RESULT_OK.
     */
    @Override
    public void onSuccessResult(Object object, int requstCode, String url) {
        ToastUtils.show(mContext, "认证成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFaildResult(String error, String tag) {
        showToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only non-null data is checked, not resultCode, so any return from RealNameAuthActivity
        // that carries an intent counts as success.
        if (requestCode == 1000 && data != null) {//人工认证成功
            setResult(RESULT_OK);
            finish();
        }
    }
}
