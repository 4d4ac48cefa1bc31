/*
 * Lets the user pick a share target, reports it to a listener as a string key, then closes.
 * getInstance stores the type in the arguments, and setArguments copies the type and an optional
 * layout id into fields. The layout id decides which layout is inflated and whether the default
 * title and labels are written. With type 0 the third button reads QQ and reports QQ.NAME. Any
 * other type relabels that button as copying a redeem code and reports "copyCode". Custom layouts
 * may add QR-code and poster buttons that report "qrCode" and "poster".
 */
package com.project.renrenlexiang.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

/**
 * 选择分享平台
 */

public class ShareChoiceDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * 0 means plain sharing; any other value turns the QQ button into the copy-code action, both
     * in its label and in the key reported on click.
     */
    private int mType = 0;
    /**
     * 0 means the default layout. It is read only from a "layoutID" argument, which getInstance
     * does not put in the bundle.
     */
    private int layoutID;

    private TextView tv_title;
    private TextView tv_share_wx, tv_share_wx_friend, tv_share_qq;
    private TextView tv_cancel,tvQrCode,tvPoster;

    public static ShareChoiceDialog getInstance(int type) {
        ShareChoiceDialog shareChoiceDialog = new ShareChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        shareChoiceDialog.setArguments(bundle);
        return shareChoiceDialog;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // Kept by the fragment as well, so a dialog the system rebuilds reads them again.
        super.setArguments(args);
        if (args != null){
            mType = args.getInt("type",0);
            layoutID = args.getInt("layoutID",0);
        }
    }

    /**
     * Optional; with no listener set, taps still dismiss the dialog.
     */
    OnChoiceSharePlatformListenenr mListenner;

    public void setSelectPlatformListenner(OnChoiceSharePlatformListenenr listenner) {
        this.mListenner = listenner;
    }

    @Override
    protected int getLayoutView() {
        // Example: a layoutID of 0 inflates dialog_share_layout, while a non-zero id such as a
        // custom layout resource is inflated as given.
        return layoutID == 0?R.layout.dialog_share_layout:layoutID;
    }

    @Override
    protected void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_share_wx = view.findViewById(R.id.tv_share_wx);
        tv_share_wx_friend = view.findViewById(R.id.tv_share_wx_friend);
        tv_share_qq = view.findViewById(R.id.tv_share_qq);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tvQrCode = view.findViewById(R.id.tvQrCode);
        tvPoster = view.findViewById(R.id.tvPoster);
        // A custom layout keeps its own title and labels, so the type-based text is skipped. It
        // must still contain the WeChat, moments, QQ and cancel ids, because initViewListenner
        // sets listeners on them without null checks.
        if (layoutID != 0){
            return;
        }
        if (mType == 0) {
            tv_share_qq.setText("QQ");
            tv_title.setText("选择分享平台");
        } else {
            tv_share_qq.setText("复制兑换码");
            tv_title.setText("赠送好友");
        }
    }

    @Override
    protected void initViewListenner() {
        tv_share_wx.setOnClickListener(this);
        tv_share_wx_friend.setOnClickListener(this);
        tv_share_qq.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // A layout without the QR-code view skips both extra listeners, including the poster one.
        if (tvQrCode == null){
            return;
        }
        try {
            tvQrCode.setOnClickListener(this);
            tvPoster.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        // Stays null for a view id not listed below, so no platform is reported but the dialog
        // still closes.
        String platform = null;
        switch (v.getId()) {
            case R.id.tv_share_wx:
                platform = Wechat.NAME;
                break;
            case R.id.tv_share_wx_friend:
                platform = WechatMoments.NAME;
                break;
            case R.id.tv_share_qq:
                platform = QQ.NAME;
                if (mType != 0) {
                    platform = "copyCode";
                }
                break;
            case R.id.tvQrCode:
                platform = "qrCode";
                break;
            case R.id.tvPoster:
                platform ="poster";
                break;
        }
        // A missing listener or an unmapped view id leads straight to dismiss without a callback.
        if (mListenner != null && !StringUtils.isEmpty(platform)) {
            mListenner.selectPlatform(platform);
        }
        dismiss();
    }

    public interface OnChoiceSharePlatformListenenr {
        void selectPlatform(String platform);
    }

    @Override
    protected int getStyleId() {
        return R.style.dialog_center;
    }

    @Override
    protected int getDialogAnimationId() {
        return 0;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }
}
