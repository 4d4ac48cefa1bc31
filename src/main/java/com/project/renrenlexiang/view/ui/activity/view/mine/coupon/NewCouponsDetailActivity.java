/*
 * Shows one coupon or card in detail, lets the user use it or share it, and offers copying its
 * code. The id and kind arrive as intent extras read in initWindows. doBusiness then fetches the
 * detail, fills the text views and calls setUIdata, which sets what is visible and enabled from
 * the kind, scene_id, status and expiry. Tapping use or share first makes a server call
 * (checkIsCanUse, shareCoupons) and goes on to toUse or the share dialog only on success; the
 * dialog's choice returns through selectPlatform. All requests share mHashMap, clearing it first,
 * and the click and share paths read mDetailBeanData, which only the detail reply sets.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.CouponsDetailBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.otherclass.DealWithCouponsUse;
import com.project.renrenlexiang.utils.copy.CopyUtils;
import com.project.renrenlexiang.utils.dateTransform.DateConvertUtile;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.share.ShareUtils;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.dialog.ShareChoiceDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.zhy.autolayout.AutoLinearLayout;

public class NewCouponsDetailActivity extends BaseActivity implements View.OnClickListener, ShareChoiceDialog.OnChoiceSharePlatformListenenr {
    @BindView(R.id.title_layout)
    CommonTitleBar titleLayout;
    @BindView(R.id.image_card_type)
    ImageView imageCardType;
    @BindView(R.id.tv_coupons_price)
    TextView tvCouponsPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_use_type)
    TextView tvUseType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.linear_left)
    AutoLinearLayout linearLeft;
    @BindView(R.id.tv_convert_code)
    TextView tvConvertCode;
    @BindView(R.id.tv_use_rule)
    TextView tvUseRule;
    @BindView(R.id.tv_share_friend)
    TextView tvShareFriend;
    @BindView(R.id.tv_to_use)
    TextView tvToUse;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.image_unable_use)
    ImageView imageUnableUse;
    private TextView centerTextView;
    /**
     * Carries out the actual use action; toUse picks which of its methods to call from the scene
     * id.
     */
    private DealWithCouponsUse dealWithCouponsUse;
    
    /**
     * Set only by the detail reply, and read by setUIdata, the click handlers and the share
     * callback.
     */
    private CouponsDetailBean.DataBean mDetailBeanData;
    private String mCouponsId;
    // type int  优惠券类型 1 优惠券 2 卡包
    private int mType = 1;
    /**
     * Shared by the detail, use-check and share requests, each of which clears it before filling.
     */
    private RequestParams mHashMap = new RequestParams();
    /**
     * 分享弹窗
     */
    private ShareChoiceDialog mChoiceDialog;
    
    /**
     * The "id" and "type" keys here must match the ones initWindows reads back.
     */
    public static void openNewCouponsDetailActivity(Context context, String couponsId, int type) {
        Intent intent = new Intent(context, NewCouponsDetailActivity.class);
        intent.putExtra("id", couponsId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    
    @Override
    protected int getContentView() {
        return R.layout.activity_new_coupons_detail;
    }
    
    @Override
    protected void initWindows() {
        dealWithCouponsUse = new DealWithCouponsUse(mContext);
        centerTextView = titleLayout.getCenterTextView();
        mCouponsId = getIntent().getStringExtra("id");
        // Falls back to 0 when the extra is missing; the title check below treats any value other
        // than 1 as a card.
        mType = getIntent().getIntExtra("type", 0);
        tvConvertCode.setVisibility(View.VISIBLE);
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        tvToUse.setSelected(false);
        initListenner();
        // Kind 1 gets the coupon title; every other value gets the card title.
        centerTextView.setText(mType == 1 ? "优惠券详情" : "卡券详情");
    }
    
    private void initListenner() {
        titleLayout.setListener((View view, int action, String content) -> finish());
        tvToUse.setOnClickListener(this);
        tvShareFriend.setOnClickListener(this);
    }
    
    @Override
    public void doBusiness() {
        mHashMap.urlParams.clear();
        mHashMap.put("id", mCouponsId);
        // The reply is handled by this anonymous callback rather than by the activity itself.
        HttpRequestUtils.httpRequest(mContext, "https://members.example/userv2/coupon/couponDetail", mHashMap, 0, false, true, true, null, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {
                CouponsDetailBean detailBean = GsonUtil.parseJSON(result.toString(), CouponsDetailBean.class);
                mDetailBeanData = detailBean.getData();
                // Price is drawn large and the unit small, both in the same color.
                tvCouponsPrice.setText(SpannableBuilder.create(mContext).
                        append(mDetailBeanData.getPrice(), R.dimen.sp_24, R.color.color_FF5964)
                        .append("元", R.dimen.sp_10, R.color.color_FF5964).build());
                tvName.setText(mDetailBeanData.getName());
                tvUseType.setText(mDetailBeanData.getScene());
                // Start and end times are each formatted as yyyy.MM.dd and joined by the range
                // word.
                tvTime.setText(DateConvertUtile.longTime2StringDate10(mDetailBeanData.getStart_time(), "yyyy.MM.dd")
                        + "至" + DateConvertUtile.longTime2StringDate10(mDetailBeanData.getEnd_time(), "yyyy.MM.dd"));
                tvUseRule.setText(mDetailBeanData.getRule_detail());
                tvConvertCode.setText("兑换码:" + mDetailBeanData.getCoupon_code());
                // setUIdata reads mDetailBeanData, so it must run after the field is assigned
                // above.
                setUIdata();
            }
            
            @Override
            public void onFaildResult(String msg, String url) {
                showToast(msg);
            }
            
            @Override
            public void onReload(String url) {
            
            }
        });
    }
    
    private void setUIdata() {
        // Starts from the unusable look; only the usable branch below re-enables the views and
        // shows the share button, so every call ends in a consistent state.
        tvShareFriend.setVisibility(View.GONE);
        tvCouponsPrice.setEnabled(false);
        imageCardType.setEnabled(false);
        tvConvertCode.setEnabled(false);
        // Coupons show the price text and cards show an icon instead.
        imageCardType.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
        tvCouponsPrice.setVisibility(mType == 2 ? View.GONE : View.VISIBLE);
        if (mType == 2) {
            // The icon is picked by scene_id 4 to 10, with 5 and 6 sharing one image; any other id
            // leaves the image unchanged. The images are selectors, so the enabled state set here
            // and below changes how they look.
            switch (mDetailBeanData.getScene_id()) {
                case 4:
                    imageCardType.setImageResource(R.drawable.selector_taopao_card_enable);
                    break;
                case 5:
                    imageCardType.setImageResource(R.drawable.selector_free_card_enable);
                    break;
                case 6:
                    imageCardType.setImageResource(R.drawable.selector_free_card_enable);
                    break;
                case 7:
                    imageCardType.setImageResource(R.drawable.selector_call_back_card_enable);
                    break;
                case 8:
                    imageCardType.setImageResource(R.drawable.selector_recommend_card_enable);
                    break;
                case 9:
                    imageCardType.setImageResource(R.drawable.selector_place_top_card_enable);
                    break;
                case 10:
                    imageCardType.setImageResource(R.drawable.selector_jiedong_card_enable);
                    break;
                default:
                    break;
            
            }
        }
        // Only status 2316 with is_expire 0 counts as usable: the use button shows, the stamp
        // hides, and the price, icon and code views are enabled again.
        if (mDetailBeanData.getStatus() == 2316 && mDetailBeanData.getIs_expire() == 0) {
            tvToUse.setVisibility(View.VISIBLE);
            imageUnableUse.setVisibility(View.GONE);
            tvCouponsPrice.setEnabled(true);
            imageCardType.setEnabled(true);
            tvConvertCode.setEnabled(true);
            tvShareFriend.setVisibility(View.VISIBLE);
        } else {
            tvToUse.setVisibility(View.GONE);
            imageUnableUse.setVisibility(View.VISIBLE);
            // The stamp is checked in order: status 2317 first, then expiry, then status 2319. If
            // none match, the stamp view stays visible with whatever image it already had.
            if (mDetailBeanData.getStatus() == 2317) {
                imageUnableUse.setImageResource(R.mipmap.ic_coupons_already_use);
            } else if (mDetailBeanData.getIs_expire() == 1) {
                imageUnableUse.setImageResource(R.mipmap.ic_coupons_guoqi);
            } else if (mDetailBeanData.getStatus() == 2319) {
                imageUnableUse.setImageResource(R.mipmap.ic_coupons_already_get);
            }
        }
    }
    
    @Override
    public void selectPlatform(String platform) {
        // The dialog's copy option copies the code with a success toast; any other value is passed
        // on as a share platform name.
        if (platform.equals("copyCode")) {
            CopyUtils.copyContent(mDetailBeanData.getCoupon_code(), mContext, "复制成功");
        } else {
            // The query is built from id and code, so id 12 with code AB gives id=12&code=AB.
            String idStr = "id=" + mDetailBeanData.getId() + "&";
            String codeStr = "code=" + mDetailBeanData.getCoupon_code();
            String shareUrl = "https://members.example/#/mine/cards/shareCard?" + idStr + codeStr;
            ShareUtils.shareCommonImageText(mContext, platform, "送你一张优惠券", mDetailBeanData.getShare_content(),
                    shareUrl, mDetailBeanData.getShare_img(), null, () -> showToast("分享成功"));
            
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_friend:
                // When one_more is 2, the share dialog opens at once unless has_num is 0. In every
                // other case the share request must succeed before the dialog opens.
                if (mDetailBeanData.getOne_more() == 2) {
                    if (mDetailBeanData.getHas_num() == 0) {
                        showToast("该券已被领取完");
                    } else {
                        showShareDialog();
                    }
                } else {
                    shareCoupons();
                }
                break;
            case R.id.tv_to_use:
                checkIsCanUse();
                break;
            default:
                break;
        }
    }
    
    private void toUse() {
        // Scenes 4 to 10 all go to the card use action. Scenes 2 and 3 go to the coupon use action
        // with 1 or 2008 plus the code and price. Any other scene does nothing.
        switch (mDetailBeanData.getScene_id()) {
            case 4:
                dealWithCouponsUse.useCardCoupons();
                break;
            case 5:
                dealWithCouponsUse.useCardCoupons();
                break;
            case 6:
                dealWithCouponsUse.useCardCoupons();
                break;
            case 7:
                dealWithCouponsUse.useCardCoupons();
                break;
            case 8:
                dealWithCouponsUse.useCardCoupons();
                break;
            case 9:
                dealWithCouponsUse.useCardCoupons();
                break;
            case 10:
                dealWithCouponsUse.useCardCoupons();
                break;
            case 2:
                dealWithCouponsUse.useCoupons(1, mDetailBeanData.getCoupon_code(), mDetailBeanData.getPrice());
                break;
            case 3:
                dealWithCouponsUse.useCoupons(2008, mDetailBeanData.getCoupon_code(), mDetailBeanData.getPrice());
                break;
            default:
                break;
        }
    }
    
    /**
     * toUse runs only if this server check succeeds; on failure the server message is shown as a
     * toast.
     */
    private void checkIsCanUse() {
        mHashMap.urlParams.clear();
        // Needs mDetailBeanData from the detail reply for the id.
        mHashMap.put("id", mDetailBeanData.getId() + "");
        HttpRequestUtils.httpRequest(mContext, "https://members.example/userv2/coupon/toUseBtn", mHashMap, 0, false, true, true, null, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {
                toUse();
            }
            
            @Override
            public void onFaildResult(String msg, String url) {
                ToastUtils.show(mContext, msg);
            }
            
            @Override
            public void onReload(String url) {
            
            }
        });
        
    }
    
    private void shareCoupons() {
        mHashMap.urlParams.clear();
        mHashMap.put("id", mDetailBeanData.getId() + "");
        // The share dialog opens only after this request succeeds; on failure the server message
        // is toasted.
        HttpRequestUtils.httpRequest(mContext, "https://members.example/userv2/coupon/shareDeal", mHashMap, 0, false, true, true, null, new CallBackListenner() {
            @Override
            public void onSuccessResult(Object result, int code, String url) {
                showShareDialog();
            }
            
            @Override
            public void onFaildResult(String msg, String url) {
                ToastUtils.show(mContext, msg);
            }
            
            @Override
            public void onReload(String url) {
            
            }
        });
        
    }
    
    private void showShareDialog() {
        // The dialog is built once with getInstance(1) and reused, with this activity as listener
        // so the choice lands in selectPlatform.
        if (mChoiceDialog == null) {
            mChoiceDialog = ShareChoiceDialog.getInstance(1);
            mChoiceDialog.setSelectPlatformListenner(this);
        }
        mChoiceDialog.show(getSupportFragmentManager(), null);
    }
}
