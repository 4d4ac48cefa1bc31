/*
 * Main screen that hosts four tab fragments in a pager tied to a bottom navigation bar, along with
 * a download progress HUD and a double-press back exit. doBusiness creates the static handler,
 * then the bottom bar, the pager and a location client that reads the last known location. If the
 * bar was not bound, it stops before the bar, the pager and the location client. Messages sent to
 * the static handler carry a percentage in what, which updateUI shows on the HUD, and mHandler
 * closes the HUD at 100. onNewIntent lets callers reopen this activity on a chosen tab and post a
 * task type as a sticky EventBus event.
 */
package com.project.renrenlexiang.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.KeyEvent;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.AppActivityManager;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.main.splash.WelcomeBean;
import com.project.renrenlexiang.base.interfaces.main.IFragmentCallBack;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.location.LocationUtils;
import com.project.renrenlexiang.utils.system.PkgUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;
import com.project.renrenlexiang.view.ui.fragment.view.duty.NewTaskHomeFragment;
import com.project.renrenlexiang.view.ui.fragment.view.home.HomeFragment;
import com.project.renrenlexiang.view.ui.fragment.view.mine.MineFragment2;
import com.project.renrenlexiang.view.ui.fragment.view.msg.IntegralMallFragment;
import com.project.renrenlexiang.view.widget.dialog.common.CommonDialogUtils;
import com.project.renrenlexiang.view.widget.pager.DirectionViewpager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = {CurrencyPresenter.class})
public class MainActivity extends BaseActivity implements IFragmentCallBack {
    // Public and static, so it is reachable without an activity reference; each run of doBusiness
    // replaces it with a new MyHandler.
    public static Handler handler;
    @BindView(R.id.main_pager)
    DirectionViewpager mainPager;

    @BindView(R.id.bottom_bar_groups)
    BottomNavigationViewEx bottomBarGroups;

    @PresenterVariable
    private CurrencyPresenter mPresenter;

    private List<WelcomeBean> mWelcomeBeans;
    private Map<String, String> mVersionParms;
    private int mLocalVersionCode;
    private MainAdapter mAdapter;
    private boolean isExit;

    public AMapLocationClient mLocationClient = null;

    // Last percentage received through handler; updateUI copies it into shownProgress, and
    // mHandler compares it with 100.
    private int progress = 0;
    private int shownProgress = 0;
    private boolean mIsFromWaitGet;
    private int mIndex = 0;
    private int mTaskTypeIndex;

    public static void openMainActivity(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void openMainActivity(Context context, int index, boolean isFromWaitGet, int typeIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("isFromWaitGet", isFromWaitGet);
        intent.putExtra("mTaskTypeIndex", typeIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so the getIntent calls below read the new extras and not those of
        // the intent that first launched the activity.
        this.setIntent(intent);
        mIndex = getIntent().getIntExtra("index", 0);
        mIsFromWaitGet = getIntent().getBooleanExtra("isFromWaitGet", false);
        mTaskTypeIndex = getIntent().getIntExtra("mTaskTypeIndex", 0);
        setTabPosition(mIndex);
        if (mIsFromWaitGet) {
            // Posted sticky, so a subscriber that registers after the tab switch still receives
            // the event with code 40000 and the type index.
            EventBus.getDefault().postSticky(new EventBusBean<>(40000, mTaskTypeIndex));
        }
    }

    @Override
    protected void initWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Explode());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_main;
    }


    @Override
    public MainActivity getMainActivity() {
        return this;
    }

    @Override
    public void doBusiness() {
        handler = new MyHandler();
        mVersionParms = new HashMap<>();
        mLocalVersionCode = PkgUtils.getVersionCode(mActivity);
        // If the bar was not bound, setup stops here: the handler exists, but no pager, tabs or
        // location client are created.
        if (bottomBarGroups == null) {
            return;
        }
        initBottomBar();
        initDatas();

        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocation amapLocation = mLocationClient.getLastKnownLocation();//获取上次定位结果
        LocationUtils.getLocationStr(amapLocation);
    }

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            // A message with what 0 is ignored, so 0% is never drawn by this path.
            if (message.what != 0) {
                progress = message.what;
                updateUI();
            }
        }
    }


    /**
     * 初始化BottomBar
     */
    private void initBottomBar() {
        bottomBarGroups.setIconSize(22, 20);
        // A null tint list makes the bar draw the icon drawables in their own colors, so the
        // swapped enabled and default icons show as drawn.
        bottomBarGroups.setItemIconTintList(null);
        bottomBarGroups.enableAnimation(false);
        bottomBarGroups.enableShiftingMode(false);
        bottomBarGroups.enableItemShiftingMode(false);
        bottomBarGroups.enableShiftingMode(false);
        bottomBarGroups.setTextSize(13);
        // On each selection every icon is first reset to its default drawable, then only the
        // chosen item gets its enabled drawable. Returning true marks the item selected; an
        // unknown id returns false, so that selection is refused.
        bottomBarGroups.setOnNavigationItemSelectedListener(item -> {
            resetToDefaultIcon();
            switch (item.getItemId()) {
                case R.id.navigat_home://首页
                    item.setIcon(R.mipmap.ic_navigat_home_enable);
                    return true;
                case R.id.navigat_duty://任务
                    item.setIcon(R.mipmap.ic_navigat_duty_enable);
                    return true;
                case R.id.navigat_msg://兑换
                    item.setIcon(R.mipmap.ic_navigat_msg_enable);
                    return true;
                case R.id.navigat_mine://我的
                    item.setIcon(R.mipmap.ic_navigat_mine_enable);
                    return true;
            }
            return false;
        });
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        mAdapter = new MainAdapter(getSupportFragmentManager());
        mainPager.setScrollable(false);
        // With four pages, a limit of 4 keeps every tab fragment alive, so switching tabs does not
        // recreate them.
        mainPager.setOffscreenPageLimit(4);
        mainPager.setAdapter(mAdapter);
        bottomBarGroups.setupWithViewPager(mainPager);
        mainPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 3 is the MineFragment2 tab. Without a stored token, login opens on top,
                // while the pager itself stays on page 3.
                if (position == 3) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getFromFile(mActivity, "token"))) {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    class MainAdapter extends FragmentPagerAdapter {
        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) { // 首页
                return HomeFragment.newInstance();
            } else if (position == 1) { // 任务
                return NewTaskHomeFragment.newInstance();
            } else if (position == 2) { // 兑换
                return IntegralMallFragment.newInstance();
            } else { // 我的
                return MineFragment2.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    private void resetToDefaultIcon() {
        bottomBarGroups.getMenu().findItem(R.id.navigat_home).setIcon(R.mipmap.ic_navigat_home);
        bottomBarGroups.getMenu().findItem(R.id.navigat_duty).setIcon(R.mipmap.ic_navigat_duty);
        bottomBarGroups.getMenu().findItem(R.id.navigat_msg).setIcon(R.mipmap.ic_navigat_msg);
        bottomBarGroups.getMenu().findItem(R.id.navigat_mine).setIcon(R.mipmap.ic_navigat_mine);
    }

    public void setTabPosition(int index) {
        // ViewPager clamps the index to 0..3, so setTabPosition(7) selects the last tab.
        mainPager.setCurrentItem(index);
    }

    public int getTabPosition() {
        return mainPager.getCurrentItem();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonDialogUtils.onDestroy();

        //关闭客户端
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            //置空,否则会出现service问题
            mLocationClient = null;
        }
    }

    // Shows the last reported percentage (message.what): a message of 40 reads "正在下载 40%". The
    // HUD is dismissed once the bar's progress equals its max.
    private void updateUI() {
        shownProgress = progress;
        // While the bar is below its max, the HUD is updated and a delayed empty message is sent
        // to mHandler. Once the bar reaches its max, the HUD closes and the bar resets to 0 for
        // the next download.
        if (SVProgressHUD.getProgressBar(this).getMax() != SVProgressHUD.getProgressBar(this).getProgress()) {
            SVProgressHUD.getProgressBar(this).setProgress(shownProgress);
            SVProgressHUD.setText(this, "正在下载 " + shownProgress + "%");
            // Half a second later mHandler checks progress: at 100 it closes the HUD and resets
            // the bar, otherwise it does nothing.
            mHandler.sendEmptyMessageDelayed(0, 500);
        } else {
            SVProgressHUD.dismiss(this);
            SVProgressHUD.getProgressBar(this).setProgress(0);
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progress == 100) {
                SVProgressHUD.dismiss(MainActivity.this);
                SVProgressHUD.getProgressBar(MainActivity.this).setProgress(0);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (isExit) {
                finish();
                AppActivityManager.getInstance().AppExit(MainActivity.this);
            } else {
                ToastUtils.show(MainActivity.this, "确定退出?");
                isExit = true;
            }
            // Every back press schedules the flag to clear after 2000 ms, so a second press exits
            // only within two seconds of the first. For example, presses at 0 s and 1.5 s exit,
            // while presses at 0 s and 2.5 s only show the toast again.
            bottomBarGroups.postDelayed(() -> isExit = false, 2000);
            // Back is always consumed here, so the default back handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
