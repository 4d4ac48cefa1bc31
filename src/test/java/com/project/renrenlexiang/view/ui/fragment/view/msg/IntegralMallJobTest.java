/*
 * Checks that moving MainActivity's pager to the mall tab shows IntegralMallFragment, whose first
 * child reads 积分商城即将上线, and that nothing is started.
 */
package com.project.renrenlexiang.view.ui.fragment.view.msg;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J17: the mall tab shows its page. */
public class IntegralMallJobTest extends StandInTest {

    @Test
    public void mallTabShowsItsPage() {
        MainActivity main = start(MainActivity.class);
        // The newsList request shows the main screen has loaded before the pager is moved.
        waitFor(() -> server.received("userv2/index/newsList").size() > 0);
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
        View page = null;
        // If no IntegralMallFragment is held, page stays null and the visibility check throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IntegralMallFragment) page = f.getView();
        }
        assertEquals(View.VISIBLE, page.getVisibility());
        TextView text = (TextView) ((android.view.ViewGroup) page).getChildAt(0);
        assertEquals("积分商城即将上线", text.getText().toString());
        assertNull(nextStarted());
    }
}
