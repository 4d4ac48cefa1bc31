package com.project.renrenlexiang.view.ui.activity.view.mine;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.renrenlexiang.StandInTest;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.BackendStandIn;

/** Helpers of the mine-screen job tests (issue 14). */
public abstract class MineTest extends StandInTest {

    /** The form fields of the n-th request to a path. */
    protected Map<String, String> sent(String path, int n) {
        return BackendStandIn.form(request(path, n));
    }

    protected Map<String, String> sent(String path) {
        return sent(path, 1);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Lays the list out and taps its row. */
    protected static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static String toast() {
        waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, null when none is showing. */
    protected static Dialog dialog() {
        waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** All texts of the dialog shown last. */
    protected static String dialogText() {
        Dialog dialog = dialog();
        StringBuilder all = new StringBuilder();
        if (dialog != null) texts(dialog.getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void texts(View view, StringBuilder all) {
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), all);
        }
    }
}
