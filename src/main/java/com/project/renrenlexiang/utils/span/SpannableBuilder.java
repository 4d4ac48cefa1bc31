/*
 * Collects text in one SpannableStringBuilder and gives each appended piece its own size and
 * colour spans. append calls chain, and build returns the result.
 */
package com.project.renrenlexiang.utils.span;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接不同字号、颜色的文字：create(ctx).append(text, R.dimen.x, R.color.y).build()
 */
public class SpannableBuilder {
    private final Context mContext;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    private SpannableBuilder(Context context) {
        this.mContext = context;
    }

    public static SpannableBuilder create(Context context) {
        return new SpannableBuilder(context);
    }

    public SpannableBuilder append(CharSequence text, @DimenRes int textSize, @ColorRes int textColor) {
        // Null or empty text is skipped, so no zero-length span is created.
        if (text == null || text.length() == 0) {
            return this;
        }
        // start and end cover only the new piece; "12" then "元" get spans over [0,2) and [2,3).
        int start = mBuilder.length();
        mBuilder.append(text);
        int end = mBuilder.length();
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this piece's size or
        // colour.
        mBuilder.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(textSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, textColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public Spannable build() {
        // Returns the builder itself rather than a copy, so appending after build() also changes
        // the returned text.
        return mBuilder;
    }
}
