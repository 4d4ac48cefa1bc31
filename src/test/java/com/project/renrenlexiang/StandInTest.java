/*
 * Shared fixture for job tests. Before each test it starts and resets BackendStandIn and replaces
 * the default EventBus; after each it waits for network calls and closes tips. Helpers drive the
 * app as a user would (start a screen, drag a list) and keep in step with it by running the main
 * looper while OkHttp threads answer, through waitFor, settle and request.
 * aRefusedPageIsToldAndAskedForAgain combines them into a paging check any list screen can reuse.
 */
package com.project.renrenlexiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bimromatic.http.HttpUtils;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.CommonOkhttpClient;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.RecordedRequest;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric and talks to the backend stand-in
 * (stubs/server), which answers from its data files unless a test sets an answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected BackendStandIn server;

    @Before
    public void startServer() throws Exception {
        server = BackendStandIn.start();
        // reset follows start before every test, so each test begins from the server's reset state
        // rather than what an earlier test left.
        server.reset();
        // A new default EventBus for each test: screens of earlier tests stay registered otherwise
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static defaultInstance null, the next EventBus.getDefault() builds a new bus
        // with no subscribers.
        bus.set(null, null);
    }

    /** A tip left showing would be dismissed by the next test's first tip, outside its sandbox. */
    @After
    public void closeTips() {
        settle();
        // settle runs first, so no pending answer is delivered after TipsDialogUtils.onDestroy.
        TipsDialogUtils.onDestroy();
    }

    /**
     * Waits until the app's calls through its shared OkHttp client, and the calls their answers start,
     * have been answered and delivered, so that none reaches the screens of the next test.
     */
    protected static void settle() {
        // Answers delivered in waitFor's final idle can start more calls, so the count is read
        // again and the wait repeats until none are left.
        do {
            waitFor(() -> inFlight() == 0);
        } while (inFlight() > 0);
    }

    /** Drags a refresh layout up from its lower part: the gesture that asks a list for more. */
    protected static void dragUp(View pull) {
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            // Each step is (action, y) at x = 100 with times 0: down at 600, moves to 500 and 100,
            // up at 100, which is a 500 px upward drag.
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 100, step[1], 0));
        }
    }

    /** Pulls a list up at its last row, inside its refresh layout, so that it asks for its next page. */
    protected static void pullUp(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer of an earlier load closes
        // Scrolling to the last row and then idling so layout runs puts the list at its end before
        // the drag. The drag goes to the list's parent, which must be its refresh layout.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        dragUp((View) list.getParent());
    }

    /**
     * A screen whose list (R.id.recyclerView) gets 10 rows of page 1 of 2: a refused page 2 is told,
     * and the next pull-up asks for page 2 again.
     */
    protected void aRefusedPageIsToldAndAskedForAgain(Class<? extends Activity> screen, String path, IntFunction<String> row) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Rows are joined with commas into a JSON array, and i = 0 gets no leading comma.
            rows.append(i == 0 ? "" : ",").append(row.apply(i));
        }
        server.answer(path, "{\"code\":0,\"msg\":\"ok\",\"other\":{\"maxpage\":2},\"data\":[" + rows + "]}");
        login();
        RecyclerView pull = start(screen).findViewById(R.id.recyclerView);
        request(path);
        settle();
        // Once page 1 has settled, every later request to the path is answered with code 1, a
        // refusal.
        server.answer(path, "{\"code\":1,\"msg\":\"服务繁忙\"}");
        pullUp(pull);
        assertEquals("2", BackendStandIn.form(request(path, 2)).get("page"));
        settle();
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        pullUp(pull);
        // The third request must still ask for page 2, so a refusal does not advance the page.
        assertEquals("2", BackendStandIn.form(request(path, 3)).get("page"));
    }

    /** Calls not yet answered on the app's clients (form posts, JSON posts, the presenters' library). */
    private static int inFlight() {
        int count = 0;
        // A client that is still null has made no calls and is skipped. Running plus queued calls
        // counts both sent and waiting requests.
        for (OkHttpClient client : new OkHttpClient[]{CommonOkhttpClient.okHttpClient, HttpRequestUtils.client, HttpUtils.getOkHttpClient()}) {
            if (client != null) {
                Dispatcher calls = client.dispatcher();
                count += calls.runningCallsCount() + calls.queuedCallsCount();
            }
        }
        return count;
    }

    /** Runs the main looper (answers arrive from OkHttp's threads) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        // Each round runs 10 ms of main-looper time and sleeps 10 ms of real time so OkHttp
        // threads can post. After 15 s of real time, fail throws an AssertionError.
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs whatever was posted when the condition came true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the n-th request (1 = first) to a path and returns it. */
    protected RecordedRequest request(String path, int n) {
        waitFor(() -> server.received(path).size() >= n);
        return server.received(path).get(n - 1);
    }

    protected RecordedRequest request(String path) {
        return request(path, 1);
    }

    /** A signed-in user, as the login screen leaves it. */
    protected static void login() {
        SharedPreferencesUtil.saveToFile(RuntimeEnvironment.getApplication(), "token", "test-token");
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and visible, so the screen is resumed and laid out on
        // return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The text a screen shows in a TextView. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Waits for the app to start its next screen (it may start it on an answer still on its way). */
    protected static Intent waitForStarted() {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent. getNextStartedActivity removes it from
        // Robolectric's queue, so it must be kept on the first read.
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The next screen the app started, or null. */
    protected static Intent nextStarted() {
        // Each call takes the intent off the queue; a second call returns the next one, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
