/*
 * Registers a package with the shadow package manager, then calls shareWXSomeImg with the
 * Application instead of an Activity. It checks that the activity started from that application
 * context is a chooser. The helper instance is also obtained from the application.
 */
package com.project.renrenlexiang.utils.share;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** No screen calls the multi-image share; the helper itself shows it starts from a non-Activity context. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void multiImageShareFromTheAppContext() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package with this name in the shadow package manager makes it visible to
        // any installed-package lookup the helper performs.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // One file Uri is enough for the multi-image path; the test inspects only the action of
        // the started intent, not the file.
        ShareUtils.getInstance(app).shareWXSomeImg(app, new Uri[]{Uri.parse("file:///sdcard/Pictures/1.jpg")});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }
}
