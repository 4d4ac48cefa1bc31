// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind, not served): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** One column of a picker, on the platform's NumberPicker. */
public class WheelView extends NumberPicker {
    public enum DividerType { FILL, WRAP }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows items (at least one) and selects the first. */
    public void setItems(String[] items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setValue(0);
    }
}
