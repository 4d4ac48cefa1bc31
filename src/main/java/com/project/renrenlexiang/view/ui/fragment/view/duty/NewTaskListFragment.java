/*
 * Shows one tab of the task list, chosen by the "index" argument: tabs 0, 1 and 2 load a shared
 * task list paged by a maxid cursor with sort and tag filters, while tab 3 shows the user's own
 * tasks by status, paged by page number. Every request goes through HttpRequestUtils with this
 * fragment as the callback, and onSuccessResult tells the replies apart by URL, then rebuilds the
 * list, the tab row and the end-of-list text. mLoadMore is the shared switch between the two kinds
 * of load: a refresh, tab change or filter change sets it false so the next reply replaces
 * list_task, and reaching the last item sets it true so the reply is appended. On tab 3 the status
 * counts are requested first, and their reply then requests the list.
 */
package com.project.renrenlexiang.view.ui.fragment.view.duty;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.HomeTaskBean;
import com.project.renrenlexiang.base.entity.MoreTaskTagBean;
import com.project.renrenlexiang.base.entity.MyTaskStateNumBean;
import com.project.renrenlexiang.base.entity.TagBean;
import com.project.renrenlexiang.base.entity.TaskBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.fragment.BaseFragment;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.ftagment.duty.MoreTaskTagAdapter;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeTaskAdapter;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTaskListFragment extends BaseFragment implements TagFlowLayout.OnSelectListener, CustomNestedScrollView.OnScrollLastItemListenner, CallBackListenner {
    /**
     * Page size sent as limit; a shorter batch, or a page number that reaches the computed page
     * total, ends load-more.
     */
    private static final int LIMIT_NUM = 10;
    @BindView(R.id.linear_share_more)
    AutoLinearLayout linear_share_more;
    @BindView(R.id.radio_text_image)
    RadioButton radioTextImage;
    @BindView(R.id.radio_video)
    RadioButton radioVideo;
    @BindView(R.id.radio_link)
    RadioButton radioLink;
    @BindView(R.id.radiogroup_share_task)
    RadioGroup radiogroupShareTask;
    @BindView(R.id.flow_layout_tag)
    TagFlowLayout flowLayoutTag;
    @BindView(R.id.linear_fix_layout)
    AutoLinearLayout linearFixLayout;
    @BindView(R.id.recycler_task_list)
    RecyclerView recyclerTaskList;
    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_text)
    TextView tv_load_more;
    private int mCurrentClickPosition;//当前选中的父条目下标
    private int mClickTimes;//每个条目被点击的次数
    private String[] mTitlesAll = {"综合", "最新", "高佣", "难易"};//所有标题
    private String[] mTitlesMy = {"全部", "待完成", "待审核", "已通过", "未通过"};//我的任务下的标题
    /**
     * Tab taken from the arguments: 0 to 2 use the shared task list, 3 the user's own tasks.
     */
    private int mIndex;
    private boolean mLoadMore;//是否为加载更多
    private int mSortId = -1;//-1：返回初始正常  0：升序 1：降序
    private int mCurrentPage = 1;//我的任务当前页
    private int mAllPage = 1;//我的任务总页数
    private HomeTaskAdapter mHomeTaskAdapter;
    private View emptyView;
    private ArrayList<TagBean> list_tag_data = new ArrayList<>();
    private ArrayList<Integer> list_choice_tag_id = new ArrayList<>();
    private ArrayList<HomeTaskBean> list_task = new ArrayList<>();
    /**
     * Type sent with each list request: 100 for tab 0, 4 for tab 2, 1, 2 or 5 from the radio group
     * on tab 1, and the selected status position on tab 3, where 0 sends no type at all.
     */
    private int mRequestType;
    private Map<String, String> mHashMap = new HashMap<>();
    private Map<String, Object> mHashMapObject = new HashMap<>();
    /**
     * Sort key for the shared list; empty for the first column, otherwise built from the clicked
     * column and the mSortId direction.
     */
    private String mSort;
    /**
     * Cursor taken from the last shared-list reply and sent back on the next load-more; any fresh
     * load resets it to 0.
     */
    private int maxId = 0;
    private boolean mIsReceiveEvent = false;
    private int mWaitSubmitNum;//待完成的任务数量
    private int mWaitAuditNum;//待审核的任务数量
    private int mNoPassNum;//未通过的任务数量
    /**
     * Reused for every tab 3 request; its URL parameters are cleared before each one.
     */
    private RequestParams mRequestParams = new RequestParams();
    /**
     * Lets onResume skip its first call, because the first load of tab 3 comes from lazyLoadData.
     */
    private boolean mIsFirstInto = true;

    /**
     * Stores the tab in the arguments, where init reads it back.
     */
    public static NewTaskListFragment getInstance(int index) {
        NewTaskListFragment newTaskListFragment = new NewTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        newTaskListFragment.setArguments(bundle);
        return newTaskListFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration lasts until onDestroy, so receiveEventBus follows the fragment's lifetime
        // rather than the view's.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Event 40005 carries a task id: tabs 0 to 2 drop that task from the shown list, while tab 3
     * reloads its counts and then the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusBean bean) {
        if (bean.getEventCode() == 40005) {
            if (mIndex != 3) {
                for (HomeTaskBean taskBean : list_task) {
                    if (taskBean.getId() == (int) bean.getContent()) {
                        // Returning right after the removal ends the for-each loop, so the list is
                        // never iterated again once it has changed.
                        list_task.remove(taskBean);
                        mHomeTaskAdapter.setNewData(list_task);
                        return;
                    }
                }
            } else {
                mLoadMore = false;
                getTaskNumData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //因为第一次是懒加载，所以第一次不走这个接口
        if (mIndex == 3) {
            // Later resumes refresh tab 3 from page 1 through the counts request.
            if (!mIsFirstInto) {
                mLoadMore = false;
                getTaskNumData();
            } else {
                mIsFirstInto = false;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_task_list;
    }


    @Override
    protected void init() {
        // A missing "index" key falls back to tab 0.
        mIndex = getArguments().getInt("index", 0);
        nestedScrollView.setRefreshView(smartRefresh);
        //让recycler不参与嵌套滑动
        recyclerTaskList.setNestedScrollingEnabled(false);
        smartRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        recyclerTaskList.setLayoutManager(new LinearLayoutManager(mContext));
        //设置分割线
        recyclerTaskList.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                .thickness((int) ScreenUtils.dp2Px(mContext, 0.5f))
                .color(getResources().getColor(R.color.color_E6E6E6))
                .create());

        mHomeTaskAdapter = new HomeTaskAdapter(list_task);
        recyclerTaskList.setAdapter(mHomeTaskAdapter);

        // Inflated once and handed to the adapter whenever a reply leaves list_task empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        initViewListenner();
    }

    @Override
    public void onLastItem() {
        // Called only while this fragment is the scroll view's listener, which the reply handlers
        // remove once no more data exists. Tab 3 advances the page before requesting, and
        // onFaildResult undoes that step.
        if (mIndex == 3) {
            mCurrentPage++;
            mLoadMore = true;
            initMyTaskData();
        } else {
            // The shared list continues from the maxId of the previous reply.
            mLoadMore = true;
            initTaskData();
        }
    }

    private void initViewListenner() {
        nestedScrollView.setOnScrollLastItemListenner(this);

        // Pull-to-refresh reloads from the start; on tab 3 it goes through the counts request,
        // whose reply then reloads the list.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            mLoadMore = false;
            if (mIndex == 3) {
                getTaskNumData();
            } else {
                initTaskData();
            }
        });
    }

    /**
     * The reply stores the three counts, rebuilds the status row and then requests the list.
     */
    private void getTaskNumData() {
        HttpRequestUtils.httpRequest(mContext, "http://member.example/userv2/index/auditNum",
                null, 0, false, false, true, null, this);
    }

    /**
     * Runs from lazyLoadData and resets sorting and the selected column before setting up the
     * controls for the tab.
     */
    private void initTypeUI() {
        mLoadMore = false;
        mSort = "";
        mSortId = -1;
        mCurrentClickPosition = 0;
        switch (mIndex) {
            case 0:
                mRequestType = 100;
                initAllChoiceUI();
                initTaskData();
                break;
            case 1:
                // Tab 1's first request comes from setNormalShareUI inside
                // initRadioGroupListenner.
                initRadioGroupListenner();
                radiogroupShareTask.setVisibility(View.VISIBLE);
                linear_share_more.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRequestType = 4;
                initAllChoiceUI();
                flowLayoutTag.setVisibility(View.VISIBLE);
                linear_share_more.setVisibility(View.VISIBLE);
                initMoreTagData();
                initTaskData();
                break;
            case 3:
                // Tab 3 starts on the All status (type 0) and loads the counts first.
                mRequestType = 0;
                getTaskNumData();
                break;
        }

    }


    /**
     * Page-numbered request for tab 3. A fresh load resets to page 1, while load-more uses the
     * page that onLastItem already advanced.
     */
    private void initMyTaskData() {
        mRequestParams.urlParams.clear();
        if (!mLoadMore) {
            mCurrentPage = 1;
        }
        mRequestParams.put("page", mCurrentPage + "");
        mRequestParams.put("limit", LIMIT_NUM + "");
        if (mRequestType != 0) {
            mRequestParams.put("type", mRequestType + "");
        }

        HttpRequestUtils.httpRequest(mContext, "http://member.example/userv2/task/userTaskList",
                mRequestParams, 0, false, !mLoadMore, true, null, this);
    }

    private void initMoreTagData() {
        //设置最大只能选择几个
        flowLayoutTag.setMaxSelectCount(-1);
        flowLayoutTag.setOnSelectListener(this);
        HttpRequestUtils.httpRequest(mContext, "http://member.example/userv2/sys/tag",
                null, 0, false, false, null, this);
    }

    private void initRadioGroupListenner() {
        // Tab 1 starts on the text/image type. The button is checked before the listener is
        // attached, so that check fires no callback, and setNormalShareUI is called directly
        // instead.
        mRequestType = 1;
        radioTextImage.setChecked(true);
        setNormalShareUI();
        // Each type change resets sorting and the selected column, then reloads from the first
        // batch.
        radiogroupShareTask.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_text_image:
                    mRequestType = 1;
                    break;
                case R.id.radio_link:
                    mRequestType = 2;
                    break;
                case R.id.radio_video:
                    mRequestType = 5;
                    break;
            }
            setNormalShareUI();
        });
    }

    private void setNormalShareUI() {
        mLoadMore = false;
        mSort = "";
        mSortId = -1;
        mCurrentClickPosition = 0;
        initAllChoiceUI();
        initTaskData();
    }

    /**
     * Rebuilds the sort row from scratch after every change, and tab 1 shows only the first three
     * titles. The first column never shows an arrow, and only the selected column shows its
     * direction icon.
     */
    private void initAllChoiceUI() {
        linearFixLayout.removeAllViews();
        for (int i = 0; i < (mIndex == 1 ? 3 : 4); i++) {
            View itemLayout = getLayoutInflater().inflate(R.layout.layout_item_task_home_switch, null);
            TextView textView = itemLayout.findViewById(R.id.tv_item);
            ImageView imageView = itemLayout.findViewById(R.id.image_item);
            textView.setText(mTitlesAll[i]);
            textView.setSelected(i == mCurrentClickPosition);
            imageView.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_task_normal);

            if (mCurrentClickPosition == i) {
                switch (mSortId) {
                    case -1:
                        imageView.setImageResource(R.mipmap.ic_task_normal);
                        break;
                    case 0:
                        imageView.setImageResource(R.mipmap.ic_task_sort_up);
                        break;
                    case 1:
                        imageView.setImageResource(R.mipmap.ic_task_sort_down);
                        break;
                }
            }
            linearFixLayout.addView(itemLayout);
            final int position = i;
            itemLayout.setOnClickListener(view -> {
                // Column 0 clears sorting; clicking it while it is already selected changes
                // nothing but still reloads.
                if (position == 0) {
                    if (mCurrentClickPosition != 0) {
                        mCurrentClickPosition = position;
                        mSort = "";
                        mSortId = -1;
                    }
                } else {
                    // Moving to another column restarts its click count, so the first click on a
                    // column always gives mSortId 1.
                    if (mCurrentClickPosition != position) {
                        mCurrentClickPosition = position;
                        mClickTimes = 0;
                    }
                    mClickTimes++;
                    //除以2取余，得到的数的范围是0和1
                    mClickTimes = mClickTimes % 2;
                    mSortId = mClickTimes;
                    // Example: the first click on column 2 gives mClickTimes 1, mSortId 1, the
                    // down icon and "money0"; a second click gives 0, the up icon and "money1".
                    // Column 3 pairs the directions the other way round.
                    switch (position) {
                        case 1:
                            mSort = mSortId == 1 ? "new0" : "new1";
                            break;
                        case 2:
                            mSort = mSortId == 1 ? "money0" : "money1";
                            break;
                        case 3:
                            mSort = mSortId == 1 ? "hard1" : "hard0";
                            break;
                    }
                }
                // The row is redrawn with the new state, then the list reloads from the first
                // batch.
                initAllChoiceUI();
                mLoadMore = false;
                initTaskData();
            });
        }
    }

    /**
     * Status row for tab 3, where the clicked position also becomes the type sent to the list
     * request. Clicking the status that is already selected does nothing.
     */
    private void initMyTaskChoiceUI() {
        linearFixLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            View itemLayout = getLayoutInflater().inflate(R.layout.item_task_home_my_task_operate, null);
            TextView textView = itemLayout.findViewById(R.id.tv_my_task_state_name);
            TextView taskNumTv = itemLayout.findViewById(R.id.tv_task_num);
            textView.setText(mTitlesMy[i]);
            textView.setSelected(mCurrentClickPosition == i);
            // All and Passed never show a badge.
            taskNumTv.setVisibility(i == 0 || i == 3 ? View.GONE : View.VISIBLE);
            setTaskNum(taskNumTv, i);
            linearFixLayout.addView(itemLayout);
            final int position = i;
            itemLayout.setOnClickListener(view -> {
                if (mCurrentClickPosition != position) {
                    mCurrentClickPosition = position;
                    mRequestType = position;
                    initMyTaskChoiceUI();
                    mLoadMore = false;
                    initMyTaskData();
                }
            });
        }
    }

    /**
     * Fills a status badge from the last counts reply: zero hides it, and any value above 99 shows
     * as "99+". Positions without a count keep num at 0 and are hidden as well.
     */
    private void setTaskNum(TextView taskNumTv, int i) {
        int num = 0;
        switch (i) {
            case 1:
                num = mWaitSubmitNum;
                break;
            case 2:
                num = mWaitAuditNum;
                break;
            case 4:
                num = mNoPassNum;
                break;
        }
        if (num == 0) {
            taskNumTv.setVisibility(View.GONE);
            return;
        }
        if (num > 99) {
            taskNumTv.setText("99+");
        } else {
            taskNumTv.setText(num + "");
        }
    }

    /**
     * Cursor-based request for tabs 0 to 2. A fresh load resets maxId to 0, and load-more sends
     * the maxid from the previous reply. The tag list of ids is sent only when at least one tag is
     * chosen.
     */
    private void initTaskData() {
        mHashMapObject.clear();
        if (!mLoadMore) {
            maxId = 0;
        }
        // Read on every call; whether it is empty is passed as one of the request flags.
        String token = SharedPreferencesUtil.getFromFile(mContext, "token");
        mHashMapObject.put("type", mRequestType + "");
        mHashMapObject.put("limit", LIMIT_NUM + "");
        mHashMapObject.put("maxid", maxId + "");
        mHashMapObject.put("sort", mSort);
        if (list_choice_tag_id.size() != 0) {
            mHashMapObject.put("tag", list_choice_tag_id);
        }

        HttpRequestUtils.httpRequest(mContext, "http://member.example/userv2/tasklist/taskList2",
                mHashMapObject, 0, !mLoadMore, !TextUtils.isEmpty(token), null, this);
    }

    @Override
    protected void lazyLoadData() {
        // First load of the tab; every path shown here goes through initTypeUI.
        if (mIsReceiveEvent && mIndex == 3) {
            mIsReceiveEvent = false;
        } else {
            initTypeUI();
        }
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        list_choice_tag_id.clear();
        for (Integer integer : selectPosSet) {
            list_choice_tag_id.add(list_tag_data.get(integer).getId());
        }
        mLoadMore = false;
        initTaskData();
    }


    @Override
    public void onReload(String url) {

    }

    @Override
    public void onSuccessResult(Object object, int id, String url) {
        smartRefresh.finishRefresh();
        if (url == "http://member.example/userv2/index/auditNum") {
            // The counts reply feeds the badges and then starts the tab 3 list request, so counts
            // and list reload together.
            MyTaskStateNumBean.DataBean taskStateNumBean = JSONUtils.fromJson(object.toString(), MyTaskStateNumBean.class).getData();
            mWaitSubmitNum = taskStateNumBean.getWait_finish();
            mWaitAuditNum = taskStateNumBean.getWait_audit();
            mNoPassNum = taskStateNumBean.getNot_pass();
            initMyTaskChoiceUI();
            initMyTaskData();
        }
        // The tag reply replaces list_tag_data and the flow adapter together, so positions in
        // onSelected index into the new list.
        if (url == "http://member.example/userv2/sys/tag") {
            List<TagBean> data = GsonUtil.fromJson(object.toString(), MoreTaskTagBean.class).getData();
            list_tag_data.clear();
            list_tag_data.addAll(data);
            flowLayoutTag.setAdapter(new MoreTaskTagAdapter(mContext, list_tag_data));
        }
        if (url == "http://member.example/userv2/tasklist/taskList2") {
            TaskBean taskBean = GsonUtil.fromJson(object.toString(), TaskBean.class);
            List<HomeTaskBean> data = taskBean.getData();
            // A fresh load scrolls to the top and replaces the list; load-more appends to it.
            if (!mLoadMore) {
                nestedScrollView.scrollTop();
                list_task.clear();
            }
            list_task.addAll(data);
            mHomeTaskAdapter.setNewData(list_task, 0);
            // Kept as the cursor for the next load-more.
            maxId = taskBean.getMaxid();

            //判断布局的显示
            if (data.size() < LIMIT_NUM) {
                // A batch shorter than LIMIT_NUM means no more data, so the end text shows and the
                // scroll listener is removed to stop further onLastItem calls.
                tv_load_more.setText("我也是有底线的!");
                nestedScrollView.setOnScrollLastItemListenner(null);
            } else {
                tv_load_more.setText("加载中...");
                nestedScrollView.setOnScrollLastItemListenner(this);
            }
            // An empty result hides the footer and shows the empty view instead.
            if (list_task.size() == 0) {
                tv_load_more.setVisibility(View.GONE);
                mHomeTaskAdapter.setEmptyView(emptyView);
            } else {
                tv_load_more.setVisibility(View.VISIBLE);
            }
        }
        if (url == "http://member.example/userv2/task/userTaskList") {
            TaskBean taskBean = GsonUtil.fromJson(object.toString(), TaskBean.class);
            List<HomeTaskBean> data = taskBean.getData();
            if (!mLoadMore) {
                list_task.clear();
                nestedScrollView.scrollTop();
            }
            list_task.addAll(data);
            // Total number of tasks for this status, used to work out the page count.
            int count = taskBean.getCount();
            mHomeTaskAdapter.setNewData(list_task, 1);

            // Pages are count divided by LIMIT_NUM, rounded up: count 25 gives 25 / 10 + 1 = 3,
            // count 20 gives 2, and count 0 gives 0, so page 1 already counts as the last.
            if (count % LIMIT_NUM == 0) {
                mAllPage = count / LIMIT_NUM;
            } else {
                mAllPage = count / LIMIT_NUM + 1;
            }
            // Load-more stays on only while pages remain after the current one.
            if (mCurrentPage < mAllPage) {
                tv_load_more.setText("加载中...");
                nestedScrollView.setOnScrollLastItemListenner(this);
            } else {
                tv_load_more.setText("我也是有底线的!");
                nestedScrollView.setOnScrollLastItemListenner(null);
            }
            //判断布局的显示

            if (list_task.size() == 0) {
                tv_load_more.setVisibility(View.GONE);
                mHomeTaskAdapter.setEmptyView(emptyView);
            } else {
                tv_load_more.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onFaildResult(String errorMsg, String url) {
        // Shows the error and stops the refresh indicator.
        ToastUtils.show(mContext, errorMsg);
        smartRefresh.finishRefresh();
        // Only the page-numbered list advanced its page before requesting, so only that list steps
        // back. The cursor list keeps maxId, which only a successful reply changes.
        if (mLoadMore && url == "http://member.example/userv2/task/userTaskList") {
            mCurrentPage--;//失败的页下次重新加载
        }
    }
}
