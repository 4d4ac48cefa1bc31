/*
 * Tests today's focus list and its detail screen. The list asks newsList page by page, and tapping
 * a row starts the detail with the row's id as "articleId". The detail loads newsDetail for that
 * id and fills the title, label and time, plus a WebView whose HTML sets images to full width.
 * With "mFromType" 0 the detail shows a notice: it has no label and never calls newsDetail.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: today's focus list with paging, and the article / notice detail. */
public class TodayFocusJobTest extends StandInTest {

    @Test
    public void listPagesAndOpensTheArticle() {
        TodayFocusActivity focus = start(TodayFocusActivity.class);
        RecyclerView list = focus.findViewById(R.id.today_recy);
        // Page 1 is asked first and page 2 next; across both pages the list must reach at least 8
        // items.
        assertEquals("1", BackendStandIn.form(request("userv2/index/newsList")).get("page"));
        assertEquals("2", BackendStandIn.form(request("userv2/index/newsList", 2)).get("page"));
        waitFor(() -> list.getAdapter().getItemCount() >= 8);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted();
        // The first row's id, 101, is passed on as a string extra.
        assertEquals("101", open.getStringExtra("articleId"));

        TodayFocusDeatilsActivity detail = start(TodayFocusDeatilsActivity.class, open);
        assertEquals("101", BackendStandIn.form(request("userv2/index/newsDetail")).get("id"));
        waitFor(() -> text(detail, R.id.tv_title).equals("人人乐享三周年：感谢每一位用户的陪伴"));
        assertEquals("公司动态", text(detail, R.id.tv_label));
        // Only the format and one of two possible days are checked, not the exact hour and minute.
        assertTrue(text(detail, R.id.tv_time).matches("2024-(09-30|10-01) \\d\\d:\\d\\d"));
        // getLastLoadDataWithBaseURL returns the HTML last given to loadDataWithBaseURL, where
        // image tags must carry width 100%.
        String html = shadowOf((WebView) detail.findViewById(R.id.html_web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<img width=\"100%\" src="));
    }

    @Test
    public void noticeDetailHasNoLabel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayFocusDeatilsActivity.class)
                .putExtra("articleId", "31").putExtra("mFromType", 0);
        TodayFocusDeatilsActivity notice = start(TodayFocusDeatilsActivity.class, intent);
        waitFor(() -> text(notice, R.id.tv_title).equals("国庆假期提现到账时间调整通知"));
        assertEquals(View.GONE, notice.findViewById(R.id.tv_label).getVisibility());
        // The notice is loaded without any newsDetail request.
        assertEquals(0, server.received("userv2/index/newsDetail").size());
    }
}
