/*
 * Drives the newer coupon screens through the `MineTest` helpers: the coupon list, exchanging a
 * code, the detail card, using and sharing a coupon, paging, and rebuilding the screen. Tests
 * queue answers on `server` or rely on its defaults, then check the fields that `sent`/`request`
 * report and the view text, toast, dialog, clipboard or started Intent that follows. An answer
 * must be queued before the action whose request it is meant to serve.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.view.dialog.ShareChoiceDialog;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;
import com.project.renrenlexiang.view.ui.activity.view.mine.upgarde.NewMemberUpgradePayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J42: NewCouponsActivity list, exchange, detail, use and share. */
public class CouponsJobTest extends MineTest {

    @Test
    public void listExchangeDetailUseAndShare() {
        login();
        NewCouponsActivity screen = start(NewCouponsActivity.class);
        // The first list request asks for the type-1 tab.
        assertEquals("1", sent("userv2/coupon/couponList").get("type"));
        RecyclerView list = screen.findViewById(R.id.recycler_couponse);
        waitFor(() -> rows(list) == 3);

        ((CommonTitleBar) screen.findViewById(R.id.advertiser_title_layout)).getRightCustomView().performClick();
        ((EditText) dialog().findViewById(R.id.edit_coupons_code)).setText(" SJ8F3K2M ");
        // The code was typed with surrounding spaces; the next check expects it to be sent
        // trimmed.
        click(dialog().getWindow().getDecorView(), R.id.tv_exchange);
        assertEquals("SJ8F3K2M", sent("userv2/coupon/getCoupon").get("coupon_code"));
        // The test expects a successful exchange to cause a second list request, and waits for it
        // here so it is consumed before the detail flow starts.
        request("userv2/coupon/couponList", 2);

        clickRow(list, 0);
        Intent detail = nextStarted();
        // The coupon id is passed as a String extra, not an int.
        assertEquals("301", detail.getStringExtra("id"));
        NewCouponsDetailActivity card = start(NewCouponsDetailActivity.class, detail);
        assertEquals("301", sent("userv2/coupon/couponDetail").get("id"));
        // The detail must be filled before "use" or "share" is tapped, since both buttons act on
        // the loaded coupon.
        waitFor(() -> text(card.getWindow().getDecorView(), R.id.tv_convert_code).equals("兑换码:SJ8F3K2M"));
        assertEquals("白银会员升级券", text(card.getWindow().getDecorView(), R.id.tv_name));

        click(card.getWindow().getDecorView(), R.id.tv_to_use);
        // "Use" first calls `toUseBtn`, and only its answer starts the pay screen. That is why
        // `waitForStarted` is used here rather than `nextStarted`.
        request("userv2/coupon/toUseBtn");
        Intent pay = waitForStarted();
        assertEquals(NewMemberUpgradePayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives id "1" together with the coupon's exchange code.
        assertEquals("1", pay.getStringExtra("id"));
        assertEquals("SJ8F3K2M", pay.getStringExtra("coupon_code"));

        click(card.getWindow().getDecorView(), R.id.tv_share_friend);
        // Sharing first calls `shareDeal`; the choice dialog appears only after that answer, hence
        // the wait below.
        request("userv2/coupon/shareDeal");
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_share_qq) != null);
        click(dialog().getWindow().getDecorView(), R.id.tv_share_qq);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // In gift mode the option labelled `tv_share_qq` copies the exchange code to the clipboard
        // instead of sharing.
        assertEquals("SJ8F3K2M", clip.getText().toString());
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        login();
        String list = "userv2/coupon/couponList";
        // The first page fails. The shared helper then receives the screen, the list id, the path
        // and the body to answer with afterwards.
        server.answer(list, "{\"code\":1,\"msg\":\"网络繁忙\"}");
        failedNextPageIsAskedForAgain(start(NewCouponsActivity.class), R.id.recycler_couponse, list, "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":9,\"coupon_code\":\"K1\",\"name\":\"逃跑卡\",\"price\":\"0\",\"scene_id\":4,\"status\":2316}],\"other\":{\"maxpage\":2}}");
    }

    @Test
    public void cardTabPagesAndAFailedExchangeShowsTheMessage() {
        login();
        // A one-row page with `maxpage` 2, so right after page 1 the screen asks for page 2.
        server.answer("userv2/coupon/couponList", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":9,\"coupon_code\":\"K1\",\"name\":\"逃跑卡\",\"price\":\"0\",\"scene\":\"放弃任务不扣分\",\"scene_id\":4,\"status\":2316}],\"other\":{\"maxpage\":2}}");
        NewCouponsActivity screen = start(NewCouponsActivity.class);
        // The second request carries page 2, served by the same queued answer.
        assertEquals("2", sent("userv2/coupon/couponList", 2).get("page"));
        click(screen.getWindow().getDecorView(), R.id.radio_card_package);
        // Switching to the card tab sends type 2 and restarts paging at page 1, as the third
        // request.
        assertEquals("2", sent("userv2/coupon/couponList", 3).get("type"));
        assertEquals("1", sent("userv2/coupon/couponList", 3).get("page"));

        // An error code 2001 for the exchange; the following checks expect its message as a toast.
        server.answer("userv2/coupon/getCoupon", "{\"code\":2001,\"msg\":\"兑换码不存在\"}");
        ((CommonTitleBar) screen.findViewById(R.id.advertiser_title_layout)).getRightCustomView().performClick();
        ((EditText) dialog().findViewById(R.id.edit_coupons_code)).setText("XX");
        click(dialog().getWindow().getDecorView(), R.id.tv_exchange);
        request("userv2/coupon/getCoupon");
        waitFor(() -> "兑换码不存在".equals(toast()));
        // The exchange dialog is closed even though the exchange failed.
        assertTrue(dialog() == null);
    }

    @Test
    public void theGiftDialogStaysAGiftWhenTheScreenIsRebuilt() {
        login();
        // Built through an `ActivityController` so that `recreate()` can be called later.
        ActivityController<NewCouponsDetailActivity> card = Robolectric.buildActivity(NewCouponsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCouponsDetailActivity.class).putExtra("id", "301")).setup();
        waitFor(() -> text(card.get().getWindow().getDecorView(), R.id.tv_convert_code).equals("兑换码:SJ8F3K2M"));
        click(card.get().getWindow().getDecorView(), R.id.tv_share_friend);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_share_qq) != null);
        // `recreate` destroys and rebuilds the activity. The share dialog fragment is restored by
        // the fragment manager, and the checks below show it keeps its gift title and copy-code
        // label.
        card.recreate();
        // `get()` throws if no `ShareChoiceDialog` survived the rebuild, which fails the test.
        Fragment again = card.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShareChoiceDialog).findFirst().get();
        assertEquals("赠送好友", text(((ShareChoiceDialog) again).getDialog(), R.id.tv_title));
        assertEquals("复制兑换码", text(((ShareChoiceDialog) again).getDialog(), R.id.tv_share_qq));
    }
}
