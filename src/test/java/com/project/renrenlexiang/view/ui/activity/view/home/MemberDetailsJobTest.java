/*
 * Checks the member score screen. One userComprehensive request carrying the session token fills
 * the level, score, rating, counts, update time and a five-axis radar chart. The radar shows no
 * readable text, so its values are read from the chart view's mValues field by reflection.
 */
package com.project.renrenlexiang.view.ui.activity.view.home;

import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** J16: the member's comprehensive score: avatar, score, radar chart, level and counts. */
public class MemberDetailsJobTest extends StandInTest {

    private MemberDeatilsActivity member;

    private String text(int id) {
        return ((TextView) member.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheComprehensiveScore() {
        login();
        member = start(MemberDeatilsActivity.class);
        assertEquals("test-token", BackendStandIn.form(request("userv2/user/userComprehensive")).get("token"));
        // The level label showing is taken as the sign that the answer has been bound.
        waitFor(() -> "黄金会员".equals(text(R.id.member_grade)));
        assertEquals("综合得分86分", text(R.id.member_integral));
        assertEquals("5星级", text(R.id.member_comment));
        assertEquals("356人", text(R.id.member_wechat_nums));
        assertEquals("6人", text(R.id.member_recommend));
        assertEquals("96%", text(R.id.member_finsh_rate));
        assertEquals(true, text(R.id.member_update_time).startsWith("更新时间:"));
        float[] radar = ReflectionHelpers.getField(member.findViewById(R.id.customPolygonsView), "mValues");
        // Five axis values in order, each compared to within 0.001.
        assertArrayEquals(new float[]{0.8f, 0.05f, 0.92f, 0.6f, 0.7f}, radar, 0.001f);
    }
}
