/*
 * Pages through a list of image URLs with one zoomable PhotoView per page, loaded through
 * GlideImgManager. Each page's view is itself the key object the pager tracks, which is what makes
 * isViewFromObject and destroyItem work.
 */
package com.project.renrenlexiang.view.adapter.activity.main.duty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.photoview.PhotoView;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;

import java.util.List;

/**
 * 图片预览的分页：每页一张可缩放的图片
 */
public class PreviewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mDataList;

    /**
     * @param currentPosition 最先显示的位置（由 PreviewImgeActivity 设给 ViewPager）
     */
    public PreviewPagerAdapter(Context context, List<String> dataList, int currentPosition) {
        mContext = context;
        // The list is stored by reference, not copied.
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked for a position.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is created for each page, and destroyItem removes it when the pager drops
        // that page.
        PhotoView photoView = new PhotoView(mContext);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GlideImgManager.glideLoaders(mContext, mDataList.get(position), R.mipmap.mine_avater_deaulf, R.mipmap.mine_avater_deaulf, photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity match works because instantiateItem returns the very view it added.
        return view == object;
    }
}
