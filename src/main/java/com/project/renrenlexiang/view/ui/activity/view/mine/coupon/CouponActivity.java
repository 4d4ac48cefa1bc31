/*
 * Lists the user's coupons with pull-to-refresh and load-more paging. When opened with a nonzero
 * type, it also offers a row for choosing no coupon. doBusiness reads the intent extras, creates
 * the request maps and the adapter, and installs the listeners. onResume and the refresh listener
 * reset to page 1, load-more keeps pageIndex, and all three reach the presenter through
 * requestData. onSuccess tells list and redeem responses apart by request code: a list page
 * advances pageIndex and is appended or swapped in according to isLoad, while a successful redeem
 * from the title-bar dialog reloads page 1.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.coupon.CouponBean;
import com.project.renrenlexiang.base.entity.main.mine.coupon.StatusBean;
import com.project.renrenlexiang.base.interfaces.ICallBackInfoLIstener;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.rxbus.news.RxBus;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.view.adapter.activity.main.mine.coupon.CouponAdapter;
import com.project.renrenlexiang.view.widget.dialog.coupon.CouponDialog;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券列表
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class CouponActivity extends BaseActivity implements ICurrrencyView {

    @BindView(R.id.appeal_title_layouts)
    CommonTitleBar appealTitleLayout;
    @BindView(R.id.coupon_recy)
    RecyclerView couponRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.no_coupon_btn)
    CheckBox noCouponBtn;
    @BindView(R.id.exchange_layout)
    AutoRelativeLayout exchangeLayout;

    private CouponAdapter mAdapter;
    /**
     * Request body for the list call. The same map is reused across calls, so use_type,
     * coupon_code, page and length are overwritten each time.
     */
    private Map<String, Object> mParms;
    /**
     * Request body for redeeming a code typed into CouponDialog.
     */
    private Map<String, String> mCouponParms;
    private List<CouponBean> mCouponBeanList;
    /**
     * True for load-more and false for a first page; renderData uses it to choose between
     * appending and replacing.
     */
    private boolean isLoad;
    /**
     * Request codes handed to the presenter and passed back to onSuccess, where they tell the two
     * responses apart.
     */
    private final int COUPON_LIST_CODE = 10105;
    private final int COUPON_GET_CODE = 10106;
    private CouponDialog couponDialog;
    /**
     * Next page to request. It starts at 1 and goes up by one after each list response.
     */
    private int pageIndex = 1;
    private int type;
    private int isCoupon=0; // 是否选择过优惠券
    /**
     * Code passed in by the caller. The adapter receives it, and it sets the initial state of
     * noCouponBtn.
     */
    private String couponCode="";

    private int userType;


    @PresenterVariable
    CurrencyPresenter mPresenter;


    @Override
    protected int getContentView() {
        return R.layout.ac_coupon;
    }

    @Override
    protected void initWindows() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the first page when the screen opens and each time it returns to the foreground.
        // requestData writes into mParms, which doBusiness creates.
        pageIndex = 1;
        isLoad = false;
        requestData();
    }

    @Override
    public void doBusiness() {
        try {
            // Missing extras fall back to these defaults: type 0, user_type 1, is_coupon 0 and
            // code null. Any exception is printed, and the earlier field values stay.
            type = getIntent().getIntExtra("type", 0);
            userType = getIntent().getIntExtra("user_type", 1);
            isCoupon =getIntent().getIntExtra("is_coupon",0);
            couponCode =getIntent().getStringExtra("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mParms = new HashMap<>();
        mCouponParms = new HashMap<>();

        // The adapter and layout manager are created only once. The adapter starts with null data
        // and receives rows in renderData.
        if (mAdapter == null) {
            mAdapter = new CouponAdapter(mActivity, null, type,couponCode);
            couponRecy.setLayoutManager(new LinearLayoutManager(mActivity));
            couponRecy.setAdapter(mAdapter);
        }

        // The no-coupon row appears only for a nonzero type. Its checkbox starts checked when no
        // code was passed in, as couponCode is then null or empty.
        if (type != 0) {
            exchangeLayout.setVisibility(View.VISIBLE);
            if(!StringUtils.isNullOrEmpty(couponCode)){
                noCouponBtn.setChecked(false);
            }else{
                noCouponBtn.setChecked(true);
            }
        } else {
            exchangeLayout.setVisibility(View.GONE);
        }

        // Choosing no coupon checks the box, then posts to RxBus a StatusBean with code 10001, an
        // empty id and price 0. After that it closes this screen.
        exchangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noCouponBtn.setChecked(true);
                StatusBean statusBean=new StatusBean();
                statusBean.code = 10001;
                statusBean.id = "";
                statusBean.price = 0.0;
                RxBus.getInstance().post(statusBean);
                finish();
            }
        });


        appealTitleLayout.setListener(new CommonTitleBar.OnTitleBarListener() {

            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    // Each right-text tap creates a new dialog. couponDialog keeps the latest one
                    // so that onSuccess can dismiss it after a redeem.
                    couponDialog = new CouponDialog(mActivity, R.style.basedialog_style);
                    couponDialog.setCanceledOnTouchOutside(false);
                    if (!isFinishing()) {
                        couponDialog.show();
                    }
                    couponDialog.setOnCallBackListener(new ICallBackInfoLIstener() {

                        @Override
                        public void callBackInfoListener(String id) {
                            // The id returned by the dialog is sent as coupon_code, and the
                            // response comes back under COUPON_GET_CODE.
                            mCouponParms.put("coupon_code", id);
                            mPresenter.setCurrencyParms(true, false, "http://service.example/userv2/coupon/getCoupon", mCouponParms, COUPON_GET_CODE, false, true);
                        }
                    });
                } else if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }


            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves pageIndex as onSuccess advanced it, so it fetches the following
                // page.
                isLoad = true;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoad = false;
                pageIndex = 1;
                requestData();
            }
        });
    }


    private void requestData() {

        // use_type is an empty string only for user_type 1 with is_coupon 0, which are the
        // defaults. For example, user_type 1 with is_coupon 1 sends 1, and user_type 2 sends 2
        // whatever is_coupon is.
        if(userType==1){
            if(isCoupon==0){
                //不选择
            mParms.put("use_type","");
            }else{
            mParms.put("use_type",userType);
            }
        }else{
            mParms.put("use_type",userType);
        }

        // coupon_code is always sent empty here, and each page asks for 20 rows.
        mParms.put("coupon_code", "");
        mParms.put("page", pageIndex);
        mParms.put("length", "20");
        mPresenter.setModifyCurrencyParms(true, false, "http://service.example/userv2/coupon/couponList", mParms, COUPON_LIST_CODE, false, true);
    }

    @Override
    public void onSuccess(Object result, Object map, int count, int requstCode) {
        // Both the refresh and the load-more indicators are stopped on every response, whichever
        // action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (COUPON_LIST_CODE == requstCode) {
            // pageIndex goes up on each list response, so once page 1 has loaded, the next
            // load-more asks for page 2.
            pageIndex++;
            Log.e("COUPON_LIST_CODE",""+result);

            // The result is turned back into JSON and then parsed as a list of CouponBean.
            mCouponBeanList = JSONUtils.parseStringList(JSONUtils.toJson(result), CouponBean.class);
            renderData();
        }

        if (COUPON_GET_CODE == requstCode) {
            // After a successful redeem, the dialog closes and the list reloads from page 1 in
            // replace mode.
            if (!isFinishing()) {
                couponDialog.dismiss();
            }
            pageIndex = 1;
            isLoad = false;
            requestData();
        }

    }

    @Override
    public void onFailure(String error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Errors appear in a short tips dialog. pageIndex is left unchanged, so a repeated
        // load-more asks for the same page.
        TipsDialogUtils.showTips(mActivity,error,false,false,false, TipsDialogUtils.TIPS_SHORT);
    }

    private void renderData() {
        // Load-more appends the page. A refresh replaces the adapter data and also resets
        // noCouponBtn.
        if (isLoad) {
            mAdapter.addData(mCouponBeanList);
        } else {
            // An empty first page checks noCouponBtn. Otherwise, when the no-coupon row is shown,
            // the box is checked only if no couponCode was passed in.
            if(mCouponBeanList.size()==0){
                noCouponBtn.setChecked(true);
            }else{
              if(exchangeLayout.getVisibility()==View.VISIBLE){
                  if(!StringUtils.isNullOrEmpty(couponCode)){
                      noCouponBtn.setChecked(false);
                  }else{
                      noCouponBtn.setChecked(true);
                  }
              }

            }
            mAdapter.setNewData(mCouponBeanList);
        }
    }
}
