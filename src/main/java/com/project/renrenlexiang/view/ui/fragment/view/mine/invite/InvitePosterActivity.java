/*
 * Shows invite posters in a banner, copies the invite code and saves the poster currently on
 * screen. doBusiness reads the code passed by InviteActivity and requests the poster list.
 * onSuccessResult keeps the URLs in imgList and hands them to the banner, whose page listener
 * tracks currentPositon so the save button knows which URL to save. The button and title bar
 * listeners are set from initWindows.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.PostersBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.glide.GlideImageLoader;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.utils.photo.news.ImgeUtils;
import com.project.renrenlexiang.view.ui.activity.view.webview.utils.BaseTools;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：分享海报
 */

public class InvitePosterActivity extends BaseActivity implements CallBackListenner {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tvCopyCode)
    TextView tvCopyCode;
    @BindView(R.id.tvSaveImg)
    TextView tvSaveImg;
    /**
     * Null until the posters reply arrives, which is why the save button checks it before
     * indexing.
     */
    private List<String> imgList;
    /**
     * Stays "" only when there is no intent; a missing extra leaves it null.
     */
    private String inviteCode = "";
    /**
     * Index into imgList of the last page the banner reported; it starts at 0, so saving before
     * any swipe uses the first poster.
     */
    private int currentPositon;
    /**
     * Reused list that holds exactly one path per save call.
     */
    private ArrayList<String> list_save_image = new ArrayList<>();

    @Override
    public void doBusiness() {
        Intent intent = getIntent();
        if (intent!=null){
            inviteCode = intent.getStringExtra("inviteCode");
        }
        titleBar.getCenterTextView().setText("邀请海报");
        // The reply reaches onSuccessResult on this activity; null params means no url parameters
        // are sent.
        HttpRequestUtils.httpRequest(this, "http://api.app.example/userv2/award/posters", null, 0, false, true, true, null, this);
    }

    @Override
    protected void initWindows() {
        initViewListenner();
    }


    protected void initViewListenner() {
        //保存图片
        tvSaveImg.setOnClickListener(view -> {
            // Nothing to save until the posters have come
            if (imgList != null && !imgList.isEmpty()) {
                saveImageToLocal(imgList.get(currentPositon));
            }
        });
        //复制邀请码
        tvCopyCode.setOnClickListener(view -> {
            // Copies the code from the intent, not from any server reply.
            BaseTools.copy(inviteCode);
            showToast("已复制");
        });
        //标题栏监听
        titleBar.setListener((view, position, name) -> finish());
    }

    /**
     * 保存图片
     */
    private void saveImageToLocal(String imagePath) {
        // Cleared first so that only the chosen poster's path is handed over.
        list_save_image.clear();
        list_save_image.add(imagePath);
        new ImgeUtils().uploadeImge(list_save_image);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_inviet_poster;
    }


    //==================================================网络请求回调=====================================================
    @Override
    public void onSuccessResult(Object result, int code, String url) {
        // Only the posters URL is handled; the list is kept for saving and shown in the banner.
        if (url.equals("http://api.app.example/userv2/award/posters")) {
            imgList = GsonUtils.parseJSON(result.toString(), PostersBean.class).getData();
            setBannerAdapter(imgList);
        }
    }

    /**
     * Failures are ignored, so the banner stays empty and save does nothing.
     */
    @Override
    public void onFaildResult(String error, String url) {

    }
    /**
     * bannr适配器
     *
     * @param list
     */
    private void setBannerAdapter(List<String> list) {
        // The image list is given first, then the loader and the autoplay setting, and start runs
        // last.
        mBanner.update(list);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.isAutoPlay(false);
        mBanner.start();
        //设置点击事件
        mBanner.setOnBannerListener(position ->
                Log.e("OnBannerClick", "OnBannerClick")
        );
        // Page changes update currentPositon, which the save button reads; taps on a poster only
        // write a log line.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //记录位置
                currentPositon = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onReload(String url) {

    }
}
