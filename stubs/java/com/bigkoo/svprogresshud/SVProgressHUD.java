// Stand-in for SVProgressHUD (com.bigkoo.svprogresshud, not served): only the members this app calls.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/** One progress HUD (a small dialog with a bar and a text) per context. */
public class SVProgressHUD {
    private static final Map<Context, SVProgressHUD> HUDS = new WeakHashMap<>();
    private final Dialog dialog;
    private final ProgressBar bar;
    private final TextView text;

    private SVProgressHUD(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        box.addView(bar, (int) (160 * context.getResources().getDisplayMetrics().density), LinearLayout.LayoutParams.WRAP_CONTENT);
        box.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.setCancelable(false);
    }

    private static SVProgressHUD of(Context context) {
        SVProgressHUD hud = HUDS.get(context);
        if (hud == null) {
            hud = new SVProgressHUD(context);
            HUDS.put(context, hud);
        }
        return hud;
    }

    public static ProgressBar getProgressBar(Context context) {
        return of(context).bar;
    }

    /** Sets the text and shows the HUD if it is not showing. */
    public static void setText(Context context, String text) {
        SVProgressHUD hud = of(context);
        hud.text.setText(text);
        if (!hud.dialog.isShowing()) {
            hud.dialog.show();
        }
    }

    public static void dismiss(Context context) {
        SVProgressHUD hud = HUDS.get(context);
        if (hud != null && hud.dialog.isShowing()) {
            hud.dialog.dismiss();
        }
    }
}
