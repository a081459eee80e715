/*
 * Drives the address book, reached through the signed-in Me tab, against mServer's data. It reads
 * each row's default label as a string of 1s and 0s, so one comparison checks which row holds the
 * default. The add and save helpers chain form entry, submission and a direct resume of the list.
 * Each test waits on the expected mark string rather than on a fixed delay. One test adds, edits
 * and deletes rows; the other checks the empty list and the form's field checks before anything is
 * saved.
 */
package com.elvifen.client.ui.activity;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddressActivityTest extends AppHarness {

    /** Opens the address book as the app does: Me tab, then the address row. */
    private AddressActivity open() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layout_d);
        click(main, R.id.layout_address);
        return next(main);
    }

    /** View id of row i, as the list's own adapter binds it. */
    private static View row(AddressActivity list, int i, int id) {
        return item(list.findViewById(R.id.rv_list), i).findViewById(id);
    }

    /** One character per row: 1 where the default label shows. */
    private static String marks(AddressActivity list) {
        // For three rows where only the last shows the default label the result is "001"; an empty
        // list gives "".
        String s = "";
        for (int i = 0; i < count(list.findViewById(R.id.rv_list)); i++) {
            s += row(list, i, R.id.tv_default).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return s;
    }

    /** Submits the form, comes back to the list as the back stack does and waits for the new marks. */
    private static void save(AddressActivity list, AddressEditActivity form, String marks) {
        click(form, R.id.tv_submit);
        waitFor(form::isFinishing);
        // Finishing the form does not resume the list here, so its onResume is called directly;
        // whatever the list reloads on resume then runs before the marks are polled.
        getInstrumentation().callActivityOnResume(list);
        waitFor(() -> marks(list).equals(marks));
    }

    private static void add(AddressActivity list, String name, int zone, String marks) {
        click(list, R.id.tv_add);
        AddressEditActivity form = next(list);
        type(form, R.id.et_firstname, name);
        type(form, R.id.et_telephone, "98765432");
        type(form, R.id.et_address, name + "街1號");
        click(form, R.id.tv_zone);
        // The zone picker is an AlertDialog list, so the wait makes sure the latest dialog is that
        // picker and is showing; only then is an item clicked, with the zone index used as both
        // position and id.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, zone, zone);
        // The expected marks decide the default box: the new row is the last one, so "001" ticks
        // the box and "10" does not.
        if (marks.endsWith("1")) {
            click(form, R.id.cb_default);
        }
        save(list, form, marks);
    }

    @Test
    public void addsEditsAndDeletesAndTheDefaultMarkFollows() throws Exception {
        AddressActivity list = open();
        // mServer's data starts with one address, and that address is the default.
        waitFor(() -> marks(list).equals("1"));
        // Lee is added without the default, so the list reads "10"; Wong is then added as default
        // and the mark moves to the third row, "001".
        add(list, "Lee", 0, "10");
        add(list, "Wong", 2, "001");
        // Zone index 0 shows as 香港島, placed ahead of the street.
        assertEquals("香港島 Lee街1號", ((TextView) row(list, 1, R.id.tv_address)).getText().toString());

        click(row(list, 1, R.id.tv_edit));
        AddressEditActivity form = next(list);
        assertEquals("香港島", text(form, R.id.tv_zone));
        type(form, R.id.et_firstname, "Lee Tai");
        // Ticking default while editing the middle row moves the mark to it, so "001" becomes
        // "010".
        click(form, R.id.cb_default);
        save(list, form, "010");
        // The name and the phone are joined by two spaces.
        assertEquals("Lee Tai  98765432", ((TextView) row(list, 1, R.id.tv_name)).getText().toString());

        click(row(list, 1, R.id.tv_delete));
        confirm();
        // Deleting the default row leaves no row marked, and mServer then holds two addresses.
        waitFor(() -> marks(list).equals("00"));
        assertEquals(2, mServer.data.addresses.size());
    }

    @Test
    public void showsNoDataAndRefusesAnEmptyFieldBeforeAnyRequest() throws Exception {
        mServer.data.addresses.clear();
        AddressActivity list = open();
        waitFor(() -> list.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        click(list, R.id.tv_add);
        AddressEditActivity form = next(list);
        // An empty form stops at the first check, the recipient name.
        click(form, R.id.tv_submit);
        assertEquals("請輸入收件人姓名", toast());
        type(form, R.id.et_firstname, "Lee");
        type(form, R.id.et_telephone, "98765432");
        type(form, R.id.et_address, "x");
        click(form, R.id.tv_submit);
        // With every text field filled but no zone chosen, the zone prompt shows and the form
        // stays open; the address count staying 0 shows that nothing reached mServer.
        settle();
        assertEquals("請選擇地區", toast());
        assertFalse(form.isFinishing());
        assertEquals(0, mServer.data.addresses.size());
    }
}
