/*
 * Shows an about screen: initUI sets the title bar text and requests the about data once, and on
 * success the JSON result is parsed into an AboutBean whose content fills the text view and whose
 * logo address is loaded into the image. A failed request only shows its error message as a toast,
 * and onReload does nothing. The three view fields are filled by AboutActivity_ViewBinding from
 * the layout named in getContentViewId, so they must be bound before initUI reads them. No
 * presenter is used.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.AboutBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;

public class AboutActivity extends BaseActivity2{

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.img)
    SimpleDraweeView img;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void initUI() {
        titleBar.getCenterTextView().setText("关于我们");
        // Sends no parameters and hands over the inherited loading layout along with the callback
        // below.
        HttpRequestUtils.httpRequest(mContext, "http://api.example/userv2//setting/about", null, 0, false,
                false, true, mLoadingFramelayout, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object result, int code, String url) {
                        AboutBean aboutBean = GsonUtils.parseJSON(result.toString(), AboutBean.class);
                        // The content is run through Html.fromHtml, so markup in it is shown as
                        // styled text rather than as raw tags.
                        tvContent.setText(Html.fromHtml(aboutBean.getData().getContent()));
                        // The logo string is turned into a Uri and given to the drawee view, which
                        // loads the image from it.
                        img.setImageURI(Uri.parse(aboutBean.getData().getLogo()));

                    }

                    @Override
                    public void onFaildResult(String errorMsg, String url) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onReload(String url) {

                    }
                });
    }

    @Override
    protected void initViewListenner() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }
}
