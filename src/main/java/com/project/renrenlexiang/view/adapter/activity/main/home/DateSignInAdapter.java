/*
 * Binds daily sign-in article rows, each with a title, summary, share count line and thumbnail,
 * and a tap on the row opens the detail screen at type 1. Tapping the share text only records that
 * row in mBean. The public shareListener later reads it and, on a completed share, passes the
 * recorded row's id as a string to the registered callback. Error and cancel are only logged.
 */
package com.project.renrenlexiang.view.adapter.activity.main.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.app.Constant;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.main.home.DateSignInBean;
import com.project.renrenlexiang.base.interfaces.ICallBackInfoLIstener;
import com.project.renrenlexiang.view.ui.activity.view.home.TodayFocusDeatilsActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;

public class DateSignInAdapter extends BaseQuickAdapter<DateSignInBean, BaseViewHolder> {
    private ICallBackInfoLIstener mICallBackInfoLIstener;

    /**
     * Row whose share text was tapped last; every bound row writes to this one field, so a later
     * tap replaces it before the listener reads it.
     */
    private DateSignInBean mBean;

    public PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.e("platform", "onComplete");
            // With no callback registered, a completed share is only logged; otherwise the id sent
            // is that of the last tapped row, e.g. id 7 is sent as "7".
            if (mICallBackInfoLIstener != null) {
                mICallBackInfoLIstener.callBackInfoListener(String.valueOf(mBean.id));
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("platform", "onError");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.e("platform", "onCancel");
        }
    };
    private Context mContext;

    public DateSignInAdapter(Context context, @Nullable List<DateSignInBean> data) {
        super(R.layout.ad_date_sign_in, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DateSignInBean item) {
        ImageView newImage = helper.getView(R.id.date_sign_in_imge);
        TextView shareText = helper.getView(R.id.date_sign_in_share);
        AutoRelativeLayout selectLayout = helper.getView(R.id.item_today_focus_layout);
        // The share count reads as 已有N人次分享, so a share_times of 12 shows 已有12人次分享.
        helper.setText(R.id.date_sign_in_title, item.title)
                .setText(R.id.date_sign_in_content, item.summary)
                .setText(R.id.date_sign_in_share_num, "已有" + item.share_times + "人次分享");

        // The thumbnail suffix is appended to the image address, and the empty banner serves as
        // both placeholder and error image.
        GlideImgManager.glideLoader(mContext, item.news_img + Constant.THUMB_IMGE, R.drawable.banner_empty,
                R.drawable.banner_empty, newImage, 1, 6);
        shareText.setOnClickListener((v) -> {
            mBean = item;
        });

        /**
         * 跳转详情页
         */
        selectLayout.setOnClickListener((v) -> {
            TodayFocusDeatilsActivity.openTodayFocusDeatilsActivity(mContext, item.id + "", 1);
        });


    }

    public void setOnCallBackListener(ICallBackInfoLIstener listener) {
        mICallBackInfoLIstener = listener;
    }
}
