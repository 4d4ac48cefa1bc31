/*
 * Covers the settings screen: the profile it shows, each picker edit posted to user/edit, the
 * avatar upload, unbinding real name, logout, and the screens its rows open. settings waits until
 * education reads 大专, so the profile answer has arrived before any row is used. tap, tapInDialog,
 * pick and first find and operate views inside the newest dialog by their text or type, and the
 * address tests reuse them. edit(n) reads the nth edit request as type=val, so the order of the
 * picks decides n.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.dialog.ConfirmDialog;
import com.project.renrenlexiang.view.ui.fragment.view.mine.address.AddressListActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.complain.ComplainActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.feedback.FeedbackActivity;
import com.project.renrenlexiang.view.ui.fragment.view.mine.feedback.FeedbackJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import okio.ByteString;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36 settings. */
public class SettingsJobTest extends StandInTest {

    private static final String EDIT = "userv2/user/edit", INFO = "userv2/user/getuserInfo";

    private static SetActivity settings() {
        login();
        SetActivity set = start(SetActivity.class);
        waitFor(() -> "大专".equals(text(set, R.id.tvEducation)));
        return set;
    }

    private static View row(SetActivity set, int tag) {
        // Rows are found by tag, each tag being the row's label string, so a row is matched by its
        // resource and not by its position.
        return set.findViewById(R.id.lySetList).findViewWithTag(set.getString(tag));
    }

    /** Taps the view showing this text in the newest dialog. */
    public static void tapInDialog(String label) {
        // Idling first lets a dialog shown by the previous click attach its views before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        // The label doubles as the assertion message, so a failure names the text that was not
        // found.
        assertTrue(label, tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    /** Taps the view showing this text (or its nearest ancestor that listens for taps). */
    public static boolean tap(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            // Searches depth-first and stops at the first match that handled the click.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), label)) return true;
        }
        return false;
    }

    /** Turns the picker's first wheel to index and confirms. */
    private static void pick(int index) {
        // Only the first NumberPicker found depth-first is turned, and index becomes that wheel's
        // value.
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(index);
        tapInDialog("完成");
    }

    private static NumberPicker first(View v) {
        // The loop never descends into a NumberPicker, so a picker is returned as itself, and null
        // comes back when no picker lies under v.
        for (int i = 0; v instanceof ViewGroup && !(v instanceof NumberPicker) && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = first(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return v instanceof NumberPicker ? (NumberPicker) v : null;
    }

    private String edit(int n) {
        Map<String, String> sent = BackendStandIn.form(request(EDIT, n));
        // Joins the type and val fields; picking index 1 on the sex wheel, for example, comes back
        // as sex=0.
        return sent.get("type") + "=" + sent.get("val");
    }

    @Test
    public void showsTheProfileAndPostsEachPickedEditAndTheAvatar() throws Exception {
        SetActivity set = settings();
        assertEquals("乐享小王 86分 RX8K2Q 13800138000", text(set, R.id.tvNickName) + " " + text(set, R.id.tvTotalNum) + " "
                + text(set, R.id.tvTuiCode) + " " + text(set, R.id.tvMobile));

        row(set, R.string.sex).performClick();
        // Wheel index 1 is sent as sex=0 and shown as 女, so the index and the value differ.
        pick(1);
        assertEquals("sex=0", edit(1));
        assertEquals("女", text(set, R.id.tvSex));

        row(set, R.string.education).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        // Index 3 sends education=4, one above the index, and shows 本科.
        pick(3);
        assertEquals("education=4", edit(2));
        assertEquals("本科", text(set, R.id.tvEducation));

        // Industries come from systemSetting; this answer puts id 11 at index 0, so pick(0) sends
        // industry=11.
        server.answer("userv2/general/systemSetting", "{\"code\":0,\"data\":[{\"id\":\"11\",\"name\":\"互联网\"},{\"id\":\"12\",\"name\":\"教育培训\"}]}");
        row(set, R.string.job).performClick();
        // The fourth systemSetting request is the one made for this picker; the first three came
        // before the row was tapped.
        request("userv2/general/systemSetting", 4);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        pick(0);
        assertEquals("industry=11", edit(3));

        row(set, R.string.head).performClick();
        // Tapping the avatar opens the picture selector with request code 4000, which the result
        // below must match.
        assertEquals(4000, PictureSelector.lastRequestCode());
        set.onActivityResult(4000, Activity.RESULT_OK, FeedbackJobTest.photos(1));
        // headimg must equal the SHA-1 hex of the body of the request read here.
        assertEquals("headimg=" + ByteString.of(request("").getBody().clone().readByteArray()).sha1().hex(), edit(4));
    }

    @Test
    public void unbindsRealNameAfterConfirmingAndLogsOut() {
        // This profile answer marks real name as approved, so the row leads to the unbind confirm
        // dialog.
        server.answer(INFO, "{\"code\":0,\"data\":{\"nickname\":\"乐享小王\",\"education\":\"3\",\"industry\":\"12\",\"is_realname_approve\":\"已认证\",\"approve_type\":\"2\",\"is_wx_auth\":\"2\"}}");
        SetActivity set = settings();
        row(set, R.string.reNameConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(set.getSupportFragmentManager().getFragments().get(0) instanceof ConfirmDialog);
        tapInDialog("解绑认证");
        // Unbinding posts unbindRealName and then reloads the profile, which is the second
        // getuserInfo request.
        request("userv2/user/unbindRealName");
        request(INFO, 2);

        set.findViewById(R.id.tvUnLogin).performClick();
        tapInDialog("确定");
        // Logout finishes settings with result 3000, the code the mine tab handles as a logout.
        assertEquals(3000, shadowOf(set).getResultCode());
        assertTrue(set.isFinishing());
    }

    @Test
    public void eachRowOpensItsScreen() {
        SetActivity set = settings();
        int[] rows = {R.string.address, R.string.help, R.string.about, R.string.problem, R.string.mobile, R.string.rePassword};
        Class<?>[] screens = {AddressListActivity.class, FeedbackActivity.class, AboutActivity.class, ComplainActivity.class, ChangeMobileActivity.class, ResetActivity.class};
        for (int i = 0; i < rows.length; i++) {
            row(set, rows[i]).performClick();
            // getNextStartedActivity consumes each intent, so every iteration checks only the
            // screen its own click started.
            Intent next = shadowOf(set).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the reset screen receives the bound phone, as tel, taken from the mobile shown
            // in the profile.
            if (screens[i] == ResetActivity.class) assertEquals("13800138000", next.getStringExtra("tel"));
        }
    }
}
