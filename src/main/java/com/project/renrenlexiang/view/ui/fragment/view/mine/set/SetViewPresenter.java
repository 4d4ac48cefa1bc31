/*
 * Drives a settings screen: it loads the user profile, edits profile fields, fetches option lists
 * for system settings, uploads a new avatar, unbinds real-name verification and handles logout.
 * Most requests pass the presenter itself as the HTTP callback, so their results come back to
 * onSuccessResult, which picks what to do by the request URL; replaceTypeCode alone uses a private
 * callback. Results go to mViewInterface, so a view has to be attached before a profile or option
 * response arrives. mContext is cast to activity types, so it has to be the hosting SetActivity.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.set;

import android.content.Context;
import android.widget.TextView;

import com.flyco.dialog.widget.MaterialDialog;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.main.mine.person.BaseTypeBean;
import com.project.renrenlexiang.base.entity.main.mine.person.BaseTypeItem;
import com.project.renrenlexiang.base.entity.main.mine.person.UserInfoRsp;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.BasePresenter;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.interfaces.OnCliciDialogBtnListenner;
import com.project.renrenlexiang.utils.imageUpload.ImageUploadUtils;
import com.project.renrenlexiang.utils.jsonUtils.GsonUtils;
import com.project.renrenlexiang.utils.sharedpreferencesutil.SPUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.dialog.ConfirmDialog;
import com.project.renrenlexiang.view.ui.fragment.view.mine.SetActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetViewPresenter extends BasePresenter<SetViewtContract.View> implements SetViewtContract.Presenter, CallBackListenner {


    /**
     * One parameter object is shared by updateUserInfo, fetchSysSet and replaceTypeCode, and
     * nothing here clears it, so keys put by one call remain in the object sent by the next.
     */
    private RequestParams mParmas = new RequestParams();
    /**
     * Used for HTTP calls, toasts and dialogs, and cast to the hosting activity for fragment
     * management and finishing.
     */
    private Context mContext;

    public SetViewPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void initData() {
        // Sends no parameters; the answer reaches showUserInfo through onSuccessResult, and this
        // request is repeated after a successful unbind.
        HttpRequestUtils.httpRequest(mContext,
                "http://api.example/userv2/user/getuserInfo",
                null,
                0,
                false,
                false,
                true, null, this);
    }


    @Override
    public void onSuccessResult(Object object, int flag, String url) {

        // Each branch checks against the same literal used by the matching request call, so a URL
        // changed in one place must be changed in the other.
        if (url == "http://api.example/userv2/user/getuserInfo") {

            mViewInterface.showUserInfo(GsonUtils.parseJSON(object.toString(), UserInfoRsp.class).getData());

        }
        // Answer to fetchSysSet: the option list for one setting key goes to the view's picker.
        if (url == "http://api.example/userv2/general/systemSetting") {

            mViewInterface.showPick(GsonUtils.parseJSON(object.toString(), BaseTypeBean.class).getData());

        }
        // A successful edit only shows a toast; the view is not refreshed here.
        if (url == "http://api.example/userv2/user/edit") {

            ToastUtils.show(mContext, "设置成功");

        }
        // Reloading the profile lets the view show the unbound state.
        if (url == "http://api.example/userv2/user/unbindRealName") {

            initData();

        }


    }

    @Override
    public void onFaildResult(String errorMsg, String url) {

        // Every failed request that uses this presenter as its listener shows the error text;
        // replaceTypeCode's own listener drops failures instead.
        ToastUtils.show(mContext, errorMsg);

    }

    @Override
    public void onReload(String url) {


    }

    /**
     * 解绑认证
     */
    public void unBindAuthor() {

        // The unbind request is sent only from sure(); cancel leaves everything unchanged.
        ConfirmDialog instance = ConfirmDialog.getInstance("您已认证", "取消", "解绑认证");
        // This cast requires the context to be a BaseActivity2.
        instance.show(((BaseActivity2) mContext).getSupportFragmentManager(), null);
        instance.setListenner(new OnCliciDialogBtnListenner() {
            @Override
            public void sure() {
                HttpRequestUtils
                        .httpRequest(mContext,
                                "http://api.example/userv2/user/unbindRealName",
                                null,
                                0,
                                false, true
                                , true, null, SetViewPresenter.this);

            }

            @Override
            public void cancel() {

            }
        });

    }


    /**
     * 退出登录
     */
    @Override
    public void unLogin(boolean flag) {


        // With flag true the user must confirm first; with false the screen closes at once without
        // resetting the stored time or posting the event.
        if (flag) {
            MaterialDialog materialDialog = new MaterialDialog(mContext);
            materialDialog.btnNum(1).content("确定退出？").btnText("确定").show();
            SetViewPresenter presenter = this;
            materialDialog.setOnBtnClickL(() -> {
                materialDialog.dismiss();
                // Before closing, stores 0L under this key, posts an EventBusBean built from 40000
                // and 0, then returns result code 3000 to whoever started SetActivity.
                SPUtils.put(presenter.mContext, "current_day_end_time", 0L);
                EventBus.getDefault().post(new EventBusBean<Integer>(40000, 0));
                ((SetActivity) presenter.mContext).setResult(3000);
                ((SetActivity) presenter.mContext).finish();

            });
        } else {
            ((SetActivity) mContext).setResult(3000);
            ((SetActivity) mContext).finish();
        }

    }

    @Override
    public void updateUserInfo(String type, String val) {
        // For example, uploadImg calls this with ("headimg", uploadedKey) to change the avatar.
        mParmas.put("type", type);
        mParmas.put("val", val);
        HttpRequestUtils.httpRequest(mContext,
                "http://api.example/userv2/user/edit",
                mParmas,
                0,
                false,
                false,
                true, null, this);
    }

    @Override
    public void fetchSysSet(String key) {

        // The "app" value is sent along with the setting key; the list returns through
        // onSuccessResult to showPick.
        mParmas.put("type", key);
        mParmas.put("app", "1");
        HttpRequestUtils.httpRequest(mContext,
                "http://api.example/userv2/general/systemSetting",
                mParmas,
                0,
                false,
                false,
                true, null, this);

    }

    @Override
    public void replaceTypeCode(String key, TextView textView, String code) {
        mParmas.put("type", key);
        mParmas.put("app", "1");
        // Uses its own callback so the fetched list fills only the given TextView instead of the
        // view's picker.
        HttpRequestUtils.httpRequest(mContext,
                "http://api.example/userv2/general/systemSetting",
                mParmas,
                0,
                false,
                false,
                true, null, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object object, int flag, String url) {
                        List<BaseTypeItem> data = GsonUtils.parseJSON(object.toString(), BaseTypeBean.class).getData();
                        for (BaseTypeItem item : data
                                ) {
                            // Matches by id or by name, so a stored code or an already-shown name
                            // both resolve; with items {id "1", name "A"} and {id "2", name "B"}
                            // and code "2", the text becomes "B". With no match the text is left
                            // as it was.
                            if (code.equals(item.getId()) || code.equals(item.getName())) {
                                textView.setText(item.getName());
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFaildResult(String errorMsg, String url) {
                    }

                    @Override
                    public void onReload(String url) {

                    }
                });

    }

    @Override
    public void uploadImg(ArrayList<String> selectList) {

        ImageUploadUtils imageUploadUtils = new ImageUploadUtils(mContext, new ImageUploadUtils.ImageUploadSuccessListenner() {
            @Override
            public void getImageKey(ArrayList<String> imageKeyList) {
                // An empty key list means nothing uploaded, so no profile edit is sent; only the
                // first key is used.
                if (imageKeyList.size() > 0) {

                    updateUserInfo("headimg", imageKeyList.get(0));

                }
            }
        });

        // Paths must be set before requestImageUpload, which later delivers keys to getImageKey.
        imageUploadUtils.setImageLocalPath(selectList, true);
        imageUploadUtils.requestImageUpload();

    }


}
