/*
 * Shows a given layout as an untitled dialog, centered, with a transparent window background.
 * Every view whose id is in listenedItems gets a click listener that only dismisses. Ids missing
 * from the layout are skipped, and a null array adds no listeners.
 */
package com.project.renrenlexiang.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * 居中显示指定布局的对话框；listenedItems 中的控件点击后关闭对话框。
 * type 为 2（加载框）时点击外部不关闭
 */
public class CenterDialog extends Dialog {

    private final int mLayoutResID;
    private final int[] mListenedItems;

    public CenterDialog(Context context, int layoutResID, int[] listenedItems, int type) {
        super(context);
        mLayoutResID = layoutResID;
        mListenedItems = listenedItems;
        // Only touches outside the dialog are affected; cancelling with the back key keeps the
        // Dialog default.
        setCanceledOnTouchOutside(type != 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mLayoutResID);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (mListenedItems != null) {
            for (int id : mListenedItems) {
                View item = findViewById(id);
                if (item != null) item.setOnClickListener(v -> dismiss());
            }
        }
    }
}
