/*
 * Asks the user whether to turn on GPS and offers cancel and open buttons. Each button calls its
 * matching ClickOpenGpsListenner method when one is set and then dismisses. The dialog only
 * reports the choice, and a tap outside does not close it.
 */
package com.project.renrenlexiang.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

/**
 * @is 打开GPS定位提示弹框
 */
public class OpenGpsPromptDialog extends BaseDialogFragment{

    private TextView tv_cancel;
    private TextView tv_open;

    private ClickOpenGpsListenner mListenner;

    public void setOpenGpsListenner(ClickOpenGpsListenner listenner){

        this.mListenner = listenner;
    }

    /**
     * cancel and openGps map one to one onto the two buttons; only one of them fires per dialog,
     * since each click dismisses.
     */
    public interface ClickOpenGpsListenner{

        void cancel(); //  关闭提示

        void openGps(); // 打开GPS
    }


    @Override
    protected int getLayoutView() {

        return R.layout.dialog_opengps_prompt;
    }

    @Override
    protected int getStyleId() {
        return R.style.dialog_center;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int getDialogAnimationId() {
        return 0;
    }

    @Override
    protected void initView(View view) {

        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_open = view.findViewById(R.id.tv_open);


    }

    /**
     * tv_cancel and tv_open are assigned only in initView, so initView must have run before this
     * method.
     */
    @Override
    protected void initViewListenner() {

        tv_cancel.setOnClickListener(v -> {
            if (mListenner != null) mListenner.cancel();
            dismiss();
        });

        tv_open.setOnClickListener(v -> {
            if (mListenner != null) mListenner.openGps();
            dismiss();
        });
    }
}
