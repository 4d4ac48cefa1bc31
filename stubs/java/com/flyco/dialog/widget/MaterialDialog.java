// Stand-in for FlycoDialog (not served): only the members this app calls.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/** Material 风格提示框：标题、内容和 1~3 个按钮，按钮依次对应 setOnBtnClickL 的监听（没有监听的按钮直接关闭） */
public class MaterialDialog extends BaseDialog<MaterialDialog> {
    private String mContent = "";
    private int mBtnNum = 2;
    private String[] mBtnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];
    private TextView mContentView;
    private LinearLayout mButtons;

    public MaterialDialog(Context context) {
        super(context);
    }

    /**
     * Out-of-range counts are clamped to 1..3 here. The library throws an IllegalStateException
     * for a count outside that range.
     */
    public MaterialDialog btnNum(int btnNum) {
        mBtnNum = Math.max(1, Math.min(3, btnNum));
        return this;
    }

    public MaterialDialog content(String content) {
        mContent = content;
        return this;
    }

    public MaterialDialog btnText(String... btnTexts) {
        String[] texts = mBtnTexts.clone();
        System.arraycopy(btnTexts, 0, texts, 0, Math.min(btnTexts.length, texts.length));
        mBtnTexts = texts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    public View onCreateView() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        root.setBackground(bg);
        TextView title = new TextView(context);
        title.setText("温馨提示");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        mContentView = new TextView(context);
        mContentView.setTextSize(15);
        mContentView.setTextColor(Color.DKGRAY);
        mContentView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mContentView);
        mButtons = new LinearLayout(context);
        mButtons.setGravity(Gravity.END);
        root.addView(mButtons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mContentView.setText(mContent);
        mButtons.removeAllViews();
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < mBtnNum; i++) {
            TextView btn = new TextView(getContext());
            btn.setText(mBtnTexts[i]);
            btn.setTextSize(15);
            btn.setTextColor(Color.parseColor("#FF5964"));
            btn.setPadding(padding, padding, padding, padding);
            final int index = i;
            btn.setOnClickListener(v -> {
                if (index < mListeners.length && mListeners[index] != null) {
                    mListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            mButtons.addView(btn);
        }
    }
}
