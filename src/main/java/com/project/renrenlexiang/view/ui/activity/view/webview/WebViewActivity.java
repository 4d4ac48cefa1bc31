/*
 * Hosts a WebView under a title bar for pages opened through loadUrl. loadUrl packs the url and
 * title into an intent. initWindows enables JavaScript and DOM storage and installs a chrome
 * client that drives the progress bar and, when no title was passed, the title bar text.
 * doBusiness then loads the url. Back navigation walks the page history before closing, and
 * onDestroy destroys the WebView before the activity itself is torn down.
 */
package com.project.renrenlexiang.view.ui.activity.view.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;

/**
 * 网页：显示 extras 里 "url" 的页面，标题取 "title"，没有标题时用网页自己的标题
 */
public class WebViewActivity extends BaseActivity {

    private CommonTitleBar mTitleBar;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private String mTitle;

    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWindows() {
        mTitleBar = findViewById(R.id.web_title_layout);
        mProgressBar = findViewById(R.id.web_progress);
        mWebView = findViewById(R.id.web_view);
        // Kept in a field so onReceivedTitle can tell whether the caller supplied a title.
        mTitle = getIntent().getStringExtra("title");
        mTitleBar.getCenterTextView().setText(mTitle);
        mTitleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar stays visible while loading and hides at 100; for example, 40 shows it
                // and 100 hides it.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null or empty mTitle lets the page's own title replace the title bar text each
                // time one is received.
                if (TextUtils.isEmpty(mTitle)) {
                    mTitleBar.getCenterTextView().setText(title);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty url loads nothing, leaving a blank page under the title bar.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView; it closes the activity only
        // when no history is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; after this call the WebView must not be used.
        mWebView.destroy();
        super.onDestroy();
    }
}
