/*
 * Robolectric tests of the filter screen, which the main screen opens from its menu for a result.
 * Each test signs in, opens a table and checks its starting row count. `openFilter` builds the
 * `FilterActivity` from the intent the main screen started, closes the hint dialog and switches
 * the named filter on. The test then sets the filter's value, and `save` hands the filter's result
 * back to the main screen before the narrowed row count is checked. Inputs are found by tag:
 * "-enabled-" or "-value-" followed by the filter name.
 */
package com.brasara.inventa.ui.main;

import static com.brasara.inventa.ui.main.Screens.open;
import static com.brasara.inventa.ui.main.Screens.rows;
import static com.brasara.inventa.ui.main.Screens.signInAndOpenMain;
import static com.brasara.inventa.ui.main.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.ui.filter.FilterActivity;
import com.brasara.inventa.ui.filter.LimitFilterLayout;
import com.brasara.inventa.ui.filter.SwitchFilterLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class FilterActivityTest extends AppTest {

    /** Opens the filter screen of the shown table from the menu and switches the named filter on. */
    private static FilterActivity openFilter(MainActivity main, String filterName) {
        // Robolectric records the activity the main screen starts for a result instead of
        // launching it, so the test builds that activity itself.
        shadowOf(main).clickMenuItem(R.id.action_filter);
        // `peek` leaves the request queued, so `save` can take it later and answer it.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class,
                shadowOf(main).peekNextStartedActivityForResult().intent).setup().get();
        ShadowDialog.getLatestDialog().dismiss(); // the hint
        ((SwitchCompat) filter.findViewById(R.id.input_layout).findViewWithTag("-enabled-" + filterName)).setChecked(true);
        return filter;
    }

    /** Saves the filter and hands its result to the main screen. */
    private static void save(MainActivity main, FilterActivity filter) {
        shadowOf(filter).clickMenuItem(R.id.action_save);
        // Valid input finishes the filter screen; a rejected value keeps it open, as the first
        // test shows.
        assertTrue(filter.isFinishing());
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The result only reaches the main screen's result handling when it answers the queued
        // request, which is why `save` dequeues it here.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    @Test
    public void filterNarrowsTableAndRejectsBadNumber() {
        MainActivity main = signInAndOpenMain();
        View table = open(main, R.id.nav_positions);
        rows(table, 5);
        FilterActivity filter = openFilter(main, "Limit");
        LimitFilterLayout limit = filter.findViewById(R.id.input_layout).findViewWithTag("-value-Limit");

        // "x" is no number, so saving must fail: the screen stays open and an error dialog
        // appears.
        limit.value.setText("x");
        shadowOf(filter).clickMenuItem(R.id.action_save);
        await(() -> true);
        assertFalse(filter.isFinishing());
        String error = texts(ShadowDialog.getLatestDialog()).toString();
        // Formatting the message with an empty argument leaves only its fixed text, which matches
        // whatever input the app puts into the message.
        assertTrue(error, error.contains(filter.getString(R.string.dialog_error_text_bad_input, "")));

        limit.value.setText("1");
        ((Spinner) limit.getChildAt(2)).setSelection(LimitFilter.LimitType.EVENTS.ordinal());
        // Saving before the layout's `type` field shows `EVENTS` would save the previous limit
        // type.
        await(() -> limit.type == LimitFilter.LimitType.EVENTS);
        save(main, filter);
        // A limit of one event per collar leaves one row for each of the two collars.
        rows(table, 2); // the newest position of each collar
    }

    /** A lone decimal point, as on the way to ".5", is no crash; the finished number filters. */
    @Test
    public void dopThresholdTakesAPartlyTypedNumber() {
        MainActivity main = signInAndOpenMain();
        View table = open(main, R.id.nav_positions);
        rows(table, 5);
        FilterActivity filter = openFilter(main, "Dilution of precision");
        EditText value = filter.findViewById(R.id.input_layout).findViewWithTag("-value-Dilution of precision")
                .findViewById(R.id.compare_value);
        // "." alone parses as no number; the screen must survive it before "1.2" replaces it.
        value.setText(".");
        value.setText("1.2");
        save(main, filter);
        // Of the five positions, only the two with a dilution of precision below 1.2 are left.
        rows(table, 2); // dop 1.1 and 1.0
    }

    /** The switches compare with the stored Booleans. */
    @Test
    public void triggeredAndAliveSwitchesKeepTheMatchingRows() {
        MainActivity main = signInAndOpenMain();
        // one of the two trap events is triggered
        RecyclerView traps = rows(open(main, R.id.nav_trap_events), 2);
        // Switched on, the filter keeps only the triggered trap event.
        switchFilter(main, "Triggered / not triggered", true);
        await(() -> traps.getAdapter().getItemCount() == 1);
        // the proximity is alive: none is left for dead ones, it is back for living ones
        RecyclerView proximities = rows(open(main, R.id.nav_proximities), 1);
        switchFilter(main, "Alive / dead", false);
        await(() -> proximities.getAdapter().getItemCount() == 0);
        switchFilter(main, "Alive / dead", true);
        await(() -> proximities.getAdapter().getItemCount() == 1);
    }

    /**
     * Each call opens a new filter screen, enables the named switch filter, sets it to `value` and
     * saves it.
     */
    private static void switchFilter(MainActivity main, String filterName, boolean value) {
        FilterActivity filter = openFilter(main, filterName);
        ((SwitchFilterLayout) filter.findViewById(R.id.input_layout).findViewWithTag("-value-" + filterName)).set(value);
        save(main, filter);
    }
}
