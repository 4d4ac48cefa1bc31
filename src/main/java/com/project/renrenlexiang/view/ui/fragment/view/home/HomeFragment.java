/*
 * Drives the app's home screen: a chain of server requests fills the banner, the notice flipper,
 * the task list and the news list, while separate calls refresh per-user counters, the guide-task
 * popup and the city shown in the title bar. Every request goes through the shared presenter, and
 * all results come back to onSuccess, where the request code picks the handler. Each handler may
 * start the next request, so the page loads in a fixed order: banner, notices, tasks, then news
 * when it is a first load. Login state is read from the stored token on every decision, and
 * several flags carry state between lifecycle callbacks and responses.
 */
package com.project.renrenlexiang.view.ui.fragment.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bimromatic.titlebar.utils.ScreenUtils;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.HomeBannerBean;
import com.project.renrenlexiang.base.entity.HomeGongGaoBean;
import com.project.renrenlexiang.base.entity.HomeGuideTaskBean;
import com.project.renrenlexiang.base.entity.HomeLocationBean;
import com.project.renrenlexiang.base.entity.HomeNewsBean;
import com.project.renrenlexiang.base.entity.HomeTaskBean;
import com.project.renrenlexiang.base.entity.HomeWaitAuditNumBean;
import com.project.renrenlexiang.base.entity.HomeWaitGetBean;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.fragment.BaseFragment;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.utils.gpsLocation.GpsUtils;
import com.project.renrenlexiang.utils.gpsLocation.MapLocationManager;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.sharedpreferencesutil.SPUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.adapter.banner.HomeBannerAdapter;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeNewsAdapter;
import com.project.renrenlexiang.view.adapter.ftagment.home.HomeTaskAdapter;
import com.project.renrenlexiang.view.dialog.HomeTaskHongbaoDialog;
import com.project.renrenlexiang.view.dialog.OpenGpsPromptDialog;
import com.project.renrenlexiang.view.popup.HomePopupHongbao;
import com.project.renrenlexiang.view.popup.HomePopupTaskNum;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.EveryDayTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.MemberRankActvity;
import com.project.renrenlexiang.view.ui.activity.view.home.ServerChatActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.TodayFocusActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.TodayFocusDeatilsActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;
import com.project.renrenlexiang.view.widget.CustomNestedScrollView;
import com.project.renrenlexiang.view.widget.viewflipper.CustomViewFlipper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function:首页
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class HomeFragment extends BaseFragment implements ICurrrencyView, View.OnClickListener, MapLocationManager.LocationSuccessListenner, HomeTaskHongbaoDialog.OnclickGetListenner {

    /**
     * Injected presenter; every network call here goes through its setCurrencyParms, and results
     * come back through onSuccess or onFailure with the request code passed in.
     */
    @PresenterVariable
    CurrencyPresenter mHomePresenter;
    //标题栏
    @BindView(R.id.title_layout)
    CommonTitleBar title_bar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;//刷新球
    @BindView(R.id.nestedScrollView)
    CustomNestedScrollView nestedScrollView;//view嵌套
    /**
     * Taken from the title bar in initListenner rather than bound; it shows the located or stored
     * city and is disabled while a location fix is in progress.
     */
    private TextView tv_city_name;//城市名称
    /**
     * Red dot inside the title bar's right custom view; shown only when the three pending-task
     * counters sum above zero.
     */
    private TextView tv_message_num;//消息小红点
    @BindView(R.id.mzBannerHome)
    MZBannerView mzBannerHome;//首页系轮播banner
    @BindView(R.id.viewFlipper)
    CustomViewFlipper viewFlipper;//公告栏
    @BindView(R.id.relative_gonggao)
    RelativeLayout relative_gonggao;
    @BindView(R.id.tv_wait_get_money)
    TextView tvWaitGetMoney;//待领取的钱数
    @BindView(R.id.recycler_task)
    RecyclerView recyclerTask;//任务列表
    @BindView(R.id.recycler_news)
    RecyclerView recyclerNews;//今日要闻列表

    @BindView(R.id.radiogroup_task)
    RadioGroup radiogroupTask;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.tv_task_dialog)
    TextView tv_task_dialog;

    /**
     * One parameter map shared by all requests; each builder clears it before filling, so only the
     * latest request's keys remain.
     */
    private Map<String, String> mHashMap = new HashMap<>();
    private List<View> list_view = new ArrayList<>();//viewFlipper公告
    /**
     * Backing lists are cleared and refilled in place, so the adapters that were given these same
     * instances in init keep seeing current data.
     */
    private ArrayList<HomeBannerBean> list_banner = new ArrayList<>();
    private ArrayList<HomeGongGaoBean> list_message = new ArrayList<>();
    private ArrayList<HomeTaskBean> list_task = new ArrayList<>();
    private ArrayList<HomeNewsBean> list_news = new ArrayList<>();
    private ArrayList<HomeGuideTaskBean> list_guide_task = new ArrayList<>();
    private HomeBannerAdapter mHomeBannerAdapter;
    private HomeTaskAdapter mHomeTaskAdapter;
    private MapLocationManager mapLocationManager;//地图定位
    private String mCurrentCityCode;//当前定位的城市code
    /**
     * Task filter sent as the "type" parameter; set by the radio group to 100, 99, 4 or 5, and 5
     * switches to the separate my-task endpoint.
     */
    private int mTaskType = 100;//任务类型
    /**
     * When true, a task-list response goes on to request news; the radio listener clears it so
     * switching filters reloads only the tasks, and pull-to-refresh sets it again.
     */
    private boolean mIsFirstLoadData = true;//是否是第一次加载页面

    private HomePopupHongbao mHomePopupHongBao;
    //新闻列表
    @BindView(R.id.tv_more_news)
    TextView tvMoreNews;
    @BindView(R.id.tv_more_task)
    TextView tvMoreTask;
    @BindView(R.id.tv_today_news)
    TextView tvTodayNews;
    private HomePopupTaskNum mHomePopupTaskNum;//任务弹窗
    /**
     * Counters from the audit-number response, reset to zero when logged out, and shown in the
     * task-count popup.
     */
    private int mWaitAuditNum;//待审核
    private int mWaitFinishNum;//待完成任务
    private HomeNewsAdapter mHomeNewsAdapter;//新闻资讯列表
    private int mNoPassNum;//审核未通过
    @BindView(R.id.tv_every_day_task)
    TextView tvEveryDayTask;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_sertver)
    TextView tvSertver;
    @BindView(R.id.tv_wait_get)
    TextView tvWaitGet;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered after super builds the view so a sticky event delivered at registration time
        // can already use the bound radio group.
        EventBus.getDefault().register(this);//注册（绑定视图之后，粘性事件才能用到 radiogroupTask）
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusBean bean) {
        // Checking the all-task radio fires the group's change listener, which resets the filter
        // to 100 and reloads the task list; because the subscription is sticky, an event posted
        // before registration is still delivered.
        if (bean.getEventCode() == 40000) {
            radiogroupTask.check(R.id.radio_all_task);//做任务获得现金
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_home;
    }

    @Override
    protected void init() {
        mHomePopupHongBao = new HomePopupHongbao(mContext);
        // The manager reports back through locationSuccess on this fragment and is released in
        // onDetach.
        mapLocationManager = new MapLocationManager(mContext, this, 20000);//地图定位
        //禁用嵌套滑动事件
        nestedScrollView.setRefreshView(smartRefresh);
        recyclerTask.setNestedScrollingEnabled(false);
        recyclerNews.setNestedScrollingEnabled(false);

        smartRefresh.setRefreshHeader(new ClassicsHeader(mContext));

        //任务列表
        recyclerTask.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerTask.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext).thickness((int) ScreenUtils.dp2Px(mContext, 0.5f)).color(getResources().getColor(R.color.color_E6E6E6)).create());
        mHomeTaskAdapter = new HomeTaskAdapter(list_task);
        recyclerTask.setAdapter(mHomeTaskAdapter);

        //新闻列表
        recyclerNews.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerNews.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext).thickness((int) ScreenUtils.dp2Px(mContext, 0.5f)).color(getResources().getColor(R.color.color_E6E6E6)).create());
        mHomeNewsAdapter = new HomeNewsAdapter(list_news);
        recyclerNews.setAdapter(mHomeNewsAdapter);

        // Order matters: initListenner fetches tv_city_name from the title bar, and setLocation
        // writes to it right after.
        setBannerHeight();
        initListenner();
        setLocation();//设置定位
    }

    /**
     * Stays true until the first guide-task response arrives; until then only lazyLoadData calls
     * loginRequest, and afterwards onVisible and onResume do.
     */
    private boolean mIsFirstInto = true;//判断是否是第一次进入首页
    /**
     * Decides how a HOME_GET_LOCATION_CODE response is read, because both the "use stored city"
     * path and the "compare with new fix" path use that same code; it must be set before the
     * request is sent.
     */
    private boolean mIsUseBeforeLocation = true;//是否是使用以前的定位
    private OpenGpsPromptDialog mOpenGpsPromptDialog;//打开Gps提示
    /**
     * True between onPause and onResume; a filter change that happens then skips the loading
     * dialog.
     */
    private boolean mIsReceiveExit = false;//是否进入其他界面了

    /**
     * 设置定位
     */
    private void setLocation() {
        // With GPS on, the city label is disabled so tapping it cannot start a second location
        // while this one runs; locationSuccess re-enables it.
        if (GpsUtils.isGpsOPen(mContext)) {//开启了gps
            tv_city_name.setEnabled(false);
            tv_city_name.setText("正在定位...");
            mapLocationManager.startLocation();
        } else {
            // Any earlier prompt is dismissed before a new one is built, so repeated taps on the
            // city label leave only one dialog showing.
            if (mOpenGpsPromptDialog != null) {
                mOpenGpsPromptDialog.dismiss();
            }
            mOpenGpsPromptDialog = null;
            mOpenGpsPromptDialog = new OpenGpsPromptDialog();
            mOpenGpsPromptDialog.setOpenGpsListenner(new OpenGpsPromptDialog.ClickOpenGpsListenner() {
                @Override
                public void openGps() {
                    // Request code 200 is matched in onActivityResult, which calls setLocation
                    // again to re-check whether GPS was turned on.
                    GpsUtils.openGPS(mContext, HomeFragment.this, 200);
                }

                @Override
                public void cancel() {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {//没有登陆
                        tv_city_name.setText("未设置");
                    } else {//已经登陆
                        // Logged-in users who decline GPS get the city stored on the server
                        // instead; the flag makes the response handler display city_text rather
                        // than compare codes.
                        mIsUseBeforeLocation = true;
                        mHomePresenter.setCurrencyParms(true, false,
                                "http://api.example/userv2/user/getLocation", mHashMap, ProtocolHttp.HOME_GET_LOCATION_CODE, false, true);
                    }
                }
            });
            mOpenGpsPromptDialog.show(getChildFragmentManager(), null);
        }
    }

    /**
     * 设置banner高度
     */
    private void setBannerHeight() {
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        //设置banner高度
        double v = screenWidth;
        // Height is 0.534 of the screen width; for example a 1080 px wide screen gives 1080 *
        // 0.534 = 576.72, cast down to 576 px.
        v = v * 0.534;//0.534是banner的高度和宽度的比例   总宽度 * 0.534
        ViewGroup.LayoutParams layoutParams = mzBannerHome.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) v;
        mzBannerHome.setLayoutParams(layoutParams);
    }

    private void initListenner() {
        tv_city_name = title_bar.getLeftTextView();//获得标题栏左边的TextView
        View rightCustomView = title_bar.getRightCustomView();
        tv_message_num = rightCustomView.findViewById(R.id.viewMessageDot);
        // Tapping the left text of the title bar, which is the city label, restarts the location
        // flow.
        title_bar.setListener((view, action, data) -> {
            if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                setLocation();
            }
        });
        rightCustomView.setOnClickListener(view -> {
            // The popup is discarded and rebuilt on every tap, so the null check always creates a
            // new one holding the latest counters.
            mHomePopupTaskNum = null;
            if (mHomePopupTaskNum == null) {
                mHomePopupTaskNum = new HomePopupTaskNum(mContext);
            }
            mHomePopupTaskNum.setNum(mWaitFinishNum, mWaitAuditNum, mNoPassNum);
            mHomePopupTaskNum.showPopupWindow(title_bar);
        });

        tv_all.setSelected(true);
        tvWaitGet.setOnClickListener(this);
        tvTodayNews.setOnClickListener(this);
        tvRanking.setOnClickListener(this);
        tvEveryDayTask.setOnClickListener(this);
        tvSertver.setOnClickListener(this);
        tvMoreTask.setOnClickListener(this);
        tvMoreNews.setOnClickListener(this);
        tv_task_dialog.setOnClickListener(this);

        // Refresh calls loginRequest itself because lazyLoadData only does so before the first
        // guide-task response; mIsFirstLoadData is set so the chain runs through to the news list,
        // whose response ends the refresh animation.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            mIsFirstLoadData = true;
            loginRequest();
            lazyLoadData();
        });
        //公告跳转
        viewFlipper.setOnItemClickListener((position, v) -> {
            // Position indexes list_message, which setViewFlipperAdapter walks in order to build
            // the flipper views, so each item maps to the notice it shows.
            TodayFocusDeatilsActivity.openTodayFocusDeatilsActivity(mContext, list_message.get(position).getId() + "", 0);
        });
        // Captured once, when the listener is set up, so a blocked "my task" tap always falls back
        // to the button that was checked at that moment, not to the one checked just before.
        final int checked = radiogroupTask.getCheckedRadioButtonId();
        radiogroupTask.setOnCheckedChangeListener((group, checkedId) -> {
            // All four labels are cleared first, then only the one matching the checked radio is
            // selected, so exactly one looks active.
            tv_all.setSelected(false);
            tv_share.setSelected(false);
            tv_more.setSelected(false);
            tv_my.setSelected(false);
            switch (checkedId) {
                case R.id.radio_all_task:
                    mTaskType = 100;
                    tv_all.setSelected(true);
                    break;
                case R.id.radio_share_task:
                    mTaskType = 99;
                    tv_share.setSelected(true);
                    break;
                case R.id.radio_more_task:
                    mTaskType = 4;
                    tv_more.setSelected(true);
                    break;
                case R.id.radio_my_task:
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
                        LoginActivity.openLoginActivity(mContext);
                        // Re-checking fires this listener again with the restored id, which sets
                        // the filter and loads that task list.
                        radiogroupTask.check(checked);
                        return;
                    }
                    tv_my.setSelected(true);
                    mTaskType = 5;
                    break;
                default:
                    break;
            }
            mIsFirstLoadData = false;//变为非首次
            if (!mIsReceiveExit) {
                showPleaseDialog();
            }
            initTaskData();
        });
    }

    //获得任务列表数据
    private void initTaskData() {
        mHashMap.clear();
        // The my-task endpoint gets an empty map and always passes true as the last argument; the
        // other filters send type and a limit of 10 and pass true only when a token is stored.
        if (mTaskType == 5) {//我的任务
            mHomePresenter.setCurrencyParms(true, false,
                    "http://api.example/userv2/task/userTaskList", mHashMap, ProtocolHttp.TASK_MY_TASK_LIST_CODE, false, true);
        } else {
            boolean isToken = false;//判断是否token进入
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
                isToken = true;
            }

            mHashMap.put("type", mTaskType + "");
            mHashMap.put("limit", "10");
            mHomePresenter.setCurrencyParms(true, false,
                    "http://api.example/userv2/tasklist/taskList2", mHashMap, ProtocolHttp.HOME_TASK_LIST_CODE, false, isToken);
        }
    }


    @Override
    protected void onVisible() {
        // Skipped before the first guide-task response, because lazyLoadData has already sent
        // these requests.
        if (!mIsFirstInto) {
            loginRequest();
        }
    }

    @Override
    protected void lazyLoadData() {
        if (mIsFirstInto) {
            loginRequest();
        }
        // Starts the sequential load chain; the dialog is dismissed by the last step (news, or
        // tasks when news is skipped) or by onFailure.
        showPleaseDialog();
        //首页banner
        mHashMap.clear();
        // The banner request is the head of the chain: its success triggers notices, those trigger
        // tasks, and tasks may trigger news.
        mHashMap.put("type", "0");
        mHashMap.put("platform", "1112");
        mHomePresenter.setCurrencyParms(true, false,
                "http://api.example/userv2/index/bannerList", mHashMap, ProtocolHttp.HOME_BANNER_CODE, true, false);
    }

    /**
     * Sends the per-user requests outside the main chain. They pass null instead of the shared
     * map, so they do not depend on whatever keys the chain last left in it.
     */
    private void loginRequest() {
        //引导任务
        mHomePresenter.setCurrencyParms(true, false,
                "http://api.example/userv2/index/guideTask", null, ProtocolHttp.HOME_GUIDE_TASK_LIST_CODE, false, false);
        //是否进入任务
        String token = SharedPreferencesUtil.getFromFile(mContext, "token");
        // taskJudge is sent logged in or not, with the last argument true only when a token
        // exists; its response sets the pending-money label.
        mHomePresenter.setCurrencyParms(true, false,
                "http://api.example/userv2/index/taskJudge", null, ProtocolHttp.HOME_TASK_JUGE_CODE, false, !TextUtils.isEmpty(token));
        if (!TextUtils.isEmpty(token)) {//已经登陆
            //待审核任务数
            mHomePresenter.setCurrencyParms(true, false,
                    "http://api.example/userv2/index/auditNum", null, ProtocolHttp.HOME_AUDIR_TASK_NUM_CODE, false, true);
        } else {
            // Logged-out state clears everything the audit and money responses would otherwise
            // set, so values from an earlier session do not stay on screen.
            tvWaitGetMoney.setVisibility(View.GONE);

            mWaitFinishNum = 0;
            mWaitAuditNum = 0;
            mNoPassNum = 0;
            tv_message_num.setVisibility(View.GONE);
        }
    }

    /**
     * 公告数据
     */
    private void initMessageData() {
        mHashMap.clear();
        mHashMap.put("type", "0");
        mHomePresenter.setCurrencyParms(true, false,
                "http://api.example/userv2/index/noticeList", mHashMap, ProtocolHttp.HOME_NOTICE_CODE, true, false);
    }

    @Override
    public void onSuccess(Object data, Object extra, int count, int requestCode) {
        if (requestCode == ProtocolHttp.HOME_BANNER_CODE) {//首页banner
            dealBannerData(data);
            // Notices are requested only after the banner data has been applied, keeping the chain
            // strictly ordered.
            initMessageData();
        }
        if (requestCode == ProtocolHttp.HOME_NOTICE_CODE) {//公告栏
            List<HomeGongGaoBean> list = JSONUtils.parseStringList(JSONUtils.toJson(data), HomeGongGaoBean.class);
            list_message.clear();
            list_message.addAll(list);
            setViewFlipperAdapter();
            //任务
            initTaskData();
        }
        if (requestCode == ProtocolHttp.HOME_TASK_LIST_CODE) {//首页任务列表数
            List<HomeTaskBean> list = JSONUtils.parseStringList(JSONUtils.toJson(data), HomeTaskBean.class);
            list_task.clear();
            list_task.addAll(list);
            // The second argument is 0 for the general list and 1 in the my-task branch, so the
            // same adapter can be told which kind of list it holds.
            mHomeTaskAdapter.setNewData(list_task, 0);
            // On first load or refresh the chain continues to news, which dismisses the dialog;
            // after a filter switch the chain ends here.
            if (mIsFirstLoadData) {
                //新闻列表
                initNewsData();
            }else{
                dismissDialog();
            }
        }
        if (requestCode == ProtocolHttp.TASK_MY_TASK_LIST_CODE) {//我的任务
            // Dismissed right away here; on a first load the news request still follows and
            // dismisses again when it returns.
            dismissDialog();
            List<HomeTaskBean> list = JSONUtils.parseStringList(JSONUtils.toJson(data), HomeTaskBean.class);
            list_task.clear();
            list_task.addAll(list);
            mHomeTaskAdapter.setNewData(list_task, 1);
            if (mIsFirstLoadData) {
                //新闻列表
                initNewsData();
            }
        }
        if (requestCode == ProtocolHttp.HOME_NEWS_LIST_CODE) {//资讯列表
            // News is the last link of a first load or refresh, so its response ends both the
            // refresh animation and the loading dialog.
            smartRefresh.finishRefresh();
            List<HomeNewsBean> list = JSONUtils.parseStringList(JSONUtils.toJson(data), HomeNewsBean.class);
            list_news.clear();
            list_news.addAll(list);
            mHomeNewsAdapter.setNewData(list_news);
            dismissDialog();
        }
        if (requestCode == ProtocolHttp.HOME_GUIDE_TASK_LIST_CODE) {//引导任务
            List<HomeGuideTaskBean> list = JSONUtils.parseStringList(JSONUtils.toJson(data), HomeGuideTaskBean.class);
            list_guide_task.clear();
            list_guide_task.addAll(list);
            setShowDialog();
            // Clearing this flag after the first guide-task response lets onVisible and onResume
            // re-run loginRequest from then on.
            mIsFirstInto = false;
        }
        if (requestCode == ProtocolHttp.HOME_AUDIR_TASK_NUM_CODE) {//待处理任务数
            HomeWaitAuditNumBean homeWaitAuditNumBean = JSONUtils.fromJson(JSONUtils.toJson(data), HomeWaitAuditNumBean.class);
            mWaitFinishNum = homeWaitAuditNumBean.getWait_finish();
            mWaitAuditNum = homeWaitAuditNumBean.getWait_audit();
            mNoPassNum = homeWaitAuditNumBean.getNot_pass();
            // For example wait_finish 0, wait_audit 2, not_pass 0 gives a sum of 2, so the dot is
            // shown; all zeros hide it.
            tv_message_num.setVisibility(mWaitAuditNum + mWaitFinishNum + mNoPassNum > 0 ? View.VISIBLE : View.GONE);
        }
        if (requestCode == ProtocolHttp.HOME_TASK_JUGE_CODE) {//首页待领取的金额
            HomeWaitGetBean homeWaitGetBean = JSONUtils.fromJson(JSONUtils.toJson(data), HomeWaitGetBean.class);
            // An empty amount returns early and leaves the label and the task button as they were.
            if (TextUtils.isEmpty(homeWaitGetBean.getWait_get_money())) {
                return;
            }
            // The string is parsed as a double only to choose visibility: "0.00" hides the label,
            // "3.5" shows it as "￥3.5".
            tvWaitGetMoney.setVisibility(Double.valueOf(homeWaitGetBean.getWait_get_money()) > 0 ? View.VISIBLE : View.GONE);
            tvWaitGetMoney.setText("￥" + homeWaitGetBean.getWait_get_money());
            // This check reads the token through SPUtils rather than SharedPreferencesUtil, which
            // the rest of the class uses; with no token there, the task button is left unchanged.
            if (TextUtils.isEmpty((String) SPUtils.get(mContext, "token", ""))) {
                return;
            }
            // The task button is hidden when is_complete is 1 and shown for any other value.
            tv_task_dialog.setVisibility(homeWaitGetBean.getIs_complete() == 1 ? View.GONE : View.VISIBLE);//1:没有领取任务
        }
        if (requestCode == ProtocolHttp.HOME_GET_LOCATION_CODE) {//获取定位
            HomeLocationBean homeLocationBean = JSONUtils.fromJson(JSONUtils.toJson(data), HomeLocationBean.class);
            if (mIsUseBeforeLocation) {//使用之前的定位
                String city_text = homeLocationBean.getCity_text();
                tv_city_name.setText(TextUtils.isEmpty(city_text) ? "未设置" : city_text);
            } else {
                String country = homeLocationBean.getCountry();
                // Runs after a fresh fix: mCurrentCityCode holds the ad code from locationSuccess,
                // and when it differs from the country stored on the server, the new code is
                // posted back with setLocation.
                if (!mCurrentCityCode.equals(country)) {//判断当前定位和第一次登陆的定位是否冲突
                    mHashMap.clear();
                    mHashMap.put("country", mCurrentCityCode);
                    mHomePresenter.setCurrencyParms(true, false,
                            "http://api.example/userv2/user/setLocation", mHashMap, ProtocolHttp.HOME_SAVE_LOCATION_CODE, false, true);
                }
            }


        }

    }

    private void setShowDialog() {
        // Logged-out users see the guide popup on every guide-task response, even when the list is
        // empty.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {//没有登陆
            mHomePopupHongBao.setTaskGuideData(list_guide_task);
            mHomePopupHongBao.showPopupWindow();
        } else {//登陆了
            if (list_guide_task.size() > 0) {
                tv_task_dialog.setVisibility(View.VISIBLE);
                //判断是否是接口请求的第一天
                long dayEndTime = (long) SPUtils.get(mContext, "current_day_end_time", 0L);
                if (DateConvertUtile.getCurrentTimeLong13() > dayEndTime) {
                    mHomePopupHongBao.setTaskGuideData(list_guide_task);
                    mHomePopupHongBao.showPopupWindow();
                    SPUtils.put(mContext, "current_day_end_time",
                            DateConvertUtile.getFixTime(23, 59, 59, 0));
                }
            } else {
                tv_task_dialog.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 资讯列表
     */
    private void initNewsData() {
        mHashMap.clear();
        // Sent with fixed user_type 0 and type 1, independent of the task filter.
        mHashMap.put("user_type", "0");
        mHashMap.put("type", "1");
        mHomePresenter.setCurrencyParms(true, false,
                "http://api.example/userv2/index/newsList", mHashMap, ProtocolHttp.HOME_NEWS_LIST_CODE, false, false);
    }

    private void dealBannerData(Object data) {
        List<HomeBannerBean> list = JSONUtils.parseStringList(JSONUtils.toJson(data), HomeBannerBean.class);
        list_banner.clear();
        list_banner.addAll(list);
        // Built once and reused; every banner response passes it the refilled list_banner, the
        // banner view, 3000 and the two indicator drawables.
        if (mHomeBannerAdapter == null) {
            mHomeBannerAdapter = new HomeBannerAdapter(mContext);
        }
        //添加轮播
        mHomeBannerAdapter.setBannerData(mzBannerHome, list_banner, 3000, R.mipmap.ic_home_banner_unselected, R.mipmap.ic_home_banner_selected);
    }

    /**
     * 设置公告栏
     */
    private void setViewFlipperAdapter() {
        // The whole notice bar is hidden when there are no notices, so an empty flipper is never
        // shown.
        relative_gonggao.setVisibility(list_message.size() == 0 ? View.GONE : View.VISIBLE);
        list_view.clear();
        for (HomeGongGaoBean bean : list_message) {
            View view = getLayoutInflater().inflate(R.layout.fg_home_viewflipper_item, null);
            TextView textView = view.findViewById(R.id.tv_notify_content);

            String title = bean.getTitle();
            // An empty title leaves the item's text as the layout defines it instead of setting an
            // empty string.
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            }
            list_view.add(view);
        }
        //添加信息文字flipper
        viewFlipper.setViews(list_view);
    }

    @Override
    public void onFailure(String message) {
        // Because every next step of the load chain is sent only from onSuccess, one failure stops
        // the chain; the dialog and the refresh animation are ended here so the screen is not left
        // spinning.
        ToastUtils.show(mActivity, message);
        dismissDialog();
        smartRefresh.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsReceiveExit = false;
        // The banner may not be bound yet; pausing before starting restarts its automatic
        // scrolling from a clean state.
        if (mzBannerHome != null) {
            mzBannerHome.pause();
            mzBannerHome.start();
        }
        // Both this and onVisible may call loginRequest, so the counters and money label are
        // refreshed whenever the page comes back.
        if (!mIsFirstInto) {
            loginRequest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsReceiveExit = true;
        if (mzBannerHome != null) {
            mzBannerHome.pause();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the location manager created in init.
        mapLocationManager.onDestoryRes();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_every_day_task://每日任务
                // Each gated entry sends logged-out users to login instead of the target screen,
                // decided by whether a token is stored.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
                    LoginActivity.openLoginActivity(mContext);
                } else {
                    EveryDayTaskActivity.openEveryDayTaskActivity(mContext);
                }
                break;
            case R.id.tv_wait_get:
                if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
                    LoginActivity.openLoginActivity(mContext);
                } else {
                    // Opens MainActivity with the arguments 1, true and -1.
                    MainActivity.openMainActivity(mContext, 1, true, -1);
                }
                break;
            // Empty case that falls through, so the today-news title and the more-news link both
            // open the same screen.
            case R.id.tv_today_news:

            case R.id.tv_more_news://今日要闻
                TodayFocusActivity.openTodayFocusActivity(mContext);
                break;
            case R.id.tv_more_task://今日新任务
                MainActivity.openMainActivity(mContext, 1);
                break;
            case R.id.tv_ranking://排行榜
                if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
                    LoginActivity.openLoginActivity(mContext);
                } else {
                    MemberRankActvity.openMemberRankActvity(mContext);
                }
                break;
            case R.id.tv_sertver://服务
                if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
                    LoginActivity.openLoginActivity(mContext);
                } else {
                    ServerChatActivity.openServerChatActivity(mContext);
                }
                break;
            case R.id.tv_task_dialog://任务
                // Shows the popup with whatever guide tasks the last guide-task response left, for
                // logged-in and logged-out users alike.
                mHomePopupHongBao.setTaskGuideData(list_guide_task);
                mHomePopupHongBao.showPopupWindow();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code passed to GpsUtils.openGPS; whatever the result code, setLocation
        // re-checks GPS and either locates or shows the prompt again.
        if (requestCode == 200) {
            setLocation();
        }
    }

    /**
     * 定位成功后的地址
     *
     * @param aMapLocation
     */
    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        // Any non-null callback re-enables the city label, even on error, so the user can tap to
        // try again; only error code 0 updates the city and stops locating.
        if (aMapLocation != null) {
            tv_city_name.setEnabled(true);
            if (aMapLocation.getErrorCode() == 0) {
                String city = aMapLocation.getCity();
                //获取定位编码
                mCurrentCityCode = aMapLocation.getAdCode();
                tv_city_name.setText(city);
                mapLocationManager.stopLocation();
                saveLocationCode();
            }
        }
    }

    private void saveLocationCode() {
        // Cleared before the request so the shared response handler compares codes instead of
        // displaying the stored city; logged-out users only see the located city.
        mIsUseBeforeLocation = false;
        //获得用户的的location
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
            mHomePresenter.setCurrencyParms(true, false,
                    "http://api.example/userv2/user/getLocation", mHashMap, ProtocolHttp.HOME_GET_LOCATION_CODE, false, true);
        }
    }

    @Override
    public void clickGet() {
        // Callback from the guide dialog's get button; like the other gated entries, it needs a
        // stored token to open the daily task screen.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mContext, "token"))) {
            LoginActivity.openLoginActivity(mContext);
        } else {
            EveryDayTaskActivity.openEveryDayTaskActivity(mContext);
        }
    }
}
