// Stand-in for com.bimromatic.titlebar (the maker's own library, not served): only the members this app calls.
package com.bimromatic.titlebar.utils;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtils {

    public static float dp2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2PxInt(Context context, float dp) {
        return (int) (dp2Px(context, dp) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
