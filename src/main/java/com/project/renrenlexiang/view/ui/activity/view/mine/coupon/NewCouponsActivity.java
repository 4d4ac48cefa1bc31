/*
 * Shows the user's coupons or card-package items in a paged list that can be pulled to refresh,
 * switched between the two kinds with a radio group, and extended page by page as the list
 * scrolls. Each trigger (pull-to-refresh, load-more, a kind switch, or a finished exchange in the
 * dialog) sets mIsLoadMore, and for load-more also mCurrentPage, then calls doBusiness. doBusiness
 * sends one request with the page, page size and kind. The reply comes back to onSuccessResult or
 * onFaildResult on this same object, which reads mIsLoadMore to decide whether to replace or
 * append the list and how to end the adapter's load-more state. Because the flag and page number
 * are shared fields, each trigger must set them before calling doBusiness.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.CouponsBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.mine.coupon.NewCouponsAdapter;
import com.project.renrenlexiang.view.dialog.ExchangeCouponsDialog;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.project.renrenlexiang.view.widget.LoadMoreView.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class NewCouponsActivity extends BaseActivity implements CallBackListenner, ExchangeCouponsDialog.ExchangeCouponsListenner {
    
    /**
     * Sent as pagesize, so with page 3 the server is asked for the third block of 10 items.
     */
    private static final int LIMIT_NUM = 10;
    @BindView(R.id.advertiser_title_layout)
    CommonTitleBar title_layout;
    @BindView(R.id.radiogroup_swit_coupons)
    RadioGroup radiogroup_swit_coupons;
    @BindView(R.id.radio_coupons)
    RadioButton radioCoupons;
    @BindView(R.id.radio_card_package)
    RadioButton radioCardPackage;
    @BindView(R.id.recycler_couponse)
    RecyclerView recyclerCouponse;
    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private TextView rightTextView;
    /**
     * type int 类型 1优惠券 2卡包
     **/
    private int mType = 1;
    
    private View mEmptyView;
    /**
     * True while fetching a further page: in doBusiness it stops the page resetting to 1, and in
     * the callbacks it makes results append instead of replace.
     */
    private boolean mIsLoadMore;
    /**
     * Last page number as reported by the reply's maxpage; compared with mCurrentPage to decide
     * whether load-more stays open.
     */
    private int mAllPage = 1;
    private int mCurrentPage = 1;
    /**
     * Backing list handed to the adapter; cleared on a fresh load and appended to on load-more.
     */
    private ArrayList<CouponsBean.DataBean> list_coupons_data = new ArrayList<>();
    private NewCouponsAdapter mNewCouponsAdapter;
    /**
     * Reused for every request, so its url params are cleared before each fill to keep keys from
     * an earlier call out.
     */
    private RequestParams mHashMap = new RequestParams();
    private ExchangeCouponsDialog exchangeCouponsDialog;
    
    public static void openNewCouponsActivity(Context context) {
        context.startActivity(new Intent(context, NewCouponsActivity.class));
    }
    
    @Override
    public void doBusiness() {
        // A fresh load always restarts at page 1, while load-more keeps the page already advanced
        // by the load-more listener.
        if (!mIsLoadMore) {
            mCurrentPage = 1;
        }
        mHashMap.urlParams.clear();
        mHashMap.put("page", mCurrentPage + "");
        mHashMap.put("pagesize", LIMIT_NUM + "");
        mHashMap.put("pf", "0");
        mHashMap.put("type", mType + "");
        // The sixth argument is true for fresh loads and false for load-more; the reply arrives at
        // this activity's onSuccessResult or onFaildResult.
        HttpRequestUtils.httpRequest(mContext, "https://members.example/userv2/coupon/couponList", mHashMap, 0, false, !mIsLoadMore, true, null, this);
    }
    
    @Override
    public void onReload(String url) {
    
    }
    
    @Override
    protected int getContentView() {
        return R.layout.activity_new_coupons;
    }
    
    @Override
    protected void initWindows() {
        rightTextView = title_layout.getRightTextView();
        // The list sits inside a nested scroll view, so its own nested scrolling is turned off and
        // the scroll view is given the refresh layout to drive.
        recyclerCouponse.setNestedScrollingEnabled(false);
        nestedScrollView.setRefreshView(smartRefresh);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        recyclerCouponse.setLayoutManager(new LinearLayoutManager(this));
        recyclerCouponse.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .thickness((int) ScreenUtils.dp2Px(this, 12))
                .color(getResources().getColor(R.color.transparent))
                .create());
        mNewCouponsAdapter = new NewCouponsAdapter(list_coupons_data, mContext);
        recyclerCouponse.setAdapter(mNewCouponsAdapter);
        // Inflated without a parent and attached to the adapter only when a load leaves the list
        // empty.
        mEmptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        mNewCouponsAdapter.setLoadMoreView(new CustomLoadMoreView());
        initListenner();
    }
    
    private void initListenner() {
        title_layout.setListener((View view, int action, String content) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
            if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                // The exchange dialog is built once and reused; this activity is its listener, so
                // a finished exchange reloads from page 1.
                if (exchangeCouponsDialog == null) {
                    exchangeCouponsDialog = new ExchangeCouponsDialog();
                    exchangeCouponsDialog.setExchangeCouponsListenner(this);
                }
                exchangeCouponsDialog.show(getSupportFragmentManager(), null);
            }
        });
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            mIsLoadMore = false;
            doBusiness();
        });
        mNewCouponsAdapter.setOnLoadMoreListener(() -> {
            mIsLoadMore = true;
            // The page advances before the request: with 2 pages shown, page 3 is asked for, and a
            // failure steps it back to 2.
            mCurrentPage += 1;
            doBusiness();
        });
        radiogroup_swit_coupons.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_coupons:
                    mType = 1;
                    break;
                case R.id.radio_card_package:
                    mType = 2;
                    break;
                default:
                    break;
            }
            // Switching kind always starts over at page 1 of the newly chosen kind.
            mIsLoadMore = false;
            doBusiness();
        });
    }
    
    @Override
    public void onSuccessResult(Object result, int code, String url) {
        smartRefresh.finishRefresh();
        CouponsBean couponsBean = GsonUtil.parseJSON(result.toString(), CouponsBean.class);
        CouponsBean.OtherBean other = couponsBean.getOther();
        List<CouponsBean.DataBean> data = couponsBean.getData();
        // A fresh load replaces the old rows instead of adding to them.
        if (!mIsLoadMore) {
            list_coupons_data.clear();
        }
        mAllPage = other.getMaxpage();
        list_coupons_data.addAll(data);
        if (list_coupons_data.size() == 0) {
            mNewCouponsAdapter.setEmptyView(mEmptyView);
        }
        mNewCouponsAdapter.setNewData(list_coupons_data, mType);
        // Example: page 2 with maxpage 3 keeps load-more open, while page 3 of 3 ends it.
        if (mCurrentPage < mAllPage) {
            mNewCouponsAdapter.loadMoreComplete();
        } else {
            // 加载完成，没有更多数据了
            mNewCouponsAdapter.loadMoreEnd();
        }
    }
    
    @Override
    public void onFaildResult(String msg, String url) {
        smartRefresh.finishRefresh();
        // A failed load-more gives its page back, so the next try asks for the same page.
        if (mIsLoadMore) {
            mCurrentPage -= 1;
            mNewCouponsAdapter.loadMoreFail();
        }
        ToastUtils.show(mContext, msg);
    }
    
    @Override
    public void exchangeCoupons() {
        mIsLoadMore = false;
        doBusiness();
    }
}
