/*
 * Checks the database-manager screen's per-table counts and the delete dialog of its positions
 * row, starting from the sample data after sign-in. A per-user data limit is written into
 * preferences before the activity is built, so the dialog's "older than" choice has a cutoff. The
 * test then deletes by that choice and by the preselected "everything" choice, and each time waits
 * until the recycler shows the new counts.
 */
package com.brasara.inventa.ui.databasemanager;

import static com.brasara.inventa.ui.main.Screens.latestDialog;
import static com.brasara.inventa.ui.main.Screens.signInAndOpenMain;
import static com.brasara.inventa.ui.main.Screens.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.main.MainActivity;
import com.brasara.inventa.ui.settings.LimitPreference;
import com.brasara.inventa.util.Pair;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;

public class DatabaseManagerActivityTest extends AppTest {

    @Test
    public void showsCountsAndDeletesOlderThanTheLimitThenEverything() throws Exception {
        MainActivity main = signInAndOpenMain();
        // a data limit that ends between 2024-02-20 and 2024-02-21: only position 101 (2024-02-20) is older
        int days = (int) ChronoUnit.DAYS.between(Instant.parse("2024-02-21T00:00:00Z"), Instant.now());
        // The limit is stored as the JSON string LimitPreference builds, in the preferences of the
        // signed-in account.
        Settings.getPreferences(main, main.viewModel.getUserAccountId()).edit().putString(main.getString(R.string.user_preference_data_limit),
                LimitPreference.getJsonString(new Pair<>(days, LimitFilter.LimitType.DAYS))).commit();
        DatabaseManagerActivity activity = Robolectric.buildActivity(DatabaseManagerActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.database_manager_recycler_view);
        // indexOfSubList needs the four texts as one consecutive run, so each count is tied to its
        // own table label.
        await(() -> Collections.indexOfSubList(texts(rows), List.of("Positions", "6", "Proximities", "1")) >= 0);

        AlertDialog dialog = remove(rows);
        assertTrue(texts(dialog).contains("6 Positions are stored on this device."));
        ((RadioButton) dialog.findViewById(R.id.remove_older_than)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting entries older than the limit removes exactly one position (6 becomes 5) and
        // leaves proximities alone.
        await(() -> Collections.indexOfSubList(texts(rows), List.of("Positions", "5", "Proximities", "1")) >= 0);

        // With everything deleted, positions drop from 5 to 0 while the proximity count stays at
        // 1.
        remove(rows).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // "Everything" is preselected
        await(() -> Collections.indexOfSubList(texts(rows), List.of("Positions", "0", "Proximities", "1")) >= 0);
    }

    /** The delete dialog of the positions row. */
    private static AlertDialog remove(RecyclerView rows) {
        View positions = null;
        // Only rows currently laid out as children are searched, and the last child whose texts
        // contain "Positions" is taken.
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains("Positions")) positions = rows.getChildAt(i);
        positions.findViewById(R.id.count_remove).performClick();
        return latestDialog();
    }
}
