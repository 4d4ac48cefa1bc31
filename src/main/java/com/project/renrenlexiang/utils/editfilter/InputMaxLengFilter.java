/*
 * Caps an input field at mMax characters by trimming each incoming edit to the room that is left,
 * without splitting a surrogate pair.
 */
package com.project.renrenlexiang.utils.editfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 设置输入框的长度
 */
public class InputMaxLengFilter implements InputFilter {
    private int mMax;
    public InputMaxLengFilter(int max){
        this.mMax = max;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The room left is the max minus the text that survives the replaced range. For example,
        // with max 10, 8 existing characters and 2 of them being replaced, keep is 4.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            // Returning null accepts the incoming text unchanged.
            return null;
        } else {
            keep += start;
            // If the cut would end right after a high surrogate, drop that character too. If
            // nothing is left after that, reject the edit.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    public int getMax(){
        return mMax;
    }
}
