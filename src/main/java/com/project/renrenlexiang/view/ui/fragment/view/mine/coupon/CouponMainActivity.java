/*
 * Hosts the coupon screen: two CouponListFragment pages in a ViewPager, kept in step with a
 * two-segment tab bar. The title bar's right text opens the exchange dialog. The pager adapter
 * gives each page its couponType, "1" for the first and "2" for the second, when the page is first
 * needed. After a successful exchange the dialog's callback refreshes every fragment in
 * mFragments, so that list must hold the fragments actually shown, which instantiateItem keeps
 * true.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;

import java.util.ArrayList;

public class CouponMainActivity extends BaseActivity2 {
    @BindView(R.id.tablayout)
    SegmentTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    private ExchangeCouponsDialog exchangeCouponsDialog;//兑换券弹框
    /**
     * Its length fixes the tab count and the offscreen limit, and its order must match mFragments.
     */
    private final String[] mTitles = {"优惠券", "卡包"};
    /**
     * One entry per tab, indexed like mTitles.
     */
    private ArrayList<CouponListFragment> mFragments = new ArrayList<>();
    private MyPagerAdapter myPagerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupon;
    }


    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initUI() {
        titleBar.getCenterTextView().setText("我的卡•券");
        titleBar.getRightTextView().setText(getResources().getString(R.string.exchange_coupon));

        //初始化Fragment
        mFragments.add(new CouponListFragment());
        mFragments.add(new CouponListFragment());

        //初始化ViewPager
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        // A limit of 2 keeps both pages alive, so a refresh after an exchange reaches a created
        // fragment on each tab.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tablayout.setTabData(mTitles);
        //切换事件
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //页面改变事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initViewListenner() {
        //标题点击事件
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 3: 右侧文字, 2: 左侧按钮
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    // Created once and reused, so the refresh listener is attached only on the
                    // first tap.
                    if (exchangeCouponsDialog == null) {
                        exchangeCouponsDialog = new ExchangeCouponsDialog();
                        exchangeCouponsDialog.setOnDialgListenner(new ExchangeCouponsDialog.OnDialogListenner() {
                            @Override
                            public void requestSuccess() {
                                for (CouponListFragment fragment : mFragments) {
                                    // Each tab reloads from page 1 through refreshData.
                                    fragment.refreshData();

                                }
                            }
                        });
                    }
                    exchangeCouponsDialog.show(getSupportFragmentManager(), "custom");
                } else if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Arguments are set here, before the fragment is added, giving tab 0 the type "1" and
            // tab 1 the type "2".
            Fragment fragment = mFragments.get(position);
            Bundle args = new Bundle();
            args.putString("couponType", String.valueOf(position + 1));

            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the pager shows the fragment the manager kept, not getItem's, so
            // that one takes the place the exchange callback refreshes.
            CouponListFragment fragment = (CouponListFragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }
}
