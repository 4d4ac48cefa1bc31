/*
 * Shows the member tiers and the user's current standing, and starts an upgrade payment.
 * doBusiness asks the rankDetail endpoint for data, with this activity as the callback.
 * onSuccessResult parses the reply into a tier list and a user info object. renderData then fills
 * four tier descriptions, sets each tier button's label and enabled state from the user's level
 * number, and loads a badge image and the avatar. onNewIntent repeats the request, so an instance
 * brought back by a new intent shows fresh data, and each tier button opens
 * NewMemberUpgradePayActivity with a fixed level id and no coupon.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.upgarde;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.component.GlideImgManager;
import com.project.renrenlexiang.base.entity.LevelDetailInfoBean;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.ArrayList;

public class NewMemberUpgradeActivity extends BaseActivity implements View.OnClickListener, CallBackListenner {

    @BindView(R.id.upgard_imge)
    ImageView upgardImge;
    @BindView(R.id.appeal_title_layout)
    CommonTitleBar appealTitleLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.garde_identification)
    ImageView imageGardeIdentification;
    @BindView(R.id.open_brozone)
    TextView openBrozone;
    @BindView(R.id.brozone_content)
    TextView brozoneContent;
    @BindView(R.id.open_sliver)
    TextView openSliver;
    @BindView(R.id.sliver_content)
    TextView sliverContent;
    @BindView(R.id.open_gold)
    TextView openGold;
    @BindView(R.id.gold_content)
    TextView goldContent;
    @BindView(R.id.open_diamond)
    TextView openDiamond;
    @BindView(R.id.diamond_content)
    TextView diamondContent;
    /**
     * Replaced as a whole by each successful reply. renderData reads entries 0 to 3 into the
     * bronze, silver, gold and diamond description views, so it needs at least four entries; with
     * fewer, get() throws and the catch in renderData stops the rest of the rendering.
     */
    private ArrayList<LevelDetailInfoBean.DataBean.ListBean> mGardeBeans = new ArrayList<>();
    /**
     * Holds the avatar URL and the level number string that picks the button states; null until
     * the first reply is parsed.
     */
    private LevelDetailInfoBean.DataBean.InfoBean mGradeOther;
    private String touristStr;
    private String brozoneStr;
    private String sliverStr;
    private String goldStr;
    private String diamondStr;
    /**
     * Badge URI chosen in renderData's switch; a level outside the handled cases keeps the value
     * from an earlier render.
     */
    private String identificationUrls;
    private String headUrls;
    private RequestOptions options;
    /**
     * Set once per instance and used as the Glide signature of the badge load, so all renders of
     * one instance share the same key.
     */
    private final String UPDATETIME = String.valueOf(System.currentTimeMillis());

    /**
     * Reopened by the pay screen after a successful payment, with that screen's context.
     */
    public static void openNewMemberUpgradeActivity(Context context) {
        context.startActivity(new Intent(context, NewMemberUpgradeActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes the tiers when an existing instance gets a new intent, which is how it picks
        // up a completed upgrade.
        doBusiness();
    }

    @Override
    public void doBusiness() {
        // No request parameters are sent; the reply arrives in onSuccessResult or, on failure, as
        // a message in onFaildResult.
        HttpRequestUtils.httpRequest(mContext, "https://member.example/userv2/member/rankDetail", null, 0, false, true, true, null, this);
    }

    @Override
    protected void initWindows() {
        // No refresh listener is set, so pulling the layout starts no reload; data comes only from
        // doBusiness.
        smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        initListenner();
    }

    private void initListenner() {
        // Any title bar action, whichever it is, closes the screen.
        appealTitleLayout.setListener((view, action, data) -> finish());
        openBrozone.setOnClickListener(this);
        openSliver.setOnClickListener(this);
        openGold.setOnClickListener(this);
        openDiamond.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_member_upgrade;
    }

    @Override
    public void onSuccessResult(Object result, int code, String url) {
        // Each success overwrites both the tier list and the info object before rendering, so the
        // screen reflects the latest reply.
        LevelDetailInfoBean levelDetailInfoBean = GsonUtil.parseJSON(result.toString(), LevelDetailInfoBean.class);
        LevelDetailInfoBean.DataBean dataBean = levelDetailInfoBean.getData();
        mGardeBeans = dataBean.getList();
        mGradeOther = dataBean.getInfo();
        renderData();
    }

    @Override
    public void onFaildResult(String msg, String url) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void onReload(String tag) {

    }

    private void renderData() {
        // Every step sits in one try. A short tier list, a null info object or a non-numeric level
        // stops rendering where it fails, the exception is only printed, and views not yet reached
        // keep their previous content.
        try {
            headUrls = mGradeOther.getHead_imgurl();
            brozoneContent.setText(mGardeBeans.get(0).getRemark());
            sliverContent.setText(mGardeBeans.get(1).getRemark());
            goldContent.setText(mGardeBeans.get(2).getRemark());
            diamondContent.setText(mGardeBeans.get(3).getRemark());
            // level_num comes as a string; a value that is not an integer throws
            // NumberFormatException, caught below.
            int level = Integer.valueOf(mGradeOther.getLevel_num());
            // Handled levels are 0, 1, 2, 1006 and 2008, the same ids the buttons in onClick pass
            // on. For example, level 1 disables the bronze and silver buttons with the upgraded
            // label, leaves gold and diamond enabled with the upgrade label, and picks the bronze
            // badge. A level not listed changes no label, flag or badge, so they keep what an
            // earlier render set, or null on the first.
            switch (level) {
                case 0:
                    touristStr = "立即升级";
                    brozoneStr = "立即升级";
                    sliverStr = "立即升级";
                    goldStr = "立即升级";
                    diamondStr = "立即升级";
                    openBrozone.setEnabled(true);
                    openSliver.setEnabled(true);
                    openGold.setEnabled(true);
                    openDiamond.setEnabled(true);
                    identificationUrls = "android.resource://" + UIUtils.getPackageName() + "/mipmap/" + R.mipmap.ic_member_tourist;
                    break;
                case 1:
                    brozoneStr = "已升级";
                    openBrozone.setEnabled(false);
                    openSliver.setEnabled(false);
                    sliverStr = "已升级";
                    openGold.setEnabled(true);
                    goldStr = "立即升级";
                    openDiamond.setEnabled(true);
                    diamondStr = "立即升级";
                    identificationUrls = "android.resource://" + UIUtils.getPackageName() + "/mipmap/" + R.mipmap.ic_member_bronze;
                    break;
                case 2:
                    brozoneStr = "已升级";
                    openBrozone.setEnabled(false);
                    openSliver.setEnabled(false);
                    sliverStr = "已升级";
                    openGold.setEnabled(false);
                    goldStr = "已升级";
                    openDiamond.setEnabled(true);
                    diamondStr = "立即升级";
                    identificationUrls = "android.resource://" + UIUtils.getPackageName() + "/mipmap/" + R.mipmap.ic_member_silver;
                    break;
                case 1006:
                    brozoneStr = "已升级";
                    openBrozone.setEnabled(false);
                    sliverStr = "已升级";
                    openSliver.setEnabled(false);
                    openGold.setEnabled(false);
                    goldStr = "已升级";
                    openDiamond.setEnabled(false);
                    diamondStr = "已升级";
                    identificationUrls = "android.resource://" + UIUtils.getPackageName() + "/mipmap/" + R.mipmap.ic_member_diamonds;
                    break;
                case 2008:
                    brozoneStr = "已升级";
                    openBrozone.setEnabled(false);
                    sliverStr = "立即升级";
                    openSliver.setEnabled(true);
                    goldStr = "立即升级";
                    openGold.setEnabled(true);
                    diamondStr = "立即升级";
                    openDiamond.setEnabled(true);
                    identificationUrls = "android.resource://" + UIUtils.getPackageName() + "/mipmap/" + R.mipmap.ic_member_platinum;
                    break;
                default:
                    break;
            }
            // Labels are applied after the switch, so each case only needs to assign the strings.
            openBrozone.setText(brozoneStr);
            openSliver.setText(sliverStr);
            openGold.setText(goldStr);
            openDiamond.setText(diamondStr);
            // Disk and memory caches are both bypassed and the signature is per instance, so each
            // render decodes the badge again instead of reusing an earlier bitmap.
            options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            options.skipMemoryCache(true);
            options.signature(new ObjectKey(UPDATETIME));
            Glide.with(UIUtils.getContext()).load(identificationUrls).apply(options).into(imageGardeIdentification);
            // The same mipmap resource is passed as both drawable arguments to GlideImgManager.
            GlideImgManager.glideLoader(mActivity, headUrls, R.mipmap.ic_payment_usr_bind, R.mipmap.ic_payment_usr_bind, upgardImge, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each button sends its own fixed level id: bronze 2008, silver 1, gold 2, diamond 1006,
     * matching the level values renderData checks. Coupon code and money are empty, so the pay
     * screen starts without a coupon and applies one only if it is picked there.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_brozone:
                openBrozone.setEnabled(false);
                NewMemberUpgradePayActivity.openNewMemberUpgradePayActivity(mContext, "2008", "", "");
                openBrozone.setEnabled(true);
                break;
            case R.id.open_sliver:
                openSliver.setEnabled(false);
                NewMemberUpgradePayActivity.openNewMemberUpgradePayActivity(mContext, "1", "", "");
                openSliver.setEnabled(true);
                break;
            case R.id.open_gold:
                openGold.setEnabled(false);
                NewMemberUpgradePayActivity.openNewMemberUpgradePayActivity(mContext, "2", "", "");
                openGold.setEnabled(true);
                break;
            case R.id.open_diamond:
                openDiamond.setEnabled(false);
                NewMemberUpgradePayActivity.openNewMemberUpgradePayActivity(mContext, "1006", "", "");
                openDiamond.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
