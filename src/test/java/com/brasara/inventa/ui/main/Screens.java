package com.brasara.inventa.ui.main;

import static com.brasara.inventa.AppTest.PASSWORD;
import static com.brasara.inventa.AppTest.USERNAME;
import static com.brasara.inventa.AppTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Test helper: drives the app's screens as a user does (sign-in, first start, navigation, dialogs). */
public final class Screens {
    private Screens() {
    }

    /** Signs in as the sample user, opens the main screen, sets a 5-year data limit in the first-start dialog, waits for the download. */
    public static MainActivity signInAndOpenMain() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.username)).setText(USERNAME);
        ((EditText) auth.findViewById(R.id.password)).setText(PASSWORD);
        auth.findViewById(R.id.sign_in_or_register).performClick();
        await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        Dialog welcome = main.initialDialog;
        ((AlertDialog) welcome).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog() != welcome);
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) limit.findViewById(R.id.limit_value)).setText("5");
        ((Spinner) limit.findViewById(R.id.limit_type)).setSelection(LimitFilter.LimitType.YEARS.ordinal());
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> main.viewModel != null && !Settings.getPreferences(main, main.viewModel.getUserAccountId())
                .getBoolean(main.getString(R.string.user_preference_first_start), true));
        return main;
    }

    /** Navigates to the destination and returns its view once it is shown. */
    public static View open(MainActivity main, int destination) {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination);
        await(() -> fragment(main).isResumed() && ((RecyclerView) fragment(main).getView().findViewById(R.id.recyclerview_objects1)).getChildCount() > 0);
        return fragment(main).getView();
    }

    static Fragment fragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static AlertDialog latestDialog() {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The texts of the TextViews in the view tree, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
