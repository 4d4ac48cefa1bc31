/*
 * Runs the invite-reward screen. requestData fires four requests that all report back to the
 * activity itself, and onSuccessResult routes each reply by its URL to fill the reward count,
 * top-10 list, rule text and invite code. The share button opens a dialog whose choices open the
 * QR code screen, open the poster screen, or share to a platform using the code currently shown in
 * tvCode. When the screen was opened with a task id, every share choice first sends that id to the
 * task endpoint.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.Top10Bean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.utils.share.ShareUtils;
import com.project.renrenlexiang.view.dialog.ShareChoiceDialog;
import com.project.renrenlexiang.view.ui.activity.view.mine.disciple.MyDiscipleActivity;
import com.project.renrenlexiang.view.ui.activity.view.webview.utils.BaseTools;
import com.project.renrenlexiang.view.widget.recy.manager.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：邀请有奖
 */

public class InviteActivity extends BaseActivity implements CallBackListenner {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvAwardCount)
    TextView tvAwardCount;
    @BindView(R.id.tvMinePupil)
    TextView tvMinePupil;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.lyTop10)
    RecyclerView dataRecy;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvShare)
    TextView tvShare;
    /**
     * Shared by the three award requests and doTaskRequest; only doTaskRequest puts anything in
     * it.
     */
    private RequestParams mParams = new RequestParams();
    /**
     * Rows for the top-10 list; goodsDataManage appends to it.
     */
    private List<Top10Bean.DataBean> dataList = new ArrayList<>();
    private InviteTop10Adapter mAdapter;
    /**
     * Created on the first share tap and kept, so later taps reuse the same dialog.
     */
    private ShareChoiceDialog mShareChoiceDialog;
    /**
     * Task id from the "id" extra put by openInviteActivity; when it is null or empty, no task
     * request is sent on share.
     */
    private String mTaskId;

    /**
     * Starts the screen with id as the "id" extra, which initWindows reads into mTaskId.
     */
    public static void openInviteActivity(Context context, String id){
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    public void doBusiness() {
        initViewListenner();
        titleBar.getCenterTextView().setText("推广有奖");
        // The adapter and layout manager are set once; later calls only request data again.
        if (mAdapter == null) {
            mAdapter = new InviteTop10Adapter(this, dataList);
            dataRecy.setLayoutManager(new FullyLinearLayoutManager(this));
            dataRecy.setAdapter(mAdapter);
        }
        requestData();
    }

    @Override
    protected void initWindows() {
        mTaskId = getIntent().getStringExtra("id");
    }

    /**
     * 网络请求数据
     */
    private void requestData() {
        // The four requests run independently, so replies can arrive in any order, and each is
        // matched by its URL in onSuccessResult. getTotal sends no params.
        HttpRequestUtils.httpRequest(this, "http://api.app.example/userv2/setting/getTotal", null, 0, false, true, true, null, this);
        HttpRequestUtils.httpRequest(this, "http://api.app.example/userv2/award/inviteTop10", mParams, 0, false, true, true, null, this);
        HttpRequestUtils.httpRequest(this, "http://api.app.example/userv2/award/awardRule", mParams, 0, false, true, true, null, this);
        HttpRequestUtils.httpRequest(this, "http://api.app.example/userv2/award/inviteQrcode", mParams, 0, false, true, true, null, this);
    }


    protected void initViewListenner() {
        //复制内容
        tvCopy.setOnClickListener(view -> {
            // Copies whatever tvCode shows, which stays blank until the inviteQrcode reply fills
            // it.
            BaseTools.copy(tvCode.getText().toString());
            showToast("已复制");
        });
        //标题栏监听
        titleBar.setListener((view, position, name) -> {
            // Any title bar event closes the screen.
            finish();
        });
        //展示分享弹窗
        tvShare.setOnClickListener((View view) -> showShare());
        tvMinePupil.setOnClickListener((View view) -> MyDiscipleActivity.openMyDiscipleActivity(mContext));
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_invite;
    }


    //==================================================网络请求回调=====================================================
    @Override
    public void onSuccessResult(Object result, int code, String url) {
        // The result is cast to String; if it is not valid JSON, the error is printed and the
        // reply is dropped.
        JSONObject objectJ = null;
        try {
            objectJ = new JSONObject((String) result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (objectJ == null) return;
        // The checks run in turn, and a URL that matches none of them, such as the robMission
        // reply, is ignored.
        if (url.equals("http://api.app.example/userv2/setting/getTotal")) {
            JSONObject dataJ = objectJ.optJSONObject("data");
            // The template's only "0" is swapped for the user count, so "25" gives "已累计25人获得了奖励".
            tvAwardCount.setText("已累计0人获得了奖励".replace("0", dataJ.optString("user")));
        }
        if (url.equals("http://api.app.example/userv2/award/inviteTop10")) {
            // This branch parses the raw text again with Gson instead of using objectJ.
            goodsDataManage(GsonUtils.parseJSON(result.toString(), Top10Bean.class).getData());
        }
        if (url.equals("http://api.app.example/userv2/award/awardRule")) {
            JSONObject dataJ = objectJ.optJSONObject("data");
            tvRule.setText(dataJ.optString("value"));
        }

        if (url.equals("http://api.app.example/userv2/award/inviteQrcode")) {
            JSONObject dataJ = objectJ.optJSONObject("data");
            tvCode.setText(dataJ.optString("invition_code"));
        }
    }

    /**
     * 邀请排行榜请求回调
     */
    private void goodsDataManage(List<Top10Bean.DataBean> list) {
        // Rows are appended, not replaced, and the whole list goes back to the adapter.
        dataList.addAll(list);
        mAdapter.setNewData(dataList);
    }

    /**
     * Failures are ignored here, so the views keep what they held.
     */
    @Override
    public void onFaildResult(String error, String url) {

    }

    @Override
    public void onReload(String url) {

    }


    //===================================分享=====================================//

    /**
     * 展示分享弹窗
     */
    private void showShare() {
        // Arguments are set once at creation; layoutID tells the dialog which layout to inflate.
        if (mShareChoiceDialog == null) {
            mShareChoiceDialog = new ShareChoiceDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("layoutID", R.layout.dialog_share_invite_layout);
            mShareChoiceDialog.setArguments(bundle);
        }
        // The logo bitmap is decoded each time the dialog opens and serves as the share thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        // The link is fixed when the dialog opens, using the code shown at that moment.
        String inviteUrl = "http://signup.app.example/#/register?code=" + tvCode.getText().toString();
        // The listener is replaced on every call, so it always uses this call's link and bitmap.
        mShareChoiceDialog.setSelectPlatformListenner((String platform) -> {
                    // Runs for every choice, before the branch below.
                    doTaskRequest();
                    if (platform.equals("qrCode")) {
                        //扫描推广二维码
                        startActivity(new Intent(mContext, QrCodeActivity.class));
                    } else if (platform.equals("poster")) {
                        //邀请好友海报
                        Intent intent = new Intent(mContext, InvitePosterActivity.class);
                        // The poster screen gets the code as the "inviteCode" extra, which
                        // InvitePosterActivity reads for its copy button.
                        intent.putExtra("inviteCode",tvCode.getText().toString());
                        startActivity(intent);
                    } else {
                        // Any other platform value goes straight to ShareUtils with the title,
                        // text, link and logo, and the toast shows from the success callback.
                        ShareUtils.shareCommonImageText(mContext, platform, "邀请好友-示例应用", "点击注册，做转发朋友圈任务，佣金1-10元立返。微信秒到账", inviteUrl, null, bitmap, () -> {
                            showToast("分享成功");
                        });
                    }
                }
        );
        mShareChoiceDialog.show(getSupportFragmentManager(), null);
    }
    /**
     * 任务请求（执行任务）
     */
    private void doTaskRequest() {
        // When the screen was opened without a task id, no task request is sent.
        if (TextUtils.isEmpty(mTaskId)) {
            return;
        }
        // Clearing first leaves id as the only url parameter, even after earlier calls.
        mParams.urlParams.clear();
        mParams.put("id", mTaskId + "");
        // The reply reaches onSuccessResult, which matches none of its URLs, so nothing on screen
        // changes.
        HttpRequestUtils.httpRequest(mContext, "http://api.app.example/userv2/index/robMission", mParams, 0, false, false, true, null, this);

    }
}
