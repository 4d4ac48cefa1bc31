/*
 * Home-page banner built on CommonBannerAdapter: each page loads the banner image into the
 * fg_home_banner layout, and a tap opens the banner's outside address in WebViewActivity.
 */
package com.project.renrenlexiang.view.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.HomeBannerBean;
import com.project.renrenlexiang.view.ui.activity.view.webview.WebViewActivity;

public class HomeBannerAdapter extends CommonBannerAdapter<HomeBannerBean> {

    private Context mContext;

    public HomeBannerAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    protected void setBannerItemView(Context context, View view, int position, HomeBannerBean data) {
        ImageView imageView=view.findViewById(R.id.image_banner);
        // Loads from the local image URL field, using the avatar image as both placeholder and
        // error image.
        GlideImgManager.glideLoaders(mContext,data.getLocalimg_url(),R.mipmap.mine_avater_deaulf,R.mipmap.mine_avater_deaulf,imageView);
    }

    @Override
    protected void onClickBannerItem(int position) {
        // mList_banner is set by setBannerData, so taps before that call have no data to read.
        HomeBannerBean bannerBean=mList_banner.get(position);
        WebViewActivity.loadUrl(mContext,bannerBean.getOutside_address(),"");
    }

    @Override
    protected int getBannerView() {
        return R.layout.fg_home_banner;
    }
}
