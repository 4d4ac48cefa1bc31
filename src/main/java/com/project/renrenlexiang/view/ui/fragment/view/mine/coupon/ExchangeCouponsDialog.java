/*
 * A dialog where the user enters a coupon code to exchange, with the exchange button enabled only
 * while the field has text. On tap, the code goes to an ExchangeCouponsListenner if one is set,
 * and that listener then owns the exchange. Otherwise changeCoupon posts the code to the server
 * and, on success, tells the OnDialogListenner so the host can reload. initView finds the views,
 * and it has to run before initViewListenner attaches listeners to them.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.utils.editfilter.InputEdittextChange;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

public class ExchangeCouponsDialog extends BaseDialogFragment implements View.OnClickListener {
    private EditText edit_coupons_code;
    private TextView tv_exchange;
    private ImageView image_close;
    private OnDialogListenner mDialogListener;
    /**
     * When set, it takes precedence over the built-in request.
     */
    private ExchangeCouponsListenner mListenner;

    @Override
    protected int getDialogAnimationId() {
        return 0;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.dialog_exchange_coupons;
    }

    @Override
    protected int getStyleId() {
        return R.style.dialog_center;
    }

    /**
     * Taps outside do not close it; only the close icon or an exchange outcome does.
     */
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    public void setOnDialgListenner(OnDialogListenner mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    public void setExchangeCouponsListenner(ExchangeCouponsListenner listenner) {
        this.mListenner = listenner;
    }

    @Override
    protected void initView(View view) {
        edit_coupons_code = view.findViewById(R.id.edit_coupons_code);
        tv_exchange = view.findViewById(R.id.tv_exchange);
        image_close = view.findViewById(R.id.image_close);
    }

    @Override
    protected void initViewListenner() {
        tv_exchange.setOnClickListener(this);
        image_close.setOnClickListener(this);

        // The watcher reports the character count, and zero disables the button again, so an empty
        // field cannot be submitted by tap.
        edit_coupons_code.addTextChangedListener(new InputEdittextChange((detetionEditCount, detetionText) -> tv_exchange.setEnabled(detetionEditCount > 0)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange:
                // Surrounding whitespace is trimmed before the string utility filters the code.
                String input_code = StringUtils.getFilterEmptySpaceString(edit_coupons_code.getText().toString().trim());
                if (mListenner != null) {
                    mListenner.exchangeCoupons(input_code);
                    // The dialog closes at once here, since the caller handles the result.
                    dismiss();
                } else {
                    // No dismiss here; the dialog stays open until the request answers.
                    changeCoupon(input_code);
                }
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }

    public interface OnDialogListenner {
        void requestSuccess();
    }

    public interface ExchangeCouponsListenner {
        void exchangeCoupons(String couponsCode);
    }

    private void changeCoupon(String input_code) {
        RequestParams params = new RequestParams();
        params.put("coupon_code", input_code);
        // Uses the dialog's context; the server's answer decides whether the host is notified.
        HttpRequestUtils.httpRequest(getContext(), "http://api.example/userv2/coupon/getCoupon", params, 0, false, true, true, null, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int flag, String url) {
                // The dialog closes on both outcomes, but only success triggers the refresh
                // callback. The answer may come after the screen saved its state.
                dismissAllowingStateLoss();
                if (mDialogListener != null) {
                    mDialogListener.requestSuccess();
                }
            }

            @Override
            public void onFaildResult(String errorMsg, String url) {
                dismissAllowingStateLoss();
                ToastUtils.show(getContext(), errorMsg);
            }

            @Override
            public void onReload(String url) {

            }
        });
    }

}
