/*
 * Hosts the task centre: four tabs over a pager whose pages are list fragments created by
 * position, under a title bar whose search box only opens the search screen. lazyLoadData builds
 * the pager first and then registers for EventBus, so a sticky tab-switch event finds the pager
 * ready; onDestroyView unregisters. An event with code 40000 picks a tab. The value -1 also
 * triggers, after a short delay, a presenter request whose reply arrives in onSuccess and may show
 * a pending-money dialog. Choosing the last tab without a stored token sends the user to login and
 * moves the pager back.
 */
package com.project.renrenlexiang.view.ui.fragment.view.duty;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.HomeWaitGetBean;
import com.project.renrenlexiang.base.http.ProtocolHttp;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.fragment.BaseFragment;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.view.dialog.TaskHomeDialogMoney;
import com.project.renrenlexiang.view.ui.activity.view.duty.SearchTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于显示任务中心列表
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class NewTaskHomeFragment extends BaseFragment implements ICurrrencyView {


    @PresenterVariable
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    /**
     * Not assigned in this class; the annotations mark it for the presenter setup, and it carries
     * the task-judge request.
     */
    @PresenterVariable
    CurrencyPresenter mHomePresenter;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The order fixes each tab's position, which getItem passes on to the list fragment. The
     * length (4) drives both the page count and the offscreen limit.
     */
    private final String[] mTitles = {
            "全部", "分享转发", "更多任务", "我的任务"
    };


    public static NewTaskHomeFragment newInstance() {

        return new NewTaskHomeFragment();
    }

    @Override
    protected void init() {
     View sousuo = titleLayout.getCenterCustomView();
        EditText editSearch = sousuo.findViewById(R.id.edit_search_content);
        // With the field disabled and unfocusable, taps reach the surrounding layout and open the
        // search screen instead of a keyboard.
        editSearch.setEnabled(false);
        editSearch.setFocusable(false);

        RelativeLayout relativeSearch = sousuo.findViewById(R.id.relative_search);
        relativeSearch.setOnClickListener(v ->
            SearchTaskActivity.openSearchTaskActivity(mContext)
        );

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);


    }




    
    @Subscribe(sticky = true,threadMode =  ThreadMode.MAIN)
    public void receiveEventBus(EventBusBean bean) {

        // The cast runs before the event code is checked, so every EventBusBean delivered here
        // must carry an Integer content.
        int index = (int) bean.getContent();
        switch (bean.getEventCode()) {
            case 40000:
                switch (index) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    // -1 selects the same tab as 2 but also asks the server whether money is
                    // waiting to be collected.
                    case -1:
                        viewPager.setCurrentItem(2);
                       // The request is posted 250 ms after the tab switch on the pager's message
                       // queue, not sent at once.
                       viewPager.postDelayed(()->{
                           // The reply comes back through onSuccess with HOME_TASK_JUGE_CODE as
                           // the request code.
                           mHomePresenter.setCurrencyParms(true, false, "http://api.example/userv2/index/taskJudge", null, ProtocolHttp.HOME_TASK_JUGE_CODE, false, true);
                       },250);

                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_task_home;
    }

     @Override
    protected void lazyLoadData() {
      initTabLayout();
      // Registered once the views are bound and the pager has its adapter (a sticky event is
      // delivered on registering); undone in onDestroyView.
      EventBus.getDefault().register(this);
    }

    private void initTabLayout() {
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // An offscreen limit of 4 with 4 tabs keeps every tab fragment alive once it has been
        // built.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(viewPager);
        // Captured once at setup. A rejected switch to the last tab always returns to this page,
        // not to the page the user was last on.
        int startItem = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 3:
                        // "我的任务" needs a logged-in user
                        String token = SharedPreferencesUtil.getFromFile(mActivity, "token");
                        // Both a missing and an empty token count as logged out.
                        if (TextUtils.isEmpty(token)) {
                            LoginActivity.openLoginActivity(mContext);
                            // Moving back fires onPageSelected again with the old position, which
                            // falls through the default case.
                            viewPager.setCurrentItem(startItem);
                            return;
                        }

                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }





    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position,
            // so each tab's list is built once and then reused.
            return NewTaskListFragment.getInstance(position);
        }
    }

    @Override
    public void onSuccess(Object result, Object tag, int count, int requestCode) {
        switch (requestCode) {

            case ProtocolHttp.HOME_TASK_JUGE_CODE:
                // The result is turned back into JSON and parsed again so that it can be read as a
                // HomeWaitGetBean.
                HomeWaitGetBean homeWaitGetBean = JSONUtils.fromJson(JSONUtils.toJson(result), HomeWaitGetBean.class);
                if (TextUtils.isEmpty(homeWaitGetBean.getWait_get_money())) {
                    return;
                }
                // The dialog is created whenever an amount is present, but only shown below when
                // the amount is positive.
                TaskHomeDialogMoney dialog = TaskHomeDialogMoney.getInstance(mContext, homeWaitGetBean.getWait_get_money());

                // "0.00" parses to 0.0 and shows nothing, while "12.5" shows the dialog.
                if (Double.valueOf(homeWaitGetBean.getWait_get_money()) > 0.0) {
                    dialog.show(getChildFragmentManager(), null);
                }


                break;
            default:
                break;

        }
    }

    @Override
    public void onFailure(String result) {

    }

}
