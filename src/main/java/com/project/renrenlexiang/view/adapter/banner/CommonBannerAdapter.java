package com.project.renrenlexiang.view.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;

/**
 *  description：滚动广告条配置适配器，请继承这个类来实现滚动广告条
 *
 *  details：
 *           使用方法：
 *           1：在xml布局界面加入com.zhouwei.mzbanner.MZBannerView 组件
 *           2：实现{@link #getBannerView()}、{@link #setBannerItemView(Context, View, int, Object)}
 *              和{@link #onClickBannerItem(int)}
 *           3：调用setBannerData设置数据
 */

public abstract class CommonBannerAdapter<T> {

   protected ArrayList<T> mList_banner;
   /**
    * Default autoplay interval used by the overloads that take no delay, 5000 ms.
    */
   private static final int DELAY_TIME=5000;

    /**
     * The context is not kept here. Subclasses store it themselves if they need it.
     */
    public CommonBannerAdapter(Context context) {
    }

    /**
     * description 获取布局，返回布局id
     *
     * @return 返回布局Id
     */
    protected abstract int getBannerView();

    /**
     * description 给布局设置参数
     *
     * @param context  上下文
     * @param view     布局
     * @param position 当前的位置
     */
    protected abstract void setBannerItemView(Context context, View view, int position, T data);

    /**
     * description 点击Item监听
     *
     * @param position 点击的位置
     */
    protected abstract void onClickBannerItem(int position);

    /**
     * description banner参数调整子类重写
     */
    protected void settingBanner() {

    }

    /**
     * 设置banner布局数据
     *
     * @param mBanner view
     */
    public void setBannerData(MZBannerView mBanner,ArrayList<T> list_data) {
        setBannerPageData(mBanner,list_data,DELAY_TIME,0,0);
    }

    /**
     * 设置banner布局数据
     *
     * @param mBanner view
     * @param delay_time   轮播延时时间
     * */
    public void setBannerData(MZBannerView mBanner,ArrayList<T> list_data,int delay_time) {
        setBannerPageData(mBanner,list_data,delay_time,0,0);
    }
    /**
     * 设置bannerView数据（内含指示器）
     *
     * @param mBanner                    view
     * @param indicator
     */
    public void setBannerData(MZBannerView mBanner,ArrayList<T> list_data,int indicator, int indicator_selector) {
        setBannerPageData(mBanner,list_data,DELAY_TIME,indicator,indicator_selector);
    }
    /**
     * 设置bannerView数据（内含指示器）
     *
     * @param mBanner                    view
     * @param indicator
     * @param delay_time     轮播延时时间
     */
    public void setBannerData(MZBannerView mBanner,ArrayList<T> list_data,int delay_time,int indicator, int indicator_selector) {
        setBannerPageData(mBanner,list_data,delay_time,indicator,indicator_selector);
    }
    /**
     * 返回当前列表的数据
     */
    public ArrayList<T> getBannerData(){
        return mList_banner;
    }

    /**
     * description 设置banner布局数据
     *              indicator 是否展示指示器
     *
     * @param mBanner                    view
     * @param indicator                      指示器 ,0，不显示指示器
     * @param indicator_selector         指示器被选中后状态 ,显示指示器，则必须有该参数
     */
    private void setBannerPageData(MZBannerView mBanner,ArrayList<T> list_data,int delay_time, int indicator, int indicator_selector) {
        // The list is kept by reference for getBannerData() and for click lookups. It must not be
        // null, because size() is called on it below.
        mList_banner=list_data;
        // The page index from the banner is passed on unchanged, so subclasses can use it to index
        // mList_banner.
        mBanner.setBannerPageClickListener((view, i) -> onClickBannerItem(i));
        // Only more than one page loops, autoplays and may show an indicator. Zero or one page
        // stays static with no indicator.
        if (mList_banner.size()>1) {
            // An indicator value of 0 means no indicator. Any other value also needs
            // indicator_selector for the selected state.
            mBanner.setIndicatorVisible(indicator!=0);//显示indicator
            if (indicator!=0) {
                mBanner.setIndicatorRes(indicator, indicator_selector);
            }
            mBanner.setDelayedTime(delay_time);//设置播放时间间隔
            mBanner.setCanLoop(true);
        } else {
            mBanner.setIndicatorVisible(false);//隐藏indicator
            mBanner.setCanLoop(false);
        }
        // Pages are set after the loop and indicator settings.
        mBanner.setPages(mList_banner, this::getBannerViewHolder);//设置Adapter
        // Autoplay starts only when there is something to loop through.
        if (mList_banner.size()>1) {
            mBanner.start();
        }
    }


    private BannerViewHolder getBannerViewHolder() {
        return new BannerViewHolder();
    }

    /**
     * description Banner 布局加载持有View
     */
    public class BannerViewHolder implements MZViewHolder<T> {
        /**
         * Keeps the view made in createView so onBind fills that same view.
         */
        View mView;

        @Override
        public View createView(Context context) {
            //返回页面布局文件
            mView = LayoutInflater.from(context)
                    .inflate(getBannerView(), null);
            return mView;
        }

        @Override
        public void onBind(Context context, int position, T data) {
            setBannerItemView(context, mView,position,data);
        }
    }

}
