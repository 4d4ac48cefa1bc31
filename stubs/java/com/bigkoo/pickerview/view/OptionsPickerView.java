// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/** A bottom dialog with up to three linked wheels and cancel / submit; submit reports the chosen indexes. */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private Dialog dialog;
    private WheelView w1, w2, w3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        if (dialog != null) {
            fill(w1, options1, 0);
            link();
        }
    }

    public void show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void build() {
        Context c = b.context;
        float dp = c.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = button(c, "取消", b.cancelColor, dp);
        TextView submit = button(c, b.submitText, b.submitColor, dp);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (b.listener != null) {
                // The view argument is always null in this stub, while the library hands the
                // listener the clicked view.
                b.listener.onOptionsSelect(index(w1), index(w2), index(w3), null);
            }
        });
        bar.addView(cancel);
        bar.addView(new View(c), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * dp));
        LinearLayout wheels = new LinearLayout(c);
        wheels.setGravity(Gravity.CENTER);
        w1 = wheel(c, wheels);
        w2 = wheel(c, wheels);
        w3 = wheel(c, wheels);
        root.addView(wheels, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        w1.setOnValueChangedListener((p, o, n) -> link());
        w2.setOnValueChangedListener((p, o, n) -> fill(w3, sub3(), 2));
        fill(w1, options1, 0);
        link();

        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context c, String text, int color, float dp) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private static WheelView wheel(Context c, LinearLayout parent) {
        WheelView w = new WheelView(c);
        w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    private void link() {
        fill(w2, options2 == null || options2.size() <= w1.getValue() ? null : options2.get(w1.getValue()), 1);
        fill(w3, sub3(), 2);
    }

    private List<T> sub3() {
        if (options3 == null || options3.size() <= w1.getValue()) {
            return null;
        }
        List<List<T>> l = options3.get(w1.getValue());
        return l == null || l.size() <= w2.getValue() ? null : l.get(w2.getValue());
    }

    private void fill(WheelView w, List<T> items, int column) {
        if (items == null || items.isEmpty()) {
            w.setVisibility(View.GONE);
            return;
        }
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(String.valueOf(item));
        }
        w.setItems(names.toArray(new String[0]));
        w.setWrapSelectorWheel(b.cyclic[column]);
        w.setVisibility(View.VISIBLE);
    }

    private static int index(WheelView w) {
        return w.getVisibility() == View.VISIBLE ? w.getValue() : 0;
    }
}
