/*
 * Runs a three-page guide before the main screen. doBusiness puts GuideAdapter on the pager, and
 * the adapter builds each page as a full-size coloured TextView from two parallel arrays. A page
 * listener shows the enter button only while the last page is selected. Tapping the button stores
 * first_open as false and forwards to MainActivity.
 */
package com.project.renrenlexiang.view.ui.activity.view.splash;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.view.ui.MainActivity;

/**
 * 首次打开的功能引导页：左右滑动浏览，最后一页点“立即体验”进入首页，
 * 并记下 first_open 为 false，之后启动不再进入引导页
 */
public class SplashActivity extends BaseActivity {

    /**
     * GUIDE_TEXTS and GUIDE_COLORS are read by the same index, so both must keep the same length;
     * the page count comes from GUIDE_TEXTS alone.
     */
    private static final String[] GUIDE_TEXTS = {"海量任务\n轻松领取", "上传截图\n审核到账", "邀请好友\n一起赚钱"};
    private static final String[] GUIDE_COLORS = {"#FF5964", "#FF9F59", "#638FFC"};

    private ViewPager mPager;
    private TextView mEnter;

    @Override
    protected int getContentView() {
        return R.layout.ac_splash;
    }

    @Override
    protected void initWindows() {
        mPager = findViewById(R.id.splash_pager);
        mEnter = findViewById(R.id.splash_enter);
    }

    @Override
    public void doBusiness() {
        mPager.setAdapter(new GuideAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the button. Until a page is selected,
                // the button keeps the visibility the layout gives it.
                mEnter.setVisibility(position == GUIDE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        mEnter.setOnClickListener(v -> {
            SharedPreferencesUtil.saveToFile(mContext, "first_open", false);
            AppTools.startForwardActivity(mActivity, MainActivity.class, true);
        });
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GUIDE_TEXTS.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page view is created fresh when the pager asks for it, and destroyItem removes
            // that same view; nothing is cached.
            TextView page = new TextView(mContext);
            page.setGravity(Gravity.CENTER);
            page.setText(GUIDE_TEXTS[position]);
            page.setTextSize(28);
            page.setTextColor(Color.WHITE);
            // parseColor throws on a malformed string, so each GUIDE_COLORS entry must stay in
            // #RRGGBB form.
            page.setBackgroundColor(Color.parseColor(GUIDE_COLORS[position]));
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }
    }
}
