/*
 * Centered dialog fragment built on BaseDialogFragment. Its hooks fix the style, keep the window's
 * default animation, and turn off closing by outside touch and by the back key. setListenner keeps
 * a context and a UseFrozenListenner callback for the dialog.
 */
package com.project.renrenlexiang.view.widget.dialog;

import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.app.Constant;

public class AccountFrozenDialog extends BaseDialogFragment{

    private Constant mContext;
    private UseFrozenListenner mListenner;
    public interface UseFrozenListenner{
        void useFrozenBack();
    }

    public static AccountFrozenDialog getInstance(){
        return new AccountFrozenDialog();
    }

    /**
     * Both arguments are only stored in fields.
     */
    public void setListenner(Constant mContext,UseFrozenListenner mListenner){
        this.mContext = mContext;
        this.mListenner = mListenner;
    }

    @Override
    protected int getStyleId() {
        return R.style.dialog_center;
    }
    @Override
    protected int getDialogAnimationId() {
        // Zero makes the base class skip setting a window animation, so the window's default
        // animation stays.
        return 0;
    }
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }
    @Override
    protected int getLayoutView() {
        return 0;
    }
    @Override
    protected void initView(View view) {

    }
    @Override
    protected void initViewListenner() {

    }
}
