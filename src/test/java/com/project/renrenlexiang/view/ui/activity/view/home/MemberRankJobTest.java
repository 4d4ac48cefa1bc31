/*
 * Covers the ranking screen's four pages. Each page is a MemBerRankCommonFragment that loads
 * rankList with its own type, shows a list and, on some pages, the user's own row in a footer.
 * Pages are found by their index argument, which counts from 1 while the pager position counts
 * from 0, so pager item 1 is page 2 and item 3 is page 4. The tests check each page's rows,
 * footer, operate and rules buttons, and that a failed refresh ends.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.fragment.view.home.MemBerRankCommonFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9: the four rank lists, the user's own row, the operate button and the rules. */
public class MemberRankJobTest extends StandInTest {

    private static View page(MemberRankActvity rank, int index) {
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            // Matches on the index argument rather than the pager position, and fails if that page
            // has not been created yet.
            if (f instanceof MemBerRankCommonFragment && f.getArguments().getInt("index") == index) return f.getView();
        }
        throw new AssertionError("no page " + index);
    }

    private static String self(View page, int id) {
        // The user's own values sit in the footer, apart from the list rows.
        return text(page.findViewById(R.id.linear_footer), id);
    }

    @Test
    public void tabsShowRanksAndSelfRow() {
        login();
        MemberRankActvity rank = start(MemberRankActvity.class);
        View tasks = page(rank, 1);
        assertEquals("1", BackendStandIn.form(request("userv2/index/rankList")).get("type"));
        RecyclerView list = tasks.findViewById(R.id.recycler_ranking);
        waitFor(() -> list.getAdapter().getItemCount() == 4 && self(tasks, R.id.tv_user_name).equals("乐享小王"));
        // A rank beyond the listed range shows as NO.99+.
        assertEquals("我的排名:NO.99+", text(tasks, R.id.tv_ranking_paiming));
        assertEquals("128", self(tasks, R.id.tv_ranking));
        assertEquals("36", self(tasks, R.id.tv_type_num));
        // A row the list reuses: shown for first place, then for fourth.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A fresh holder is bound twice, as recycling would do.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        // Binding first place and then fourth checks that nothing set for first place lingers: the
        // rank number shows again, as 4.
        rows.bindViewHolder(row, 3);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_ranking).getVisibility());
        assertEquals("4", text(row.itemView, R.id.tv_ranking));
        tasks.findViewById(R.id.tv_operate).performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The task rank's operate button opens the main screen at index 1.
        assertEquals(1, next.getIntExtra("index", 0));
        tasks.findViewById(R.id.tv_ranking_rule).performClick();
        assertEquals(2, nextStarted().getIntExtra("mFromType", -1));

        ((ViewPager) rank.findViewById(R.id.pager)).setCurrentItem(1);
        // Pager item 1 loads type 2.
        assertEquals("2", BackendStandIn.form(request("userv2/index/rankList", 2)).get("type"));
        View publish = page(rank, 2);
        waitFor(() -> text(publish, R.id.tv_ranking_paiming).equals("广告主发单排名"));
        // The publisher page shows a heading in place of the user's rank and hides the footer.
        assertEquals(View.GONE, publish.findViewById(R.id.linear_footer).getVisibility());

        ((ViewPager) rank.findViewById(R.id.pager)).setCurrentItem(3);
        View points = page(rank, 4);
        // Page 4's footer shows 1280 points, and its operate button opens the mission list.
        waitFor(() -> self(points, R.id.tv_type_num).equals("1280"));
        points.findViewById(R.id.tv_operate).performClick();
        assertEquals(EveryDayTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedRefreshFinishes() {
        login();
        SmartRefreshLayout refresh = page(start(MemberRankActvity.class), 1).findViewById(R.id.smartRefresh);
        request("userv2/index/rankList");
        settle();
        server.answer("userv2/index/rankList", "{\"code\":1,\"msg\":\"服务繁忙\"}");
        // A second true from autoRefresh after the failed load shows the earlier refresh was ended
        // rather than left running.
        assertTrue(refresh.autoRefresh());
        request("userv2/index/rankList", 2);
        settle();
        assertTrue(refresh.autoRefresh());
    }
}
