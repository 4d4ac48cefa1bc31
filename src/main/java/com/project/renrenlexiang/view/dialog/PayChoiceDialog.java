/*
 * Lets the user pick a payment method for an amount passed in through getInstance. initView reads
 * the amount, balance and type from the arguments, shows the amount and requests the list of
 * methods, with the dialog itself as the callback. onSuccessResult marks balance rows as
 * selectable only when the balance covers the amount, removes disabled methods and stores a
 * default in mChoicePayType. The adapter rows and the pay button read and write that same field,
 * and pay hands it to ChoicePayTypeCallBack.
 */
package com.project.renrenlexiang.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.PayMethodListBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @is App 支付方式选择弹框
 */
public class PayChoiceDialog extends BaseDialogFragment implements View.OnClickListener, CallBackListenner {

    private ImageView image_close; // 关闭支付弹框
    private TextView tv_need_pay_money; // 需要支付的金额
    private RecyclerView recycler_pay_method;
    private TextView tv_pay; // 去支付
    /**
     * The selected pay_type string, shared by the response handler, the row clicks and the pay
     * button. Empty or null means nothing is chosen, and paying is blocked.
     */
    private String mChoicePayType;
    private PayTypeListAdapter mPayTypeListAdapter;
    /**
     * Starts empty. On success it is replaced by the parsed list, which is then given to the
     * adapter.
     */
    private ArrayList<PayMethodListBean.PayMethodDataBean> list_pay_method = new ArrayList<>();// 支付方式List
    /**
     * Kept as text for display. Both this and mBalance must parse as numbers, or Double.valueOf
     * throws NumberFormatException in onSuccessResult.
     */
    private String mNeedPayMoney; // 所需要支付的金额
    private String mBalance; // 余额
    private ChoicePayTypeCallBack mListenner;
    private int mType;
    /**
     * Reused for every list request. initPayMethodList clears its url params first, so repeated
     * requests do not carry old keys.
     */
    private RequestParams mHashMap = new RequestParams();

    public interface ChoicePayTypeCallBack{
        void choiceType(String type); //  选择支付方式
    }

    public void setListenner(ChoicePayTypeCallBack listenner){
        this.mListenner = listenner;
    }

    /**
     * type is sent as the type parameter of the pay-list request.
     */
    public static PayChoiceDialog getInstance(String needPayMoney,String balance,int type){

        PayChoiceDialog dialog = new PayChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("money",needPayMoney);
        bundle.putString("balance",balance);
        bundle.putInt("type",type);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    protected int getLayoutView() {

        return R.layout.layout_pay_method_dialog;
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

        Bundle bundle = getArguments();
        // Missing or null arguments default to "0", which still parses in the balance comparison.
        mNeedPayMoney = bundle.getString("money","0");
        mBalance = bundle.getString("balance","0");
        mType = bundle.getInt("type",0);

        image_close = view.findViewById(R.id.image_close);
        tv_need_pay_money = view.findViewById(R.id.tv_need_pay_money);
        recycler_pay_method = view.findViewById(R.id.recycler_pay_method);

        recycler_pay_method.setLayoutManager(new LinearLayoutManager(getActivity()));

        mPayTypeListAdapter = new PayTypeListAdapter(list_pay_method);
        recycler_pay_method.setAdapter(mPayTypeListAdapter);

        tv_pay = view.findViewById(R.id.tv_pay);

        // Draws the currency sign smaller than the amount: ￥ at sp_24, then for example 12.50 at
        // sp_31.
        tv_need_pay_money.setText(SpannableBuilder.create(getActivity())
                .append("￥", R.dimen.sp_24, R.color.color_333333)
                .append(mNeedPayMoney, R.dimen.sp_31, R.color.color_333333)
                .build());

        // The method list stays empty until onSuccessResult fills it.
        initPayMethodList();


    }

    private void initPayMethodList(){
        mHashMap.urlParams.clear();
        // is_app is always sent as 1 alongside the type.
        mHashMap.put("type", mType+"");
        mHashMap.put("is_app", "1");

        HttpRequestUtils.httpRequest(getActivity(), "http://api.example/userv2/index/payList", mHashMap, 0, false, true,
                 true,null, this);
    }

    @Override
    protected void initViewListenner() {

        image_close.setOnClickListener(this);
        tv_pay.setOnClickListener(this);

    }

    @Override
    public void onSuccessResult(Object response, int requestCode, String url) {

        // Points the field at the parsed data, replacing the empty list the adapter was built
        // with.
        PayMethodListBean bean = GsonUtil.parseJSON(response.toString(),PayMethodListBean.class);
        list_pay_method = (ArrayList<PayMethodListBean.PayMethodDataBean>)bean.getData();
        // Example: a balance of "30" against "25.5" gives true, so balance rows can be chosen; a
        // balance of "20" gives false, so they show 余额不足 and their row is disabled.
        boolean canChoice = Double.valueOf(mBalance)>= Double.valueOf(mNeedPayMoney);

        // 余额足够时默认选中余额支付，并移除未启用的支付方式
        Iterator<PayMethodListBean.PayMethodDataBean> iterator = list_pay_method.iterator();
        while (iterator.hasNext()) {
            PayMethodListBean.PayMethodDataBean bean1 = iterator.next();
            // Every row gets the flag and the balance remark, but the adapter shows them only for
            // balance rows.
            bean1.setCanChoice(canChoice);
            bean1.setRemark("(￥"+mBalance+")");
            if ("balance".equals(bean1.getPay_type()) || "balance_grants".equals(bean1.getPay_type())) {
                // The first enabled, affordable balance entry becomes the default choice.
                if (bean1.isCanChoice() && bean1.getIs_enable() == 1 && TextUtils.isEmpty(mChoicePayType)) {
                    mChoicePayType = bean1.getPay_type();
                }
            }

            // A disabled balance row is removed here, and it cannot have become the default above,
            // because that check requires is_enable to be 1.
            if (bean1.getIs_enable() == 0) {
                iterator.remove();
                continue;
            }
        }

        // Fallback when no balance row qualified: the first remaining method that is not a balance
        // method becomes the default. For example, with a low balance and [balance, alipay,
        // wechat] enabled, alipay is chosen. If only balance rows remain, nothing is chosen.
        if (TextUtils.isEmpty(mChoicePayType)) {
            for (PayMethodListBean.PayMethodDataBean bean1 : list_pay_method) {
                if ("balance".equals(bean1.getPay_type()) || "balance_grants".equals(bean1.getPay_type())) {
                    continue;
                }
                mChoicePayType = bean1.getPay_type();
                break;
            }
        }

        // BaseQuickAdapter.setNewData swaps in the filtered list and refreshes the rows.
        mPayTypeListAdapter.setNewData(list_pay_method);
    }

    @Override
    public void onFaildResult(String responseMsg, String url) {

        // A failure only shows a toast; the dialog stays open with an empty list.
        ToastUtils.show(getActivity(), responseMsg);

    }

    @Override
    public void onReload(String tag) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.image_close:
                dismiss();

                break;

            case R.id.tv_pay:

                // Reached when no default was found and the user tapped no row.
                if (TextUtils.isEmpty(mChoicePayType)){
                    ToastUtils.show(getActivity(), "请选择支付类型");
                    return;
                }

                // The listener receives the raw pay_type string, for example "alipay"; the dialog
                // closes even without a listener.
                if (mListenner != null) mListenner.choiceType(mChoicePayType); // 选择支付方式

                dismiss();

                break;

        }

    }

    /**
     * An inner class, not static, so rows can read and change the outer mChoicePayType.
     */
    class PayTypeListAdapter extends BaseQuickAdapter<PayMethodListBean.PayMethodDataBean,BaseViewHolder> {

        public PayTypeListAdapter(@Nullable List<PayMethodListBean.PayMethodDataBean> data) {
            super(R.layout.item_pay_method_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayMethodListBean.PayMethodDataBean item) {

            RelativeLayout relative_item = helper.getView(R.id.relative_item);
            ImageView image_pay_type = helper.getView(R.id.image_pay_type);
            TextView tv_pay_type_name = helper.getView(R.id.tv_pay_type_name);
            TextView tv_balance_money = helper.getView(R.id.tv_balance_money);
            ImageView image_choice = helper.getView(R.id.image_choice);

            tv_pay_type_name.setText(item.getTitle());

            // The tick follows mChoicePayType, so a full refresh moves it from the old row to the
            // new one.
            image_choice.setSelected(item.getPay_type().equals(mChoicePayType));

            // Only these pay types set an icon; any other type sets no icon here.
            switch (item.getPay_type()){

                case "alipay":// 支付宝支付

                    image_pay_type.setImageResource(R.mipmap.ic_pay_alipay);

                    break;

                case "wechat":// 微信支付

                    image_pay_type.setImageResource(R.mipmap.ic_pay_wx);

                    break;

                case "balance":// 余额支付
                case "balance_grants":
                    image_pay_type.setImageResource(R.mipmap.ic_pay_balance);
                    // Balance rows show the remark, plus a red 余额不足 note when the balance is
                    // short.
                    tv_balance_money.setText(SpannableBuilder.create(mContext)
                            .append(item.getRemark(), R.dimen.sp_13, R.color.color_333333)
                            .append(item.isCanChoice()?"":" 余额不足", R.dimen.sp_13, R.color.color_FF5964)
                            .build());
                    // A disabled row receives no clicks, so a balance method the user cannot
                    // afford cannot be selected.
                    relative_item.setEnabled(item.isCanChoice());
                    break;

            }

            // Tapping the current method again does nothing. Any other tap updates the shared
            // field and redraws every row, so only one tick shows.
            relative_item.setOnClickListener(view -> {

                if (!item.getPay_type().equals(mChoicePayType)){

                    mChoicePayType = item.getPay_type();

                    PayTypeListAdapter.this.notifyDataSetChanged();
                }

            });

        }



    }

}
