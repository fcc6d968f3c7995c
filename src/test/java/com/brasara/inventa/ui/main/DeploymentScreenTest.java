/*
 * Exercises the deployments list and its create dialog. After sign-in the test waits for the
 * listed deployment, then submits an open-ended deployment that overlaps an existing one and
 * checks the overlap dialog. Finally it submits a bounded one that fits. fill and pickDate drive
 * the collar spinner and the date pickers inside the create dialog. The same create dialog object
 * serves both attempts, so the second fill reuses it once the overlap dialog has led back.
 */
package com.brasara.inventa.ui.main;

import static com.brasara.inventa.ui.main.Screens.latestDialog;
import static com.brasara.inventa.ui.main.Screens.open;
import static com.brasara.inventa.ui.main.Screens.signInAndOpenMain;
import static com.brasara.inventa.ui.main.Screens.texts;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The deployments screen and its create-deployment dialog (sample data of the stand-in server). */
public class DeploymentScreenTest extends AppTest {

    @Test
    public void deploymentsListed() {
        View screen = open(signInAndOpenMain(), R.id.nav_deployments);
        await(() -> texts(screen).containsAll(List.of("Collar 1001", "Mila", "Mar 1, 2024")));
    }

    @Test
    public void createDeploymentShowsOverlapsThenCreates() {
        View screen = open(signInAndOpenMain(), R.id.nav_deployments);
        screen.findViewById(R.id.create_object1).performClick();
        AlertDialog create = latestDialog();
        // Waiting for both collars to load matters because fill selects by item id, and an empty
        // spinner would match nothing.
        await(() -> ((Spinner) create.findViewById(R.id.collar_spinner)).getCount() == 2);

        // collar 1001 is on Mila since 2024-03-01 with no end: the server reports that deployment
        fill(create, 1001, 2024, 6, 1, false);
        create.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The instanceof check is against the androidx AlertDialog, so the platform
        // DatePickerDialogs shown during fill never match. The inequality excludes the create
        // dialog itself.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != create);
        AlertDialog overlaps = (AlertDialog) ShadowDialog.getLatestDialog();
        await(() -> texts(overlaps).containsAll(List.of("Collar 1001", "Mila", "Mar 1, 2024")));
        // The neutral button leaves the overlap dialog and returns to the still-open create
        // dialog.
        overlaps.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        await(create::isShowing);

        // The second collar has no deployment, and with an end date one month later the new range
        // overlaps nothing, so the dialog closes and the row lists both dates.
        fill(create, 1002, 2024, 1, 1, true);
        create.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !create.isShowing() && texts(screen).containsAll(List.of("Collar 1002", "Jan 1, 2024", "Feb 1, 2024")));
    }

    /** Picks the collar (the animal is Mila) and the start date, with an end date a month later if asked. */
    private static void fill(AlertDialog create, long collarId, int year, int month, int day, boolean withEnd) {
        Spinner collars = create.findViewById(R.id.collar_spinner);
        // Items are matched by adapter item id, which carries the collar id; when no item matches,
        // the current selection is kept.
        for (int i = 0; i < collars.getCount(); i++) if (collars.getAdapter().getItemId(i) == collarId) collars.setSelection(i);
        pickDate(create, R.id.start_date_button, year, month, day);
        // month is 1-based here, and month + 1 is not carried into the next year, so this works
        // for months 1 to 11.
        if (withEnd) pickDate(create, R.id.end_date_button, year, month + 1, day);
    }

    private static void pickDate(AlertDialog create, int button, int year, int month, int day) {
        create.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The platform date picker counts months from 0, so a 1-based month 6 is set as 5.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Waiting for the picker to close keeps the next getLatestDialog call from returning it.
        await(() -> !picker.isShowing());
    }
}
