/*
 * Generic presenter that turns a view's request into a call on HttpHperUtils and routes the result
 * back to the attached ICurrrencyView. The view is either a Fragment or a Context, and the
 * presenter derives the Context for the loading dialog from it. The presenter itself is the
 * IHttpRespondListener, and results are forwarded only while mViewInterface is set.
 */
package com.project.renrenlexiang.base.mvp.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.project.renrenlexiang.base.http.HttpHperUtils;
import com.project.renrenlexiang.base.http.interceptor.http.IHttpRespondListener;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.BasePresenter;

import java.util.Map;

/**
 * 通用 Presenter：把请求交给 HttpHperUtils，结果转给所依附的界面（界面已解除依附时丢弃）。
 */
public class CurrencyPresenter extends BasePresenter<ICurrrencyView> implements IHttpRespondListener {

    /**
     * Nothing to prepare here; all work starts from the request methods.
     */
    @Override
    public void initData() {
    }

    /**
     * @param isPost 为 false 时走 HttpHperUtils.requeastGet
     */
    public void setCurrencyParms(boolean isPost, boolean isUpload, String url, Map<String, String> map, int requestCode, boolean showDialog, boolean addToken) {
        // Only the POST branch passes requestCode, showDialog, addToken and this presenter as
        // listener. The GET branch hands over the URL and the map alone.
        if (isPost) {
            HttpHperUtils.requeastPost(getContext(), url, map, requestCode, isUpload, showDialog, addToken, this);
        } else {
            HttpHperUtils.requeastGet(url, map);
        }
    }

    /**
     * 参数值可为任意对象；上传时 key 为 "file" 的值是文件路径。HttpHperUtils 对这类参数只有 POST，isPost 不起作用。
     */
    public void setModifyCurrencyParms(boolean isPost, boolean isUpload, String url, Map<String, Object> map, int requestCode, boolean showDialog, boolean addToken) {
        // isPost is never read; the call always goes to requeastModifyPost.
        HttpHperUtils.requeastModifyPost(getContext(), url, map, requestCode, isUpload, showDialog, addToken, this);
    }

    /**
     * 界面是 Fragment 时取其 Activity，加载弹窗需要 Activity。
     */
    private Context getContext() {
        // Precondition: the view is a Fragment or a Context, otherwise the cast throws
        // ClassCastException. A detached Fragment returns null from getActivity, and a null view
        // also gives null.
        return mViewInterface instanceof Fragment ? ((Fragment) mViewInterface).getActivity() : (Context) mViewInterface;
    }

    @Override
    public void onSuccessResult(Object data, Object other, int count, int requestCode) {
        // This null check is what discards results that arrive after the view is gone.
        if (mViewInterface != null) {
            mViewInterface.onSuccess(data, other, count, requestCode);
        }
    }

    @Override
    public void onFaileResult(String msg) {
        // Only the message reaches the view, so it cannot tell which request failed.
        if (mViewInterface != null) {
            mViewInterface.onFailure(msg);
        }
    }
}
