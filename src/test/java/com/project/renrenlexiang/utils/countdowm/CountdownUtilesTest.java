/*
 * Runs a CountdownUtiles with both a finish listener and a per-second listener set, advances the
 * main looper past its end, and counts the finish reports, which must come to exactly one.
 */
package com.project.renrenlexiang.utils.countdowm;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** No screen sets both listeners; the countdown itself shows that its end is reported once. */
@RunWith(RobolectricTestRunner.class)
public class CountdownUtilesTest {

    @Test
    public void finishIsReportedOnceWithBothListeners() {
        // A one-element array lets the lambda increment a count, which it could not do with a
        // captured local int.
        int[] finished = new int[1];
        CountdownUtiles countdown = new CountdownUtiles(3, 1, null);
        countdown.setFinishListenner(() -> finished[0]++);
        countdown.setCountDownSecondListenner(second -> { });
        countdown.start();
        // Idling the main looper for five simulated seconds runs every posted tick without real
        // waiting, so a duplicate finish call would already be counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, finished[0]);
    }
}
