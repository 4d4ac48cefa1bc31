/*
 * Shows one feedback entry. initUI reads the id from the launching intent and posts it as "id" to
 * the detail endpoint. The success callback parses the reply into a FeedbackItem and fills the
 * question text, the creation time, the status label and as many images as the image row has child
 * views. A failed request only shows the error as a toast, and the views stay unfilled.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.utils.time.DateUtils;

import java.util.List;

/**
 * 意见反馈详情页
 */
public class FeedDetailActivity extends BaseActivity2 {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lyImgList)
    LinearLayout lyImgList;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvResultContent)
    TextView tvResultContent;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    /**
     * Reused for the single detail request; requestData puts its only key "id" here.
     */
    private RequestParams mParams = new RequestParams();


    /**
     * Launch helper; the extra key "feedId" must match the one initUI reads back, or initUI gets
     * null as the id.
     */
    public static void openFeedDetailActivity(Context context, String feedId) {
        Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra("feedId", feedId);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {

        titleBar.getCenterTextView().setText("反馈详情");

        String feedId = getIntent().getStringExtra("feedId");
        requestData(feedId);
    }

    private void requestData(String feedId) {

        mParams.put("id", feedId);

        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/user/feedbackDetail", mParams, 0, false, false, true, mLoadingFramelayout, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {

                FeedbackBean.FeedbackItem item = GsonUtils.parseJSON(result.toString(), FeedDetailBean.class).getData();

                List<String> imgList = item.getQ_img();

                tvTitle.setText(item.getQ_content());
                // The stored time is multiplied by 1000 before formatting, e.g. 1500000000 becomes
                // 1500000000000 milliseconds.
                tvTime.setText(DateUtils.getDateToString(item.getCreate_time() * 1000L, "yyyy.MM.dd HH:mm"));
                // The label is derived from type and is_feed in FeedbackItem.
                tvResultContent.setText(item.getFeedResult());

                if (imgList != null && imgList.size() > 0) {
                    for (int i = 0; i < imgList.size(); i++) {

                        // Images fill the row's existing children in order. getChildAt returns
                        // null past the last child, so with three children a fourth URL is skipped
                        // and no view is added.
                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) lyImgList.getChildAt(i);

                        if (simpleDraweeView != null) {
                            // Each URL is the q_img_from prefix, empty when absent, joined to the
                            // list entry.
                            simpleDraweeView.setImageURI(Uri.parse(item.getQ_img_from() + imgList.get(i)));
                        }
                    }
                } else {
                    // With no images, or a null list, the whole row is hidden.
                    lyImgList.setVisibility(View.GONE);
                }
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
    protected int getContentViewId() {
        return R.layout.activity_feed_detail;
    }

    @Override
    protected void initViewListenner() {

    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }
}
