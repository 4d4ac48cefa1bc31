/*
 * Builds the "mine" profile page: on each onVisible call and on each pull-to-refresh, initUserData
 * fires six requests, and every response comes back to onSuccessResult, which picks a handler by
 * comparing the request URL. User and asset payloads go to showHeadInfo, the three count or amount
 * payloads go to showBadge, and the banner list goes to setBannerAdapter. init must run first,
 * because it looks up the badge views and installs the listeners that the later callbacks use.
 * onClick and onActivityResult tie the page to the settings, message and other screens, and a
 * result code of 3000 from any of them logs the user out through setUnLogin.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeRadioButton;
import cn.bingoogolapple.badgeview.BGABadgeable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.AuditNumRsp;
import com.project.renrenlexiang.base.entity.EventBusBean;
import com.project.renrenlexiang.base.entity.HomeBannerBean2;
import com.project.renrenlexiang.base.entity.HomeWaitAuditNumBean;
import com.project.renrenlexiang.base.entity.MoneyDetailInfoBean;
import com.project.renrenlexiang.base.entity.TaskJudge;
import com.project.renrenlexiang.base.entity.UnReadMsgBean;
import com.project.renrenlexiang.base.entity.main.home.BannerBean;
import com.project.renrenlexiang.base.entity.main.mine.person.UserInfoRsp;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.fragment.BaseFragment;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.glide.GlideImageLoader;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.dialog.TaskGiveUpAuditDialog;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.duty.MyTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.EveryDayTaskActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.MemberDeatilsActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.ServerChatActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.capital.NewMoneyDetailActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.complaint.MyComplaintActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.coupon.NewCouponsActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.disciple.MyDiscipleActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.msg.MineMsgActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.upgarde.NewMemberUpgradeActivity;
import com.project.renrenlexiang.view.ui.activity.view.webview.WebViewActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.invite.InviteActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineFragment2 extends BaseFragment implements CallBackListenner ,View.OnClickListener{
    @BindView(R.id.ivSetting) ImageView ivSetting;
    BGABadgeImageView ivMessage;
    @BindView(R.id.ivHead) SimpleDraweeView ivHead;
    @BindView(R.id.ivHeadBlack) SimpleDraweeView ivHeadBlack;
    @BindView(R.id.tvBlackTip) TextView tvBlackTip;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvMemberType)
    TextView tvMemberType;
    @BindView(R.id.tvRenStatus)
    TextView tvRenStatus;
    @BindView(R.id.tvJian)
    TextView tvJian;
    @BindView(R.id.tvPriceDetail)
    TextView tvPriceDetail;
    @BindView(R.id.tvTuDi)
    TextView tvTuDi;
    @BindView(R.id.tvCouponCount)
    TextView tvCouponCount;
    @BindView(R.id.tvRemainPrice)
    TextView tvRemainPrice;
    @BindView(R.id.tvFreezePrice)
    TextView tvFreezePrice;
    @BindView(R.id.btnInvite)
    View btnInvite;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    BGABadgeRadioButton btnWaitFinish;
    BGABadgeRadioButton btnWaitExamine;
    BGABadgeRadioButton btnConfirmMine;
    BGABadgeRadioButton btnCancelMine;
    @BindView(R.id.lyMineBottom)
    LinearLayout lyMineBottom;
    @BindView(R.id.lyTaskStatus)
    LinearLayout lyTaskStatus;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Request code for the message screen; onActivityResult re-queries only the unread flag when
     * it comes back.
     */
    private final int REQUEST_CODE_MSG=10;
    //用户信息
    private UserInfoRsp.DataBean userInfo;
    /**
     * One parameter object reused by every request in initUserData; its urlParams are cleared
     * before each new set of values is added.
     */
    private RequestParams mParmas=new RequestParams();

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read anywhere in this
     * class.
     */
    public static MineFragment2 newInstance(){
        Bundle args = new Bundle();
        MineFragment2 fragment = new MineFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onReload(String url) {
    }

    @Override
    protected void init() {
        // These casts assume the layout puts badge-capable views under these ids. They must run
        // before initListener and before any showBadge call, which use these fields.
        ivMessage = (BGABadgeImageView) findViewById(R.id.ivMessage);
        btnWaitFinish = (BGABadgeRadioButton) findViewById(R.id.btnWaitFinish);
        btnWaitExamine = (BGABadgeRadioButton) findViewById(R.id.btnWaitExamine);
        btnConfirmMine = (BGABadgeRadioButton) findViewById(R.id.btnConfirmMine);
        btnCancelMine = (BGABadgeRadioButton) findViewById(R.id.btnCancelMine);
        initListener();
    }

    /**
     * Wires the header and asset views to onClick, the refresh gesture to a full reload, and each
     * child of the two button rows to a lambda indexed by its position.
     */
    private void initListener() {
        ivSetting.setOnClickListener(this);
        tvTuDi.setOnClickListener(this);
        tvRemainPrice.setOnClickListener(this);
        tvFreezePrice.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        tvPriceDetail.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        btnInvite.setOnClickListener(this);
        tvCouponCount.setOnClickListener(this);

        //刷新
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts all requests again. finishRefresh(2000) closes the refresh indicator
                // after a fixed 2000 ms delay, whether or not the responses have arrived.
                initUserData();
                refreshLayout.finishRefresh(2000);
            }
        });
        //任务
        for (int i = 0; i < lyTaskStatus.getChildCount(); i++) {
            // Copies the loop index into an effectively final local so the lambda can capture it.
            // Child i opens the task list with status i+1, so the first child passes 1 and the
            // fourth passes 4.
            int finalI = i;
            lyTaskStatus.getChildAt(i).setOnClickListener(v-> {
                    MyTaskActivity.openMyTaskActivity(mContext,finalI+1);

            });
        }
        //tab
        for (int i = 0; i < lyMineBottom.getChildCount(); i++) {
            // Captured position of the bottom-row child. Only positions 0 to 4 are handled; clicks
            // on any further child do nothing.
            final int type=i;
            lyMineBottom.getChildAt(i).setOnClickListener(v-> {
                switch (type){
                    case 0:
                        // Position 0 reopens MainActivity with the arguments 1, true and -1.
                        MainActivity.openMainActivity(mContext, 1, true, -1);
                        break;
                    case 1://升级会员
                        NewMemberUpgradeActivity.openNewMemberUpgradeActivity(mContext);
                        break;
                    case 2://每日必备
                        EveryDayTaskActivity.openEveryDayTaskActivity(mContext);
                        break;
                    case 3://投诉
                        MyComplaintActivity.openMyComplaintActivity(mContext);
                        break;
                    case 4://在线客服
                        ServerChatActivity.openServerChatActivity(mContext);
                        break;
                }

            });
        }

    }
    @Override
    protected void onVisible() {
        initUserData();
    }

    /**
     * Fires six independent requests whose responses return in any order through onSuccessResult.
     * Only the banner request passes false for the seventh flag, unlike the other five.
     */
    private void initUserData() {

        // Clears the shared parameters first so values left from the banner call of a previous
        // load are not sent with the user-info request.
        mParmas.urlParams.clear();
        mParmas.put("pf", "user");
        //用户信息
        HttpRequestUtils.httpRequest(mContext, "https://api-host.example/userv2/user/getuserInfo", mParmas, 0, false, false, true, null, this);
        //我的资产信息
        HttpRequestUtils.httpRequest(mContext, "https://api-host.example/userv2/member/userMoneyInfo", null, 0, false, false, true, null, this);
        //任务审核数量
        HttpRequestUtils.httpRequest(mContext, "https://api-host.example/userv2/index/auditNum", null, 0, false, false, true, null, this);
        //待领取金额
        HttpRequestUtils.httpRequest(mContext, "https://api-host.example/userv2/index/taskJudge", null, 0, false, false, true, null, this);
        //消息状态
        HttpRequestUtils.httpRequest(mContext, "https://api-host.example/userv2/member/isMesRed", null, 0, false, false, true, null, this);
        //轮播图
        mParmas.urlParams.clear();
        // The banner request reuses the same parameter object, replacing pf with type and
        // platform.
        mParmas.put("type", "0");
        mParmas.put("platform", "1114");
        HttpRequestUtils.httpRequest(mContext, "https://api-host.example/userv2/index/bannerList", mParmas, 0, false, false, false, null, this);

    }


    /**
     * Dispatches by exact URL match, so each response reaches one branch. Every branch parses the
     * body with Gson into the bean type that endpoint returns.
     */
    @Override
    public void onSuccessResult(Object successInfo, int code, String url) {
        if (url.equals("https://api-host.example/userv2/user/getuserInfo")) {
            // The user-info response is cached in preferences, kept in userInfo and then drawn
            // into the header.
            UserInfoRsp userInfoRsp = GsonUtil.parseJSON(successInfo.toString(), UserInfoRsp.class);
            //用户信息
            SharedPreferencesUtil.saveToFile(mContext, "user_info", userInfoRsp.getData());
            userInfo = userInfoRsp.getData();
            showHeadInfo(userInfoRsp.getData());
        }
        if (url.equals("https://api-host.example/userv2/member/userMoneyInfo")) {
            showHeadInfo(GsonUtil.parseJSON(successInfo.toString(), MoneyDetailInfoBean.class).getData());
        }
        if (url.equals("https://api-host.example/userv2/index/bannerList")) {
            setBannerAdapter(GsonUtil.parseJSON(successInfo.toString(), HomeBannerBean2.class).getData());
        }
        if (url.equals("https://api-host.example/userv2/index/auditNum")) {
            showBadge(GsonUtil.parseJSON(successInfo.toString(), AuditNumRsp.class).getData());
        }
        if (url.equals("https://api-host.example/userv2/index/taskJudge")) {
            showBadge(GsonUtil.parseJSON(successInfo.toString(), TaskJudge.class).getData());
        }
        if (url.equals("https://api-host.example/userv2/member/isMesRed")) {
            // The whole unread bean is passed here, not getData(), because showBadge reads the
            // count from it.
            showBadge(GsonUtil.parseJSON(successInfo.toString(), UnReadMsgBean.class));
        }

    }

    /**
     * 设置轮播图适配器
     *
     * @param list 轮播图数据
     */
    private void setBannerAdapter(ArrayList<BannerBean> list) {
        // Collects the image URL of each banner. Positions in imagList match positions in list,
        // which the click listener depends on to open the right web page.
        ArrayList<String> imagList = new ArrayList<>();
        for (BannerBean bannerBean : list) {
            imagList.add(bannerBean.getLocalimg_url());
        }

        float dp_12 = getResources().getDimension(R.dimen.dp_12);
        float dp_5= getResources().getDimension(R.dimen.dp_5);
        final float scale = imagList.size() > 1 ? (dp_12 + dp_5) / dp_12 : 1f;

        // update, setImageLoader and start run in this order on each banner response, so every
        // refresh reloads the images.
        mBanner.update(imagList);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.start();

        // A tap on banner position n opens the outside address of list entry n in the web view.
        mBanner.setOnBannerListener(position -> WebViewActivity.loadUrl(mContext,list.get(position).getOutside_address(),null));

    }

    //显示任务数量、待领取金额和未读消息角标
    private void showBadge(Object obj) {
        // Chooses the badge target by the runtime type of obj. An object matching none of the
        // three types changes nothing.
        if (obj instanceof HomeWaitAuditNumBean) {
            showTextBadge(((HomeWaitAuditNumBean) obj).getWait_finish(), btnWaitFinish);
            showTextBadge(((HomeWaitAuditNumBean) obj).getWait_audit(), btnWaitExamine);
            showTextBadge(((HomeWaitAuditNumBean) obj).getPass(), btnConfirmMine);
            showTextBadge(((HomeWaitAuditNumBean) obj).getNot_pass(), btnCancelMine);
        } else if (obj instanceof TaskJudge.DataBean) {
            // The waiting-to-take button is looked up on each call instead of being kept in a
            // field.
            BGABadgeRadioButton btnWaitTake = (BGABadgeRadioButton) findViewById(R.id.btnWaitTake);
            // The amount arrives as a string and is parsed to a double. For example, 1200 shows
            // the capped text "￥999.00+", 12.5 shows the fullwidth currency sign followed by
            // formatMoney(12.5), and 0 or less hides the badge.
            double wait_get_money = Double.parseDouble(((TaskJudge.DataBean) obj).getWait_get_money());
            if (wait_get_money > 0) {
                btnWaitTake.showTextBadge(wait_get_money > 999 ? "\uffe5999.00+" : "\uffe5" + StringUtils.formatMoney(wait_get_money));
            } else {
                btnWaitTake.hiddenBadge();
            }
        } else if (obj instanceof UnReadMsgBean) {
            showTextBadge(((UnReadMsgBean) obj).getData(), ivMessage);
        }
    }

    //显示消息状态 适用于消息数量计数
    void showTextBadge(int count, BGABadgeable btn) {
        if (count > 0) {
            btn.showTextBadge(count > 99 ? "99+" : String.valueOf(count));
        } else {
            btn.hiddenBadge();
        }
    }


    @Override
    public void onFaildResult(String faildInfo, String url) {
        // Any failed request, whichever URL it came from, only shows the failure text as a toast.
        ToastUtils.show(mContext, faildInfo);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay starts in onStart and stops in onPause, so it only scrolls while the
        // fragment is active.
        mBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopAutoPlay();
    }

    /**
     * 显示头像相关信息
     *
     * @param obj 用户信息/资产信息
     */
    private void showHeadInfo(Object obj) {
        if (obj instanceof UserInfoRsp.DataBean) {
            UserInfoRsp.DataBean data = ((UserInfoRsp.DataBean) obj);
            // The avatar URI is the domain string joined to the relative image path.
            ivHead.setImageURI(Uri.parse(data.getHead_domain() + data.getHead_imgurl()));
            tvName.setText(data.getNickname());
            tvMemberType.setText(data.getLevel_name());
            tvRenStatus.setText(data.is_realname_approve() ? "已认证" : "未认证");
            tvIntegral.setText(data.getTotal_integral()+"积分");

            tvTuDi.setText(SpannableBuilder.create(mContext)
                    .append(data.getInvite_num() + "\n", R.dimen.sp_15, R.color.white)
                    .append("徒弟", R.dimen.sp_12, R.color.white)
                    .build());

            tvCouponCount.setText(SpannableBuilder.create(mContext)
                    .append(data.getCoupon_num() + "\n", R.dimen.sp_15, R.color.white)
                    .append("优惠卡券", R.dimen.sp_12, R.color.white)
                    .build());

            // When the status string equals "1109", the overlay image and tip are shown and a
            // dialog with from-type 8 opens. This repeats on every user-info response, including
            // each reload. Calling equals on getStatus() assumes the status is never null.
            boolean isBlack = data.getStatus().equals("1109");
            ivHeadBlack.setVisibility(isBlack ? View.VISIBLE : View.GONE);
            tvBlackTip.setVisibility(isBlack ? View.VISIBLE : View.GONE);
            //弹窗
            if (isBlack) {
                TaskGiveUpAuditDialog instance = TaskGiveUpAuditDialog.getInstance();
                instance.setFromType(8);
                instance.show(getChildFragmentManager(), null);
            }
        }
        //资产信息
        else if (obj instanceof MoneyDetailInfoBean.DataBean) {
            // Both asset amounts arrive as strings and are parsed to doubles before formatMoney.
            // Each text view shows a 15sp amount line above a 12sp label.
            tvRemainPrice.setText(SpannableBuilder.create(mContext)
                    .append(StringUtils.formatMoney(Double.parseDouble(((MoneyDetailInfoBean.DataBean) obj).getEarnings())) + "\n", R.dimen.sp_15, R.color.white)
                    .append("累计奖励", R.dimen.sp_12, R.color.white)
                    .build());

            tvFreezePrice.setText(SpannableBuilder.create(mContext)
                    .append(StringUtils.formatMoney(Double.parseDouble(((MoneyDetailInfoBean.DataBean) obj).getUsable_money())) + "\n", R.dimen.sp_15, R.color.white)
                    .append("账户余额", R.dimen.sp_12, R.color.white)
                    .build());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSetting://跳转设置
                // Settings opens with request code 2000, which makes onActivityResult reload all
                // page data when it returns.
                startActivityForResult(new Intent(mContext, SetActivity.class), 2000);
                break;
            case R.id.ivMessage:
                startActivityForResult(new Intent(mContext, MineMsgActivity.class), REQUEST_CODE_MSG);
                break;
            case R.id.ivHead:
                MemberDeatilsActivity.openMemberDeatilsActivity(mContext);
                break;
            case R.id.tvPriceDetail://资金明细
                NewMoneyDetailActivity.openNewMoneyDetailActivity(mContext);
                break;
            case R.id.btnInvite:
                startActivity(new Intent(mContext, InviteActivity.class));
                break;
            case R.id.tvTuDi:
                MyDiscipleActivity.openMyDiscipleActivity(mContext);
                break;
            case R.id.tvCouponCount:
                NewCouponsActivity.openNewCouponsActivity(mContext);
                break;
            // The total-rewards and balance views both open the same money detail screen as
            // tvPriceDetail.
            case R.id.tvRemainPrice:
            case R.id.tvFreezePrice:
                NewMoneyDetailActivity.openNewMoneyDetailActivity(mContext);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the message screen refreshes only the unread badge.
        if (requestCode==REQUEST_CODE_MSG){
            //消息状态
            HttpRequestUtils.httpRequest(mContext, "https://api-host.example/userv2/member/isMesRed", null, 0, false, false, true, null, this);
        }
        if (requestCode==2000){
            initUserData();
        }
        // Checked apart from the request code, so a result code of 3000 from any started activity
        // triggers logout.
        if (resultCode==3000) setUnLogin();
    }
    /**
     * Logs out by saving an empty token, posting event 1001 on the default EventBus and opening
     * the login screen.
     */
    public void setUnLogin()
    {
        SharedPreferencesUtil.saveToFile(mContext,"token", "");
        EventBus.getDefault().post(new EventBusBean(1001, ""));
        LoginActivity.openLoginActivity(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_mine2;
    }
}
