package com.project.renrenlexiang.view.ui.fragment.view.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeTabJobTest extends StandInTest {

    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeTab() {
        login();
        MainActivity main = start(MainActivity.class);
        View root = home(main).getView();
        RecyclerView news = root.findViewById(R.id.recycler_news);
        waitFor(() -> news.getAdapter().getItemCount() > 0);
        RecyclerView tasks = root.findViewById(R.id.recycler_task);
        System.out.println("TASKS " + tasks.getAdapter().getItemCount() + " news " + news.getAdapter().getItemCount());
        System.out.println("CITY " + ((TextView) root.findViewById(R.id.title_layout).findViewById(android.R.id.text1)));
        System.out.println("RECEIVED " + server.received("userv2/index/taskJudge").size() + server.received("userv2/index/auditNum").size());
    }
}
