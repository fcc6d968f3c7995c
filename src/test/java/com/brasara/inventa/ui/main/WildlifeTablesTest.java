/*
 * Runs the main screen's wildlife tables end to end against the test tracking server of AppTest.
 * Each test signs in through Screens, opens a table from the drawer and waits for its rows. It
 * then reads a row's details dialog, leaves the map with back, narrows the shown devices through
 * the selection dialog, restarts with a stored group selection, or synchronizes after the server
 * gains an event. The row counts assume the server's starting sample data, which is why the
 * synchronize test restarts the server when it is done.
 */
package com.brasara.inventa.ui.main;

import static com.brasara.inventa.ui.main.Screens.fragment;
import static com.brasara.inventa.ui.main.Screens.latestDialog;
import static com.brasara.inventa.ui.main.Screens.open;
import static com.brasara.inventa.ui.main.Screens.rows;
import static com.brasara.inventa.ui.main.Screens.signInAndOpenMain;
import static com.brasara.inventa.ui.main.Screens.tap;
import static com.brasara.inventa.ui.main.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.ui.main.fragments.WildlifeTableFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WildlifeTablesTest extends AppTest {

    @Test
    public void eachTableShowsItsRowsAndDetails() {
        MainActivity main = signInAndOpenMain();
        // drawer entry, rows (the invalid position is hidden by default), title of the details, device of a row
        Object[][] tables = {
                {R.id.nav_positions, 5, R.string.position, "Collar 100"},
                {R.id.nav_mortalities, 1, R.string.mortality, "Collar 1001"},
                {R.id.nav_mortality_implants, 1, R.string.mortality_implant, "Collar 1002"},
                {R.id.nav_proximities, 1, R.string.proximity, "Collar 1001"},
                {R.id.nav_separations, 1, R.string.separation, "Collar 1002"},
                {R.id.nav_vaginal_implants, 1, R.string.vaginal_implant, "Collar 1001"},
                {R.id.nav_trap_events, 2, R.string.trap_event, "Trap 2001"}};
        // All tables are checked on one signed-in main screen, and each details dialog is
        // dismissed before the next drawer entry so that the next tap reads a fresh dialog.
        for (Object[] table : tables) {
            RecyclerView list = rows(open(main, (int) table[0]), (int) table[1]);
            // The row is found by its device text, and the details must name both the event kind's
            // title string and that device.
            Dialog details = tap(list, (String) table[3]);
            String text = texts(details).toString();
            // The dialog's full text serves as the failure message, so a failure shows what the
            // dialog held.
            assertTrue(text, text.contains(main.getString((int) table[2])) && text.contains((String) table[3]));
            details.dismiss();
        }
    }

    @Test
    public void backLeavesTheMapThenAsksToExit() {
        MainActivity main = signInAndOpenMain();
        // The positions table holds five rows, and confirming the details dialog switches the
        // table to its map.
        AlertDialog details = (AlertDialog) tap(rows(open(main, R.id.nav_positions), 5), "Collar 100");
        details.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Show on map
        WildlifeTableFragment<?, ?> table = (WildlifeTableFragment<?, ?>) fragment(main);
        // The first back press is made only once the map is up, so it is the map that it closes.
        await(table::isShowingOnMap);
        main.onBackPressed(); // hides the map
        await(() -> true);
        // With the map already gone, this back press must bring up the exit question rather than
        // leave the app at once.
        main.onBackPressed();
        assertTrue(texts(latestDialog()).contains(main.getString(R.string.exit_app)));
    }

    @Test
    public void selectionDialogLimitsWhatIsShown() {
        MainActivity main = signInAndOpenMain();
        RecyclerView list = rows(open(main, R.id.nav_positions), 5);
        // "Trap 2001" being listed shows that the device choices have loaded, and only "Collar
        // 1001" is then kept.
        selectOnly(main, R.id.devices, "Trap 2001", "Collar 1001");
        // With the selection applied the positions table shrinks from five rows to four, and none
        // of them may show Collar 1002.
        await(() -> list.getAdapter().getItemCount() == 4);
        String text = texts(list).toString();
        assertFalse(text, text.contains("Collar 1002"));
        // The drawer header counts the selection and must begin with "1 " for the single chosen
        // device.
        assertTrue(main.drawerHeaderSelectionFilter.getText().toString().startsWith("1 "));
    }

    @Test
    public void aGroupSelectionShowsItsMembersAgainAfterARestart() {
        MainActivity main = signInAndOpenMain();
        // Selects one device group instead of devices, and "Valley traps" being listed shows that
        // the groups have loaded.
        selectOnly(main, R.id.device_groups, "Valley traps", "North ridge");
        await(() -> true);
        // the app starts again with the stored selection: the group's collars, not the group's id
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        // Waiting for all five position rows is the whole check, and it passes only once the
        // restarted screen applies the stored selection.
        rows(open(restarted, R.id.nav_positions), 5);
    }

    /** In the selection dialog, picks the kind, waits for the listed choices, then applies only the one choice. */
    private static void selectOnly(MainActivity main, int kind, String listed, String choice) {
        // Both the drawer header click and the kind click show a new dialog, so the latest dialog
        // is read again after each one.
        main.drawerHeaderSelectionFilter.performClick();
        await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(kind).performClick();
        await(() -> true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.objects);
        await(() -> texts(choices).contains(listed));
        // Clearing every choice first means the single tap leaves exactly one choice selected.
        dialog.findViewById(R.id.deselect_all).performClick();
        tap(choices, choice);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void synchronizeFetchesNewerEvents() throws Exception {
        MainActivity main = signInAndOpenMain();
        View table = open(main, R.id.nav_positions);
        rows(table, 5);
        server.addEvent("gps", "{\"idData\": 107, \"insertTs\": \"2024-03-06T12:01:10Z\", \"scts\": \"2024-03-06T12:01:00Z\","
                + " \"acquisitionTime\": \"2024-03-06T12:00:00Z\", \"idDevice\": 1002, \"latitude\": 51.34, \"longitude\": 12.36,"
                + " \"fixType\": \"THREE_D_FIX_VALIDATED\", \"isValid\": true}");
        // The finally block restarts the server even when the wait fails, because the added event
        // would otherwise change the row counts of later tests.
        try {
            shadowOf(main).clickMenuItem(R.id.action_synchronize);
            rows(table, 6); // only the new event was added
        } finally {
            stopServer(); // back to the sample data for the other tests
            startServer();
        }
    }
}
