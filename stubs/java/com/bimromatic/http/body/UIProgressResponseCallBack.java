// Stand-in for com.bimromatic.http (the maker's own library, not served): only the members this app calls.
package com.bimromatic.http.body;

/** Told on the main thread how many bytes of an uploaded file have been written. */
public abstract class UIProgressResponseCallBack {
    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
