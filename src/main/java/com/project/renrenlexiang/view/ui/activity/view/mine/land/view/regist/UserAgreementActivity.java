/*
 * Shows one text page chosen by the mFromType extra: the bundled service agreement for 0, or task,
 * ranking or sign-in rules fetched from the server for 1, 2 and 3. doBusiness sets the title and
 * either fills tvContent at once or starts a request, and onSuccessResult fills tvContent by
 * matching the URL that returned, parsing each reply into its own response type. Callers start it
 * through openUserAgreementActivity, which puts the type extra.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.land.view.regist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.LoginSuccessBean;
import com.project.renrenlexiang.base.entity.RuleBean;
import com.project.renrenlexiang.base.entity.SignRuleBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserAgreementActivity extends BaseActivity implements CallBackListenner {

    /**
     * Read from the intent in initWindows; an absent extra gives 0, the agreement page.
     */
    private int mFromType;


    @BindView(R.id.regist_title_layout)
    CommonTitleBar registTitleLayout;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btnFinish)
    Button btnFinish;

    private Map<String, String> mHashMap = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initWindows() {
        mFromType = getIntent().getIntExtra("mFromType", 0);
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    @Override
    public void doBusiness() {
        TextView centerTextView = registTitleLayout.getCenterTextView();
        // Any title bar action and the finish button both just close the page.
        registTitleLayout.setListener((view, position, data) -> finish());
        btnFinish.setOnClickListener(view-> finish() );
        // A value outside 0 to 3 leaves the title and content as the layout defines them.
        switch (mFromType) {
            case 1:
                centerTextView.setText("任务规则");
                initTaskRules();
                break;
            case 0:
                // The finish button is made visible only for the agreement page.
                btnFinish.setVisibility(View.VISIBLE);
                centerTextView.setText("服务协议");
                tvContent.setText(UIUtils.getString(R.string.company_clause));
                break;
            case 2:
                centerTextView.setText("排行规则");
                getrankRule();
                break;
            case 3:
                centerTextView.setText("签到规则");
                signRule();
                break;
        }


    }

    private void signRule() {
        HttpRequestUtils.httpRequest(mContext, "http://member.app-service.example/userv2/index/integralRule", null, 0, false, true, false, null, this);
    }

    private void getrankRule() {
        HttpRequestUtils.httpRequest(mContext, "http://member.app-service.example/userv2/index/rankRule", null, 0, false, true, false, null, this);

    }

    private void initTaskRules() {
        HttpRequestUtils.httpRequest(mContext, "http://member.app-service.example/userv2/Mission/missionRule", null, 0, false, true, true, null, this);


    }

    @Override
    public void onReload(String url) {

    }

    @Override
    public void onSuccessResult(Object result, int code, String url) {
        // Task rules arrive as a plain string in data, read through LoginSuccessBean; rank rules
        // carry the text in data.content and sign-in rules in data.
        if (url == "http://member.app-service.example/userv2/Mission/missionRule") {
            LoginSuccessBean resultBean = GsonUtil.fromJson(result.toString(), LoginSuccessBean.class);
            tvContent.setText(resultBean.getData());
        }
        if (url == "http://member.app-service.example/userv2/index/rankRule") {
            RuleBean ruleBean = GsonUtil.parseJSON(result.toString(), RuleBean.class);
            tvContent.setText(ruleBean.getData().getContent());
        }
        if (url == "http://member.app-service.example/userv2/index/integralRule") {
            SignRuleBean signRuleBean = GsonUtil.parseJSON(result.toString(), SignRuleBean.class);
            tvContent.setText(signRuleBean.getData());
        }


    }

    @Override
    public void onFaildResult(String message, String url) {
        // Failures only show a toast; tvContent keeps whatever text it had.
        ToastUtils.show(mActivity, message);
    }

    public static void openUserAgreementActivity(Context context, int type) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        // The key must match the one initWindows reads, or the page falls back to type 0.
        intent.putExtra("mFromType", type);
        context.startActivity(intent);
    }
}
