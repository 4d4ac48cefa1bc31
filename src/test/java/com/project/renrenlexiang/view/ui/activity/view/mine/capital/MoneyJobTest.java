/*
 * Tests the money screens. NewMoneyDetailActivity loads userMoneyInfo and getuserInfo, shows the
 * balance, total and last-month figures, and opens CapitalFlowActivity with type 1 for the money
 * log. Its withdraw button checks the user info: it first sends the user to real-name auth, then
 * to WeChat pay binding, and only when both are in place to NewWithdrawActivity. The older
 * CapitalDeatilsActivity lists items, and its withdraw-records item opens the flow with type 2,
 * which asks rechargeWithdraw.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.capital;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.AuthorMethorChoiceActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.set.auth.PaymentBindActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.withdraw.NewWithdrawActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J44: money summary, capital flow grouped by month, the withdraw gate, the older summary screen. */
public class MoneyJobTest extends MineTest {

    /**
     * Real-name is approved in this answer; %s takes "0" or "1" as the WeChat pay binding flag.
     */
    private static final String USER = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"is_realname_approve\":\"已认证\",\"is_wxpay_app_bind\":\"%s\"}}";

    @Test
    public void summaryFlowAndTheRealNameGate() {
        login();
        NewMoneyDetailActivity screen = start(NewMoneyDetailActivity.class);
        View root = screen.getWindow().getDecorView();
        request("userv2/member/userMoneyInfo");
        assertEquals("user", sent("userv2/user/getuserInfo").get("pf"));
        // The balance shows with two decimals, as "58.20".
        waitFor(() -> text(root, R.id.tv_account_money).equals("58.20"));
        assertEquals("累积收益:268.50元", text(root, R.id.tv_all_money));
        // The last-month figure shows as the amount, a line break, and then its label.
        assertEquals("￥12.00\n上月佣金", text(root, R.id.tv_last_month_money));

        click(root, R.id.relative_money_detail);
        Intent flow = nextStarted();
        assertEquals(1, flow.getIntExtra("type", 0));
        // The flow screen's list is found as the first child of capital_layout.
        RecyclerView list = flowList(start(CapitalFlowActivity.class, flow));
        assertEquals("1", sent("userv2/member/moneyLog").get("page"));
        // Five items with row 0 holding a month heading: the log is grouped under year-month
        // titles.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertTrue(text(row(list, 0), R.id.tvTitle).contains("2024年04月"));

        // The withdraw gate is judged on the loaded user info, so the tap waits for userInfoBean.
        waitForField(screen, "userInfoBean");
        click(root, R.id.tv_withdraw);
        // The default user info lacks real-name approval, so the first gate is the one shown.
        assertTrue(dialogText().contains("您还没有实名认证"));
        click(dialog().getWindow().getDecorView(), R.id.tv_sure);
        Intent auth = nextStarted();
        assertEquals(AuthorMethorChoiceActivity.class.getName(), auth.getComponent().getClassName());
        // The auth screen is started with is_exit false; the default of true proves the extra is
        // really sent.
        assertEquals(false, auth.getBooleanExtra("is_exit", true));
    }

    @Test
    public void withdrawNeedsTheWechatPayBinding() {
        login();
        // Real-name passes here but the binding flag is "0", so the second gate stops the
        // withdraw.
        server.answer("userv2/user/getuserInfo", String.format(USER, "0"));
        NewMoneyDetailActivity screen = start(NewMoneyDetailActivity.class);
        waitForField(screen, "userInfoBean");
        click(screen.getWindow().getDecorView(), R.id.tv_withdraw);
        assertTrue(dialogText().contains("您还没有绑定微信收付款"));
        click(dialog().getWindow().getDecorView(), R.id.tv_sure);
        assertEquals(PaymentBindActivity.class.getName(), nextStarted().getComponent().getClassName());

        server.answer("userv2/user/getuserInfo", String.format(USER, "1"));
        NewMoneyDetailActivity bound = start(NewMoneyDetailActivity.class);
        // The second getuserInfo request belongs to the new screen, which got the "1" answer and
        // lets the withdraw through.
        request("userv2/user/getuserInfo", 2);
        waitForField(bound, "userInfoBean");
        click(bound.getWindow().getDecorView(), R.id.tv_withdraw);
        assertEquals(NewWithdrawActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedAnswersLeaveNoScreenStuck() {
        login();
        server.answer("userv2/user/getuserInfo", "{\"code\":1,\"msg\":\"用户信息暂不可用\"}");
        NewMoneyDetailActivity screen = start(NewMoneyDetailActivity.class);
        waitFor(() -> "用户信息暂不可用".equals(toast()));
        click(screen.getWindow().getDecorView(), R.id.tv_withdraw);
        // After refused user info the withdraw button starts nothing, so nextStarted gives null.
        assertEquals(null, nextStarted());

        server.answer("userv2/member/userMoneyInfo", "{\"code\":1,\"msg\":\"资金信息暂不可用\"}");
        start(CapitalDeatilsActivity.class);
        waitFor(() -> "资金信息暂不可用".equals(toast()));
        // A refused money answer must close the older screen's wait and leave only the toast.
        assertTrue(dialog() == null);
    }

    @Test
    public void olderSummaryOpensTheWithdrawRecords() {
        login();
        CapitalDeatilsActivity screen = start(CapitalDeatilsActivity.class);
        request("userv2/member/userMoneyInfo");
        ViewGroup rows = screen.findViewById(R.id.capital_item_list);
        waitFor(() -> rows.getChildCount() > 0);
        // Only the ending is checked, not the prefix in front of the amount.
        assertTrue(text(screen.getWindow().getDecorView(), R.id.this_month_commission).endsWith("6.00"));
        // The withdraw-records item is found by its text inside capital_item_list.
        findText(rows, "提现记录").performClick();
        Intent flow = nextStarted();
        assertEquals(2, flow.getIntExtra("type", 0));
        RecyclerView list = flowList(start(CapitalFlowActivity.class, flow));
        // The type 2 from the intent is sent on as the form field.
        assertEquals("2", sent("userv2//member/rechargeWithdraw").get("type"));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Row 1 of the four items carries the approved status in its name text.
        assertTrue(text(row(list, 1), R.id.capital_name_txt).contains("已通过"));
    }

    private static RecyclerView flowList(CapitalFlowActivity flow) {
        return (RecyclerView) ((ViewGroup) flow.findViewById(R.id.capital_layout)).getChildAt(0);
    }

    /**
     * A depth-first search that returns the first QMUICommonListItemView whose text matches
     * exactly, or null, in which case the click that follows throws.
     */
    private static View findText(View view, String text) {
        if (view instanceof com.project.renrenlexiang.view.widget.layout.item.QMUICommonListItemView
                && text.equals(((com.project.renrenlexiang.view.widget.layout.item.QMUICommonListItemView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void withoutATokenTheWaitDialogCloses() {
        // No login here, so the screen has no token, yet no wait dialog may be left after
        // settling.
        start(NewMoneyDetailActivity.class);
        settle();
        assertNull(dialog());
    }
}
