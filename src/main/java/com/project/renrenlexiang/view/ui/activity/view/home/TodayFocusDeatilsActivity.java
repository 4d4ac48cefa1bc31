/*
 * Shows one article, either a notice or a news item, with its title, time, an optional label and
 * an HTML body in a WebView. openTodayFocusDeatilsActivity puts the article id and a source type
 * into the intent. initWindows reads them back, and doBusiness then sends one detail request
 * chosen by the type. onSuccessResult parses the reply by tag, fills the text views, loads the
 * body and then configures the WebView's settings.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.GongGaoBean;
import com.project.renrenlexiang.base.entity.HomeNewsDetailBean;
import com.project.renrenlexiang.base.entity.HomeNoticeBean;
import com.project.renrenlexiang.base.entity.TodayMsgDetailBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

public class TodayFocusDeatilsActivity extends BaseActivity implements View.OnClickListener, CallBackListenner {
    @BindView(R.id.chat_title_layout)
    CommonTitleBar    chatTitleLayout;
    @BindView(R.id.tv_title)
    TextView          tvTitle;
    @BindView(R.id.tv_label)
    TextView          tvLabel;
    @BindView(R.id.tv_time)
    TextView          tvTime;
    @BindView(R.id.html_web)
    WebView           htmlWeb;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Center text of the title bar; it is taken in initWindows and used by setTypeUI for the
     * screen title.
     */
    private TextView tv_center_view;
    private RequestParams        mParmas       = new RequestParams();
    /**
     * 文章Id
     */
    private              String        mArticleId;
    /**
     * A value of 0 selects the notice request, and 1 or 2 selects the news request; it defaults to
     * 0 when the extra is missing.
     */
    private              int           mFromType;

    public static void openTodayFocusDeatilsActivity(Context context, String articleId,int type) {
        Intent intent = new Intent(context, TodayFocusDeatilsActivity.class);
        intent.putExtra("articleId", articleId);
        // These extra keys must match the ones initWindows reads back.
        intent.putExtra("mFromType", type);
        context.startActivity(intent);
    }

    @Override
    public void doBusiness() {
        // Uses mArticleId, mFromType and tv_center_view, so initWindows must have run first.
        setTypeUI();
    }

    @Override
    public void onReload(String reLoadTag) {

    }

    @Override
    protected int getContentView() {
        return R.layout.ac_today_focus_deatils;
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    @Override
    protected void initWindows() {
        //设置Header
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        tv_center_view = chatTitleLayout.getCenterTextView();
        // 文章ID
        mArticleId = getIntent().getStringExtra("articleId");
        mFromType = getIntent().getIntExtra("mFromType",0);
        // Unlike the list screen, any title bar action closes this screen.
        chatTitleLayout.setListener((view, action, extra) -> {
            TodayFocusDeatilsActivity.this.finish();
        });
    }

    @Override
    public void onClick(View v) {

    }
    private void setTypeUI() {
        // Clearing the parameters first leaves id as the only URL parameter of the request.
        mParmas.urlParams.clear();
        mParmas.put("id", mArticleId);
        // Any other type value sends no request and leaves the title unset.
        switch (mFromType) {
            case 0:
                tv_center_view.setText("公告");
                // Notices carry no label, so the label view is removed from the layout.
                tvLabel.setVisibility(View.GONE);
                HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/index/noticeDetail", mParmas, 0,
                        false, true, false, null, this);
                break;
            case 1:
                tv_center_view.setText("每日任务");
                // Differs from case 2 only in the title text and the seventh argument, which is
                // true here.
                HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/index/newsDetail", mParmas, 0,
                        false, true, true, null, this);
                break;
            case 2:
                tv_center_view.setText("今日头条");
                HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2/index/newsDetail", mParmas, 0,
                        false, true, false, null, this);
                break;
        }
    }

    private String articleContent;

    /**
     * Compares the tag with both detail endpoints; each branch fills the title, and fills the time
     * from the creation time formatted as year-month-day hour:minute.
     */
    @Override
    public void onSuccessResult(Object result, int requestCode, String tag) {
        //公告
        if (tag == "http://api.example/userv2/index/noticeDetail") {
            GongGaoBean gongGaoBean = GsonUtil.fromJson(result.toString(), GongGaoBean.class);
            HomeNoticeBean homeNoticeBean = gongGaoBean.getData();
            tvTitle.setText(homeNoticeBean.getTitle());
            tvTime.setText(DateConvertUtile.longTime2StringDate10(homeNoticeBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
            articleContent = homeNoticeBean.getA_content();
            // An empty body returns here, before initSettings at the end is reached, so the
            // WebView keeps its default settings.
            if (TextUtils.isEmpty(articleContent)) {
                return;
            }
            // Every "<img" gets width="100%" inserted, e.g. <img src=a> becomes <img width="100%"
            // src=a>, so images are sized to the page width.
            htmlWeb.loadDataWithBaseURL(null, articleContent.replace("<img", "<img width=\"100%\""),
                    "text/html", "utf-8", null);
        }
        //新闻
        if (tag == "http://api.example/userv2/index/newsDetail") {
            TodayMsgDetailBean todayMsgDetailBean = GsonUtil.fromJson(result.toString(), TodayMsgDetailBean.class);
            HomeNewsDetailBean homeNewsDetailBean = todayMsgDetailBean.getData();
            tvTitle.setText(homeNewsDetailBean.getTitle());
            tvTime.setText(DateConvertUtile.longTime2StringDate10(homeNewsDetailBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
            // An n_type of 23 picks the first label; every other value picks the second.
            tvLabel.setText((homeNewsDetailBean.getN_type() == 23) ? "公司动态" : "宣传资料");
            articleContent = homeNewsDetailBean.getN_content();
            if (TextUtils.isEmpty(articleContent)) {
                return;
            }
            htmlWeb.loadDataWithBaseURL(null, articleContent.replace("<img", "<img width=\"100%\""),
                    "text/html", "utf-8", null);
        }
        // 初始化Settings webSetting
        initSettings();
    }

    /**
     * 控制web显示效果
     */
    private WebSettings mSettings;

    /**
     * Runs after the body has already been passed to loadDataWithBaseURL, and runs again on every
     * successful reply because it only reassigns settings.
     */
    private void initSettings() {
        mSettings = htmlWeb.getSettings();
        htmlWeb.setWebChromeClient(new WebChromeClient());
        //支持javascript
        mSettings.setJavaScriptEnabled(true);
        mSettings.setBlockNetworkImage(false);//是否阻止网络图像
        mSettings.setDomStorageEnabled(true);
        mSettings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        mSettings.setSupportZoom(true);
        //设置内置的缩放控件。
        mSettings.setBuiltInZoomControls(true);
        //自适应屏幕
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setDisplayZoomControls(false);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        DisplayMetrics metrics = new DisplayMetrics();
        TodayFocusDeatilsActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        // DENSITY_HIGH is 240, so a 480 dpi screen gets a default font size of 50, while a screen
        // at 240 dpi or below keeps the WebView default.
        if (densityDpi > DisplayMetrics.DENSITY_HIGH) {
            mSettings.setDefaultFontSize(50);
        }
        // setMixedContentMode exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void onFaildResult(String msg, String url) {
        // Only the message is shown; the text views and the WebView stay empty.
        ToastUtils.show(mContext, msg);
    }
}
