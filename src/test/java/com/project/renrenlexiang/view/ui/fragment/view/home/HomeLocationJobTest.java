/*
 * Tests the city shown in the home title bar. startHome turns GPS and network location on or off
 * through the system shadow, opens MainActivity, and waits for the news list. No real fix can
 * arrive here, so a fix is fed into the fragment's location manager by hand. With location off, a
 * GPS prompt appears, and cancelling it falls back to the saved city from getLocation, or to "未设置"
 * when logged out or when no city is saved.
 */
package com.project.renrenlexiang.view.ui.fragment.view.home;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.utils.gpsLocation.MapLocationManager;
import com.project.renrenlexiang.view.dialog.OpenGpsPromptDialog;
import com.project.renrenlexiang.view.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J6: the city in the home title. The location SDK gets no fix on this host. */
public class HomeLocationJobTest extends StandInTest {

    /**
     * Set by startHome, and read by the prompt and city helpers.
     */
    private HomeFragment home;

    private void startHome(boolean gps) {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, gps);
        home = HomeTabJobTest.home(start(MainActivity.class));
        // The news list request marks that the home fragment has started its loading.
        waitFor(() -> server.received("userv2/index/newsList").size() > 0);
    }

    private void cancelGpsPrompt() {
        // Only a prompt that is showing counts, so a dismissed one left in the fragment manager is
        // skipped.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof OpenGpsPromptDialog && ((OpenGpsPromptDialog) f).getDialog().isShowing()) {
                ((OpenGpsPromptDialog) f).getDialog().findViewById(R.id.tv_cancel).performClick();
                return;
            }
        }
        throw new AssertionError("no GPS prompt");
    }

    private String city() {
        return ((CommonTitleBar) home.getView().findViewById(R.id.title_layout)).getLeftTextView().getText().toString();
    }

    @Test
    public void fixShowsCityAndSavesANewOne() throws Exception {
        login();
        startHome(true);
        // Until a fix arrives, the title shows the locating text.
        assertEquals("正在定位...", city());
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(0);
        fix.setCity("广州市");
        fix.setAdCode("440100");
        // The fix is given straight to the fragment's own manager, found by its field name.
        MapLocationManager sdk = ReflectionHelpers.getField(home, "mapLocationManager");
        sdk.onLocationChanged(fix);
        assertEquals("广州市", city());
        request("userv2/user/getLocation");
        JSONObject saved = new JSONObject(request("userv2/user/setLocation").getBody().clone().readUtf8());
        // The adcode of the new fix is saved under the "country" field.
        assertEquals("440100", saved.getString("country"));
    }

    @Test
    public void gpsOffPromptCancelledShowsTheSavedCity() {
        login();
        startHome(false);
        cancelGpsPrompt();
        // The saved city is asked for after the cancel, and its answer replaces the title text.
        request("userv2/user/getLocation");
        waitFor(() -> "深圳市".equals(city()));
    }

    @Test
    public void gpsOffPromptCancelledLoggedOutOrWithoutCity() {
        startHome(false);
        cancelGpsPrompt();
        // Logged out, the cancel shows "未设置" at once, without a request.
        assertEquals("未设置", city());
        login();
        server.answer("userv2/user/getLocation", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"country\":\"\",\"city_text\":\"\"}}");
        ((CommonTitleBar) home.getView().findViewById(R.id.title_layout)).getLeftTextView().performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        cancelGpsPrompt();
        request("userv2/user/getLocation");
        waitFor(() -> "未设置".equals(city()) && server.received("userv2/index/newsList").size() > 0);
        // Only the logged-in cancel sent getLocation, since the earlier logged-out cancel sent
        // none.
        assertEquals(1, server.received("userv2/user/getLocation").size());
    }
}
