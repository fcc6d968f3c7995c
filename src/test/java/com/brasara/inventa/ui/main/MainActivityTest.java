package com.brasara.inventa.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.ui.authentication.AuthenticationActivity;
import com.brasara.inventa.ui.main.fragments.MapFragment;
import com.brasara.inventa.viewmodel.MapData;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    /** Signs in, opens MainActivity and answers the first-start dialog with a limit of 5 years
     *  (the sample events are from 2024; the default limit of two weeks would keep none). */
    static MainActivity start() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.username)).setText(USERNAME);
        ((EditText) auth.findViewById(R.id.password)).setText(PASSWORD);
        auth.findViewById(R.id.sign_in_or_register).performClick();
        await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent intent = shadowOf(auth).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> true);
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) limit.findViewById(R.id.limit_value)).setText("5");
        ((Spinner) limit.findViewById(R.id.limit_type)).setSelection(LimitFilter.LimitType.YEARS.ordinal());
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> Boolean.FALSE.equals(main.viewModel.getLoading().getValue()));
        return main;
    }

    /** Picks a drawer entry and waits until its screen shows, returning that fragment. */
    static Fragment open(MainActivity main, int navId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        await(() -> host.getNavController().getCurrentDestination().getId() == navId
                && host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The table of a table screen once it holds the given number of rows. */
    static RecyclerView rows(Fragment table, int count) {
        RecyclerView list = table.requireView().findViewById(R.id.recyclerview_main);
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** Taps a row as a finger would and returns the dialog it opens. */
    static Dialog tap(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    /** All visible texts below the view, one per line. */
    static String shown(View view) {
        StringBuilder text = new StringBuilder();
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                text.append(((TextView) view).getText()).append('\n');
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    text.append(shown(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return text.toString();
    }

    static String shown(Dialog dialog) {
        return shown(dialog.getWindow().getDecorView());
    }

    @Test
    public void firstStartDownloadsAndShowsDrawerAndLastReceptions() {
        MainActivity main = start();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout_main)).openDrawer(GravityCompat.START, false);
        await(() -> true);
        String drawer = shown(main.findViewById(R.id.nav_view));
        assertTrue(drawer, drawer.contains(USERNAME) && drawer.contains("3 devices selected"));
        RecyclerView list = rows(open(main, R.id.nav_last_receptions), 3);
        String text = shown(list);
        assertTrue(text, text.contains("Collar 1001") && text.contains("Collar 1002") && text.contains("Trap 2001"));
        String details = shown(tap(list, 0));
        assertTrue(details, details.contains("Last reception"));
    }

    @Test
    public void mapScreenGetsItsMapData() {
        MainActivity main = start();
        assertTrue(open(main, R.id.nav_map) instanceof MapFragment);
        // The map view needs Google Play services, so the test takes the data the fragment observes.
        List<List<MapData>> seen = new ArrayList<>();
        main.viewModel.getMapData().observe(main, seen::add);
        main.viewModel.mapTrigger();
        await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 2);
        int positions = 0;
        for (MapData data : seen.get(seen.size() - 1)) {
            assertTrue(data.name, data.name.startsWith("Collar 100"));
            positions += data.data.size();
        }
        assertEquals(5, positions); // the invalid position is hidden by default
    }

    @Test
    public void legendAndLastUpdateDialogs() {
        MainActivity main = start();
        Fragment table = open(main, R.id.nav_positions);
        rows(table, 5);
        shadowOf(main).clickMenuItem(R.id.action_legend);
        await(() -> true);
        String legend = shown(ShadowDialog.getLatestDialog());
        assertTrue(legend, legend.contains("Latitude"));
        View timestamp = table.requireView().findViewById(R.id.fragment_main_recyclerview_timestamp);
        await(() -> timestamp.getVisibility() == View.VISIBLE);
        timestamp.performClick();
        await(() -> shown(ShadowDialog.getLatestDialog()).contains("Collar 1002"));
    }
}
