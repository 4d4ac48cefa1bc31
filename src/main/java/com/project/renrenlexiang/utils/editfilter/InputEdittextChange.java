/*
 * Forwards the field's text and its length to an optional callback after every edit. The
 * before-change and during-change hooks do nothing.
 */
package com.project.renrenlexiang.utils.editfilter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 设置输入框数量 动态监听文字
 */
public class InputEdittextChange implements TextWatcher {
    private CallBackLengthListenner mListenner;
    public InputEdittextChange(CallBackLengthListenner listenner){
        this.mListenner = listenner;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (mListenner != null){
            // TextUtils.isEmpty turns empty text into length 0. The callback also fires for text
            // set in code, not only for typed input.
            mListenner.callBallLength(TextUtils.isEmpty(text)?0:text.length(),text);
        }
    }

    public interface CallBackLengthListenner{
        void callBallLength(int length,String text);
    }

}
