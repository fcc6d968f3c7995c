package com.brasara.inventa.ui.main;

import static com.brasara.inventa.ui.main.MainActivityTest.open;
import static com.brasara.inventa.ui.main.MainActivityTest.rows;
import static com.brasara.inventa.ui.main.MainActivityTest.shown;
import static com.brasara.inventa.ui.main.MainActivityTest.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.ui.filter.FilterActivity;
import com.brasara.inventa.ui.filter.LimitFilterLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class FilterActivityTest extends AppTest {

    @Test
    public void filterNarrowsTableAndRejectsBadNumber() {
        MainActivity main = start();
        Fragment table = open(main, R.id.nav_positions);
        rows(table, 5);
        shadowOf(main).clickMenuItem(R.id.action_filter);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, request.intent).setup().get();
        ShadowDialog.getLatestDialog().dismiss(); // the hint
        LinearLayout inputs = filter.findViewById(R.id.input_layout);
        ((SwitchCompat) inputs.findViewWithTag("-enabled-Limit")).setChecked(true);
        LimitFilterLayout limit = inputs.findViewWithTag("-value-Limit");

        limit.value.setText("x");
        shadowOf(filter).clickMenuItem(R.id.action_save);
        await(() -> true);
        assertFalse(filter.isFinishing());
        String error = shown(ShadowDialog.getLatestDialog());
        assertTrue(error, error.contains(filter.getString(R.string.dialog_error_text_bad_input, "")));

        limit.value.setText("1");
        ((Spinner) limit.getChildAt(2)).setSelection(LimitFilter.LimitType.EVENTS.ordinal());
        await(() -> limit.type == LimitFilter.LimitType.EVENTS);
        shadowOf(filter).clickMenuItem(R.id.action_save);
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        rows(table, 2); // the newest position of each collar
    }
}
