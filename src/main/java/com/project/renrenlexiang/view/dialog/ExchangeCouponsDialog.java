/*
 * Lets the user type a coupon code and redeem it with one network request. The redeem button is
 * enabled or disabled as the input changes, the close icon just dismisses, and a tap on redeem
 * sends the trimmed code. On success the ExchangeCouponsListenner is told and the dialog closes;
 * on failure the server message is shown as a toast and the dialog also closes.
 */
package com.project.renrenlexiang.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.utils.editfilter.InputEdittextChange;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

public class ExchangeCouponsDialog extends BaseDialogFragment implements View.OnClickListener{

    private EditText edit_coupons_code; // 兑换优惠券输入框
    private TextView tv_exchange; // 兑换优惠券按钮
    private ImageView image_close;

    private ExchangeCouponsListenner mListenner;

    /**
     * Called only from the success callback of the coupon request, after the server has accepted a
     * code.
     */
    public interface ExchangeCouponsListenner{

        void exchangeCoupons(); // 兑换优惠券
    }

    public interface OnDialogListenner{

        void requestSuccess();
    }

    private OnDialogListenner mDialogListener;

    public void setOnDialgListenner(OnDialogListenner listenner){

        this.mDialogListener = listenner;
    }

    public void setExchangeCouponsListenner(ExchangeCouponsListenner listenner){

        this.mListenner = listenner;
    }

    @Override
    protected int getLayoutView() {

        return R.layout.dialog_exchange_coupons;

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
        edit_coupons_code = view.findViewById(R.id.edit_coupons_code);

        tv_exchange = view.findViewById(R.id.tv_exchange);

        image_close = view.findViewById(R.id.image_close);
    }

    @Override
    protected void initViewListenner() {

        // The views used here are assigned in initView, so initView must have run before this
        // method.
        tv_exchange.setOnClickListener(this);
        image_close.setOnClickListener(this);

        // The num value from InputEdittextChange controls the button: redeem is enabled only while
        // num is above zero.
        edit_coupons_code.addTextChangedListener(new InputEdittextChange((num, str) -> tv_exchange.setEnabled(num > 0)));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.image_close: // 关闭
                dismiss();
                break;

            case R.id.tv_exchange: // 兑换

                 // Trimming means spaces around a pasted code are not sent.
                 changeCoupon(edit_coupons_code.getText().toString().trim());
                break;

        }

    }

    /**
     * Sends the code under the coupon_code key. Both outcomes dismiss the dialog, so the user has
     * to reopen it to try another code after a rejection.
     */
    private  void changeCoupon(String couponCode){

        RequestParams params = new RequestParams();
        params.put("coupon_code",couponCode);

        HttpRequestUtils.httpRequest(getContext(), "http://api.example/userv2/coupon/getCoupon", params , 0, false, true, true,
                null, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object response, int requestCode, String url) {
                        if (mListenner != null) mListenner.exchangeCoupons();
                        dismiss();
                    }

                    @Override
                    public void onFaildResult(String responseMsg, String url) {
                        // The message comes from the request layer and is shown on the host
                        // activity before the dialog closes.
                        ToastUtils.show(getActivity(), responseMsg);
                        dismiss();
                    }

                    // Reload requests are ignored here.
                    @Override
                    public void onReload(String tag) {

                    }
                });

    }

}
