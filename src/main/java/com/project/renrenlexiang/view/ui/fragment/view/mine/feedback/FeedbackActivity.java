/*
 * Collects a feedback text and up to three images and posts them. Picked images come back through
 * onActivityResult, which inserts one thumbnail per file into lyImg ahead of the add button and
 * hands the batch to upLoadImg. The upload callback records each returned key in imgList and on
 * its thumbnail. Deleting a thumbnail removes its key and its view. submitFeed builds the request
 * from the trimmed text and whatever keys imgList holds at that moment. lyImg's child count minus
 * the add button serves as the thumbnail count for the counter, the add button's visibility and
 * the picker limit.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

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
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity2 {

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

    private RequestParams mParams = new RequestParams();

    /**
     * Upload keys in the order their replies arrived; submitFeed sends them as img[i] in this
     * order.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    /**
     * Thumbnail limit; together with the add button, lyImg holds at most MAX_IMG_COUNT + 1
     * children.
     */
    private final int MAX_IMG_COUNT = 3;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initUI() {
        titleBar.getCenterTextView().setText("帮助反馈");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4000 is the request code that ivAdd passes to the picker; any other result is ignored
        // here.
        if (resultCode == RESULT_OK && requestCode == 4000) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            ArrayList<String> list = new ArrayList<>();
            // This batch's thumbnails, in the same order, to take the keys its upload returns.
            ArrayList<View> thumbnails = new ArrayList<>();

            for (int i = 0; i < selectList.size(); i++) {

                // The compressed file path is used both for display and for upload.
                String photoPath = selectList.get(i).getCompressPath();

                list.add(photoPath);

                View view = getLayoutInflater().inflate(R.layout.ly_item_add_img, null);

                // insert before the trailing "add" button
                int index = lyImg.getChildCount() - 1;
                // With only the add button present the index is 0; after two thumbnails it is 2.
                lyImg.addView(view, index);
                thumbnails.add(view);

                SimpleDraweeView imageView = view.findViewById(R.id.ivImg);

                imageView.setImageURI(Uri.parse("file://" + photoPath));

                imageView.setOnClickListener(v -> {

                    LookImageBean bean = new LookImageBean();
                    // The preview gets the whole batch list, so it pages only through the images
                    // picked together with this one.
                    bean.setList_image(list);

                    // The preview starts at this image's place in its batch.
                    LookImageActivity.openLookImageActivity(mContext, bean, list.indexOf(photoPath));

                });

                ImageView ivDelete = view.findViewById(R.id.iv_delete);

                ivDelete.setOnClickListener(v -> {

                    // The thumbnail carries the key its upload returned; before that it has none
                    // and imgList holds nothing of it.
                    imgList.remove(view.getTag());

                    // Removing the view detaches it, so a later upload reply finds no parent and
                    // skips its key.
                    lyImg.removeView(view);

                    // Deleting frees one slot, so the add button is shown again in every case.
                    ivAdd.setVisibility(View.VISIBLE);

                    // For example, three thumbnails plus the add button make 4 children; after a
                    // delete 3 remain and the counter reads 2/3.
                    tvImgNum.setText((lyImg.getChildCount() - 1) + "/" + MAX_IMG_COUNT);
                });


                // The children include the add button, so more than MAX_IMG_COUNT children (e.g.
                // 4) means all three slots are filled.
                if (lyImg.getChildCount() > MAX_IMG_COUNT) {
                    ivAdd.setVisibility(View.GONE);
                }

                tvImgNum.setText((lyImg.getChildCount() - 1) + "/" + MAX_IMG_COUNT);


            }

            // The batch is uploaded once, after all of its thumbnails are in place.
            upLoadImg(list, thumbnails);

        }
    }

    private void upLoadImg(ArrayList<String> list, ArrayList<View> thumbnails) {

        // imgList only grows when the upload reports back, by the keys of the thumbnails still
        // shown, each key also kept on its thumbnail. A submit before that sends only the images
        // already returned.
        ImageUploadUtils uploadUtils = new ImageUploadUtils(this, data -> {

            for (int i = 0; i < data.size(); i++) {
                // Keys are matched to thumbnails by position: the i-th returned key goes to the
                // i-th picked file of this batch.
                if (thumbnails.get(i).getParent() != null) {
                    thumbnails.get(i).setTag(data.get(i));
                    imgList.add(data.get(i));
                }
            }
        });
        uploadUtils.setImageLocalPath(list, true);
        uploadUtils.requestImageUpload();

    }

    @Override
    protected void initViewListenner() {


        tvMineList.setOnClickListener(v -> {
            startActivity(new Intent(FeedbackActivity.this, FeedbackListActivity.class));
        });


        ivAdd.setOnClickListener(v -> {

            // Asks the picker for at most the remaining slots, e.g. 1 thumbnail (uploaded or not)
            // leaves 2.
            PictureSelectorUtils.selectPicture(FeedbackActivity.this, 4000, MAX_IMG_COUNT - (lyImg.getChildCount() - 1), null);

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

                int num = s.toString().length();

                // The counter shows the current untrimmed length, e.g. 12 characters reads 12/100.
                tvNum.setText(MessageFormat.format("{0}/100", num));
            }
        });

        tvSubmit.setOnClickListener(v -> {

            String feedContent = edtFeedback.getText().toString().trim();

            // Whitespace-only text trims to empty, so it is rejected with an inline error and
            // nothing is sent.
            if (StringUtils.isEmpty(feedContent)) {
                edtFeedback.setError("请输入内容");
                return;
            }

            submitFeed();
        });

    }

    private void submitFeed() {

        // A repeated submit starts afresh, so an image deleted since is not sent again.
        mParams.urlParams.clear();
        // Type "1" is the value that FeedbackBean.FeedbackItem tests for its three-state status
        // labels.
        mParams.put("type", "1");
        mParams.put("content", edtFeedback.getText().toString().trim());

        if (imgList.size() > 0) {
            // replace swaps the template's only "0" for the index, e.g. i = 2 gives img[2].
            for (int i = 0; i < imgList.size(); i++) {
                // keys img[0], img[1], ...
                mParams.put("img[0]".replace("0", String.valueOf(i)), imgList.get(i));
            }
        }

        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/user/feedbackAdd", mParams, 0, false, false, true, mLoadingFramelayout, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {

                showToast("反馈成功");
                // On success the screen closes. On failure it stays open with its text and images,
                // so the user can submit again.
                finish();
            }

            @Override
            public void onFaildResult(String errorMsg, String url) {

                showToast(errorMsg);
            }

            @Override
            public void onReload(String tag) {

            }
        });

    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }
}
