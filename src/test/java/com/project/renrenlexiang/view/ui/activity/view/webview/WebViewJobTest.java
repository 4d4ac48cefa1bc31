/*
 * Checks that WebViewActivity loads the URL it is opened with, whether it is started through its
 * static loadUrl helper or by a bare intent that carries only the "url" extra.
 */
package com.project.renrenlexiang.view.ui.activity.view.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J4 the web page. */
public class WebViewJobTest extends StandInTest {

    @Test
    public void showsThePageItIsGiven() {
        // The helper starts the activity itself, so its intent is captured and launched by hand.
        WebViewActivity.loadUrl(RuntimeEnvironment.getApplication(), "http://app.example/help.html", "帮助");
        WebViewActivity page = start(WebViewActivity.class, nextStarted());
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://app.example/help.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theUrlKeyAloneIsEnough() {
        // No title extra is given, and the page must still load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "http://app.example/ad.html");
        WebView web = start(WebViewActivity.class, intent).findViewById(R.id.web_view);
        assertEquals("http://app.example/ad.html", shadowOf(web).getLastLoadedUrl());
    }
}
