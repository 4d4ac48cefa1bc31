/*
 * Shows the user's delivery addresses in a pull-to-refresh list loaded from the userAddressList
 * endpoint. The list is rebuilt after a pull-down, after a default-address change, and after a
 * successful return from another screen. initUI attaches the adapter and fires the first request,
 * and requestData parses the response and passes it to goodsDataManage. goodsDataManage either
 * replaces or extends dataList, depending on isRefresh. The adapter's rows call back into
 * setDefault, whose success runs refreshList, which sets isRefresh and reloads.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.view.widget.recy.manager.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 */
public class AddressListActivity extends BaseActivity2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView dataRecy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.good_food_empty)
    TextView goodFoodEmpty;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * When true, the next response replaces dataList instead of being appended to it; only
     * refreshList sets it.
     */
    public boolean isRefresh;
    /**
     * One instance is reused by both requests of this screen, so the id and is_default values
     * written by setDefault sit in the same object that requestData sends.
     */
    private RequestParams mParams = new RequestParams();

    private AddressListAdapter mAdapter;
    /**
     * The adapter receives this list once, and goodsDataManage mutates this same list before
     * passing it to setNewData.
     */
    private List<UserAddressBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initUI() {
        titleBar.getCenterTextView().setText("收货地址");

        // The guard creates the adapter and layout manager only once, even if initUI runs again.
        if (mAdapter == null) {
            mAdapter = new AddressListAdapter(AddressListActivity.this, dataList);
            dataRecy.setLayoutManager(new FullyLinearLayoutManager(AddressListActivity.this));
            dataRecy.setAdapter(mAdapter);
        }
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 2003 triggers a reload; any other result leaves
        // the list as it is.
        if (requestCode == 2003 && resultCode == RESULT_OK){
            refreshList();
        }
    }

    private void requestData() {
        HttpRequestUtils.httpRequest(AddressListActivity.this, "http://shop.example/userv2/user/userAddressList", mParams,
                0, false, true, true,
                mLoadingFramelayout, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object object, int code, String url) {
                        // The response's string form is parsed as UserAddressList, and its data
                        // list is passed on for merging.
                        goodsDataManage(GsonUtils.parseJSON(object.toString(), UserAddressList.class).getData());
                    }

                    @Override
                    public void onFaildResult(String error, String url) {
                        // A failure only shows the error text, and the list keeps its previous
                        // contents.
                        showToast(error);
                    }

                    @Override
                    public void onReload(String url) {
                    }
                });
    }

    /**
     * 数据加载处理
     */
    private void goodsDataManage(List<UserAddressBean.DataBean> data) {
        // The empty label depends only on this response's size, so a refresh returning 0 rows
        // shows it and leaves an empty list.
        goodFoodEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);

        // For example, with 3 rows shown, a refresh returning 2 clears first and ends with 2;
        // without isRefresh the list would end with 5.
        if (isRefresh) {
            dataList.clear();
        }

        dataList.addAll(data);
        mAdapter.setNewData(dataList);
    }

    @Override
    protected void initViewListenner() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null as the address argument, where a row click passes that row's id.
                UserAddressActivity.startUserAddressActivity(mContext, null);
            }
        });

        // The pull-down gesture uses the same refreshList that runs after a default change or a
        // successful return.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
    }

    private void refreshList() {
        //执行加载数据或者刷新数据相关代码
        isRefresh = true;
        // Closes the refresh header after a 2000 ms delay, whether or not the request has finished
        // by then.
        refreshLayout.finishRefresh(2000);
        requestData();
    }

    /**
     * Sends the address id with is_default "1" or "0" from the checkbox state, then reloads the
     * list on success so the checkboxes match the server.
     */
    public void setDefault(int id,boolean isCheck) {
        mParams.put("id", String.valueOf(id));
        mParams.put("is_default", isCheck?"1":"0");
        HttpRequestUtils.httpRequest(AddressListActivity.this, "http://shop.example/userv2/user/userAddressSetDefault",
                mParams, 0,false, true, true,
                mLoadingFramelayout, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object object, int code, String url) {
                        refreshList();
                    }

                    @Override
                    public void onFaildResult(String error, String url) {
                        showToast(error);
                    }

                    @Override
                    public void onReload(String url) {
                    }
                });
    }
}
