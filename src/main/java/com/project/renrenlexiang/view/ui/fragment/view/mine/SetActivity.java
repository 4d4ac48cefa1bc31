/*
 * Shows the signed-in user's profile and settings, lets inline fields, pickers and sub-screens
 * change them, and shows the city from a location fix. The presenter fills the screen through
 * showUserInfo, showHead and showPick. This activity sends edits back through updateUserInfo,
 * uploadImg, fetchSysSet and unLogin. Pickers and inline edits share currentUpdateType, which
 * names the field being changed, plus currentPickView or currentClickEditText, which hold the view
 * being edited. Rows in lySetList are routed by their view tag, and sub-screens opened for a
 * result trigger a reload or a sign-out when they return.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.contrarywind.view.WheelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.person.BaseTypeItem;
import com.project.renrenlexiang.base.entity.main.mine.person.UserInfoRsp;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity2;
import com.project.renrenlexiang.utils.copy.CopyUtils;
import com.project.renrenlexiang.utils.gpsLocation.GpsUtils;
import com.project.renrenlexiang.utils.gpsLocation.MapLocationManager;
import com.project.renrenlexiang.utils.keyboard.KeyboardStateObserver;
import com.project.renrenlexiang.utils.photo.PictureSelectorUtils;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.view.dialog.OpenGpsPromptDialog;
import com.project.renrenlexiang.view.ui.activity.view.home.MemberDeatilsActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.AuthorMethorChoiceActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.PaymentBindActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.WxUserNumsActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.address.AddressListActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.complain.ComplainActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.feedback.FeedbackActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.set.SetViewPresenter;
import com.project.renrenlexiang.view.ui.fragment.view.mine.set.SetViewtContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's View and handles clicks on rows and buttons. It tracks focus among the
 * three editable text fields and receives location fixes from MapLocationManager.
 */
public class SetActivity extends BaseActivity2<SetViewPresenter> implements SetViewtContract.View
, View.OnClickListener , View.OnFocusChangeListener, MapLocationManager.LocationSuccessListenner{


    /**
     * Holds the setting rows; initViewListenner gives a click listener only to children with a
     * non-null tag, and onClick compares that tag with string resources to choose an action.
     */
    @BindView(R.id.lySetList)
    LinearLayout lySetList;
    @BindView(R.id.tvUnLogin)
    TextView tvUnLogin;

    //点击头像
    @BindView(R.id.ivHead)
    SimpleDraweeView ivHead;
    //点击复制推荐码
    @BindView(R.id.tvCopyTuiCode)
    TextView tvCopyTuiCode;
    //显示推荐码
    @BindView(R.id.tvTuiCode)
    TextView tvTuiCode;
    //显示ID
    @BindView(R.id.tvID)
    TextView tvID;
    //显示昵称
    @BindView(R.id.tvNickName)
    AppCompatEditText tvNickName;
    //显示微信号
    @BindView(R.id.tvWeiChat)
    AppCompatEditText tvWeiChat;
    //显示性别
    @BindView(R.id.tvSex)
    TextView tvSex;
    //显示邮箱
    @BindView(R.id.tvEmail)
    AppCompatEditText tvEmail;
    //显示学历
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    //显示总分数
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    //工作
    @BindView(R.id.tvJob)
    TextView tvJob;
    //地址城市
    @BindView(R.id.tvCity)
    TextView tvCity;
    //实名认证
    @BindView(R.id.tvAuthentication)
    TextView tvAuthentication;
    //微信好友好友认证
    @BindView(R.id.tvWeiChatFrdCount)
    TextView tvWeiChatFrdCount;
    // 手机号码
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    // 绑定微信
    @BindView(R.id.tvBindWeiChat)
    TextView tvBindWeiChat;
    // 地址
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.relative_scroe)
    RelativeLayout relative_scroe;
    
    /**
     * Holds the editable field that last changed focus; onKeyboardHide submits its trimmed text.
     */
    private AppCompatEditText currentClickEditText;

    /**
     * Holds the field name passed to updateUserInfo: "nickname", "wechat" or "email" for text
     * fields, and "sex", "education" or "industry" for pickers. It must be set before the picker
     * shows, because the shared select callback reads it.
     */
    String currentUpdateType = "";


    /**
     * A single options picker is reused for sex, education and job; its select callback reads
     * currentPickList and currentPickView.
     */
    private OptionsPickerView mPvOptions;
    /**
     * Filled once in initChoiceShareLength; the picker shows each item's name and sends its id.
     */
    private List<BaseTypeItem> sexList = new ArrayList<>();

    /**
     * 当前选择的列表
     */
    private List<BaseTypeItem> currentPickList;
    /**
     * The label that shows the chosen name after the picker completes.
     */
    private TextView currentPickView;
    /**
     * Holds the latest profile from showUserInfo; onClick reads the phone number and
     * authentication fields from it.
     */
    private UserInfoRsp.DataBean mUserInfo;
    /**
     * When true, the bind-WeChat label is hidden.
     */
    private boolean wxPayAppBind;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set;
    }

    @Override
    protected SetViewPresenter initPresenter() {
        return new SetViewPresenter(this);
    }

    @Override
    protected void initUI() {
        // Created before setLocation, which calls startLocation on it; location fixes come back to
        // this activity through locationSuccess.
        mapLocationManager =new MapLocationManager(this, this, 1000);
        // Builds the picker here so it exists before any row click reaches showPick.
        initChoiceShareLength();
        setLocation();
        titleBar.getCenterTextView().setText("个人设置");

        // Asks the presenter to load the profile data.
        mPresenter.initData();
    }

    private MapLocationManager mapLocationManager;
    /**
     * Set to true after a fix with error code 0 and to false after a failed fix.
     */
    private boolean islocationSuccess;//定位成功否

    //开始定位
    private void setLocation() {
        // Starts locating if GPS is on; otherwise shows a prompt asking the user to turn it on.
        if (GpsUtils.isGpsOPen(this)) {
            mapLocationManager.startLocation();
        } else {
            // Dismisses any earlier prompt before building a new one, so repeated taps on the city
            // row do not stack dialogs.
            if (mOpenGpsPromptDialog != null) {
                mOpenGpsPromptDialog.dismiss();
            }
            mOpenGpsPromptDialog = null;
            mOpenGpsPromptDialog = new OpenGpsPromptDialog();
            mOpenGpsPromptDialog.setOpenGpsListenner(new OpenGpsPromptDialog.ClickOpenGpsListenner() {
                @Override
                public void openGps() {
                    GpsUtils.openGPS(mContext, null, 200);
                }

                @Override
                public void cancel() {

                }
            });

            mOpenGpsPromptDialog.show(getSupportFragmentManager(), null);
        }
    }

    private OpenGpsPromptDialog mOpenGpsPromptDialog;

    //初始化性别列表和选择器
    private void initChoiceShareLength() {
        // updateUserInfo receives id "1" for 男 (male) and id "0" for 女 (female) under the "sex"
        // field.
        sexList.add(new BaseTypeItem("1", "男"));
        sexList.add(new BaseTypeItem("0", "女"));

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 indexes the first wheel, which lines up with currentPickList. For
                // example, picking the second sex entry sends id "0" and shows 女. The other wheels
                // stay empty because showPick passes null for them.
                mPresenter.updateUserInfo(currentUpdateType, currentPickList.get(options1).getId());
                currentPickView.setText(currentPickList.get(options1).getName());


            }
        }).setCancelColor(getResources().getColor(R.color.text_color_secondary_dark_bg))
                .setSubmitColor(getResources().getColor(R.color.text_color_secondary_dark_bg))
                .setSubmitText("完成")
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setCyclic(false,false,false)
                .isCenterLabel(true)
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(getResources().getColor(R.color.color_638cf7))
                .setTitleBgColor(getResources().getColor(R.color.color_638FFC))
                .build();
    }

    @Override
    protected void initViewListenner() {
        tvCopyTuiCode.setOnClickListener(this);
        tvUnLogin.setOnClickListener(this);
        tvNickName.setOnFocusChangeListener(this);
        tvWeiChat.setOnFocusChangeListener(this);
        tvEmail.setOnFocusChangeListener(this);
        relative_scroe.setOnClickListener(this);


        // Only tagged children become clickable rows.
        for (int i = 0; i < lySetList.getChildCount(); i++) {
            View itemView = lySetList.getChildAt(i);
            if (itemView.getTag() != null) {
                itemView.setOnClickListener(this);
            }
        }

        // Commits edits to the text fields when the soft keyboard hides, not on each keystroke.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
            }

            @Override
            public void onKeyboardHide() {
                //收起键盘 检查是否需要提交修改
                if (currentClickEditText != null && !StringUtils.isEmpty(currentClickEditText.getText().toString().trim())) {
                    String data = currentClickEditText.getText().toString().trim();
                    // The focused field's view id chooses the field name sent with the trimmed
                    // text.
                    if (currentClickEditText.getId() == R.id.tvNickName) {
                        //修改昵称
                        currentUpdateType = "nickname";

                    } else if (currentClickEditText.getId() == R.id.tvWeiChat) {
                        //微信号
                        currentUpdateType = "wechat";

                    } else if (currentClickEditText.getId() == R.id.tvEmail) {
                        //邮箱
                        currentUpdateType = "email";

                    }

                    mPresenter.updateUserInfo(currentUpdateType, data);

                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the profile for request 2002 even when the result is not RESULT_OK.
        if (requestCode == 2002) {
            mPresenter.initData();
        }

        // Every branch below needs RESULT_OK. Request 4000 uploads a picked avatar, and 2003 and
        // 2005 reload the profile. Request 2004 (reset password) and 2001 (change mobile) both
        // call unLogin(false), while the logout button passes true.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4000) {

                // 4000 matches the request code passed to PictureSelectorUtils.selectPicture; only
                // the first selection's compressed path is uploaded.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                ArrayList<String> imgPathsList = new ArrayList<>();
                String pic = selectList.get(0).getCompressPath();
                imgPathsList.add(pic);
                mPresenter.uploadImg(imgPathsList);

                showHead("file://"+pic);


            } else if (requestCode == 2003) {
                //地址列表返回
                mPresenter.initData();
            }else if (requestCode == 2004) {
                //重置密码
                mPresenter.unLogin(false);
            }else if (requestCode==2001){
                //更换手机号重新登录
                mPresenter.unLogin(false);
            }else if (requestCode==2005){
                //重新刷新
                mPresenter.initData();

            }
        }

    }

    @Override
    public void onClick(View view) {
        // The id switch handles the copy, logout and score views; rows then go through the tag
        // checks below.
        switch (view.getId()){

            case R.id.tvCopyTuiCode:
                //复制
                CopyUtils.copyContent(tvTuiCode.getText().toString(),this,"复制成功");
                break;
            case R.id.tvUnLogin:
                mPresenter.unLogin(true);
                break;
            case R.id.relative_scroe: //查看会员详情
                MemberDeatilsActivity.openMemberDeatilsActivity(mContext);
                break;

        }

        // Tags are matched with equals against string resources, so a row's tag must equal its
        // resource string exactly.
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }


        if (tag.equals(getString(R.string.head))) {
            //选取头像
            PictureSelectorUtils.selectPicture(this, 4000, 1, 0, 0, 200, 200, null);
        } else if (tag.equals(getString(R.string.sex))) {
            // Sex opens the picker straight from the local list; education and job instead ask the
            // presenter for options through fetchSysSet with their type code.
            currentUpdateType = "sex";
            currentPickView = tvSex;
            showPick(sexList);
        } else if (tag.equals(getString(R.string.education))) {
            currentUpdateType = "education";
            currentPickView = tvEducation;

            mPresenter.fetchSysSet(SET_TYPE_EDUCATION);

        } else if (tag.equals(getString(R.string.job))) {
            currentUpdateType = "industry";
            currentPickView = tvJob;

            mPresenter.fetchSysSet(SET_TYPE_JOB);
        } else if (tag.equals(getString(R.string.mobile))) {
            //更换手机号
            startActivityForResult(new Intent(this,ChangeMobileActivity.class),2001);
        } else if (tag.equals(getString(R.string.address))) {
            //地址
            startActivityForResult(new Intent(this, AddressListActivity.class), 2003);
        } else if (tag.equals(getString(R.string.help))) {
            //问题反馈
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (tag.equals(getString(R.string.about))) {
            //关于
            startActivity(new Intent(this, AboutActivity.class));
        } else if (tag.equals(getString(R.string.problem))) {
            //违规投诉
            startActivity(new Intent(this, ComplainActivity.class));
        } else if (tag.equals(getString(R.string.rePassword))) {
            //重置密码
            Intent intent = new Intent(this, ResetActivity.class);
            // Passes the current phone number to the reset screen under "tel", taken from the
            // loaded profile.
            intent.putExtra("tel",mUserInfo.getPhone_num());
            startActivityForResult(intent,2004);
        }else if(tag.equals(getString(R.string.atCity))){
            //定位
            setLocation();
        } else if (tag.equals(getString(R.string.bindWeiChat))) {
            //绑定微信号
            PaymentBindActivity.openPaymentBindActivity(mContext);
        } else if (tag.equals(getString(R.string.reNameConfirm))) {
            //实名认证
            if(TextUtils.equals(mUserInfo.getIs_realname_approve(),"已认证")){
                // For an approved account, approve_type "1" makes the row do nothing, and any
                // other type calls unBindAuthor. Accounts pending review ("待审核") are ignored. All
                // other states open the authentication method choice screen.
                if (TextUtils.equals(mUserInfo.getApprove_type(),"1")){

                    return;
                }
                mPresenter.unBindAuthor();
                return;
            }
            if (TextUtils.equals(mUserInfo.getIs_realname_approve(), "待审核")) {
                //待审核不能操作
                return;
            }

            AuthorMethorChoiceActivity.openAuthorMethorChoiceActivity(mContext,false);

        } else if (tag.equals(getString(R.string.wxhyrz))) {
            //跳转微信好友认证
            if(mUserInfo.is_wx_auth.equals("0")||mUserInfo.is_wx_auth.equals("1")){
                // Opens only when is_wx_auth is "0" or "1"; request 2005 reloads the profile on
                // return.
                startActivityForResult(new Intent(this, WxUserNumsActivity.class), 2005);
            }
        }

    }

    /**
     * 绑定微信号
     */
    private void goBindWeiChat() {

    }

    /**
     * Stores the profile for later clicks and fills the labels. Job and education codes go to the
     * presenter's replaceTypeCode together with their type and label instead of being shown raw.
     */
    @Override
    public void showUserInfo(UserInfoRsp.DataBean userInfo) {
        mUserInfo = userInfo;
        wxPayAppBind = userInfo.is_wxpay_app_bind();
        mPresenter.replaceTypeCode(SET_TYPE_JOB, tvJob, mUserInfo.getIndustry());
        mPresenter.replaceTypeCode(SET_TYPE_EDUCATION, tvEducation, mUserInfo.getEducation());

        // Builds the avatar address by joining head_domain and head_imgurl with no separator.
        ivHead.setImageURI(Uri.parse((mUserInfo.getHead_domain() + mUserInfo.getHead_imgurl())));
        tvTuiCode.setText(mUserInfo.getInvition_code());
        tvID.setText(String.valueOf(mUserInfo.getUser_num()));
        tvNickName.setText(mUserInfo.getNickname());
        tvWeiChat.setText(mUserInfo.getWx_num());
        tvSex.setText(mUserInfo.getSex());
        tvEmail.setText(mUserInfo.getEmail());
        // For example, a score of 85 shows as "85分".
        tvTotalNum.setText(String.format("%s分", mUserInfo.getComprehensive_score()));
        tvAuthentication.setText(mUserInfo.getIs_realname_approve());
        tvWeiChatFrdCount.setText(mUserInfo.getIs_wx_auth());
        tvBindWeiChat.setVisibility(wxPayAppBind ? View.GONE : View.VISIBLE);
        tvMobile.setText(mUserInfo.getPhone_num());
        tvAddress.setText(mUserInfo.getAddress());

    }

    @Override
    public void showHead(String pic) {
        ivHead.setImageURI(Uri.parse(pic));
    }

    /**
     * Keeps the item list so the select callback can map the chosen index back to an id. The
     * picker gets only the names, in the same order.
     */
    @Override
    public void showPick(List<BaseTypeItem> pickList) {
        currentPickList = pickList;
        List<String> pickStrList = new ArrayList<>();
        for (BaseTypeItem item : pickList) {
            pickStrList.add(item.getName());
        }

        mPvOptions.setPicker(pickStrList, null, null);
        mPvOptions.show();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        switch (view.getId()) {
            case R.id.tvNickName:

                currentClickEditText = tvNickName;

                break;
            case R.id.tvWeiChat:

                currentClickEditText = tvWeiChat;

                break;
            case R.id.tvEmail:

                currentClickEditText = tvEmail;
                break;
        }

    }

    /**
     * Type codes passed to fetchSysSet and replaceTypeCode for job and education.
     */
    private final String SET_TYPE_JOB = "3";
    private final String SET_TYPE_EDUCATION = "2";


    @Override
    public void locationSuccess(AMapLocation location) {
        if (location==null){
            return;
        }
        if (location.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            String city = location.getCity();//城市信息
            String province = location.getProvince();

            tvCity.setText(String.format("%s-%s",province,city));

            islocationSuccess=true;
            mapLocationManager.stopLocation();

        } else {
            islocationSuccess=false;
        }

    }
}
