// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind, not served): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

/** Text size, divider and label settings are taken but not applied: the platform wheel keeps its own look. */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF, titleBgColor = 0xFFF5F5F5;
    public String submitText = "确定";
    public boolean outSideCancelable = true;
    public boolean[] cyclic = new boolean[3];

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /**
     * Ignored in this stub, whereas Android-PickerView uses this size for the wheel item text.
     */
    public OptionsPickerBuilder setContentTextSize(int sp) {
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) {
        cyclic = new boolean[]{c1, c2, c3};
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) {
        return this;
    }

    /**
     * Ignored in this stub, whereas Android-PickerView paints the wheel's divider lines in this
     * colour.
     */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
