// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind, not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index in each column (0 for a column that is not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
