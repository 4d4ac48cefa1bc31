/*
 * Runs real-name verification by one of two routes, each ending with RESULT_OK and finishing the
 * screen. In the manual route, onAddImg1 opens a one-image picker under request code 4000 and
 * onActivityResult keeps the compressed path and shows a preview. On submit, upLoadImge checks the
 * name, ID number and image, then uploads the file. submitData then posts the returned key with
 * the typed fields, and onSuccessResult handles the answer. In the other route, zhimaAuthor gets
 * an auth code through AlipayAuthorUtils and posts it to its own endpoint.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.ImageBackBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.pay.AlipayAuthorUtils;
import com.project.renrenlexiang.utils.photo.PictureSelectorUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.activity.view.webview.WebViewActivity;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @des:实名认证
 */
public class RealNameAuthActivity extends BaseActivity implements View.OnClickListener, CallBackListenner {
    private List<LocalMedia> selectList;
    /**
     * Guards the one-time setup in doBusiness, so a later call keeps the picked image and lists
     * instead of recreating them; initListener still runs on every call.
     */
    private boolean isFirstEnter = true;

    /**
     * Holds at most one local file path, because onActivityResult and the delete button both clear
     * it before anything else.
     */
    private ArrayList<String> upLoadImgeList;

    @BindView(R.id.auth_title_layout)
    CommonTitleBar AuthTitleLayout;
    @BindView(R.id.auth_submit)
    TextView authSubmit;
    @BindView(R.id.auth_name)
    EditText authName;
    @BindView(R.id.auth_idcard)
    EditText authIdcard;
    @BindView(R.id.auth_example_title)
    TextView authExampleTitle;
    @BindView(R.id.auth_example_imge)
    ImageView authExampleImge;
    @BindView(R.id.auth_real_name)
    TextView authRealName;
    @BindView(R.id.ivImg1)
    ImageView ivImg1;
    @BindView(R.id.ivDeleteImg1)
    ImageView ivDeleteImg1;
    @BindView(R.id.lyImage1)
    FrameLayout lyImage1;
    @BindView(R.id.tv_zhima_author)
    TextView tv_zhima_author;

    private String nameStr;
    private String icardStr;
    private Map<String, Object> mparms;
    /**
     * Holds the server key of the uploaded photo; it is cleared before each add, so at most one
     * key is sent.
     */
    private List<String> mImagList;

    /**
     * Reused by every Alipay request, so its urlParams are cleared before each auth code is put
     * in.
     */
    private RequestParams mHashMap = new RequestParams();

    @Override
    protected int getContentView() {
        return R.layout.ac_real_name_auth;
    }


    @Override
    protected void initWindows() {

    }

    @Override
    public void doBusiness() {
        if (isFirstEnter) {

            PictureFileUtils.deleteCacheDirFile(mActivity);
            selectList = new ArrayList<>();
            upLoadImgeList = new ArrayList<>();
            mparms = new HashMap<>();
            mImagList = new ArrayList<>();


            isFirstEnter = false;
        }
        initListener();
    }

    private void initListener() {

        authSubmit.setOnClickListener(this);
        authExampleImge.setOnClickListener(this);
        ivDeleteImg1.setOnClickListener(this);
        tv_zhima_author.setOnClickListener(this);

        AuthTitleLayout.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, which leaves the previous image and preview as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4000) {
                selectList = PictureSelector.obtainMultipleResult(data);
                // The picker is opened with a limit of one, so the first entry is the chosen
                // photo.
                LocalMedia localMedia = selectList.get(0);
                lyImage1.setVisibility(View.VISIBLE);

                // Clearing first means a new pick replaces the old photo rather than adding a
                // second one, which upLoadImge would reject.
                upLoadImgeList.clear();
                upLoadImgeList.add(localMedia.getCompressPath());

                // The compressed path is used both for the preview and, later, for the upload, so
                // the user sees the file that is sent.
                GlideImgManager.glideLoader(mContext, localMedia.getCompressPath(), R.drawable.banner_empty, R.drawable.banner_empty, ivImg1, 1, 6);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auth_submit:
                // An empty list gets a toast here, so the dialog check in upLoadImge only ever
                // meets a non-empty list.
                if (upLoadImgeList.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                upLoadImge();
                break;
            case R.id.auth_example_imge:
                WebViewActivity.loadUrl(mContext, "http://app.example/#/mine/settingCenter/nameExample","");
                break;
            case R.id.ivDeleteImg1:
                // Deleting clears the path as well as hiding the preview, so a hidden photo can
                // never be submitted.
                upLoadImgeList.clear();
                lyImage1.setVisibility(View.GONE);
                lyImage1.setTag(null);
                break;
            case R.id.tv_zhima_author:
                zhimaAuthor();
                break;
        }
    }

    private void zhimaAuthor() {
        AlipayAuthorUtils alipayAuthorUtils = new AlipayAuthorUtils(mContext);
        alipayAuthorUtils.startAuthor(RealNameAuthActivity.this);

        alipayAuthorUtils.setListenner(new AlipayAuthorUtils.OnAuthorResultListenner() {
            @Override
            public void authorSuccess(String authCode) {

                mHashMap.urlParams.clear();
                mHashMap.put("auth_code", authCode);
                // The answer goes to this anonymous listener rather than to the activity, so the
                // URL filter in onSuccessResult never sees it.
                HttpRequestUtils.httpRequest(mContext, "http://app.example/userv2/user/zhiMaAuth", mHashMap, 0, false,
                        true, true, null, new CallBackListenner() {
                            @Override
                            public void onSuccessResult(Object result, int code, String url) {
                                ToastUtils.show(mContext, "认证成功");
                                // Success here ends the screen the same way as the manual route,
                                // with RESULT_OK.
                                callBackResult();
                            }

                            @Override
                            public void onFaildResult(String error, String url) {
                                ToastUtils.show(mContext, error);
                            }

                            @Override
                            public void onReload(String url) {

                            }
                        });
            }

            @Override
            public void authorFalid() {

            }
        });

    }

    private void upLoadImge() {
        // Both inputs are trimmed, so a field holding only spaces, such as "  ", becomes "" and
        // fails the empty check.
        nameStr = authName.getText().toString().trim();
        icardStr = authIdcard.getText().toString().trim();
        if (nameStr.isEmpty()) {
            TipsDialogUtils.showTips(mActivity, "亲，姓名不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
            return;
        }
        if (icardStr.isEmpty()) {
            TipsDialogUtils.showTips(mActivity, "亲，您的身份证号不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
            return;
        }
        // Exactly one image is required.
        if (upLoadImgeList.size() != 1) {
            TipsDialogUtils.showTips(mActivity, "亲，请上传身份证正面照片", false, false, false, TipsDialogUtils.TIPS_SHORT);
            return;
        }
        // The dialog stays up through the upload and the following submitData request; it is
        // dismissed on any failure or on the final success.
        showPleaseDialog();

        HttpRequestUtils.uploadImage(mContext, "http://app.example/index/index/upload_user", null, new File(upLoadImgeList.get(0)), new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {
                // The raw upload answer is parsed into ImageBackBean to reach the stored key.
                ImageBackBean imageBackBean = GsonUtil.parseJSON(result.toString(), ImageBackBean.class);
                // An answer without the image key (the upload was refused) is a failure.
                if (imageBackBean == null || imageBackBean.getData() == null) {
                    // The activity's own onFaildResult is not called here, but this listener's,
                    // which dismisses the dialog and shows the error.
                    onFaildResult("请求出错", url);
                    return;
                }
                String key = imageBackBean.getData().getKey();
                mImagList.clear();
                mImagList.add(key);
                // The upload must finish before submitData runs, because the card request needs
                // the key.
                submitData();
            }

            @Override
            public void onFaildResult(String error, String url) {
                dismissDialog();
                ToastUtils.show(mContext, error);
            }

            @Override
            public void onReload(String url) {

            }
        });
    }

    /**
     * Relies on nameStr and icardStr, which upLoadImge set just before the upload, so it must only
     * run after that method's checks.
     */
    private void submitData() {
        mparms.put("realname", nameStr);
        mparms.put("card_id", icardStr);
        // The key list is sent as a JSON array string; for one key "k1" the value is ["k1"].
        mparms.put("card_img", new Gson().toJson(mImagList));
        mparms.put("card_img_from", 4);
        // Passing this routes the answer to the activity's onSuccessResult and onFaildResult.
        HttpRequestUtils.httpRequest(mContext, "http://app.example/userv2/user/cardRealName",
                mparms, 0, false, true, null, this);
    }


    public void onAddImg1(View view) {
        // Uses request code 4000 and a limit of one, matching the check in onActivityResult.
        PictureSelectorUtils.selectPicture(this, 4000, 1, null);
    }

    @Override
    public void onSuccessResult(Object result, int code, String url) {
        // Only the card submission is acted on; an answer for any other URL falls through with no
        // effect.
        if (url.equals("http://app.example/userv2/user/cardRealName")) {
            dismissDialog();
            ToastUtils.show(mContext, "等待系统审核...");
            callBackResult();
        }
    }

    private void callBackResult() {
        // An empty Intent with RESULT_OK tells the caller that verification was sent.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onFaildResult(String error, String url) {
        // Dismissing here closes the dialog opened in upLoadImge when the card request fails.
        showToast(error);
        dismissDialog();
    }

    @Override
    public void onReload(String url) {

    }
}
