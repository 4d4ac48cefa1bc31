/*
 * Shows one complaint fetched by its id: its text, the date, the handling result, and as many of
 * its pictures as the layout's image row has slots for. openFeedDetailActivity puts the id into
 * the intent, initUI reads it back and requests the detail, and the success callback fills the
 * views from the parsed item.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.complain;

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
import com.project.renrenlexiang.view.ui.fragment.view.mine.feedback.FeedDetailBean;
import com.project.renrenlexiang.view.ui.fragment.view.mine.feedback.FeedbackBean;

import java.util.List;

public class ComplainDetailActivity extends BaseActivity2 {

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
     * Holds only the id parameter of the detail request.
     */
    private RequestParams mParams = new RequestParams();

    /**
     * Takes the complaint id as a string; ComplainListActivity converts its numeric id before
     * calling.
     */
    public static void openFeedDetailActivity(Context mContext, String feedId) {
        Intent intent = new Intent(mContext, ComplainDetailActivity.class);
        intent.putExtra("feedId", feedId);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_detail;
    }

    @Override
    protected void initUI() {
        titleBar.getCenterTextView().setText("投诉详情");
        // getStringExtra returns null when the extra is absent, and that value is passed on
        // unchanged.
        String feedId = getIntent().getStringExtra("feedId");
        requestData(feedId);
    }

    private void requestData(String feedId) {
        mParams.put("id", feedId);
        HttpRequestUtils.httpRequest(this, "http://api.example/userv2/user/feedbackDetail", mParams, 0, false, false, true, mLoadingFramelayout, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int flag, String url) {
                // The response is parsed as FeedDetailBean, and its data is a single complaint
                // item.
                FeedbackBean.FeedbackItem itemModel = GsonUtils.parseJSON(result.toString(), FeedDetailBean.class).getData();
                List<String> img = itemModel.getQ_img();
                tvTitle.setText(itemModel.getQ_content());
                // Times are in seconds; multiplying by 1000L gives milliseconds in long
                // arithmetic, so 1600000000 s becomes 1600000000000 ms before it is formatted as
                // year-month-day.
                tvTime.setText(DateUtils.getDateToString(itemModel.getCreate_time() * 1000L, "yyyy-MM-dd"));
                tvResultContent.setText(itemModel.getComplaint_result());
                if (img != null && img.size() > 0) {
                    for (int i = 0; i < img.size(); i++) {
                        // Images go into children already in the layout, one per index; getChildAt
                        // returns null past the last child, so any extra images are skipped.
                        SimpleDraweeView iv = (SimpleDraweeView) lyImgList.getChildAt(i);
                        if (iv != null) {
                            // Each URL is the item's prefix joined to that image's name.
                            iv.setImageURI(Uri.parse(itemModel.getQ_img_from() + img.get(i)));
                        }
                    }
                } else {
                    // With no images the whole row is hidden rather than shown with empty slots.
                    lyImgList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFaildResult(String errorMsg, String apiPath) {
                // A failed request only shows a toast, and the views keep what the layout gave
                // them.
                showToast(errorMsg);
            }

            @Override
            public void onReload(String apiPath) {

            }
        });
    }

    @Override
    protected void initViewListenner() {

    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }
}
