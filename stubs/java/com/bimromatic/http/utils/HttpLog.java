// Stand-in for com.bimromatic.http (the maker's own library, not served): only the members this app calls.
package com.bimromatic.http.utils;

import android.util.Log;

public final class HttpLog {
    private HttpLog() {
    }

    public static void e(String msg) {
        Log.e("HttpLog", msg);
    }
}
