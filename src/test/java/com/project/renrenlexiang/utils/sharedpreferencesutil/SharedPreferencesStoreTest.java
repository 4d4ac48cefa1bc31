/*
 * Writes values with SharedPreferencesUtil and reads them back through SharedPreferencesUtils and
 * SPUtils, and for a long also writes with SPUtils and reads with SharedPreferencesUtil. The three
 * helpers must therefore share one store and agree on value types. Robolectric gives each test a
 * fresh application, so the first reads in a test see only the defaults passed in.
 */
package com.project.renrenlexiang.utils.sharedpreferencesutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SharedPreferencesUtil 写入的值经 SPUtils 和 SharedPreferencesUtils 读回相同的值。
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstOpenFlag() {
        // Nothing has been written yet, so the default true comes back.
        assertTrue(SharedPreferencesUtils.getBoolean(context, "first_open", true));

        SharedPreferencesUtil.saveToFile(context, "first_open", false);

        assertFalse(SharedPreferencesUtils.getBoolean(context, "first_open", true));
        // SPUtils.get returns an Object, so false is boxed and compared as a Boolean; a stored
        // string "false" would not be equal.
        assertEquals(false, SPUtils.get(context, "first_open", true));
    }

    @Test
    public void tokenString() {
        assertEquals("", SPUtils.get(context, "token", ""));

        SharedPreferencesUtil.saveToFile(context, "token", "abc123");

        assertEquals("abc123", SPUtils.get(context, "token", ""));
    }

    @Test
    public void longValueBothWays() {
        SharedPreferencesUtil.saveToFile(context, "current_day_end_time", 1700000000000L);
        // The cast to long only succeeds if SPUtils.get returns a Long for a long default;
        // 1700000000000 is beyond the int range, so a narrower type would lose it.
        assertEquals(1700000000000L, (long) SPUtils.get(context, "current_day_end_time", 0L));

        SPUtils.put(context, "current_day_end_time", 0L);
        // getFromFile returns text, so the long 0 written by SPUtils reads as "0"; the next read,
        // with default 5, shows the stored 0 wins over the default.
        assertEquals("0", SharedPreferencesUtil.getFromFile(context, "current_day_end_time"));
        assertEquals(0L, (long) SPUtils.get(context, "current_day_end_time", 5L));
    }
}
