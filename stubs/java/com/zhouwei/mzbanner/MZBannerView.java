// Stand-in for MZBannerView (not served): only the members this app calls.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/** 轮播控件：每页由 MZViewHolder 建立并绑定数据，可循环自动翻页，底部可显示指示点 */
public class MZBannerView<T> extends FrameLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<T> mData = new ArrayList<>();
    private MZHolderCreator mCreator;
    private BannerPageClickListener mClickListener;
    private boolean mCanLoop = true;
    private boolean mIndicatorVisible = true;
    private int mDelayedTime = 3000;
    private int mIndicatorRes, mIndicatorSelectedRes;
    private boolean mPlaying;
    /**
     * Touch does not pause paging in this stub, while the library's MZBannerView pauses on touch
     * and resumes on release.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mPlaying && mCanLoop && mData.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
                postDelayed(this, mDelayedTime);
            }
        }
    };

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mClickListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        updateIndicator();
    }

    /** 指示点的图：未选中、选中 */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mIndicatorRes = unSelectRes;
        mIndicatorSelectedRes = selectRes;
        updateIndicator();
    }

    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void setPages(List<T> data, MZHolderCreator creator) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mCreator = creator;
        // Pages here fill the whole width and the last wraps to the first with a jump; the
        // library's MZBannerView by default shows neighbouring pages scaled at the sides and loops
        // through a much larger page count.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = mCreator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, mData.get(position));
                view.setOnClickListener(v -> {
                    if (mClickListener != null) {
                        mClickListener.onPageClick(v, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicator();
    }

    private void updateIndicator() {
        mIndicator.removeAllViews();
        // No dots appear here until setIndicatorRes is called, since the resources start at 0; the
        // library has its own default dot images.
        if (!mIndicatorVisible || mIndicatorRes == 0 || mData.size() < 2) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == current ? mIndicatorSelectedRes : mIndicatorRes);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = margin;
            mIndicator.addView(dot, lp);
        }
    }

    /** 开始自动翻页 */
    public void start() {
        pause();
        mPlaying = true;
        postDelayed(mNext, mDelayedTime);
    }

    /** 暂停自动翻页 */
    public void pause() {
        mPlaying = false;
        removeCallbacks(mNext);
    }
}
