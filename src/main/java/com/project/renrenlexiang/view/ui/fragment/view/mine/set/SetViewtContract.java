/*
 * Declares the contract between the settings screen and its presenter: the view shows the profile,
 * the avatar and a picker of setting options, and the presenter performs logout, profile edits,
 * option fetches, code-to-label lookup and avatar upload.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.set;

import android.widget.TextView;

import com.project.renrenlexiang.base.entity.main.mine.person.BaseTypeItem;
import com.project.renrenlexiang.base.entity.main.mine.person.UserInfoRsp;
import com.project.renrenlexiang.base.view.ui.IBasePresenter;
import com.project.renrenlexiang.base.view.ui.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface SetViewtContract {

    interface View extends IBaseView {
        void showUserInfo(UserInfoRsp.DataBean dataBean);

        void showHead(String headimg);

        void showPick(List<BaseTypeItem> data);
    }

    interface Presenter extends IBasePresenter<View> {

        void unLogin(boolean flag);

        /**
         * 修改用户信息
         */
        void updateUserInfo(String type, String val);

        void fetchSysSet(String key);

        /**
         * Looks up the option list for type and writes the label matching val into ipTvTypeVal.
         */
        void replaceTypeCode(String type, TextView ipTvTypeVal, String val);

        void uploadImg(ArrayList<String> compressPathList);
    }

}
