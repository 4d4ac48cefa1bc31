/*
 * Shows the user's avatar and two status buttons, one for real-name verification and one for
 * opening an advertiser account. Both buttons are driven by one request sent through
 * CurrencyPresenter. doBusiness reads the "code" and "price" extras and sends the request.
 * onResume also sends it whenever mPresenter is set, so the statuses refresh after returning from
 * the verification screen. onSuccess turns the reply into an AdvertiserBean, and renderData sets
 * each button's label and enabled state from its status code.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.advertiser;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.main.mine.advertiser.AdvertiserBean;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.cache.ACache;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.RealNameAuthActivity;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;
import com.project.renrenlexiang.view.widget.scrollview.StretchContainer;

/**
 * desc   : 广告社
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class AdvertiserActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {
    @BindView(R.id.advertiser_title_layout)
    CommonTitleBar advertiserTitleLayout;
    @BindView(R.id.refreshLayout)
    StretchContainer refreshLayout;
    @BindView(R.id.advertiser_imge)
    ImageView advertiserImge;
    @BindView(R.id.open_auth)
    TextView openAuth;
    @BindView(R.id.open_advertiser)
    TextView openAdvertiser;
    /**
     * TODO : Present 管理类
     **/
    @PresenterVariable
    CurrencyPresenter mPresenter;
    /**
     * TODO : 订单编号
     **/
    private String couponCode = "";
    /**
     * TODO : 订单价格
     **/
    private double couponPrice;
    private AdvertiserBean mAdvertiserBean;
    /**
     * TODO : 头像地址
     **/
    private String headUrs;
    /**
     * TODO : 广告是否可用
     **/
    private boolean isAdverEnnable;
    /**
     * TODO : 认证是否可用
     **/
    private boolean isAuthEnnable;
    /**
     * TODO : 广告按钮文字
     **/
    private String adverStr;
    /**
     * TODO : 认证按钮文字
     **/
    private String authStr;

    /**
     * 广告主信息请求码
     **/
    private final int BECOME_ADVERTISER_CODE = 1059;

    @Override
    protected int getContentView() {
        return R.layout.ac_advertiser;
    }

    @Override
    protected void initWindows() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This guards against onResume running before mPresenter has been set, because requestData
        // uses mPresenter without checking for null.
        if (mPresenter != null) {
            requestData();
        }
    }

    @Override
    public void doBusiness() {
        couponCode = getIntent().getStringExtra("code");
        // The price is 0 when the "price" extra is absent.
        couponPrice = getIntent().getDoubleExtra("price", 0);
        requestData();
        initListener();
    }

    private void initListener() {
        openAuth.setOnClickListener(this);
        openAdvertiser.setOnClickListener(this);
        advertiserTitleLayout.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left title-bar button is handled; it closes the screen.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    AdvertiserActivity.this.finish();
                }
            }
        });
    }

    /**
     * 请求API
     **/
    private void requestData() {
        // The progress dialog is closed in both onSuccess and onFailure.
        showPleaseDialog();
        mPresenter.setCurrencyParms(true, false, "https://member.example/member/index/beingAd", null, BECOME_ADVERTISER_CODE, false, true);
    }

    @Override
    public void onSuccess(Object result, Object extra, int count, int requestCode) {
        dismissDialog();
        if (BECOME_ADVERTISER_CODE == requestCode) {
            // A round trip through JSON turns whatever object the presenter returned into an
            // AdvertiserBean.
            mAdvertiserBean = JSONUtils.fromJson(JSONUtils.toJson(result), AdvertiserBean.class);
            renderData();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        dismissDialog();
    }

    /**
     * 渲染页面布局
     **/
    private void renderData() {
        // The avatar URL comes from the ACache entry "user_imge"; the same mipmap serves as
        // placeholder and error image.
        headUrs = ACache.get(mActivity).getAsString("user_imge");
        GlideImgManager.glideLoader(mActivity, headUrs, R.mipmap.ic_payment_usr_bind, R.mipmap.ic_payment_usr_bind, advertiserImge, 0);
        // Status 0 gives a clickable "去开户" button and 2 gives a disabled pending label. Any other
        // value gives a disabled "已开户": for example, is_ad_approve 1 shows "已开户".
        if (mAdvertiserBean.is_ad_approve == 0) {
            adverStr = "去开户";
            isAdverEnnable = true;
        } else if (mAdvertiserBean.is_ad_approve == 2) {
            adverStr = "待审核";
            isAdverEnnable = false;
        } else {
            adverStr = "已开户";
            isAdverEnnable = false;
        }
        // Same mapping for real-name status. Only 0 leaves the auth button clickable, and authStr
        // is the value that onClick later checks.
        if (mAdvertiserBean.is_realname_approve == 0) {
            authStr = "去认证";
            isAuthEnnable = true;
        } else if (mAdvertiserBean.is_realname_approve == 2) {
            authStr = "待审核";
            isAuthEnnable = false;
        } else {
            authStr = "已认证";
            isAuthEnnable = false;
        }
        openAuth.setEnabled(isAuthEnnable);
        openAuth.setText(authStr);
        openAdvertiser.setEnabled(isAdverEnnable);
        openAdvertiser.setText(adverStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_auth:
                // The button is disabled around the launch and enabled again right after
                // startActivity returns.
                if (openAuth.isEnabled()) {
                    openAuth.setEnabled(false);
                    // The scale-up starts at the button's centre with zero size: a 200x80 button
                    // grows from (100, 40).
                    ActivityOptions optionsCompat = ActivityOptions.makeScaleUpAnimation(openAuth,
                            openAuth.getWidth() / 2,
                            openAuth.getHeight() / 2,
                            0, 0);
                    startActivity(new Intent(mActivity, RealNameAuthActivity.class), optionsCompat.toBundle());
                    openAuth.setEnabled(true);
                }
                break;
            case R.id.open_advertiser:
                // Opening an account requires real-name auth. The check compares the button text
                // set in renderData, so it treats both "not verified" and "pending review" as not
                // allowed. Before the status has arrived authStr is still null.
                if ("去认证".equals(authStr) || "待审核".equals(authStr)) {
                    TipsDialogUtils.showTips(mActivity, "亲，需要先实名认证", false, false, false, TipsDialogUtils.TIPS_SHORT);

                    return;
                }
                openAdvertiser.isEnabled();
                break;
        }
    }

}
