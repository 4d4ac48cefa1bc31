/*
 * Detects the soft keyboard showing or hiding by checking every global layout of the activity's
 * content view. Each check compares the visible window frame with the root view height, and only a
 * change in the result is reported to the listener.
 */
package com.project.renrenlexiang.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 监听软键盘弹出/收起：内容区可见高度比根布局矮 1/4 以上视为键盘弹出
 */
public class KeyboardStateObserver {
    /**
     * The first child of android.R.id.content, so setContentView must already have run when the
     * observer is built.
     */
    private final View mChildOfContent;
    private OnKeyboardVisibilityListener listener;
    /**
     * Starts false, so a layout with the keyboard hidden reports nothing and only real transitions
     * fire.
     */
    private boolean mKeyboardShowing;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int rootHeight = mChildOfContent.getRootView().getHeight();
        // Example: with a root of 1920 px and a visible frame of 0..1100, 820 px are hidden, which
        // is more than 480, so the keyboard counts as shown.
        boolean showing = rootHeight - (r.bottom - r.top) > rootHeight / 4;
        if (showing != mKeyboardShowing) {
            mKeyboardShowing = showing;
            // The state is updated even with no listener, so a listener attached later hears only
            // the next change.
            if (listener != null) {
                if (showing) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
        }
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
