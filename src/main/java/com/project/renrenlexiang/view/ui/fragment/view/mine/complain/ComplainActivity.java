/*
 * Lets the user write a complaint, attach up to three pictures and send both to the server as a
 * request of type 2. Tapping the add slot opens the picker with request code 4000.
 * onActivityResult then turns each picked image into a thumbnail inside lyImg, placed before the
 * add slot, and hands the whole batch to upLoadImg. Upload keys arrive asynchronously and are
 * stored in imgList and in each thumbnail's tag, and the delete button uses that tag to drop a key
 * again. The submit button checks the trimmed text and imgList before submitFeed builds the
 * parameters and posts them, closing the screen on success.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.complain;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.LookImageBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.imageUpload.ImageUploadUtils;
import com.project.renrenlexiang.utils.photo.PictureSelectorUtils;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.view.ui.activity.view.lookimage.LookImageActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉界面
 */
public class ComplainActivity extends BaseActivity2 {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.edtFeedback)
    AppCompatEditText edtFeedback;
    @BindView(R.id.lyImg)
    LinearLayout lyImg;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvImgNum)
    TextView tvImgNum;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvMineList)
    TextView tvMineList;

    /**
     * Reused by every submit; its contents only ever come from the latest submitFeed call.
     */
    private RequestParams mParams = new RequestParams();
    /**
     * Keys from finished uploads, in the order they arrived; submit checks and sends this list,
     * not the thumbnails on screen.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Thumbnail limit: lyImg holds at most this many thumbnails plus the add slot.
     */
    private final int MAX_IMG_COUNT = 3;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initUI() {
        // Overrides the layout's texts for the submit button, the shortcut to the user's own
        // complaints and the title.
        tvSubmit.setText("提交投诉");
        tvMineList.setText("我的\n投诉");
        titleBar.getCenterTextView().setText("投诉");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick has another result code and leaves the thumbnails and imgList
        // untouched.
        if (resultCode == RESULT_OK) {
            // 4000 is the request code ivAdd passes to the picker, so only that picker's results
            // are handled here.
            if (requestCode == 4000) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                final ArrayList<String> upPictures = new ArrayList<>();
                // This batch's thumbnails, in upPictures' order, to take the keys its upload returns.
                final ArrayList<View> thumbnails = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    // The same path is used twice: as a file URI for the thumbnail and in the
                    // batch handed to the upload.
                    String path = selectList.get(i).getCompressPath();
                    upPictures.add(path);

                    // Inflated without a parent; the addView below attaches it to the row.
                    View view = getLayoutInflater().inflate(R.layout.ly_item_add_img, null);
                    // Insert before the last child so the add slot stays at the end. Example: one
                    // thumbnail plus the slot gives a count of 2, so the new view goes at index 1.
                    final int currentIndex = lyImg.getChildCount() - 1;
                    lyImg.addView(view, currentIndex);//获取ly_add位置：count--
                    thumbnails.add(view);
                    SimpleDraweeView iv = view.findViewById(R.id.ivImg);
                    iv.setImageURI(Uri.parse("file://"+path));
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LookImageBean entity = new LookImageBean();
                            // Every thumbnail from this pick shares upPictures, so the preview
                            // only pages through this batch and starts at this image's place in it.
                            entity.setList_image(upPictures);
                            // indexOf finds the first equal path, so a file picked twice in one
                            // batch opens the preview at its first copy.
                            LookImageActivity.openLookImageActivity(mContext,entity, upPictures.indexOf(path));
                        }
                    });
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The thumbnail carries the key its upload returned; before that it
                            // has none and imgList holds nothing of it.
                            imgList.remove(view.getTag());
                            lyImg.removeView(view);
                            // Any deletion frees a slot, so the add button comes back even if it
                            // had been hidden.
                            ivAdd.setVisibility(View.VISIBLE);
                            // Recounts after removal: two thumbnails left plus the slot give 3
                            // children and the label "2/3".
                            tvImgNum.setText((lyImg.getChildCount() - 1) + "/" + MAX_IMG_COUNT);
                        }
                    });
                    // With three thumbnails the count reaches 4, which is above 3, so the add slot
                    // is hidden; a hidden slot is still a child and still counted.
                    if (lyImg.getChildCount() > MAX_IMG_COUNT) {
                        ivAdd.setVisibility(View.GONE);
                    }
                    // The label counts thumbnails only: one picture in an empty row gives 2
                    // children and "1/3".
                    tvImgNum.setText((lyImg.getChildCount() - 1) + "/" + MAX_IMG_COUNT);
                }

                // The batch goes to the uploader only after all its thumbnails exist, so the
                // thumbnails and upPictures match index by index.
                upLoadImg(upPictures, thumbnails);

            }
        }
    }

    /**
     * 上传图片
     *
     * @param upPictures
     */
    private void upLoadImg(ArrayList<String> upPictures, ArrayList<View> thumbnails) {
        // Uploaded results are appended to imgList, each key also kept on its thumbnail, except
        // for thumbnails deleted meanwhile. Submit refuses an empty imgList, so it is blocked
        // until an upload has returned.
        ImageUploadUtils uploadUtils = new ImageUploadUtils(this, list -> {
            for (int i = 0; i < list.size(); i++) {
                // removeView clears the parent, so a null parent marks a thumbnail that was
                // deleted before its key came back.
                if (thumbnails.get(i).getParent() != null) {
                    thumbnails.get(i).setTag(list.get(i));
                    imgList.add(list.get(i));
                }
            }
        });
        uploadUtils.setImageLocalPath(upPictures, true);
        uploadUtils.requestImageUpload();
    }

    @Override
    protected void initViewListenner() {
        tvMineList.setOnClickListener(v -> startActivity(new Intent(mContext, ComplainListActivity.class)));
        // The picker is capped at the free slots: 3 minus the thumbnails shown, uploaded or not.
        ivAdd.setOnClickListener(v -> {
            // 拍照选择图片
            PictureSelectorUtils.selectPicture(this, 4000, MAX_IMG_COUNT - (lyImg.getChildCount() - 1), null);
        });
        edtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length, spaces included, against 100 after every edit.
                int num = s.toString().length();
                tvNum.setText(MessageFormat.format("{0}/100", num));
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so text made only of spaces counts as empty and puts an error on the
                // field instead of submitting.
                String content = edtFeedback.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    edtFeedback.setError("请输入内容");
                    return;
                }
                if (imgList.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                submitFeed();
            }
        });
    }

    private void submitFeed() {
        // A repeated submit starts afresh, so an image deleted since is not sent again.
        mParams.urlParams.clear();
        // The list screen asks for the same type value when it loads the user's complaints.
        mParams.put("type", "2");
        mParams.put("content", edtFeedback.getText().toString().trim());
        if (imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                String key = "img[0]";
                // Keys are numbered by position: three keys go out as img[0], img[1] and img[2].
                mParams.put(key.replace("0", String.valueOf(i)), imgList.get(i));
            }
        }
        // On success a toast confirms the complaint and the activity finishes; on failure the
        // error is toasted and the form stays as it is, so submit can be pressed again.
        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/user/feedbackAdd", mParams, 0, false, false, true, mLoadingFramelayout, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int flag, String url) {
                showToast("投诉成功");
                ComplainActivity.this.finish();
            }

            @Override
            public void onFaildResult(String errorMsg, String apiPath) {
                showToast(errorMsg);
            }

            @Override
            public void onReload(String apiPath) {

            }
        });
    }

    @Override
    protected IBasePresenter initPresenter() {
        // No presenter: this screen makes its requests itself.
        return null;
    }
}
