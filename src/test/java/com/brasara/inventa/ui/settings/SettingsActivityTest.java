/*
 * Tests the settings screen as it is reached from the main screen's drawer after a full sign-in,
 * so the preferences are those of the sample account with its 5-year first-start limit. One test
 * sets the refresh interval and the data limit through their dialogs and checks what is stored for
 * the account. It then recreates the activity and checks the result handed back on back press. The
 * other test changes the newest-marker type and confirms over the server's HTTP API, using
 * HttpURLConnection, that the change was saved there.
 */
package com.brasara.inventa.ui.settings;

import static com.brasara.inventa.ui.main.Screens.latestDialog;
import static com.brasara.inventa.ui.main.Screens.signInAndOpenMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.main.MainActivity;
import com.brasara.inventa.util.Pair;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SettingsActivityTest extends AppTest {

    @Test
    public void intervalAndLimitDialogsStoreAndTheResultCarriesTheOldLimit() {
        // The controller is kept so the activity can later be recreated, as a rotation would.
        ActivityController<SettingsActivity> controller = openSettings();
        SettingsActivity settings = controller.get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_fragment);

        fragment.findPreference(settings.getString(R.string.user_preference_refresh_time_interval)).performClick();
        AlertDialog interval = latestDialog();
        ((NumberPicker) interval.findViewById(R.id.interval_days)).setValue(0);
        ((NumberPicker) interval.findViewById(R.id.interval_hours)).setValue(2);
        ((NumberPicker) interval.findViewById(R.id.interval_minutes)).setValue(30);
        interval.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each dialog must be gone before the next preference is clicked, so that latestDialog
        // picks up the new one.
        await(() -> !interval.isShowing());

        // a number beyond the int range keeps the old limit
        fragment.findPreference(settings.getString(R.string.user_preference_data_limit)).performClick();
        AlertDialog tooLarge = latestDialog();
        ((EditText) tooLarge.findViewById(R.id.limit_value)).setText("99999999999");
        // 99999999999 is greater than Integer.MAX_VALUE (2147483647), so it cannot be read as an
        // int.
        tooLarge.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !tooLarge.isShowing());
        fragment.findPreference(settings.getString(R.string.user_preference_data_limit)).performClick();
        AlertDialog limit = latestDialog();
        ((EditText) limit.findViewById(R.id.limit_value)).setText("3");
        ((Spinner) limit.findViewById(R.id.limit_type)).setSelection(LimitFilter.LimitType.MONTHS.ordinal());
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !limit.isShowing());

        SharedPreferences preferences = Settings.getPreferences(settings, fragment.userAccountId);
        // The interval is stored in milliseconds, so 0 days, 2 hours and 30 minutes give (2 × 60 +
        // 30) × 60 × 1000 = 9000000.
        assertEquals(9000000L, preferences.getLong(settings.getString(R.string.user_preference_refresh_time_interval), 0));
        // The limit is stored as a single preference value, which LimitPreference.getPair turns
        // back into its count and unit.
        assertEquals(new Pair<>(3, LimitFilter.LimitType.MONTHS),
                LimitPreference.getPair(preferences, settings.getString(R.string.user_preference_data_limit)));

        // after a rotation one settings screen is shown, and back returns the limit the screen
        // opened with, for the main screen to compare
        settings = controller.recreate().get();
        // Recreating the activity must not stack a second settings fragment on the one restored
        // from saved state.
        assertEquals(1, settings.getSupportFragmentManager().getFragments().size());
        settings.onBackPressed();
        Intent result = shadowOf(settings).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // The default of true makes a missing extra fail, so the result has to carry DOWNLOAD_ALL
        // explicitly as false.
        assertFalse(result.getBooleanExtra(MainActivity.INTENT_EXTRA_SETTINGS_DOWNLOAD_ALL, true));
        // The old limit is the 5 years set at first start by signInAndOpenMain, not the 3 months
        // just stored, and it must survive the recreation.
        assertEquals(new Pair<>(5, LimitFilter.LimitType.YEARS),
                LimitPreference.getPair(result.getStringExtra(MainActivity.INTENT_EXTRA_SETTINGS_OLD_DATA_LIMIT)));
    }

    @Test
    public void specialMarkerDialogSavesTheMarkerOnTheServer() throws Exception {
        SettingsActivity settings = openSettings().get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
        fragment.findPreference(settings.getString(R.string.preference_newest_marker)).performClick();
        AlertDialog marker = latestDialog();
        Spinner type = marker.findViewById(R.id.special_marker_preference_type);
        // The marker types fill the spinner asynchronously, so the selection is read only once its
        // adapter exists.
        await(() -> type.getAdapter() != null);
        assertEquals(2, type.getSelectedItemPosition()); // the sample user's newest marker is a circle
        type.setSelection(0);
        marker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls the server until the change appears, and the match relies on the server writing
        // the field with no spaces and not as the last field.
        await(() -> serverPreferences().contains("\"newestMarkerIcon\":0,"));
    }

    /** Opens the settings from the main screen's drawer, as the user does. */
    private static ActivityController<SettingsActivity> openSettings() {
        MainActivity main = signInAndOpenMain();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The drawer entry starts settings for a result, and reusing that intent gives
        // SettingsActivity whatever the main screen put into it.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    /** The sample user's preferences as the server holds them. */
    private static String serverPreferences() {
        try {
            // Paths are appended without a separator, so the property must end in "/".
            String base = System.getProperty("tracking.server.url");
            String login = call(base + "api/auth/login", "POST", null,
                    "{\"username\":\"" + USERNAME + "\",\"password\":\"" + PASSWORD + "\"}");
            // Extracts access_token from the login JSON with a regular expression, and if the
            // pattern finds no match, replaceAll returns the whole body unchanged.
            String token = login.replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1");
            return call(base + "user/account/userpreferences", "GET", token, null);
        } catch (Exception e) {
            // Wrapped as unchecked so the method can be called inside the await lambda.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends a single request, and a non-null body switches the connection to output and is written
     * as UTF-8 before the response is read.
     */
    private static String call(String url, String method, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For an error status getInputStream throws, so a failed login or fetch surfaces as an
        // exception rather than as text.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
