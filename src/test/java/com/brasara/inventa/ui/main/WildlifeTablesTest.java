package com.brasara.inventa.ui.main;

import static com.brasara.inventa.ui.main.MainActivityTest.open;
import static com.brasara.inventa.ui.main.MainActivityTest.rows;
import static com.brasara.inventa.ui.main.MainActivityTest.shown;
import static com.brasara.inventa.ui.main.MainActivityTest.start;
import static com.brasara.inventa.ui.main.MainActivityTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WildlifeTablesTest extends AppTest {

    @Test
    public void eachTableShowsItsRowsAndDetails() {
        MainActivity main = start();
        // drawer entry, rows (the invalid position is hidden by default), title of the details, device of the first row
        Object[][] tables = {
                {R.id.nav_positions, 5, R.string.position, "Collar 100"},
                {R.id.nav_mortalities, 1, R.string.mortality, "Collar 1001"},
                {R.id.nav_mortality_implants, 1, R.string.mortality_implant, "Collar 1002"},
                {R.id.nav_proximities, 1, R.string.proximity, "Collar 1001"},
                {R.id.nav_separations, 1, R.string.separation, "Collar 1002"},
                {R.id.nav_vaginal_implants, 1, R.string.vaginal_implant, "Collar 1001"},
                {R.id.nav_trap_events, 2, R.string.trap_event, "Trap 2001"}};
        for (Object[] table : tables) {
            RecyclerView list = rows(open(main, (int) table[0]), (int) table[1]);
            Dialog details = tap(list, 0);
            String text = shown(details);
            assertTrue(text, text.contains(main.getString((int) table[2])) && text.contains((String) table[3]));
            details.dismiss();
        }
    }

    @Test
    public void selectionDialogLimitsWhatIsShown() {
        MainActivity main = start();
        RecyclerView list = rows(open(main, R.id.nav_positions), 5);
        main.drawerHeaderSelectionFilter.performClick();
        await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.devices).performClick();
        await(() -> true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.objects);
        await(() -> shown(choices).contains("Trap 2001"));
        dialog.findViewById(R.id.deselect_all).performClick();
        await(() -> true);
        int collar1001 = 0;
        while (!shown(choices.getChildAt(collar1001)).contains("Collar 1001")) {
            collar1001++;
        }
        tap(choices, collar1001);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 4);
        String text = shown(list);
        assertFalse(text, text.contains("Collar 1002"));
        assertTrue(shown(main.findViewById(R.id.nav_view)), main.drawerHeaderSelectionFilter.getText().toString().startsWith("1 "));
    }

    @Test
    public void synchronizeFetchesNewerEvents() throws Exception {
        MainActivity main = start();
        Fragment table = open(main, R.id.nav_positions);
        rows(table, 5);
        addServerEvent("gps", "{\"idData\": 107, \"insertTs\": \"2024-03-06T12:01:10Z\", \"scts\": \"2024-03-06T12:01:00Z\","
                + " \"acquisitionTime\": \"2024-03-06T12:00:00Z\", \"idDevice\": 1002, \"latitude\": 51.34, \"longitude\": 12.36,"
                + " \"fixType\": \"THREE_D_FIX_VALIDATED\", \"isValid\": true}");
        try {
            shadowOf(main).clickMenuItem(R.id.action_synchronize);
            rows(table, 6); // only the new event was added
        } finally {
            stopServer(); // back to the sample data for the other tests
            startServer();
        }
    }

    /** The stand-in server receives a new event (its store is not reachable otherwise). */
    @SuppressWarnings("unchecked")
    static void addServerEvent(String type, String json) throws Exception {
        Object events = field(field(server, "store"), "events");
        Map<String, List<Object>> byType = (Map<String, List<Object>>) field(events, "byType");
        byType.get(type).add(new com.fasterxml.jackson.databind.ObjectMapper().readTree(json));
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
