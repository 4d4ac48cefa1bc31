/*
 * Shows one coupon's details. For a usable coupon whose use_type is 2312, it opens
 * AdvertiserActivity with the coupon's price, code and type. doBusiness reads the coupon code
 * extra and requests the details through the presenter. onSuccess converts the result to
 * CouponDeatilsBean, and renderData fills in the title, price, validity dates and rules. The
 * listeners for the use button and the title bar are attached from renderData through
 * initListener, so they exist only after a detail response has rendered without throwing.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.coupon.CouponDeatilsBean;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.time.DateUtils;
import com.project.renrenlexiang.view.ui.activity.view.mine.advertiser.AdvertiserActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券详情
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class CouponDeatilsActivity extends BaseActivity implements ICurrrencyView {

    @BindView(R.id.appeal_title_layout)
    CommonTitleBar appealTitleLayout;
    @BindView(R.id.coupon_deatils_title)
    TextView couponDeatilsTitle;
    @BindView(R.id.coupon_deatils_btn)
    TextView couponDeatilsBtn;
    @BindView(R.id.coupon_deatils_price)
    TextView couponDeatilsPrice;
    @BindView(R.id.coupon_deatils_times)
    TextView couponDeatilsTimes;
    @BindView(R.id.coupon_deatils_rule)
    TextView couponDeatilsRule;
    /**
     * Coupon code from the intent extra "code". It is null if the extra is missing, and it is sent
     * as it stands.
     */
    private String codeStr;
    private Map<String, String> mParms;
    /**
     * Request code passed back by the presenter to onSuccess; only responses carrying this code
     * are handled.
     */
    private final int COUPON_LIST_DEATILS_CODE = 10108;
    private CouponDeatilsBean mCouponDeatilsBean;

    @PresenterVariable
    CurrencyPresenter mPresenter;


    @Override
    protected int getContentView() {
        return R.layout.ac_coupon_deatils;
    }

    @Override
    protected void initWindows() {

    }

    @Override
    public void doBusiness() {
        codeStr = getIntent().getStringExtra("code");
        requestData();
    }

    private void requestData() {
        // Each request builds a new map whose only entry is coupon_code.
        mParms = new HashMap<>();
        mParms.put("coupon_code", codeStr);

        mPresenter.setCurrencyParms(true, false, "http://service.example/userv2/coupon/couponDetail", mParms, COUPON_LIST_DEATILS_CODE, false, true);
    }

    @Override
    public void onSuccess(Object result, Object map, int count, int requstCode) {
        if (COUPON_LIST_DEATILS_CODE == requstCode) {
            // The response object is turned back into JSON and read as a CouponDeatilsBean, whose
            // fields renderData then reads directly.
            mCouponDeatilsBean = JSONUtils.fromJson(JSONUtils.toJson(result), CouponDeatilsBean.class);
            renderData();
        }
    }

    private void renderData() {
        try {
            // An is_expire of 1 disables the button and gives it the expired label. Any other
            // value enables it with the use-now label, and the click handler checks isEnabled.
            if(mCouponDeatilsBean.is_expire==1){
                couponDeatilsBtn.setText("已过期");
                couponDeatilsBtn.setEnabled(false);
            }else{
                couponDeatilsBtn.setText("立即使用");
                couponDeatilsBtn.setEnabled(true);
            }
            // The title is made of two spans: the name followed by a line break, then
            // use_type_name. Each span has its own text size and color resource.
            couponDeatilsTitle.setText(SpannableBuilder.create(mActivity)
                    .append(mCouponDeatilsBean.name + "\n", R.dimen.f7, R.color.mine_txt3)
                    .append(mCouponDeatilsBean.use_type_name, R.dimen.f8, R.color.mine_txt2)
                    .build());

            // The price is shown after the ¥ sign and a tab.
            couponDeatilsPrice.setText("¥" + "\t" + mCouponDeatilsBean.price);
            // start_time and end_time are timestamps formatted as yyyy-MM-dd and joined into a
            // single validity-range line.
            couponDeatilsTimes.setText(DateUtils.timestampToDate(mCouponDeatilsBean.start_time, "yyyy-MM-dd") + "至" + DateUtils.timestampToDate(mCouponDeatilsBean.end_time, "yyyy-MM-dd") + "有效");
            couponDeatilsRule.setText(SpannableBuilder.create(mActivity)
                    .append("\n" + mCouponDeatilsBean.rule_detail, R.dimen.f8, R.color.mine_txt2)
                    .build());
            // Listeners are attached only when every setter above has succeeded. An exception,
            // such as one from a null bean, is printed, and the remaining views and the listeners
            // are left unset.
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initListener() {
        //立即使用
        couponDeatilsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Clicks on a disabled, expired button do nothing.
                    if (couponDeatilsBtn.isEnabled()) {
                        // Only use_type 2312 opens AdvertiserActivity, passing the coupon's price,
                        // code and use type in the bundle.
                        if(mCouponDeatilsBean.use_type==2312){
                            Bundle bundle = new Bundle();
                            bundle.putDouble("price", mCouponDeatilsBean.price);
                            bundle.putString("code", mCouponDeatilsBean.coupon_code);
                            bundle.putInt("type",mCouponDeatilsBean.use_type);
                            AppTools.startForwardActivity(mActivity, AdvertiserActivity.class, bundle, false);
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putDouble("price", mCouponDeatilsBean.price);
                            bundle.putString("code", mCouponDeatilsBean.coupon_code);
                            bundle.putInt("type",mCouponDeatilsBean.use_type);
                        }

                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });


        appealTitleLayout.setListener(new CommonTitleBar.OnTitleBarListener() {

            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button is handled, and it closes the screen.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

    }


    @Override
    public void onFailure(String error) {

    }
}
