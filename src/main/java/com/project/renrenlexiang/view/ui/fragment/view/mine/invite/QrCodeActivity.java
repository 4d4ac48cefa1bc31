/*
 * Asks the server for the user's invite code and QR image when the screen starts. The QR image is
 * shown and the code is kept for sharing. The activity is its own request callback.
 * onSuccessResult pulls the "data" object out of the reply and acts only when the reply is for the
 * QR address. Tapping share opens a platform choice dialog that shares a registration link
 * carrying the code. Failure and reload callbacks do nothing, so a failed request leaves the code
 * unset and sharing inactive.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.share.ShareUtils;
import com.project.renrenlexiang.view.dialog.ShareChoiceDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeActivity extends BaseActivity implements CallBackListenner {

    @BindView(R.id.ivQrCode)
    SimpleDraweeView ivQrCode;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvShare)
    TextView tvShare;

    /**
     * Created on the first share and reused afterwards.
     */
    private ShareChoiceDialog mShareChoiceDialog;
    private String inveCode;
    @Override
    protected int getContentView() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void doBusiness() {
        titleBar.getCenterTextView().setText("扫码邀请");
        // Sends no parameters and passes this activity as the listener, so the reply arrives in
        // onSuccessResult below.
        HttpRequestUtils.httpRequest(QrCodeActivity.this, "http://api.example/userv2/award/inviteQrcode", null, 0, false, true,true, null,this);
    }

    @Override
    protected void initWindows() {
        initViewListenner();
    }

    protected void initViewListenner() {

        tvShare.setOnClickListener(v -> showShare());
        // Any title bar action closes the screen, whatever the action value is.
        titleBar.setListener((view, action, extra) -> finish());
    }

    private void showShare() {
        // inveCode is set only after the QR request succeeds; a link without it loses the invite.
        if (TextUtils.isEmpty(inveCode)) {
            return;
        }
        if (mShareChoiceDialog == null) {
            mShareChoiceDialog = new ShareChoiceDialog();
        }

        // The logo thumbnail is decoded again on every share.
        Bitmap thumb =  BitmapFactory.decodeResource(getResources(),R.mipmap.ic_logo);
        String url = "http://user.example/#/register?code=" + inveCode;

        // The listener is replaced on each share, so it always uses the url built just above.
        mShareChoiceDialog.setSelectPlatformListenner(platform -> ShareUtils.shareCommonImageText(QrCodeActivity.this.mContext, platform, "邀请好友-指尖微赚", "点击注册，做转发朋友圈任务，佣金1-10元立返。微信秒到账", url, null, thumb, () -> showToast("分享成功")));


        mShareChoiceDialog.show(getSupportFragmentManager(), null);

    }

    @Override
    public void onSuccessResult(Object result, int code, String url) {

        JSONObject data = null;
        try {
            // A reply that is not valid JSON only prints the stack trace; data stays null and the
            // method returns below.
            data = new JSONObject((String) result).optJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (data==null) {
            return;
        }

        // Checks the url so that only the QR request updates the code and image.
        if (url.equals("http://api.example/userv2/award/inviteQrcode")) {
            inveCode= data.optString("invition_code");

            // The image is loaded from the address in invition_code_url; optString gives an empty
            // string when the key is absent.
            ivQrCode.setImageURI(Uri.parse(data.optString("invition_code_url")));

        }
    }

    @Override
    public void onFaildResult(String error, String url) {

    }

    @Override
    public void onReload(String url) {

    }
}
