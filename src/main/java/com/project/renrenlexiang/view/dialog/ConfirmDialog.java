/*
 * Shows a generic confirm prompt whose message and two button labels travel through the fragment
 * arguments set in getInstance and are read back in initView. A button with an empty or null label
 * is hidden. Tapping either button calls the matching method on the optional
 * OnCliciDialogBtnListenner (sure or cancel) and then dismisses the dialog.
 */
package com.project.renrenlexiang.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.interfaces.OnCliciDialogBtnListenner;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

/**
 * @is App 通用确认弹框
 */
public class ConfirmDialog extends BaseDialogFragment implements View.OnClickListener{


    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_sure;

    private String content;
    private String cancelTv;
    private String sureTv;
    private OnCliciDialogBtnListenner mListenner;

    /**
     * Puts the texts in the arguments Bundle rather than in fields, so they survive the fragment
     * being recreated; a null value comes back as an empty string in initView through the
     * getString default.
     */
    public static ConfirmDialog getInstance(String content ,String cancel ,String sure){

        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();

        bundle.putString("content",content);
        bundle.putString("cancel_tv",cancel);
        bundle.putString("sure_tv",sure);

        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * May be left unset: every click checks for null before calling it.
     */
    public void setListenner(OnCliciDialogBtnListenner mListenner){
        this.mListenner = mListenner;
    }

    /**
     * Has an effect only after initView has assigned the views; before that tv_sure is still null
     * and the call is ignored.
     */
    public void setCancelTvColor(int cancelColor , int sureColor){
        if (tv_sure != null){
            tv_cancel.setTextColor(cancelColor);
            tv_sure.setTextColor(sureColor);
        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.layout_dialog_confirm;
    }

    @Override
    protected int getStyleId() {
        return R.style.dialog_center;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Returning false means a tap outside the prompt does not close it.
        return false;
    }

    @Override
    protected int getDialogAnimationId() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        tv_content = view.findViewById(R.id.tv_content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);

        Bundle bundle = getArguments();

        content  = bundle.getString("content","");
        cancelTv  = bundle.getString("cancel_tv","");
        sureTv  = bundle.getString("sure_tv","");

        // An empty label hides its button; for example getInstance(msg, "", "OK") shows only the
        // sure button.
        tv_cancel.setVisibility(TextUtils.isEmpty(cancelTv)?View.GONE:View.VISIBLE);
        tv_sure.setVisibility(TextUtils.isEmpty(sureTv)?View.GONE:View.VISIBLE);

        tv_content.setText(content);

        tv_cancel.setText(cancelTv);
        tv_sure.setText(sureTv);


    }

    @Override
    protected void initViewListenner() {

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    /**
     * Both buttons notify the listener first and then dismiss, whether or not a listener is set.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.tv_sure:

                if (mListenner != null){
                    mListenner.sure(); // 确认
                }
                dismiss();

                break;

            case R.id.tv_cancel:

                if (mListenner != null){
                    mListenner.cancel(); // 取消
                }

                dismiss();

                break;

        }

    }

}
