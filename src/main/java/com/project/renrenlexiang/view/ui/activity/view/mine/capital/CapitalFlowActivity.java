/*
 * Lists money records grouped by month in a sticky-section list, either as the funds log (type 1)
 * or as withdrawal records (type 2 or any other value). Each pull-down or pull-up sets isRefresh
 * and calls doBusiness, which picks the endpoint by mFromType and requests one page of ten;
 * replies go to renderItemDota. renderItemDota passes the new rows to coverDota, which extends
 * combinationList month by month, and then rebuilds dataList from all of combinationList for the
 * adapter. The running item total is compared with the server's count to stop paging and to show
 * the empty text.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.capital;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.CapitalFlowBean;
import com.project.renrenlexiang.base.entity.CapitalFlowDateBean;
import com.project.renrenlexiang.base.entity.DataBean;
import com.project.renrenlexiang.base.entity.SectionHeader;
import com.project.renrenlexiang.base.entity.SectionItem;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.activity.main.mine.capital.QDListSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ：资金明细
 */
public class CapitalFlowActivity extends BaseActivity {
    @BindView(R.id.capital_layout)
    QMUIStickySectionLayout capitalLayout;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.good_food_empty)
    TextView goodFoodEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;



    /**
     * Screen type from the intent: 1 selects the funds log endpoint, and any other value selects
     * the withdrawal endpoint.
     */
    private int mFromType;
    /**
     * Last page requested. It starts at 0, so the first load, with isRefresh false, asks for page
     * 1.
     */
    private int currentPage;

    private QDListSectionAdapter mAdapter;
    /**
     * Shared by both request methods; each one clears it before adding its own keys.
     */
    private RequestParams mParams = new RequestParams();

    /**
     * True while a pull-down is handled: the page resets to 1 and all grouped data is dropped
     * before the reply is added.
     */
    private boolean isRefresh;

    public static void OpenCapitalFlowActivity(Context mContext, int type) {
        Intent mIntent = new Intent(mContext, CapitalFlowActivity.class);
        mIntent.putExtra("type", type);
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_capital_flow;
    }

    @Override
    protected boolean isUseDarkTvIcon() {
        return true;
    }

    @Override
    protected void initWindows() {


        // A missing "type" extra falls back to 1, the funds log.
        mFromType = getIntent().getIntExtra("type", 1);
        // Label for the current month in the same pattern coverDota uses, so the current month's
        // header can be replaced by 本月.
        currentTime = DateUtils.getDateToString(System.currentTimeMillis(), "yyyy年MM月");
        titleBar.getCenterTextView().setText(mFromType == 1 ? "资金明细" : "提现明细");
        initViewListenner();
    }

    protected void initViewListenner() {
        titleBar.setListener((v, action, extra) -> finish());

        // 下拉刷新加载更多监听
        refreshLayout.setOnMultiPurposeListener(
                new SimpleMultiPurposeListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        isRefresh = true;
                        // The indicator closes after a fixed two-second delay, no matter when the
                        // reply arrives.
                        refreshlayout.finishRefresh(2 * 1000);
                        doBusiness();
                    }

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                        isRefresh = false;
                        refreshlayout.finishLoadMore(2 * 1000);
                        doBusiness();
                    }
                });
    }

    @Override
    public void doBusiness() {
        if (mFromType == 1) {
            requestDota();
        } else {
            initWithdrawData();
        }

    }

    private void initWithdrawData() {
        mParams.urlParams.clear();
        // Example: after pages 1 and 2 have loaded, a pull-up asks for page 3 and a pull-down asks
        // for page 1 again.
        currentPage = isRefresh ? 1 : currentPage + 1;
        mParams.put("page", String.valueOf(currentPage));
        mParams.put("limit", String.valueOf(10));
        mParams.put("type", "2");
        HttpRequestUtils.httpRequest(mContext, "https://api.example/userv2//member/rechargeWithdraw", mParams, 0,
                false, isRefresh, true, null, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object data, int code, String url) {
                        // data is parsed as text into CapitalFlowBean; getCount returns the total
                        // the server reports, which is used to end paging.
                        CapitalFlowBean bean = GsonUtils.parseJSON(data.toString(), CapitalFlowBean.class);
                        renderItemDota(bean.getData(), bean.getCount());
                    }

                    @Override
                    public void onFaildResult(String msg, String url) {
                        ToastUtils.show(mActivity, msg);
                    }

                    @Override
                    public void onReload(String url) {

                    }
                });
    }

    private void requestDota() {
        mParams.urlParams.clear();
        currentPage = isRefresh ? 1 : currentPage + 1;
        mParams.put("page", String.valueOf(currentPage));
        mParams.put("limit", String.valueOf(10));

        HttpRequestUtils.httpRequest(mContext, "https://api.example/userv2/member/moneyLog", mParams, 0,
                false, isRefresh, true, null, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object data, int code, String url) {
                        CapitalFlowBean bean = GsonUtils.parseJSON(data.toString(), CapitalFlowBean.class);
                        renderItemDota(bean.getData(), bean.getCount());
                    }

                    @Override
                    public void onFaildResult(String msg, String url) {
                        ToastUtils.show(mActivity, msg);
                    }

                    @Override
                    public void onReload(String url) {

                    }
                });
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // When the manager builds default params, rows get full width and wrap their height.
        return new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
    }

    private List<CapitalFlowDateBean> combinationList = new ArrayList<CapitalFlowDateBean>();

    public void renderItemDota(List<DataBean> bean, int count) {
        // A refresh also resets itmenTitle and bean, so the first row of the new data opens a new
        // month group instead of joining the old last group.
        if (isRefresh) {
            dataList.clear();
            itmenTitle = "";
            this.bean = null;
            combinationList.clear();
        }

        coverDota(bean);
        // Cleared again because dataList is rebuilt below from every group in combinationList, not
        // only from the new page.
        dataList.clear();
        int dataNumber = 0;
        for (int i = 0; i < combinationList.size(); i++) {
            dataList.add(createSection(combinationList.get(i).headTimes, false,
                    combinationList.get(i).date));
        }

        // The adapter and layout manager are set only on the first render; later renders reuse the
        // adapter through setData.
        if (mAdapter == null) {
            mAdapter = new QDListSectionAdapter(mFromType);
            capitalLayout.setLayoutManager(createLayoutManager());
            capitalLayout.setAdapter(mAdapter, true);
        }
        mAdapter.setData(dataList);

        for (QMUISection<SectionHeader, SectionItem> sections : dataList) {
            dataNumber += sections.getItemCount();
        }
        // Example: with count 25 and pages of ten, the totals go 10, 20, 25, so load-more is
        // closed after the third page. Until the totals match, a pull-up stays possible.
        if (dataNumber == count) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        goodFoodEmpty.setVisibility(dataNumber == 0 ? View.VISIBLE : View.GONE);
    }

    ArrayList<QMUISection<SectionHeader, SectionItem>> dataList =
            new ArrayList<>();

    /**
     * Wraps one month's rows as a section whose header is the month label. isChecked goes straight
     * into the QMUISection constructor and is always false when called from renderItemDota.
     */
    private QMUISection<SectionHeader, SectionItem> createSection(String time, boolean isChecked,
                                                                  List<DataBean> beanList) {
        SectionHeader sectionHeader = new SectionHeader(time);
        List<SectionItem> sectionItems = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            // Each row keeps the source DataBean along with its type label, its creation time to
            // the minute, the price, the balance, the trade type as text and the apply status.
            sectionItems.add(new SectionItem(beanList.get(i), beanList.get(i).getTrad_type_font(),
                    DateConvertUtile.longTime2StringDate10(beanList.get(i).getCreate_time(),
                            "yyyy-MM-dd HH:mm"), beanList.get(i).getTrad_price(),
                    beanList.get(i).getUsable_money(), beanList.get(i).getTrad_type() + "",
                    beanList.get(i).getApply_status()));
        }
        return new QMUISection<>(sectionHeader, sectionItems, isChecked);
    }


    private String itmenTitle = "";
    CapitalFlowDateBean bean;
    private String currentTime;

    /**
     * Groups rows by the month of create_time, comparing each row only with the last group's
     * month, so rows are expected in time order. For example, months A, A, B give two groups, but
     * A, B, A give three. Because itmenTitle and bean persist between pages, a page that begins in
     * the month the previous page ended in adds to that same group.
     */
    public void coverDota(List<DataBean> dataBeans) {
        for (int i = 0; i < dataBeans.size(); i++) {
            String time = DateUtils.timestampToDate(dataBeans.get(i).getCreate_time(), "yyyy年MM月");
            if (!itmenTitle.equals(time)) {
                itmenTitle = time;
                bean = new CapitalFlowDateBean();
                // The group for the current month is labeled 本月; every other group keeps its
                // year-month text.
                bean.headTimes = time.equals(currentTime)?"本月":time;
                combinationList.add(bean);
            }
            bean.date.add(dataBeans.get(i));
        }
    }
}
