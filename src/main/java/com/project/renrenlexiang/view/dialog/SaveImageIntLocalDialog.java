/*
 * Offers a save-image action with a cancel option. Tapping save calls the
 * ClickDialogSureListenner's sure method, when a listener is set, and closes the dialog; cancel
 * only closes it. The dialog does no saving itself, and a tap outside does not close it.
 */
package com.project.renrenlexiang.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

/**
 * @is App 保存图片到本地
 */
public class SaveImageIntLocalDialog extends BaseDialogFragment implements View.OnClickListener{

    private TextView tv_save; // 保存图片到本地
    /**
     * Held as a plain View, since only a click listener is attached to it.
     */
    private View tv_cancel; // 取消

    private ClickDialogSureListenner mListenner;

    public static SaveImageIntLocalDialog getInstance(){
        return new SaveImageIntLocalDialog();
    }

    /**
     * Optional: without a listener, save just closes the dialog.
     */
    public void setListenner(ClickDialogSureListenner listenner){
        this.mListenner = listenner;
    }

    public interface ClickDialogSureListenner{
        void sure(); // 点击保存
    }


    @Override
    protected int getLayoutView() {

        return R.layout.dialog_save_image;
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
        tv_save = view.findViewById(R.id.tv_save);
        tv_cancel = view.findViewById(R.id.tv_cancel);

    }

    @Override
    protected void initViewListenner() {
        tv_save.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    /**
     * Cancel dismisses without notifying the listener, so the host hears only about save taps.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.tv_cancel:
                dismiss();

                break;

            case R.id.tv_save:

                if (mListenner != null) mListenner.sure();

                dismiss();

                break;

        }

    }


}
