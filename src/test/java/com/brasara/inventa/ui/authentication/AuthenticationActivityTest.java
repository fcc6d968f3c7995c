/*
 * Drives the sign-in screen through Robolectric against the tracking server held by the shared
 * test base, and checks either which activity is started or which dialog message appears. The
 * helpers build the activity, fill form fields by view id and press the button. signIn waits until
 * either a started activity or a dialog exists, then takes the started intent. Some tests change
 * process-wide state: the tracking.server.url system property, the base class's server field and
 * stored preferences. The offline and session tests restore or replace that state so that later
 * tests still reach a running server.
 */
package com.brasara.inventa.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.main.MainActivity;
import com.brasara.inventa.ui.main.Screens;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import trackingserver.TrackingServer;

public class AuthenticationActivityTest extends AppTest {

    /**
     * setup() runs the activity through create, start and resume, so the form's views and
     * listeners exist before a test types into them.
     */
    private static AuthenticationActivity open() {
        return Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    }

    /**
     * Setting the text reaches the field's listeners just as typing would.
     * emptyUsernameShowsFormError depends on this, because it never clicks anything.
     */
    private static void type(AuthenticationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the form, presses the button and returns the activity that was started (null if none). */
    private static Intent signIn(AuthenticationActivity activity, String username, String password) {
        type(activity, R.id.username, username);
        type(activity, R.id.password, password);
        activity.findViewById(R.id.sign_in_or_register).performClick();
        // The wait ends on whichever outcome comes first: a started activity on success or a
        // dialog on failure. peek leaves the intent queued for the next line.
        // getNextStartedActivity then yields null when only a dialog came up.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String dialogMessage() {
        // Requiring isShowing as well as non-null means a dismissed dialog from an earlier attempt
        // does not end the wait. android.R.id.message is the TextView that holds an AlertDialog's
        // message body.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void signInOpensMainActivity() {
        Intent next = signIn(open(), USERNAME, PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes a missing extra fail the check, so the flag must be present
        // and false.
        assertFalse(next.getBooleanExtra(MainActivity.INTENT_EXTRA_OFFLINE_LOGIN, true));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageEachTime() {
        AuthenticationActivity activity = open();
        // A null intent means no screen was started. The second attempt uses an unknown user and
        // expects the same text, so a bad password and an unknown account look alike.
        assertEquals(null, signIn(activity, USERNAME, "wrong"));
        assertEquals("Wrong username or password", dialogMessage());
        // Dismissing first makes the next dialogMessage wait for the new dialog instead of reading
        // this one.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(null, signIn(activity, "nobody@example.org", "wrong"));
        assertEquals("Wrong username or password", dialogMessage());
    }

    @Test
    public void emptyUsernameShowsFormError() {
        AuthenticationActivity activity = open();
        type(activity, R.id.password, PASSWORD);
        TextInputLayout usernameLayout = activity.findViewById(R.id.username_layout);
        // The error appears without a click: after only the password is typed, the empty username
        // gets the invalid_username text and the button stays disabled. String.valueOf turns a
        // missing error into "null", so the comparison fails rather than throwing.
        assertEquals(activity.getString(R.string.invalid_username), String.valueOf(usernameLayout.getError()));
        assertFalse(activity.findViewById(R.id.sign_in_or_register).isEnabled());
    }

    @Test
    public void registerNewUser() throws Exception {
        AuthenticationActivity activity = open();
        // toggle_form switches to the registration form, which has the confirm_password field;
        // both password fields get the same value.
        activity.findViewById(R.id.toggle_form).performClick();
        type(activity, R.id.username, "new@example.org");
        type(activity, R.id.password, "pw1");
        type(activity, R.id.confirm_password, "pw1");
        activity.findViewById(R.id.sign_in_or_register).performClick();
        // Registration ends in a success dialog rather than a started activity, so the test reads
        // the message instead of going through signIn.
        assertEquals(activity.getString(R.string.register_success), dialogMessage());
        // The server now knows the user.
        HttpURLConnection login = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + server.port() + "/api/auth/login").openConnection();
        // The check bypasses the app and goes straight to the server's login endpoint on the same
        // port. setDoOutput turns the request into a POST carrying the JSON body, and 200 means
        // the new credentials are accepted.
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/json");
        login.getOutputStream().write("{\"username\":\"new@example.org\",\"password\":\"pw1\"}"
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, login.getResponseCode());
    }

    @Test
    public void resetPasswordAndResendActivation() {
        AuthenticationActivity activity = open();
        type(activity, R.id.username, USERNAME);
        // Each row pairs the button to press with the string id of the expected success message,
        // so both flows go through the same dialog steps.
        int[][] actions = {{R.id.reset_password, R.string.reset_password_success},
                {R.id.resend_activation, R.string.resend_activation_success}};
        for (int[] action : actions) {
            activity.findViewById(action[0]).performClick();
            // The click opens a confirming dialog; its positive button sends the request.
            Dialog emailDialog = ShadowDialog.getLatestDialog();
            ((AlertDialog) emailDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Waiting until the latest dialog is no longer the confirming one makes dialogMessage
            // read the result dialog.
            await(() -> ShadowDialog.getLatestDialog() != emailDialog);
            assertEquals(activity.getString(action[1]), dialogMessage());
        }
    }

    @Test
    public void offlineSignInWithStoredAccountWhenServerIsDown() throws Exception {
        // A second server with the same sample data is started, so it can be stopped mid-test
        // without touching the shared one. Its port is passed as 0 and read back through port().
        TrackingServer down = TrackingServer.start(
                AppTest.class.getResourceAsStream("/trackingserver/sample-data.json"), 0);
        String url = System.getProperty("tracking.server.url");
        // Pointing the property at the second server sends the following sign-ins there; finally
        // puts the old value back.
        System.setProperty("tracking.server.url", "http://127.0.0.1:" + down.port() + "/");
        try {
            // This online sign-in is what leaves the stored account that the later offline attempt
            // relies on.
            assertFalse(signIn(open(), USERNAME, PASSWORD)
                    .getBooleanExtra(MainActivity.INTENT_EXTRA_OFFLINE_LOGIN, true));
            down.stop();
            // With the server stopped, the same credentials still open MainActivity, now with the
            // offline flag set. The default of false makes a missing flag fail.
            Intent next = signIn(open(), USERNAME, PASSWORD);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra(MainActivity.INTENT_EXTRA_OFFLINE_LOGIN, false));
            assertEquals(null, signIn(open(), USERNAME, "wrong")); // the stored hash does not match
            // Called only to wait for the error dialog; its text is not checked.
            dialogMessage();
        } finally {
            // Runs even when an assertion fails, so other tests keep talking to the shared server.
            down.stop();
            System.setProperty("tracking.server.url", url);
        }
    }

    @Test
    public void sessionDroppedByTheServerReturnsToSignInOnSynchronize() throws Exception {
        MainActivity main = Screens.signInAndOpenMain();
        Screens.open(main, R.id.nav_positions);
        int port = server.port();
        // The shared server is replaced by a fresh one on the same port. This drops the session
        // the app signed in with, while the address the app uses stays valid.
        server.stop();
        server = TrackingServer.start(AppTest.class.getResourceAsStream("/trackingserver/sample-data.json"), port);
        // Synchronizing then meets the rejected session and must lead back to the sign-in screen.
        shadowOf(main).clickMenuItem(R.id.action_synchronize);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromDrawerReturnsToSignIn() {
        AuthenticationActivity activity = open();
        Intent main = signIn(activity, USERNAME, PASSWORD);
        // The account id keys the per-user preferences written next; -1 is only the fallback when
        // the extra is absent.
        long userId = main.getLongExtra(MainActivity.INTENT_EXTRA_USER_ACCOUNT, -1);
        // Both flags are set before MainActivity is built, so it starts in its normal state rather
        // than taking its first-start and map-initialization paths.
        Settings.getPreferences(activity, userId).edit()
                .putBoolean(activity.getString(R.string.user_preference_first_start), false).commit();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.preference_map_initialized), true).commit();
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        NavigationView nav = mainActivity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the logout item's handler the way a tap would. Logout must
        // start the sign-in screen and finish MainActivity.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Intent next = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(mainActivity.isFinishing());
    }
}
