// Stand-in for com.bimromatic.titlebar (the maker's own library, not served): only the members this app calls.
package com.bimromatic.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bimromatic.titlebar.utils.ScreenUtils;

/**
 * Title bar built in code: left back button / left text / left custom part, centre text over a centre
 * custom part, right text / right custom part. XML attributes are not read; views a layout puts inside
 * the bar are moved by their android:layout_gravity into the left (start), centre (center) or right (end)
 * custom part. The left text hides the back button once it has text, as does a left custom view.
 */
public class CommonTitleBar extends FrameLayout {
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    private final ImageButton leftButton;
    private final TextView leftText, centerText, rightText;
    private final FrameLayout leftCustom, centerCustom, rightCustom;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int d48 = ScreenUtils.dp2PxInt(context, 48), d12 = ScreenUtils.dp2PxInt(context, 12);
        setMinimumHeight(d48);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);

        Path arrow = new Path();
        arrow.moveTo(15, 4);
        arrow.lineTo(7, 12);
        arrow.lineTo(15, 20);
        ShapeDrawable back = new ShapeDrawable(new PathShape(arrow, 24, 24));
        back.getPaint().setStyle(Paint.Style.STROKE);
        back.getPaint().setStrokeWidth(2);
        back.getPaint().setColor(Color.parseColor("#333333"));
        back.setIntrinsicWidth(ScreenUtils.dp2PxInt(context, 24));
        back.setIntrinsicHeight(ScreenUtils.dp2PxInt(context, 24));
        leftButton = new ImageButton(context);
        leftButton.setImageDrawable(back);
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(v -> click(v, ACTION_LEFT_BUTTON, null));
        row.addView(leftButton, d48, d48);

        leftText = text(context, 14, d12);
        leftText.setOnClickListener(v -> click(v, ACTION_LEFT_TEXT, leftText.getText().toString()));
        leftText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) { updateParts(); }
        });
        row.addView(leftText, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftCustom = new FrameLayout(context);
        row.addView(leftCustom, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        centerCustom = new FrameLayout(context);
        row.addView(centerCustom, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        rightText = text(context, 14, d12);
        rightText.setOnClickListener(v -> click(v, ACTION_RIGHT_TEXT, rightText.getText().toString()));
        rightText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) { updateParts(); }
        });
        row.addView(rightText, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightCustom = new FrameLayout(context);
        rightCustom.setOnClickListener(v -> click(v, ACTION_RIGHT_TEXT, null));
        row.addView(rightCustom, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        centerText = text(context, 18, 0);
        centerText.setSingleLine(true);
        centerText.setEllipsize(TextUtils.TruncateAt.END);
        centerText.setMaxWidth(getResources().getDisplayMetrics().widthPixels - 2 * ScreenUtils.dp2PxInt(context, 96));
        addView(centerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        updateParts();
    }

    private static TextView text(Context context, int sp, int pad) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout come after the two parts built in code.
        while (getChildCount() > 2) {
            View child = getChildAt(2);
            removeViewAt(2);
            int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            FrameLayout part = g == Gravity.LEFT ? leftCustom : g == Gravity.RIGHT ? rightCustom : centerCustom;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            part.addView(child, new LayoutParams(lp.width, lp.height, Gravity.CENTER_VERTICAL | g));
        }
        updateParts();
    }

    private void updateParts() {
        boolean hasLeftText = !TextUtils.isEmpty(leftText.getText());
        leftText.setVisibility(hasLeftText ? VISIBLE : GONE);
        leftButton.setVisibility(hasLeftText || leftCustom.getChildCount() > 0 ? GONE : VISIBLE);
        rightText.setVisibility(TextUtils.isEmpty(rightText.getText()) ? GONE : VISIBLE);
    }

    private void click(View v, int action, String extra) {
        if (listener != null) {
            listener.onClicked(v, action, extra);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public TextView getCenterTextView() {
        return centerText;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public View getCenterCustomView() {
        return centerCustom;
    }

    public View getRightCustomView() {
        return rightCustom;
    }

    public interface OnTitleBarListener {
        /** action: 1 left text, 2 left back button, 3 right text or right custom part. */
        void onClicked(View v, int action, String extra);
    }
}
