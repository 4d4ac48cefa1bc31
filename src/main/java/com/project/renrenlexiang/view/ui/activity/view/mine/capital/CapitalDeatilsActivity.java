/*
 * Shows the user's funds summary. doBusiness fires one request with code 1063 and no parameters,
 * and onSuccess maps the reply into mCapitalBean. renderData then fills an animated balance, three
 * two-line commission and withdrawal labels, and a two-item list. Both list items share
 * onClickListener, which tells them apart by their visible text and opens CapitalFlowActivity with
 * type 1 for the funds log or type 2 for withdrawal records. The title bar's back button closes
 * the screen.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.capital;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.capital.CapitalBean;
import com.project.renrenlexiang.base.mvp.presenter.CurrencyPresenter;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.base.view.ui.activity.BaseActivity;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.CreatePresenter;
import com.project.renrenlexiang.base.view.ui.mvp.presenter.anno.PresenterVariable;
import com.project.renrenlexiang.utils.AppTools;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.json.JSONUtils;
import com.project.renrenlexiang.utils.span.SpannableBuilder;
import com.project.renrenlexiang.utils.string.StringUtils;
import com.project.renrenlexiang.view.widget.layout.item.QMUICommonListItemView;
import com.project.renrenlexiang.view.widget.layout.item.QMUIGroupListView;
import com.project.renrenlexiang.view.widget.txt.NumberAnimTextView;

/**
 * 描述 ： 资金明细
 */
@CreatePresenter(presenter = CurrencyPresenter.class)
public class CapitalDeatilsActivity extends BaseActivity implements ICurrrencyView {

    @BindView(R.id.captial_roll_money)
    NumberAnimTextView captialRollMoney;
    @BindView(R.id.last_month_commission)
    TextView lastMonthCommission;
    @BindView(R.id.this_month_commission)
    TextView thisMonthCommission;
    @BindView(R.id.total_withdraw)
    TextView totalWithdraw;
    @BindView(R.id.capital_item_list)
    QMUIGroupListView capitalItemList;
    @BindView(R.id.chat_title_layout)
    CommonTitleBar chatTitleLayout;

    /**
     * Request code sent with the summary call and checked in onSuccess, so replies with any other
     * code are ignored.
     */
    private final int CAPITAL_SITUATION_CODE = 1063;
    private CapitalBean mCapitalBean;

    @PresenterVariable
    CurrencyPresenter mPresenter;

    /**
     * 功能1:资金明细,功能2:提现记录
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only list item views carry text to match. Each case string must equal the title
            // passed to createItemView in renderData; otherwise the tap falls into default and
            // nothing opens.
            if (v instanceof QMUICommonListItemView) {
                CharSequence text = ((QMUICommonListItemView) v).getText();
                switch (text.toString()) {
                    case "资金明细":
                        CapitalFlowActivity.OpenCapitalFlowActivity(mActivity, 1);
                        break;
                    case "提现记录":
                        CapitalFlowActivity.OpenCapitalFlowActivity(mActivity, 2);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.ac_capital;
    }

    @Override
    protected void initWindows() {

    }

    @Override
    public void doBusiness() {
        requestData();
        initListener();
    }

    private void initListener() {
        chatTitleLayout.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    CapitalDeatilsActivity.this.finish();
                }
            }
        });
    }


    private void requestData() {
        showPleaseDialog();
        // The summary endpoint takes no query map, so null is passed in place of parameters.
        mPresenter.setCurrencyParms(true, false, "https://api.example/userv2/member/userMoneyInfo", null, CAPITAL_SITUATION_CODE, false, true);
    }


    @Override
    public void onSuccess(Object result, Object extra, int count, int requestCode) {
        dismissDialog();
        if (CAPITAL_SITUATION_CODE == requestCode) {
            // Logs the raw reply at error level, tagged with the request-code name, before it is
            // parsed.
            Log.e("CAPITAL_SITUATION_CODE", "" + result);
            // Round-trips the presenter's result through JSON to get a CapitalBean.
            mCapitalBean = JSONUtils.fromJson(JSONUtils.toJson(result), CapitalBean.class);
            renderData();
        }
    }


    @Override
    public void onFailure(String error) {
        dismissDialog();
        // Unlike the success path, this path shows the error text to the user.
        showToast(error);
    }

    private void renderData() {
        // The balance animates for 2000 ms up to the usable_money value formatted by
        // StringUtils.formateRate, with the yuan sign in front.
        captialRollMoney.setPrefixString("\u00A5");
        captialRollMoney.setDuration(2000L);
        captialRollMoney.setNumberString(StringUtils.formateRate(mCapitalBean.usable_money));
        // Each summary label is a caption line followed by the sign, a tab and the formatted
        // amount; both parts use the same size but different colors.
        lastMonthCommission.setText(SpannableBuilder.create(mActivity)
                .append("上月佣金\n", R.dimen.f7, R.color.mine_txt4)
                .append("\u00A5" + "\t" + StringUtils.formateRate(mCapitalBean.lastmonth_commission), R.dimen.f7, R.color.mine_txt3)
                .build());

        thisMonthCommission.setText(SpannableBuilder.create(mActivity)
                .append("本月佣金\n", R.dimen.f7, R.color.mine_txt4)
                .append("\u00A5" + "\t" + StringUtils.formateRate(mCapitalBean.thismonth_commission), R.dimen.f7, R.color.mine_txt3)
                .build());

        totalWithdraw.setText(SpannableBuilder.create(mActivity)
                .append("总提现金额\n", R.dimen.f7, R.color.mine_txt4)
                .append("\u00A5" + "\t" + StringUtils.formateRate(mCapitalBean.withdraw_money), R.dimen.f7, R.color.mine_txt3)
                .build());

        // Clears earlier sections so that a repeated render does not stack a second copy of the
        // two items.
        capitalItemList.removeAllViews();

        final QMUICommonListItemView capitalCommission = capitalItemList.createItemView("资金明细");
        capitalCommission.setOrientation(1);
        capitalCommission.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        capitalCommission.setImageDrawable(UIUtils.getDrawable(R.mipmap.ic_rw_mx));

        final QMUICommonListItemView capitalRecord = capitalItemList.createItemView("提现记录");
        capitalRecord.setOrientation(1);
        capitalRecord.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        capitalRecord.setImageDrawable(UIUtils.getDrawable(R.mipmap.ic_tx_mx));

        // Both items go into one section with an empty title and description, and both use
        // onClickListener, which dispatches on their text.
        QMUIGroupListView.newSection(mActivity)
                .setTitle("")
                .setDescription("")
                .addItemView(capitalCommission, onClickListener)
                .addItemView(capitalRecord, onClickListener)
                .addTo(capitalItemList);
    }
}
