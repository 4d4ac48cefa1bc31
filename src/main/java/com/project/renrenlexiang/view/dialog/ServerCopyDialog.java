/*
 * Shows a dialog whose skip button opens a chat app through a URI scheme and then closes. The
 * scheme depends on the type given to setContent: type 0 opens a QQ chat with the stored number,
 * and any other type just launches WeChat. If no app handles the intent, a toast says the client
 * is missing. setContent must run before the user taps, because the click handler reads the fields
 * only at that moment.
 */
package com.project.renrenlexiang.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

public class ServerCopyDialog extends BaseDialogFragment {

    /**
     * 0 selects the QQ chat link and any other value selects WeChat; left at its default, the
     * dialog opens QQ.
     */
    private int mType = 0;
    /**
     * Appended unchecked as the uin value of the QQ link, so a null number becomes the text "null"
     * in the URI.
     */
    private String mNumber;

    public void setContent(int type, String number) {
        this.mType = type;
        this.mNumber = number;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.dialog_question_answer;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_skip).setOnClickListener(v -> {
            try {
                if (mType == 0) {
                    // 跳转到QQ聊天
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + mNumber;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    // 跳转到微信
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")));
                }
            } catch (ActivityNotFoundException e) {
                // No installed app takes the link.
                ToastUtils.show(getActivity(), mType == 0 ? "亲，您还没有安装QQ客户端" : "亲，您还没有安装微信客户端");
            }
            // Reached both after a successful launch and after the missing-client toast, so a skip
            // tap closes the dialog either way.
            dismiss();
        });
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

    @Override
    protected void initViewListenner() {

    }
}
