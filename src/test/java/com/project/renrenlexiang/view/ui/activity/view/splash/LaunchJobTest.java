/*
 * Tests the launch flow from WelcomeActivity, which asks the server for an ad and then goes on to
 * the guide or to the main screen. With an ad, a countdown is shown, and about four seconds of
 * main-looper time later the app opens SplashActivity on a first open and MainActivity on later
 * opens. Without an ad, or when the request fails, the app goes straight to MainActivity. The
 * guide itself is tested last: its enter button clears the first-open flag, which changes where
 * the next launch goes.
 */
package com.project.renrenlexiang.view.ui.activity.view.splash;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.sharedpreferencesutil.SharedPreferencesUtils;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 launch and J2 the first-open guide. */
public class LaunchJobTest extends StandInTest {

    /**
     * Path of the request that carries the launch ad.
     */
    private static final String VERSION = "userv2/general/appVersion";
    /**
     * Answer with both an ad image and a link; the link is what the web page must receive when the
     * ad is tapped.
     */
    private static final String AD = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"ad_img\":\"http://app.example/ad.png\",\"ad_link\":\"http://app.example/ad.html\"}}";

    /**
     * Class name of the screen an intent opens, so the tests can compare it with an activity's
     * name.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * The countdown only appears once the ad has loaded, so tests wait for it before idling the
     * clock or tapping anything.
     */
    private static View countdownShown(WelcomeActivity welcome) {
        View countdown = welcome.findViewById(R.id.welcome_countdown);
        waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        return countdown;
    }

    @Test
    public void firstOpenShowsTheAdCountsDownAndOpensTheGuide() {
        server.answer(VERSION, AD);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        Map<String, String> sent = BackendStandIn.form(request(VERSION));
        // The ad request is sent as a form with type "1" and pf "user".
        assertEquals("1", sent.get("type"));
        assertEquals("user", sent.get("pf"));
        countdownShown(welcome);
        // Nothing is started while the countdown runs.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // No first-open flag has been saved, so when the countdown ends the guide opens.
        assertEquals(SplashActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void skipGoesAtOnceToMainOnALaterOpen() {
        // Marks the app as already opened, so the launch skips the guide.
        SharedPreferencesUtil.saveToFile(RuntimeEnvironment.getApplication(), "first_open", false);
        server.answer(VERSION, AD);
        // The countdown view doubles as the skip button, and skipping does not wait for the timer.
        countdownShown(start(WelcomeActivity.class)).performClick();
        assertEquals(MainActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void tappingTheAdOpensItsPageAndTheAppGoesOnOnReturn() {
        server.answer(VERSION, AD);
        // A controller is kept so the activity can later be taken through pause and resume by
        // hand.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        countdownShown(controller.get());
        controller.get().findViewById(R.id.welcome_imge).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), screen(page));
        assertEquals("http://app.example/ad.html", page.getStringExtra("url"));
        // Coming back from the ad page continues the launch, to the guide since this is a first
        // open.
        controller.pause().stop().restart().start().resume();
        assertEquals(SplashActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void withoutAnAdGoesStraightToMain() {
        // A null ad image counts as having no ad.
        server.answer(VERSION, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"ad_img\":null}}");
        start(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), screen(waitForStarted()));
    }

    @Test
    public void aFailedRequestShowsItsMessageAndGoesOnToMain() {
        server.answer(VERSION, "{\"code\":1,\"msg\":\"服务维护中\"}");
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // waitForStarted is used here because the start comes after the request's answer, with no
        // countdown before it.
        assertEquals(MainActivity.class.getName(), screen(waitForStarted()));
        assertEquals("服务维护中", ShadowToast.getTextOfLatestToast());
        // The welcome screen finishes itself after starting main.
        assertTrue(welcome.isFinishing());

        // With no active network, the launch skips the request and goes to main.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WelcomeActivity offline = start(WelcomeActivity.class); // no network: nothing is sent
        assertEquals(MainActivity.class.getName(), screen(waitForStarted()));
        assertTrue(offline.isFinishing());
    }

    @Test
    public void theGuideLeadsToMainAndTheNextLaunchIsNoLongerAFirstOpen() {
        SplashActivity guide = start(SplashActivity.class);
        ((ViewPager) guide.findViewById(R.id.splash_pager)).setCurrentItem(2);
        guide.findViewById(R.id.splash_enter).performClick();
        assertEquals(MainActivity.class.getName(), screen(nextStarted()));
        // The flag is read back with the default true, so only an explicit false passes.
        assertFalse(SharedPreferencesUtils.getBoolean(guide, "first_open", true));

        server.answer(VERSION, AD);
        countdownShown(start(WelcomeActivity.class));
        // After the guide, the ad countdown ends on MainActivity instead of SplashActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), screen(nextStarted()));
    }
}
