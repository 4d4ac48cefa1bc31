/*
 * Lists daily articles with their image, title, summary and share count. A share tap records the
 * row id in mClickId, builds a platform choice dialog and shows it when the host is
 * EveryDaySignActivity. The chosen platform decides between the WeChat and QQ share calls, and
 * both report back to shareListener. That listener reads mClickId on completion, so the id and the
 * listener are the state shared between the tap and the points request.
 */
package com.project.renrenlexiang.view.adapter.activity.main.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.EveryDaySignBean;
import com.project.renrenlexiang.utils.file.SaveUtils;
import com.project.renrenlexiang.utils.share.ShareUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.dialog.ShareChoiceDialog;
import com.project.renrenlexiang.view.ui.activity.view.home.EveryDaySignActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.TodayFocusDeatilsActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Daily article rows. Tapping a row opens its detail page. Tapping share picks a platform and
 * shares the article link; once the share completes, the hosting activity is asked to add points
 * for that article.
 */
public class EveryDaySignShareAdapter extends BaseQuickAdapter<EveryDaySignBean.ListBean, BaseViewHolder> {
    /**
     * Id of the row whose share was tapped last, stored as a string; a second tap before the first
     * share ends moves the later points request to the newer row.
     */
    private String mClickId;

    public EveryDaySignShareAdapter(@Nullable List<EveryDaySignBean.ListBean> data) {
        super(R.layout.item_recycler_sign_share, data);
        // Registered once here, so every row click goes to the detail screen by its data position.
        setOnItemClickListener(new ItemClickListenner());
    }

    @Override
    protected void convert(BaseViewHolder helper, EveryDaySignBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.image_article);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvShareTimes = helper.getView(R.id.tv_share_times);
        TextView tvShare = helper.getView(R.id.tv_share);

        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getSummary());
        GlideImgManager.glideLoaders(mContext, item.getNews_img(), R.drawable.banner_empty,
                R.drawable.banner_empty, imageView);
        tvShareTimes.setText("已有" + item.getShare_times() + "人次分享");

        tvShare.setOnClickListener((e) -> {
            mClickId = item.getId() + "";
            ShareChoiceDialog shareChoiceDialog = new ShareChoiceDialog();
            shareChoiceDialog.setSelectPlatformListenner(
                    (String selectPlatform) -> {
                        // The Wechat and WechatMoments names go through the WeChat call with the
                        // webpage share type, and any other selection takes the QQ path. Both
                        // share a detail link ending in the row id, e.g. id=42 for id 42.
                        if (Wechat.NAME.equals(selectPlatform) || WechatMoments.NAME.equals(selectPlatform)) {
                            ShareUtils.getInstance(mContext).shareToWechat(selectPlatform, Platform.SHARE_WEBPAGE, item.getTitle(),
                                    item.getSummary(),
                                    "http://share.example/#/home/daily/detail?id=" + item.getId(),
                                    item.getNews_img(), null
                                    , SaveUtils.getSaveImge(), shareListener);
                        } else {
                            ShareUtils.getInstance(mContext).shareToQQ(item.getTitle(),
                                    item.getSummary(),
                                    "http://share.example/#/home/daily/detail?id=" + item.getId(),
                                    item.getNews_img(), null
                                    , SaveUtils.getSaveImge(), shareListener);
                        }
                    });
            // Only an EveryDaySignActivity host supplies the fragment manager, so from any other
            // context the dialog is built but never shown and no share starts.
            if (mContext instanceof EveryDaySignActivity) {
                shareChoiceDialog.show(((EveryDaySignActivity) mContext).getSupportFragmentManager(), null);
            }

        });


    }

    public PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // The points request needs the hosting activity; in any other context a completed
            // share does nothing.
            if (mContext instanceof EveryDaySignActivity) {
                ((EveryDaySignActivity) mContext).addPointRequest(mClickId + "");
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // A failed share shows a toast and, like a cancel, sends no points request.
            ToastUtils.show(mContext, "分享失败");

        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.show(mContext, "分享取消");
        }
    };

    /**
     * 跳转详情页
     */
    class ItemClickListenner implements OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Looks the row up in the current data list by the clicked position and opens its
            // detail at type 1.
            TodayFocusDeatilsActivity.openTodayFocusDeatilsActivity(mContext, getData().get(position).getId() + "", 1);
        }
    }
}
