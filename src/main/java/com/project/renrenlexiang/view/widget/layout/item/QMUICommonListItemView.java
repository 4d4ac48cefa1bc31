/*
 * Builds a white row in code with a hidden icon, a title that takes all remaining width, and a
 * hidden accessory TextView. setImageDrawable and setAccessoryType reveal the side views on
 * demand, and setText and getText go straight to the title.
 */
package com.project.renrenlexiang.view.widget.layout.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表的一行：左侧图标、标题，右侧箭头
 */
public class QMUICommonListItemView extends LinearLayout {

    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;

    private final ImageView mImageView;
    private final TextView mTextView;
    private final TextView mAccessoryView;

    public QMUICommonListItemView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // The minimum height is 56 dp, so at density 2 the row is at least 112 px, and taller
        // content can still grow it.
        setMinimumHeight((int) (56 * density));
        int padding = (int) (15 * density);
        setPadding(padding, 0, padding, 0);

        mImageView = new ImageView(context);
        // Starting as GONE means a row without an icon reserves no space for it, including its
        // right margin.
        mImageView.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams((int) (22 * density), (int) (22 * density));
        imageParams.rightMargin = (int) (12 * density);
        addView(mImageView, imageParams);

        mTextView = new TextView(context);
        mTextView.setTextSize(15);
        mTextView.setTextColor(Color.parseColor("#333333"));
        addView(mTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mAccessoryView = new TextView(context);
        mAccessoryView.setText("\u203A");
        mAccessoryView.setTextSize(22);
        mAccessoryView.setTextColor(Color.parseColor("#C2C4CA"));
        mAccessoryView.setVisibility(GONE);
        addView(mAccessoryView);
    }

    /**
     * 标题区的排列方向；这一行只有标题，整行始终横向排列
     */
    @Override
    public void setOrientation(int orientation) {
        // Any orientation passed in is replaced by HORIZONTAL, so the row cannot be switched to
        // vertical.
        super.setOrientation(HORIZONTAL);
    }

    public void setAccessoryType(int type) {
        // Any value other than ACCESSORY_TYPE_CHEVRON, not just ACCESSORY_TYPE_NONE, hides the
        // accessory.
        mAccessoryView.setVisibility(type == ACCESSORY_TYPE_CHEVRON ? VISIBLE : GONE);
    }

    public void setImageDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
        // A null drawable hides the icon again and frees its slot.
        mImageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public CharSequence getText() {
        return mTextView.getText();
    }
}
