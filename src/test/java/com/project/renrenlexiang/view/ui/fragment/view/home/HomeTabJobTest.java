package com.project.renrenlexiang.view.ui.fragment.view.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.MainActivity;
import com.project.renrenlexiang.view.ui.activity.view.duty.TaskDetailActivity;
import com.project.renrenlexiang.view.ui.activity.view.home.TodayFocusDeatilsActivity;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J5: the home tab inside MainActivity. */
public class HomeTabJobTest extends StandInTest {

    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    static JSONObject body(okhttp3.mockwebserver.RecordedRequest request) throws Exception {
        return new JSONObject(request.getBody().clone().readUtf8());
    }

    @Test
    public void homeTabShowsItsDataAndOpensRows() throws Exception {
        login();
        View root = home(start(MainActivity.class)).getView();
        RecyclerView tasks = root.findViewById(R.id.recycler_task);
        RecyclerView news = root.findViewById(R.id.recycler_news);
        waitFor(() -> news.getAdapter().getItemCount() == 4 && server.received("userv2/index/auditNum").size() > 0);
        waitFor(() -> root.findViewById(R.id.viewMessageDot).getVisibility() == View.VISIBLE);
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.mzBannerHome)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.relative_gonggao).getVisibility());
        assertEquals(3, tasks.getAdapter().getItemCount());
        assertEquals("￥3.50", ((TextView) root.findViewById(R.id.tv_wait_get_money)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_task_dialog).getVisibility());
        PopupWindow guide = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide != null && guide.isShowing());
        guide.dismiss();
        assertTrue(((SmartRefreshLayout) root.findViewById(R.id.smartRefresh)).autoRefresh());
        request("userv2/index/newsList", 2);

        root.findViewById(R.id.radio_share_task).performClick();
        assertEquals("99", body(request("userv2/tasklist/taskList2", 3)).getString("type"));
        root.findViewById(R.id.radio_my_task).performClick();
        JSONObject my = body(request("userv2/task/userTaskList"));
        assertEquals("test-token", my.getString("token"));
        waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        shadowIdle();
        assertEquals("去完成", ((TextView) tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get_order)).getText().toString());
        tasks.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());

        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = nextStarted();
        assertEquals(TodayFocusDeatilsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("101", article.getStringExtra("articleId"));
        assertEquals(2, article.getIntExtra("mFromType", -1));

    }

    public static class Failures {
        public final java.util.List<Throwable> seen = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(org.greenrobot.eventbus.SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    @Test
    public void waitGetJumpResetsTheFilterThroughTheStickyEvent() throws Exception {
        login();
        Failures failures = new Failures();
        org.greenrobot.eventbus.EventBus.getDefault().register(failures);
        org.robolectric.android.controller.ActivityController<MainActivity> main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        View root = home(main.get()).getView();
        waitFor(() -> server.received("userv2/index/newsList").size() > 0);
        root.findViewById(R.id.radio_more_task).performClick();
        assertEquals("4", body(request("userv2/tasklist/taskList2", 2)).getString("type"));
        root.findViewById(R.id.tv_wait_get).performClick();
        Intent jump = nextStarted();
        assertTrue(jump.getBooleanExtra("isFromWaitGet", false));
        main.newIntent(jump);
        assertEquals("100", body(request("userv2/tasklist/taskList2", 3)).getString("type"));
        assertTrue(root.findViewById(R.id.tv_all).isSelected());
        assertEquals(1, main.get().getTabPosition());
        start(MainActivity.class);
        assertEquals(0, failures.seen.size());
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
