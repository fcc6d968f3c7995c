/*
 * Drives the app's screens through Robolectric the way a user would, for the main-screen tests and
 * the settings tests. signInAndOpenMain fills in the sign-in form, builds the main activity from
 * the intent the sign-in screen started, and answers the two first-start dialogs. open then
 * navigates through the drawer, rows waits for a table to fill, and tap sends a touch to a row and
 * returns the dialog that opened. Each step polls with AppTest.await, so a helper returns only
 * once the screen it waits for is reached, and texts flattens a view tree into strings for
 * assertions.
 */
package com.brasara.inventa.ui.main;

import static com.brasara.inventa.AppTest.PASSWORD;
import static com.brasara.inventa.AppTest.USERNAME;
import static com.brasara.inventa.AppTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.authentication.AuthenticationActivity;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Test helper: drives the app's screens as a user does (sign-in, first start, navigation, dialogs). */
public final class Screens {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Screens() {
    }

    /** Signs in as the sample user, opens the main screen, sets a 5-year data limit in the first-start dialog, waits for the download. */
    public static MainActivity signInAndOpenMain() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.username)).setText(USERNAME);
        ((EditText) auth.findViewById(R.id.password)).setText(PASSWORD);
        auth.findViewById(R.id.sign_in_or_register).performClick();
        // Sign-in finishes asynchronously, so MainActivity is built only after the sign-in screen
        // has asked to start an activity, and from that same intent.
        await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        // initialDialog is the first-start dialog, and confirming it leads on to the data limit
        // dialog.
        Dialog welcome = main.initialDialog;
        ((AlertDialog) welcome).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting until the latest dialog changes keeps the welcome dialog from being read a
        // second time as the limit dialog.
        await(() -> ShadowDialog.getLatestDialog() != welcome);
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) limit.findViewById(R.id.limit_value)).setText("5");
        ((Spinner) limit.findViewById(R.id.limit_type)).setSelection(LimitFilter.LimitType.YEARS.ordinal());
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The default of true makes a flag that has not yet been written count as a first start,
        // so the wait lasts until the account's flag is stored as false.
        await(() -> main.viewModel != null && !Settings.getPreferences(main, main.viewModel.getUserAccountId())
                .getBoolean(main.getString(R.string.user_preference_first_start), true));
        return main;
    }

    /** Picks the drawer entry and returns the view of its screen once it is shown. */
    public static View open(MainActivity main, int navId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        // Navigation is asynchronous, so this waits for both the destination id and a resumed
        // fragment, making sure the returned view belongs to the new screen.
        await(() -> Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId() == navId
                && fragment(main) != null && fragment(main).isResumed());
        return fragment(main).getView();
    }

    /**
     * The primary navigation fragment of the nav host is the screen currently shown, and it can be
     * null while navigating, which open allows for.
     */
    static Fragment fragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The table of a table screen once it holds the given number of rows. */
    static RecyclerView rows(View screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recyclerview_main);
        // Both checks are needed because the adapter count can be reached before any row is laid
        // out, and tap searches only the laid-out children.
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** Taps the list row that shows the text as a finger would, and returns the latest dialog. */
    public static Dialog tap(RecyclerView list, String text) {
        await(() -> row(list, text) != null);
        View row = row(list, text);
        // Aims at the row's centre in list coordinates, for example top 100 and height 50 give y =
        // 125.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart reach the list's own touch handling, as a
        // finger tap would.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The condition holds at once, so this call is kept only for await's own processing, which
        // the dialog opened by the tap needs before it is read.
        await(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching is by substring, so "Collar 100" also matches a row showing "Collar 1001",
            // and the first child in layout order wins.
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        return null;
    }

    public static AlertDialog latestDialog() {
        // The dialog must still be showing, so a dismissed dialog left as the latest one is never
        // returned.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static List<String> texts(Dialog dialog) {
        // The decor view is the root of the window, so the title, message, buttons and custom
        // content are all covered.
        return texts(dialog.getWindow().getDecorView());
    }

    /** The texts of the TextViews in the view tree, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // Walks depth-first in child order, and a tree with no TextView yields an empty list.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
