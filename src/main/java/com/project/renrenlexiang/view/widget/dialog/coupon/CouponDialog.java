/*
 * Hands the entered code to the ICallBackInfoLIstener registered through setOnCallBackListener.
 * The exchange button starts disabled, and the text watcher enables it whenever the field is
 * non-empty. image_close dismisses without calling back.
 */
package com.project.renrenlexiang.view.widget.dialog.coupon;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.interfaces.ICallBackInfoLIstener;
import com.project.renrenlexiang.utils.editfilter.InputEdittextChange;

/**
 * 兑换优惠券：输入兑换码，点兑换把兑换码交给回调并关闭
 */
public class CouponDialog extends Dialog {

    private ICallBackInfoLIstener mListener;

    public CouponDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_coupons);
        EditText codeEdit = findViewById(R.id.edit_coupons_code);
        findViewById(R.id.tv_exchange).setEnabled(false);
        codeEdit.addTextChangedListener(new InputEdittextChange((length, text) -> findViewById(R.id.tv_exchange).setEnabled(length > 0)));
        findViewById(R.id.image_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_exchange).setOnClickListener(v -> {
            String code = codeEdit.getText().toString().trim();
            // The watcher enables the button for whitespace-only text, but that input is empty
            // after trim. The click then returns here and the dialog stays open.
            if (TextUtils.isEmpty(code)) return;
            // With no listener set, the code is dropped and the dialog still closes.
            if (mListener != null) mListener.callBackInfoListener(code);
            dismiss();
        });
    }

    public void setOnCallBackListener(ICallBackInfoLIstener listener) {
        mListener = listener;
    }
}
