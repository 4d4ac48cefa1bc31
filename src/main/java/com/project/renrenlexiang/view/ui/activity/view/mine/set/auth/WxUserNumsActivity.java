/*
 * Submits WeChat friend-count verification: a WeChat ID, a friend count and one screenshot. The
 * user picks the image through DisplayAdapter's add tile, and onActivityResult stores the result
 * in selectList and the adapter. On submit, the paths are rebuilt from the adapter, the inputs are
 * checked, and each path is uploaded through CurrencyPresenter with UPLOAD_CODE. onSuccess gathers
 * the returned keys, then submitData posts them with WXUSERUMS_AUTH_CODE. When that request
 * succeeds, the screen shows a tip and finishes with RESULT_OK.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.set.auth;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.set.UploadImgeBean;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.photo.OpenCarmerUtils;
import com.project.renrenlexiang.view.adapter.activity.main.mine.set.DisplayAdapter;
import com.project.renrenlexiang.view.widget.dialog.tips.TipsDialogUtils;
import com.project.renrenlexiang.view.widget.recy.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @des:微信认证
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class WxUserNumsActivity extends BaseActivity implements ICurrrencyView, View.OnClickListener {
    private List<LocalMedia> selectList;
    private boolean isFirstEnter = true;
    private List<String> upLoadImgeList;
    /**
     * The two request codes are how onSuccess tells an upload answer from the final submission
     * answer.
     */
    private final int UPLOAD_CODE = 1048;
    private final int WXUSERUMS_AUTH_CODE = 1049;
    /**
     * Counts successful callbacks since the last submit click, and is reset there and again before
     * submitData.
     */
    private int count;
    @BindView(R.id.auth_title_layout)
    CommonTitleBar AuthTitleLayout;
    @PresenterVariable
    CurrencyPresenter mPresenter;
    @BindView(R.id.auth_submit)
    TextView authSubmit;
    @BindView(R.id.auth_user_nums)
    EditText authUserNums;
    @BindView(R.id.auth_name)
    EditText authName;
    @BindView(R.id.display_recy)
    RecyclerView displayRecy;

    private String nameStr;
    private String userNumStr;
    private Map<String, Object> mparms;


    private DisplayAdapter mAdapter;
    private UploadImgeBean mUploadImgeBean;
    private List<String> mImagList;
    private Map<String, String> mUplaodParms;

    @Override
    protected int getContentView() {
        return R.layout.ac_wx_user_nums;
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
            mUplaodParms = new HashMap<>();
            mImagList = new ArrayList<>();

            // A grid of one column, so thumbnails stack vertically.
            displayRecy.setLayoutManager(new FullyGridLayoutManager(mActivity, 1, GridLayoutManager.VERTICAL, false));
            mAdapter = new DisplayAdapter(mActivity, onAddPicClickListener);
            mAdapter.setList(selectList);
            // A limit of one means only one image is ever chosen and uploaded.
            mAdapter.setSelectMax(1);
            displayRecy.setAdapter(mAdapter);

            isFirstEnter = false;
        }
        initListener();
    }

    private void initListener() {
        authSubmit.setOnClickListener(this);
        AuthTitleLayout.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        /**图片点击*/
        mAdapter.setOnItemClickListener((position, v) -> {
            // Tapping an existing thumbnail reopens the album with the current picks, but only
            // when there is one.
            if (selectList.size() > 0) {
                OpenCarmerUtils.openAlum(mActivity, 1, selectList);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == OpenCarmerUtils.CHOOSE_REQUEST) {
                // The picker result replaces selectList, so the adapter is given the new list
                // below rather than relying on the old reference.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (upLoadImgeList.size() > 0) {
                    upLoadImgeList.clear();
                }
                for (LocalMedia file : selectList) {
                    upLoadImgeList.add(file.getPath());
                }

                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();


            }
        }
    }

    @Override
    public void onSuccess(Object result, Object extra, int totalPage, int requestCode) {
        // Counts every success callback, upload or submission alike.
        count++;
        //上传成功
        if (UPLOAD_CODE == requestCode) {
            // Serialising and reparsing turns the presenter's untyped result into UploadImgeBean.
            mUploadImgeBean = JSONUtils.fromJson(JSONUtils.toJson(result), UploadImgeBean.class);
            mImagList.add(mUploadImgeBean.key);
            // For one picked image, the first upload gives count 1 and one key, so submitData runs
            // and count returns to 0.
            if (count == mImagList.size()) {
                count = 0;
                submitData();
            }
        }
        //提交数据成功
        if (WXUSERUMS_AUTH_CODE == requestCode) {
            dismissDialog();
            TipsDialogUtils.showTips(mActivity, "等待系统审核...", false, false, true, TipsDialogUtils.TIPS_LONG);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailure(String message) {
        dismissDialog();
        TipsDialogUtils.showTips(mActivity, message, false, false, false, TipsDialogUtils.TIPS_SHORT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auth_submit:
                // Resetting the counter and key list keeps keys from an earlier failed attempt out
                // of this submission.
                count = 0;
                if (mImagList.size() > 0) mImagList.clear();
                if (upLoadImgeList.size() > 0) upLoadImgeList.clear();
                // Paths come from the adapter's list, so what is shown is what gets uploaded.
                for (int i = 0; i < mAdapter.getList().size(); i++) {
                    List<LocalMedia> list = mAdapter.getList();
                    upLoadImgeList.add(list.get(i).getPath());
                }
                upLoadImge();
                break;
        }
    }

    private void upLoadImge() {
        nameStr = authName.getText().toString().trim();
        userNumStr = authUserNums.getText().toString().trim();
        // nameStr comes from authName but is checked and sent as the WeChat ID.
        if (nameStr.isEmpty()) {
            TipsDialogUtils.showTips(mActivity, "亲，您的微信号不能为空", false, false, false, TipsDialogUtils.TIPS_SHORT);
            return;
        }
        if (userNumStr.isEmpty()) {
            TipsDialogUtils.showTips(mActivity, "亲，请输入您的微信好友数", false, false, false, TipsDialogUtils.TIPS_SHORT);
            return;
        }
        if (upLoadImgeList.size() == 0) {
            TipsDialogUtils.showTips(mActivity, "亲，您还没有选择上传图片", false, false, false, TipsDialogUtils.TIPS_SHORT);
            return;
        }

        showPleaseDialog();
        // One upload request is made for each path, all with the same request code.
        for (String imgeUrl : upLoadImgeList) {
            mUplaodParms.put("file", imgeUrl);
            mPresenter.setCurrencyParms(true, true, "http://app.example/index/index/upload_user", mUplaodParms, UPLOAD_CODE, false, false);
        }
    }

    private void submitData() {
        mparms.put("wechat", nameStr);
        mparms.put("wx_friend_num", userNumStr);
        // The key list is sent as a list object, with no JSON string conversion.
        mparms.put("wx_friend_img", mImagList);
        // img_from comes from the most recent upload answer.
        mparms.put("img_from", String.valueOf(mUploadImgeBean.img_from));
        mPresenter.setModifyCurrencyParms(true, false, "http://app.example/userv2/user/wxFriendNum",
                mparms, WXUSERUMS_AUTH_CODE, false, true);
    }


    /**
     * 添加选择图片
     */
    private DisplayAdapter.onAddPicClickListener onAddPicClickListener = new DisplayAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //拉起图片选择控件
            OpenCarmerUtils.openAlum(mActivity, 1, null);
        }
    };
}
