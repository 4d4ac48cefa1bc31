/*
 * Drives one confirm dialog for many task and account prompts, chosen by an integer type set
 * through setFromType before display. initView fills the icon, title, text and both button labels
 * from that type through setUIContent. The two buttons route through onClick: cancel closes the
 * dialog, first telling the listener on the success screens, while confirm runs a type-specific
 * action. Network callbacks for coupon count and coupon use change the type in place and redraw
 * the same views. One dialog can therefore move from a frozen, non-member or blocked notice to a
 * card exchange offer or a success screen without being reopened.
 */
package com.project.renrenlexiang.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.CouponsNumBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.utils.copy.CopyUtils;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.activity.view.home.ServerChatActivity;
import com.project.renrenlexiang.view.widget.dialog.BaseDialogFragment;

public class TaskGiveUpAuditDialog extends BaseDialogFragment implements View.OnClickListener, CallBackListenner {

    private ImageView image_icon;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_sure;
    /**
     * Mutable: the network callbacks replace it, so later clicks and listener calls act on the new
     * type.
     */
    private int mFromType;
    /**
     * Sent as scene_id with the coupon count query.
     */
    private int mSceneId;
    /**
     * Sent as id when a coupon is used.
     */
    private int mCouponsId;
    private String mUseInterNum;
    /**
     * One params object is shared by both coupon requests, and each request clears its URL
     * parameters before adding its own key.
     */
    private RequestParams mParams = new RequestParams();

    public static TaskGiveUpAuditDialog getInstance() {
        return new TaskGiveUpAuditDialog();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.dialog_give_up_audit;
    }

    private OnClickSureListenner mListenner;

    public void setListenner(OnClickSureListenner listenner) {
        this.mListenner = listenner;
    }

    /**
     * 0.放弃审核弹窗
     * 1.放弃任务弹窗
     * 2.账号被冻结，联系客服
     * 3.积分兑换解冻卡弹窗
     * 4.解冻成功
     * 5.账号不是推荐会员，联系客服
     * 6.积分兑换推荐卡弹窗
     * 7.兑换推荐卡成功
     * 8.账号被拉黑，联系客服
     * 9.积分兑换逃跑卡弹窗
     * 10.逃跑成功
     * 11.放弃新手任务弹窗
     * 12.一键召回
     * 13.一键召回失败
     * 14.一键召回成功
     */
    public void setFromType(int fromType) {
        // Must be set before the view is created, because initView reads it once. Types 3, 6 and 9
        // put their points price, mUseInterNum, into their text.
        this.mFromType = fromType;
    }


    @Override
    protected void initView(View view) {
        image_icon = view.findViewById(R.id.image_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        // With no title view in the inflated layout, no text is set and the layout's own content
        // shows.
        if (tv_title != null) {
            setUIContent();
        }
    }

    /**
     * Each case writes all five views, so calling this again after the type changes fully replaces
     * the earlier screen. Types 3, 6 and 9 set mUseInterNum before building their text from it. A
     * type outside 0 to 14 hits the default branch and leaves the views as inflated.
     */
    private void setUIContent() {
        switch (mFromType) {
            case 0:
                image_icon.setImageResource(R.mipmap.ic_task_give_up_audit);
                tv_title.setText("放弃审核");
                tv_content.setText("您确定要放弃该任务审核？");
                tv_cancel.setText("再想想");
                tv_sure.setText("确认");
                break;
            case 1:
            case 11:
                image_icon.setImageResource(R.mipmap.ic_task_give_up_audit);
                tv_title.setText("放弃任务");
                tv_content.setText(mFromType == 1 ? "您确定要放弃该任务？" : "放弃新手任务后将无法获得相应奖励？\n您确定要放弃吗？");
                tv_cancel.setText("再想想");
                tv_sure.setText("确认");
                break;
            case 2:
                image_icon.setImageResource(R.mipmap.ic_task_give_up_audit);
                tv_title.setText("账号被冻结");
                tv_content.setText("由于您的违规操作，导致本账号被冻\n结，是否联系客服:13000000000？");
                tv_cancel.setText("再想想");
                tv_sure.setText("联系客服");
                break;
            case 3:
                mUseInterNum = "15000";
                image_icon.setImageResource(R.mipmap.ic_task_give_up_audit);
                tv_title.setText("兑换解冻卡");
                tv_content.setText("您当前账号无解冻卡，是否立即兑换\n解冻卡，" + mUseInterNum + "积分解冻一次！");
                tv_cancel.setText("关闭");
                tv_sure.setText("立即兑换");
                break;
            case 4:
                image_icon.setImageResource(R.mipmap.ic_convert_success);
                tv_title.setText("解冻成功");
                tv_content.setText("消耗解冻卡，解冻账号成功!");
                tv_cancel.setText("返回");
                tv_sure.setText("确认");
                break;
            case 5:
                image_icon.setImageResource(R.mipmap.ic_task_give_up_audit);
                tv_title.setText("账号不是推荐会员");
                tv_content.setText("您还不是推荐会员\n请联系客服");
                tv_cancel.setText("取消");
                tv_sure.setText("联系客服");
                break;
            case 6:
                mUseInterNum = "12000";
                image_icon.setImageResource(R.mipmap.ic_task_give_up_audit);
                tv_title.setText("兑换推荐卡");
                tv_content.setText("您当前账号无推荐卡，是否立即兑换\n推荐卡，" + mUseInterNum + "积分兑换一次！");
                tv_cancel.setText("关闭");
                tv_sure.setText("立即兑换");
                break;
            case 7:
                image_icon.setImageResource(R.mipmap.ic_convert_success);
                tv_title.setText("兑换成功");
                tv_content.setText("消耗推荐卡，您已经是推荐会员");
                tv_cancel.setText("返回");
                tv_sure.setText("确认");
                break;
            case 8:
                image_icon.setImageResource(R.mipmap.ic_lahei);
                tv_title.setText("账号被拉黑");
                tv_content.setText("由于您的违规操作，导致本账号\n被拉黑，请联系客服");
                tv_cancel.setText("取消");
                tv_sure.setText("联系客服");
                break;
            case 9:
                mUseInterNum = "20000";
                image_icon.setImageResource(R.mipmap.ic_convert_quan);
                tv_title.setText("兑换逃跑卡");
                tv_content.setText("您当前账号无逃跑卡，是否立即兑换\n逃跑卡，" + mUseInterNum + "积分逃跑一次！");
                tv_cancel.setText("关闭");
                tv_sure.setText("立即兑换");
                break;
            case 10:
                image_icon.setImageResource(R.mipmap.ic_convert_success);
                tv_title.setText("逃跑成功");
                tv_content.setText("消耗逃跑卡，恢复所有权限！");
                tv_cancel.setText("返回");
                tv_sure.setText("确认");
                break;
            case 12:
                image_icon.setImageResource(R.mipmap.ic_call_back);
                tv_title.setText("一键召回");
                tv_content.setText("使用召回卡，平台将会发短信召回您\n的徒弟重新上线做任务！");
                tv_cancel.setText("再想想");
                tv_sure.setText("使用召回卡");
                break;
            case 13:
                image_icon.setImageResource(R.mipmap.ic_lahei);
                tv_title.setText("召回失败");
                tv_content.setText("您没有召回卡，无法使用召回功能！");
                tv_cancel.setText("返回");
                tv_sure.setText("立即兑换");
                break;
            case 14:
                image_icon.setImageResource(R.mipmap.ic_convert_success);
                tv_title.setText("召回成功");
                tv_content.setText("消耗召回卡，已通过短信召回您的徒弟");
                tv_cancel.setText("返回");
                tv_sure.setText("确认");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViewListenner() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Success screens 4, 7, 10 and 14 report to the listener on cancel as well, so the
                // caller learns of the finished step whichever button closes them. Every other
                // type just closes.
                if (mFromType == 4 || mFromType == 7 || mFromType == 10 || mFromType == 14) {
                    if (mListenner != null) {
                        mListenner.sure(mFromType);
                    }
                }
                dismiss();
                break;
            case R.id.tv_sure:
                // What confirm does and whether it closes depends on the type, so dismissing is
                // left to each case.
                setOnClickType();
                break;
        }
    }

    /**
     * Types 0, 1 and 11 hand the type to the listener so the caller carries out the give-up. Type
     * 2 copies the contact number and then tries to open WeChat. Types 5 and 8 open the in-app
     * service chat, and type 12 only shows a not-yet-open toast.
     */
    private void setOnClickType() {
        switch (mFromType) {
            case 0:
                if (mListenner != null) {
                    mListenner.sure(mFromType);
                }
                dismiss();
                break;
            case 1:
            case 11:
                if (mListenner != null) {
                    mListenner.sure(mFromType);
                }
                dismiss();
                break;
            case 2:
                // The number is copied before the launch attempt, so it is on the clipboard even
                // when WeChat is not installed.
                CopyUtils.copyContent("13000000000", getActivity(), "复制成功");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(getActivity(), "亲，您还没有安装微信客户端");
                }
                dismiss();
                break;
            case 5:
            case 8:
                ServerChatActivity.openServerChatActivity(getActivity());
                dismiss();
                break;
            case 12:
                ToastUtils.show(getActivity(), "该功能暂未开放");
                dismiss();
                break;
        }
    }

    /**
     * 查询优惠券数量
     */
    private void getCouponsNum() {
        // Clearing first drops the id key that useCoupons may have left in the shared params.
        mParams.urlParams.clear();
        mParams.put("scene_id", mSceneId + "");
        // The reply comes back through onSuccessResult, which tells the two coupon requests apart
        // by the address passed as requestApi.
        HttpRequestUtils.httpRequest(getActivity(), "http://api.example/userv2/coupon/useCouponNum", mParams, 0x00, false,
                true, true, null, this);
    }

    /**
     * 使用优惠券
     */
    private void useCoupons() {
        // Clearing first drops the scene_id key that getCouponsNum may have left in the shared
        // params.
        mParams.urlParams.clear();
        mParams.put("id", mCouponsId + "");
        HttpRequestUtils.httpRequest(getActivity(), "http://api.example/userv2/coupon/toUseBtn", mParams, 0x00, false,
                false, true, null, this);
    }

    @Override
    public void onSuccessResult(Object result, int flag, String requestApi) {
        // Handles the count reply. With at least one coupon, one is used at once. With none, a
        // frozen, non-member or blocked notice (2, 5 or 8) becomes the matching exchange offer (3,
        // 6 or 9) with its points price. Example: type 5 with a count of 0 becomes type 6 at 12000
        // points and is redrawn.
        if (requestApi == "http://api.example/userv2/coupon/useCouponNum") {
            CouponsNumBean couponsNumBean = GsonUtil.fromJson(result.toString(), CouponsNumBean.class);
            // Any count above 0 goes on to useCoupons; 0 or a negative count goes to the exchange
            // branch.
            if (couponsNumBean.getData() > 0) {
                useCoupons();
            } else {
                switch (mFromType) {
                    case 2://兑换解冻卡
                        mFromType = 3;
                        // The same price that setUIContent gives type 3.
                        mUseInterNum = "15000";
                        setUIContent();
                        break;
                    case 5://兑换推荐卡
                        mFromType = 6;
                        mUseInterNum = "12000";
                        setUIContent();
                        break;
                    case 8://兑换逃跑卡
                        mFromType = 9;
                        mUseInterNum = "20000";
                        setUIContent();
                        break;
                }
            }
        }
        // Handles the use reply. The notice type moves to its success screen, 2 to 4, 5 to 7 and 8
        // to 10, and the views are redrawn in place without dismissing. Types other than 2, 5 and
        // 8 are left as they are.
        if (requestApi == "http://api.example/userv2/coupon/toUseBtn") {
            switch (mFromType) {
                case 2:
                    mFromType = 4;
                    setUIContent();
                    break;
                case 5:
                    mFromType = 7;
                    setUIContent();
                    break;
                case 8:
                    mFromType = 10;
                    setUIContent();
                    break;
            }
        }
    }

    @Override
    public void onFaildResult(String error, String requestApi) {
        // Only shows the error text; the type and the views stay unchanged.
        ToastUtils.show(getActivity(), error);
    }

    @Override
    public void onReload(String requestApi) {

    }


    @Override
    protected int getStyleId() {
        return R.style.dialog_center;
    }

    @Override
    protected int getDialogAnimationId() {
        return 0;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Receives the dialog's type at the moment of the tap, which can differ from the one given to
     * setFromType if a network reply has changed it.
     */
    public interface OnClickSureListenner {
        void sure(int type);
    }
}
