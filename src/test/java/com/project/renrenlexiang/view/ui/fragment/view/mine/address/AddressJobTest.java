/*
 * Covers the address list and the add/edit screen. The list shows each address and its default
 * flag; toggling the flag posts setDefault and reloads. Add opens without an id and edit with one,
 * and a returned RESULT_OK reloads the list again. Adding is refused until the phone is valid and
 * a region has been picked through the area picker, whose list the local pick scrolls row by row.
 * Editing loads the stored address, and deleting asks for confirmation before it posts the id.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.view.ui.fragment.view.mine.SettingsJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import standin.BackendStandIn;

import static com.project.renrenlexiang.view.ui.fragment.view.mine.SettingsJobTest.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J38 addresses. */
public class AddressJobTest extends StandInTest {

    private static final String LIST = "userv2/user/userAddressList";

    /** Scrolls the region picker's list until the row with this text shows, then taps it. */
    private static void pick(UserAddressActivity add, String label) {
        // The picker's RecyclerView is reached through the private areaPickerView and its
        // mRecyclerView field.
        RecyclerView rows = ReflectionHelpers.getField(ReflectionHelpers.getField(add, "areaPickerView"), "mRecyclerView");
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each scroll plus idle lays out the row at i, because tap only searches rows
            // currently attached as children.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (SettingsJobTest.tap(rows, label)) return;
        }
        // fail names the label when no row showed it after scrolling through every item.
        fail(label);
    }

    @Test
    public void listsAddressesSetsTheDefaultAndOpensAddAndEdit() {
        login();
        AddressListActivity list = start(AddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Counting child views rather than adapter items ensures the rows are laid out before
        // their views are read.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("广东省深圳市南山区科技园科苑路8号", ((TextView) rows.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString());
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.ckbSetDefault)).isChecked());

        // Checking the second address's box makes it the default: id 32 with is_default 1,
        // followed by a second list request.
        rows.getChildAt(1).findViewById(R.id.ckbSetDefault).performClick();
        Map<String, String> sent = BackendStandIn.form(request("userv2/user/userAddressSetDefault"));
        assertEquals("32", sent.get("id"));
        assertEquals("1", sent.get("is_default"));
        request(LIST, 2);

        list.findViewById(R.id.tvAdd).performClick();
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        // Add passes no id, and the submit test shows that no id is then sent.
        assertNull(add.getStringExtra("id"));
        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("31", edit.getStringExtra("id"));
        // Returning RESULT_OK from edit makes the list reload, as its third request.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        request(LIST, 3);
    }

    @Test
    public void addsAnAddressOnlyWithARegionPickedFromTheList() {
        login();
        UserAddressActivity add = start(UserAddressActivity.class);
        ((EditText) add.findViewById(R.id.edtName)).setText("李华");
        ((EditText) add.findViewById(R.id.edtMobile)).setText("1390000");
        ((EditText) add.findViewById(R.id.edtAddress)).setText("体育西路101号");
        add.findViewById(R.id.tvSubmit).performClick();
        // A 7-digit number is rejected on its field before the region is checked.
        assertEquals("请输入正确手机号", ((EditText) add.findViewById(R.id.edtMobile)).getError().toString());
        ((EditText) add.findViewById(R.id.edtMobile)).setText("13900001111");
        add.findViewById(R.id.tvSubmit).performClick();
        // With a valid phone, submitting without a region stops at the toast.
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.lyCity).performClick();
        pick(add, "广东省");
        pick(add, "广州市");
        pick(add, "天河区");
        assertEquals("广东省-广州市-天河区", ((TextView) add.findViewById(R.id.tvCity)).getText().toString());
        add.findViewById(R.id.tvSubmit).performClick();
        Map<String, String> sent = BackendStandIn.form(request("userv2/user/userAddressEdit"));
        assertEquals("李华", sent.get("name"));
        assertEquals("13900001111", sent.get("tel"));
        // Province and city are sent as codes, but the district is sent as text under
        // country_text.
        assertEquals("440000", sent.get("province"));
        assertEquals("440100", sent.get("city"));
        assertEquals("天河区", sent.get("country_text"));
        // Without an id the edit request carries none, as for a new address.
        assertNull(sent.get("id"));
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void editShowsTheAddressAndDeletesItAfterConfirming() {
        login();
        UserAddressActivity edit = start(UserAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAddressActivity.class).putExtra("id", "31"));
        TextView city = edit.findViewById(R.id.tvCity);
        // The region text appears only once the stored address has loaded.
        waitFor(() -> city.getText().length() > 0);
        assertEquals("广东省-深圳市-南山区", city.getText().toString());
        assertEquals("王小明", ((EditText) edit.findViewById(R.id.edtName)).getText().toString());
        assertTrue(((CheckBox) edit.findViewById(R.id.ckbSetDefault)).isChecked());

        edit.findViewById(R.id.tv_delete).performClick();
        // The delete request is posted only after 确定 is tapped in the confirm dialog.
        tapInDialog("确定");
        assertEquals("31", BackendStandIn.form(request("userv2/user/userAddressDel")).get("id"));
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }
}
