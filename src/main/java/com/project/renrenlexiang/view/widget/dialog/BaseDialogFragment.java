package com.project.renrenlexiang.view.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Template for the app's dialogs. onCreateDialog calls the subclass hooks in a fixed order: style,
 * layout, cancel flags, initView, initViewListenner, then animation.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getStyleId());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutView(), null);
        dialog.setContentView(view);
        // One flag drives both back-key cancel and outside-touch cancel, so returning false leaves
        // the dialog closable only by code. The back-key flag is set on the fragment, which
        // applies it to the dialog once the dialog is built.
        setCancelable(isCanceledOnTouchOutside());
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // Runs after setContentView so subclasses can find their views, and before
        // initViewListenner, which can rely on them.
        initView(view);
        initViewListenner();
        // 0 means no animation is set here, so the style's default window animations stay in
        // effect.
        if (getDialogAnimationId() != 0){
            dialog.getWindow().setWindowAnimations(getDialogAnimationId());
        }
        dialog.setOnKeyListener((d,keyCode,event) -> {
            onKeyListenner(d,keyCode,event);
            // Returning false leaves the key unconsumed, so default handling such as back still
            // runs after the hook.
            return false;
        });
        return dialog;
    }

    /**
     * 监听键盘事件
     * @param dialog
     * @param keyCode
     * @param event
     */
    protected void onKeyListenner(DialogInterface dialog, int keyCode, KeyEvent event){}

    protected abstract int getDialogAnimationId();

    protected abstract boolean isCanceledOnTouchOutside();

    protected abstract int getStyleId();

    protected abstract int getLayoutView();

    protected abstract void initView(View view);

    protected abstract void initViewListenner();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the window exists only once the dialog is built; full width,
            // height wraps the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
