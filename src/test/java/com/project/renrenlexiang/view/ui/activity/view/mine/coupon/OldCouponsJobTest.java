/*
 * Covers the older coupon list, detail and tab screens, which send some requests as JSON bodies
 * and read launch extras such as `code` and `type`. The tests check page numbers in request
 * bodies, the extras handed to `AdvertiserActivity`, and tab reloads after an exchange, including
 * one answered while the activity is stopped. They also cover an expired coupon and which checkout
 * row is ticked when the list is shown again with different coupons.
 */
package com.project.renrenlexiang.view.ui.activity.view.mine.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bimromatic.titlebar.widget.CommonTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.main.mine.coupon.CouponBean;
import com.project.renrenlexiang.view.ui.activity.view.mine.MineTest;
import com.project.renrenlexiang.view.ui.activity.view.mine.advertiser.AdvertiserActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.coupon.CouponMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J43: the older coupon screens, started with the extras their code reads. */
public class OldCouponsJobTest extends MineTest {

    @Test
    public void couponListDetailAndAdvertiser() {
        login();
        CouponActivity screen = start(CouponActivity.class);
        // This list posts JSON with a numeric page, so the body text is searched rather than
        // parsed as a form.
        assertTrue(body("userv2/coupon/couponList", 1).contains("\"page\":1"));
        RecyclerView list = screen.findViewById(R.id.coupon_recy);
        waitFor(() -> rows(list) == 3);
        // Pulling the refresh layout up loads more, so the second request asks for page 2.
        dragUp(screen.findViewById(R.id.refreshLayout));
        assertTrue(body("userv2/coupon/couponList", 2).contains("\"page\":2"));
        // The click target is the row's inner group layout, not the row view itself.
        click(row(list, 0), R.id.item_group_layout);
        Intent detail = nextStarted();
        assertEquals("SJ8F3K2M", detail.getStringExtra("code"));

        View card = start(CouponDeatilsActivity.class, detail).getWindow().getDecorView();
        assertTrue(body("userv2/coupon/couponDetail", 1).contains("\"coupon_code\":\"SJ8F3K2M\""));
        // The price is drawn as "¥", a tab, then the double value, so 30 shows as "30.0".
        waitFor(() -> text(card, R.id.coupon_deatils_price).equals("¥\t30.0"));
        assertEquals("立即使用", text(card, R.id.coupon_deatils_btn));
        click(card, R.id.coupon_deatils_btn);
        Intent ad = nextStarted();
        assertEquals(AdvertiserActivity.class.getName(), ad.getComponent().getClassName());
        // The price travels as a double extra, the same 30.0 that is displayed; the delta of 0
        // requires an exact match.
        assertEquals(30.0, ad.getDoubleExtra("price", 0), 0);
        assertEquals("SJ8F3K2M", ad.getStringExtra("code"));
        assertEquals(2312, ad.getIntExtra("type", 0));
    }

    @Test
    public void aFailedPageCanBePulledForAgain() {
        login();
        CouponActivity screen = start(CouponActivity.class);
        RecyclerView list = screen.findViewById(R.id.coupon_recy);
        waitFor(() -> rows(list) == 3);
        // Queued after the first page has loaded, so only the page-2 request fails.
        server.answer("userv2/coupon/couponList", "{\"code\":1,\"msg\":\"网络繁忙\"}");
        dragUp(screen.findViewById(R.id.refreshLayout));
        // Waiting for the second request and settling lets the failure be handled before the next
        // pull.
        request("userv2/coupon/couponList", 2);
        settle();
        dragUp(screen.findViewById(R.id.refreshLayout));
        // The third request asks for page 2 again, because the failed page did not advance the
        // page counter.
        assertTrue(body("userv2/coupon/couponList", 3).contains("\"page\":2"));
    }

    @Test
    public void couponTabsLoadAndReloadAfterAnExchange() {
        login();
        CouponMainActivity screen = start(CouponMainActivity.class);
        // The tab screen's first request is for type 1.
        assertEquals("1", sent("userv2/coupon/couponList").get("type"));
        RecyclerView papers = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows(papers) == 3);
        View first = row(papers, 0);
        assertEquals("白银升级券", text(first, R.id.item_coupon_title));
        // The tab rows format the price with two decimals, unlike the detail screen's "30.0".
        assertEquals("¥30.00", text(first, R.id.item_coupon_price));
        assertEquals("SJ8F3K2M", text(first, R.id.tv_convert_code));
        assertEquals("2024.1.1—2025.12.31", text(first, R.id.item_coupon_times));
        assertEquals("去使用", text(first, R.id.item_coupon_status));
        ((CommonTitleBar) screen.findViewById(R.id.titleBar)).getRightTextView().performClick();
        ((EditText) dialog().findViewById(R.id.edit_coupons_code)).setText("QT2H6N4R");
        click(dialog().getWindow().getDecorView(), R.id.tv_exchange);
        assertEquals("QT2H6N4R", sent("userv2/coupon/getCoupon").get("coupon_code"));
        // `>= 3` rather than an exact count, because every tab that reloads after the exchange
        // adds a request.
        waitFor(() -> server.received("userv2/coupon/couponList").size() >= 3);
        assertTrue(dialog() == null);
    }

    @Test
    public void recreatedTabsReloadAfterAnExchangeAnsweredWhileStopped() {
        login();
        // `setup()` runs the activity through create, start and resume.
        ActivityController<CouponMainActivity> screen = Robolectric.buildActivity(CouponMainActivity.class).setup();
        // The first load must finish before `recreate`, so that the rebuilt screen's request is
        // the second one.
        request("userv2/coupon/couponList");
        settle();
        screen.recreate();
        // The rebuilt screen loads type 1 again.
        assertEquals("1", sent("userv2/coupon/couponList", 2).get("type"));
        settle();
        ((CommonTitleBar) screen.get().findViewById(R.id.titleBar)).getRightTextView().performClick();
        ((EditText) dialog().findViewById(R.id.edit_coupons_code)).setText("QT2H6N4R");
        click(dialog().getWindow().getDecorView(), R.id.tv_exchange);
        // Paused, state saved and stopped before the exchange answer is handled, so the reload
        // must still happen for a screen that is not in the foreground.
        screen.pause().saveInstanceState(new Bundle()).stop();
        request("userv2/coupon/getCoupon");
        // Both tabs reload after the exchange, in either order, so requests 3 and 4 together give
        // types "12" or "21".
        String types = sent("userv2/coupon/couponList", 4).get("type") + sent("userv2/coupon/couponList", 3).get("type");
        assertTrue(types, types.equals("12") || types.equals("21"));
    }

    @Test
    public void anExpiredCouponCannotBeUsed() {
        login();
        // `is_expire` is 1, so the button reads as expired and the click below starts nothing.
        server.answer("userv2/coupon/couponDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"coupon_code\":\"QT2H6N4R\",\"name\":\"青铜会员升级券\",\"use_type\":2312,\"price\":10,\"is_expire\":1}}");
        View card = start(CouponDeatilsActivity.class, new Intent().putExtra("code", "QT2H6N4R")).getWindow().getDecorView();
        waitFor(() -> text(card, R.id.coupon_deatils_btn).equals("已过期"));
        click(card, R.id.coupon_deatils_btn);
        assertEquals(null, nextStarted());
    }

    @Test
    public void checkoutRowsShownAgainForAnotherCouponTickOnlyTheOrdersCoupon() {
        login();
        // One-coupon page template; `String.format` inserts the code, and the price is sent as a
        // string.
        String one = "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"coupon_code\":\"%s\",\"price\":\"2.00\",\"is_expire\":0}]}";
        server.answer("userv2/coupon/couponList", String.format(one, "SJ8F3K2M"));
        // Opened with `type` 1 and the order's coupon code "TX5P9Q7W" as extras, which is the
        // checkout-chooser use of this screen.
        ActivityController<CouponActivity> opened = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtra("type", 1).putExtra("code", "TX5P9Q7W")).setup();
        RecyclerView list = opened.get().findViewById(R.id.coupon_recy);
        // Only the middle pass returns the order's coupon. The third pass goes back to the first
        // code, so a tick must not stick to row 0 from the previous pass.
        String[] codes = {"SJ8F3K2M", "TX5P9Q7W", "SJ8F3K2M"};
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i];
            if (i > 0) {
                server.answer("userv2/coupon/couponList", String.format(one, code));
                // A pause and resume makes the screen load the list again, now with the newly
                // queued answer.
                opened.pause().resume();
            }
            // Waits until the adapter's first item holds the expected code, so the checkbox check
            // below reads fresh data rather than the previous pass.
            waitFor(() -> rows(list) == 1 && code.equals(((CouponBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).coupon_code));
            // The row is ticked exactly when its code equals the order's coupon code.
            assertEquals(code.equals("TX5P9Q7W"), ((CheckBox) row(list, 0).findViewById(R.id.choose_coupon_btn)).isChecked());
            // Showing the list must not make the chooser finish itself.
            assertFalse(opened.get().isFinishing());
        }
    }
}
