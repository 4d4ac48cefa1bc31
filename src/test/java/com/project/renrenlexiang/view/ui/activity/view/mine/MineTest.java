/*
 * Holds the shared helpers for the mine-screen tests, built on StandInTest. They read the form or
 * JSON body of recorded requests by path and order, tap views, lay out RecyclerView rows and call
 * onActivityResult by reflection. They also wait on a screen's private field and find the latest
 * toast and the dialog still showing. failedNextPageIsAskedForAgain combines them for lists that
 * page with SmartRefreshLayout; a subclass calls it once its screen's first list answer has been
 * refused.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** Helpers of the mine-screen job tests (issue 14). */
public abstract class MineTest extends StandInTest {

    /** The form fields of the n-th request to a path. */
    protected Map<String, String> sent(String path, int n) {
        return BackendStandIn.form(request(path, n));
    }

    protected Map<String, String> sent(String path) {
        // n counts from 1, so this reads the first request to the path.
        return sent(path, 1);
    }

    /** The body of the n-th request to a path (the JSON posts of HttpHperUtils). */
    protected String body(String path, int n) {
        // Cloning leaves the recorded body unread, so the same request can be read again.
        return request(path, n).getBody().clone().readUtf8();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The data rows of a list (BaseQuickAdapter adds a footer / empty row). */
    protected static int rows(RecyclerView list) {
        // For example, three data items with a load-more footer give 3 here, while getItemCount
        // gives 4.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Lays the list out and gives the row's view. */
    protected static View row(RecyclerView list, int position) {
        // Lays the list out 720 px wide with up to 4000 px of height; only rows inside that height
        // get view holders, and asking for any other row throws on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Delivers a result to the screen's onActivityResult, as the host does for the picker. */
    protected static void deliver(android.app.Activity screen, int requestCode, int resultCode, android.content.Intent data) {
        try {
            // onActivityResult is protected on Activity, so it is reached by reflection; invoke
            // still dispatches to the screen's own override.
            java.lang.reflect.Method result = android.app.Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
            result.setAccessible(true);
            result.invoke(screen, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        // toast() and dialog() make the same always-true wait before they read, so all three read
        // state after the same settling step.
        waitFor(() -> true);
    }

    /** Waits until the screen's field holds a value (a response has been handled). */
    protected static void waitForField(Object screen, String name) {
        waitFor(() -> {
            try {
                // getDeclaredField sees only fields declared on the runtime class, not inherited
                // ones; a wrong name throws and fails the test instead of waiting.
                java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
                field.setAccessible(true);
                return field.get(screen) != null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    protected static String toast() {
        waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last shown dialog that still shows, null when none does. */
    protected static Dialog dialog() {
        waitFor(() -> true);
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, so a closed later dialog is skipped and an older one that
        // still shows is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** All texts of the dialog shown last. */
    protected static String dialogText() {
        Dialog dialog = dialog();
        StringBuilder all = new StringBuilder();
        // With no dialog the result is an empty string, so a contains check fails instead of
        // throwing.
        if (dialog != null) texts(dialog.getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void texts(View view, StringBuilder all) {
        // Each text is followed by '|', so the texts of two views cannot run together into a false
        // match; buttons are TextViews, so their labels count too.
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), all);
        }
    }

    /**
     * A list whose first answer was refused: a refresh brings page 1 of 2, the next page fails,
     * and a tap on the failed footer asks for page 2 again.
     */
    protected void failedNextPageIsAskedForAgain(Activity screen, int listId, String list, String twoPages) {
        // The caller's screen must already have shown the network-busy toast from its refused
        // first answer.
        waitFor(() -> "网络繁忙".equals(toast()));
        RecyclerView rows = screen.findViewById(listId);
        // page 1 comes by a refresh; once it is shown, the next page fails
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                server.answer(list, "{\"code\":1,\"msg\":\"第2页失败\"}");
            }
        });
        server.answer(list, twoPages);
        ((SmartRefreshLayout) screen.findViewById(R.id.smartRefresh)).autoRefresh();
        waitFor(() -> "第2页失败".equals(toast()));
        // Request 1 was the refused first load and request 2 the refresh for page 1, so request 3
        // is the failed page 2.
        assertEquals("2", sent(list, 3).get("page"));
        server.answer(list, twoPages);
        // For position 1 to be the failed footer, page 1 of twoPages holds a single row.
        clickRow(rows, 1);
        // The tap on the footer sends a fourth request, again for page 2.
        assertEquals("2", sent(list, 4).get("page"));
    }
}
