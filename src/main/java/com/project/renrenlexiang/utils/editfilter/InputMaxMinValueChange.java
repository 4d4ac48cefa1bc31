/*
 * Clamps a price field between MIN_MARK and MAX_MARK while it is edited, and reports the text to
 * an optional callback. Clamping is skipped whenever either bound is -1. onTextChanged clamps to
 * either bound and then reports the text. afterTextChanged checks only the max bound and shows a
 * toast. Every setText call re-enters this watcher with the new text.
 */
package com.project.renrenlexiang.utils.editfilter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.project.renrenlexiang.utils.toast.ToastUtils;

/**
 * 设置最大最小价格监听
 */
public class InputMaxMinValueChange implements TextWatcher {

    private double MAX_MARK;
    private double MIN_MARK;
    private EditText edit_input;
    private Context mContext;
    private CallBackLengthListenner mListenner;

    public InputMaxMinValueChange(Context mContext, EditText edit_input,
                                  double min_mark, double max_mark, CallBackLengthListenner mListenner) {
        this.mContext = mContext;
        this.MAX_MARK = max_mark;
        this.MIN_MARK = min_mark;
        this.edit_input = edit_input;
        this.mListenner = mListenner;
    }

    /**
     * Bounds can be changed after construction. Passing -1 for either bound turns clamping off.
     */
    public void setMaxMinValue(double min, double max) {
        this.MAX_MARK = max;
        this.MIN_MARK = min;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clamping here only applies when the edit starts after the second character.
        if (start > 1 && MIN_MARK != -1 && MAX_MARK != -1) {
            double imputMarkDouble = Double.parseDouble(s.toString());
            String imputMarkSx = s.toString();
            if (imputMarkDouble > MAX_MARK) {
                imputMarkSx = String.valueOf(MAX_MARK);
                // Replaces the input with the max value, which fires the watcher again on the new
                // text.
                edit_input.setText(imputMarkSx);
            } else if (imputMarkDouble < MIN_MARK) {
                ToastUtils.show(mContext,"最小价格为" + MIN_MARK + "元");
                imputMarkSx = String.valueOf(MIN_MARK);
                edit_input.setText(imputMarkSx);
            }
            // Moves the cursor to the end of the kept or clamped text.
            edit_input.setSelection(imputMarkSx.length());
        }
        if (mListenner != null){
            // Reports the field's current text, which is read after any clamping above.
            mListenner.callBallLength(edit_input.getText().toString().length(),edit_input.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && !s.equals("") && MIN_MARK != -1 && MAX_MARK != -1) {
            double imputMarkDouble = 0;
            try {
                // Text that cannot be parsed leaves the value at 0, so it is never clamped to the
                // max.
                imputMarkDouble = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
            }
            if (imputMarkDouble > MAX_MARK) {
                ToastUtils.show(mContext,"最大金额为" + MAX_MARK + "元");
                edit_input.setText(String.valueOf(MAX_MARK));
                edit_input.setSelection(String.valueOf(MAX_MARK).length());
            }
        }else {
            // This callback runs only when the bounds check fails, for example when a bound is -1.
            if (mListenner != null){
                mListenner.callBallLength(edit_input.getText().toString().length(),edit_input.getText().toString());
            }
        }

    }

    public interface CallBackLengthListenner{
        void callBallLength(int length,String text);
    }
}
