/*
 * Searches tasks by keyword and lists the results, fetched 50 per page and extended when the list
 * scrolls to its end. Pressing the keyboard's search key checks the keyword, writes a header that
 * shows it, and asks the presenter for page 1; onSuccess then replaces or extends list_task and
 * decides whether another page may exist. mLoadMore and mCurrentPage are set before each request
 * and read in onSuccess and onFailure to tell a new search from a further page. Returning to the
 * screen repeats the last search, and doBusiness loads nothing.
 */
package com.project.renrenlexiang.view.ui.activity.view.duty;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.HomeTaskBean;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeTaskAdapter;
import com.project.renrenlexiang.view.widget.LoadMoreView.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class SearchTaskActivity extends BaseActivity implements ICurrrencyView,View.OnClickListener {
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.tv_contact_search)
    TextView tvContactSearch;
    @BindView(R.id.recycler_search_task)
    RecyclerView recyclerSearchTask;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_back_task_list)
    TextView tv_back_task_list;
    @PresenterVariable
    CurrencyPresenter mTaskPresenter;
    // Found inside the title bar's custom centre view rather than bound by id on the activity.
    private EditText edit_search_content;
    private HomeTaskAdapter mHomeTaskAdapter;
    private ArrayList<HomeTaskBean> list_task = new ArrayList<HomeTaskBean>();
    // Starts at 0 and is set to 1 by each new search.
    private int mCurrentPage;
    private View emptyView;
    // True while the pending request is for a further page of the same search.
    private boolean mLoadMore;
    // Last submitted keyword, trimmed; it stays null until a search is made, which onRestart
    // checks.
    private String mSearchKey;
    // Reused for each request and cleared before it is filled.
    private Map<String, String> mHashMap = new HashMap<>();

    public static void openSearchTaskActivity(Context context) {
        context.startActivity(new Intent(context,SearchTaskActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_task;
    }

    @Override
    protected void initWindows() {
        edit_search_content = titleLayout.getCenterCustomView().findViewById(R.id.edit_search_content);
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        recyclerSearchTask.setLayoutManager(new LinearLayoutManager(this));
        recyclerSearchTask.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                //设置分隔线的厚度 px
                .thickness((int) ScreenUtils.dp2Px(this,0.5f))
                .color(getResources().getColor(R.color.color_E6E6E6))
                .create()
        );
        mHomeTaskAdapter = new HomeTaskAdapter(list_task);
        mHomeTaskAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerSearchTask.setAdapter(mHomeTaskAdapter);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty,null);

        initListenner();
    }

    private void initListenner() {
        // The back-to-list text closes the screen through onClick.
        tv_back_task_list.setOnClickListener(this);
        mHomeTaskAdapter.setOnLoadMoreListener(() -> {
            // Advanced before the request; onFailure steps it back if the request fails.
            mCurrentPage++;
            mLoadMore = true;
            initSearchTaskData();
        });

        edit_search_content.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false leaves any other
            // action to its default handling.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                mSearchKey = edit_search_content.getText().toString().trim();
                // A blank or all-space entry is refused with a toast, and returning true still
                // consumes the action.
                if(TextUtils.isEmpty(mSearchKey)){
                    ToastUtils.show(mActivity,"请输入要搜索的内容");
                    return true;
                }

                // The header shows the keyword in one colour followed by a fixed phrase in
                // another, both at the same text size.
                tvContactSearch.setText(SpannableBuilder.create(mActivity)
                        .append(mSearchKey, R.dimen.sp_13,R.color.color_CC3333)
                        .append("相关的任务信息", R.dimen.sp_13,R.color.color_666666)
                        .build()
                );

                mLoadMore = false;
                initSearchTaskData();
                return true;
            }
            return false;
        });
    }

    // Sends the search for page mCurrentPage with a fixed limit of 50.
    private void initSearchTaskData() {
        // The token's presence only decides the last flag passed to the presenter.
        String token = SharedPreferencesUtil.getFromFile(this,"token");
        // A new search shows the waiting dialog and starts at page 1.
        if(!mLoadMore){
            mCurrentPage = 1;
            showPleaseDialog();
        }

        mHashMap.clear();
        mHashMap.put("page",""+ mCurrentPage);
        mHashMap.put("limit","50");
        mHashMap.put("key",mSearchKey);
        mTaskPresenter.setCurrencyParms(
                true,false, "http://api.example/userv2/tasklist/taskSearch", mHashMap,ProtocolHttp.TASK_SEARCH_CODE,false,!TextUtils.isEmpty(token));
    }

    // Coming back to this screen repeats the last search from the first page, once a search has
    // been made.
    @Override
    protected void onRestart() {
        super.onRestart();
        if(TextUtils.isEmpty(mSearchKey)) return;
        mLoadMore = false;
        initSearchTaskData();
    }

    @Override
    public void onSuccess(Object result, Object other, int count, int requestCode) {
        dismissDialog();
        tvContactSearch.setVisibility(View.VISIBLE);
        // The result is turned into JSON and parsed back as a list of HomeTaskBean.
        List<HomeTaskBean> list = JSONUtils.parseStringList(JSONUtils.toJson(result),HomeTaskBean.class);
        if(!mLoadMore){
            // A new search replaces the previous results; a further page is appended.
            list_task.clear();
        }
        list_task.addAll(list);
        mHomeTaskAdapter.setNewData(list_task,0);

        // A page with fewer than the 50 asked for is the last one and ends load-more.
        if(list.size() <50){
            mHomeTaskAdapter.loadMoreEnd();
        }else{
            // A full page of 50 leaves load-more open; if exactly 50 results exist, the next
            // request returns none and that ends it.
            mHomeTaskAdapter.loadMoreComplete();
        }

        // Shown only when the search has found nothing at all.
        if(list_task.size()==0){
            mHomeTaskAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Closes the dialog for a failed search and a failed further page alike.
        dismissDialog();
        // A failed page is asked for again from the list's footer.
        if(mLoadMore){
            mCurrentPage--;
            mHomeTaskAdapter.loadMoreFail();
        }
        ToastUtils.show(mActivity,msg);
    }

    @Override
    public void onClick(View v) {
        // Only the back-to-list text has this listener, so any click here closes the screen.
        finish();
    }

    @Override
    public void doBusiness() {

    }
}
