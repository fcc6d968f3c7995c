/*
 * Robolectric tests of the main screen after sign-in, run against the test `server` from
 * `AppTest`. They cover the drawer and the last-receptions list with its order and its details
 * dialog, and a failed position download that ends while the activity is recreated. They also
 * cover the map data the view model emits, map options saved per account, and the legend and
 * last-update dialogs. The failure test stops the shared server and replaces RxJava's global error
 * handler. Its `finally` block restores both, so later tests get a running server and the default
 * handler.
 */
package com.brasara.inventa.ui.main;

import static com.brasara.inventa.ui.main.Screens.fragment;
import static com.brasara.inventa.ui.main.Screens.open;
import static com.brasara.inventa.ui.main.Screens.rows;
import static com.brasara.inventa.ui.main.Screens.signInAndOpenMain;
import static com.brasara.inventa.ui.main.Screens.tap;
import static com.brasara.inventa.ui.main.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.settings.MapClustering;
import com.brasara.inventa.settings.MapType;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.main.fragments.MapFragment;
import com.brasara.inventa.viewmodel.MapData;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void firstStartDownloadsAndShowsDrawerAndLastReceptions() {
        MainActivity main = signInAndOpenMain();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout_main)).openDrawer(GravityCompat.START, false);
        await(() -> true);
        String drawer = texts(main.findViewById(R.id.nav_view)).toString();
        // The sample data has three devices, matching the three receptions checked below.
        assertTrue(drawer, drawer.contains(USERNAME) && drawer.contains("3 devices selected"));
        RecyclerView list = rows(open(main, R.id.nav_last_receptions), 3);
        // newest reception first
        String text = texts(list).toString();
        // The list is sorted newest first, so each name's index in the joined text must be below
        // that of the next older one.
        assertTrue(text, text.indexOf("Collar 1002") < text.indexOf("Collar 1001") && text.indexOf("Collar 1001") < text.indexOf("Trap 2001"));
        String details = texts(tap(list, "Collar 1002")).toString();
        assertTrue(details, details.contains("Last reception"));
    }

    /** A failed download of the last positions ends quietly when the table is gone meanwhile (a rotation). */
    @Test
    public void showOnMapFailingAfterTheTableIsGone() throws Exception {
        MainActivity main = signInAndOpenMain();
        RecyclerView list = rows(open(main, R.id.nav_last_receptions), 3);
        // Recording each `loading` value lets the test see the download start, with true, and end,
        // with false.
        List<Boolean> loading = new ArrayList<>();
        main.viewModel.getLoading().observeForever(loading::add);
        List<Throwable> crashes = new ArrayList<>(); // thrown on the main thread, which ends the app on a device
        // Errors that no subscriber can take reach this global handler; collecting them turns a
        // crash into a failed assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // With the server down, the download of positions fails.
        server.stop();
        try {
            // collar 1001 was last received after its last position, so its positions are downloaded
            ((AlertDialog) tap(list, "Collar 1001")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Recreating the activity removes the table while the download is still running.
            main.recreate();
            // The download has ended once `loading` has been true and its latest value is false.
            await(() -> loading.contains(true) && !loading.get(loading.size() - 1));
            // `Schedulers.single` runs its tasks one after another, so waiting on this empty task
            // lets the work queued before it there finish.
            Completable.complete().subscribeOn(Schedulers.single()).blockingAwait(); // the failure is posted
            await(() -> true);
            // No error reached the global handler.
            assertEquals(new ArrayList<>(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
            startServer();
        }
    }

    @Test
    public void mapScreenGetsItsMapData() {
        MainActivity main = signInAndOpenMain();
        open(main, R.id.nav_map);
        assertTrue(fragment(main) instanceof MapFragment);
        // The map view needs Google Play services, so the test takes the data the fragment observes.
        List<List<MapData>> seen = new ArrayList<>();
        main.viewModel.getMapData().observe(main, seen::add);
        // `mapTrigger` makes the view model emit fresh map data to the observer above.
        main.viewModel.mapTrigger();
        // The test waits for an emission with one entry for each of the two collars.
        await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 2);
        int positions = 0;
        for (MapData data : seen.get(seen.size() - 1)) {
            assertTrue(data.name, data.name.startsWith("Collar 100"));
            // The positions of both collars are added up to check the total.
            positions += data.data.size();
        }
        assertEquals(5, positions); // the invalid position is hidden by default
        // Map options picked while the map is not ready yet are kept for it.
        shadowOf(main).clickMenuItem(R.id.action_map_options_clustering_off);
        shadowOf(main).clickMenuItem(R.id.action_map_options_layer_terrain);
        await(() -> true);
        // The preferences are kept per account, so the same account id must be used to read them
        // back.
        SharedPreferences prefs = Settings.getPreferences(main, main.viewModel.getUserAccountId());
        assertEquals(MapClustering.OFF, MapClustering.load(prefs, main));
        assertEquals(MapType.TERRAIN, MapType.load(prefs, main));
    }

    @Test
    public void legendAndLastUpdateDialogs() {
        MainActivity main = signInAndOpenMain();
        View table = open(main, R.id.nav_positions);
        rows(table, 5);
        shadowOf(main).clickMenuItem(R.id.action_legend);
        await(() -> true);
        String legend = texts(ShadowDialog.getLatestDialog()).toString();
        assertTrue(legend, legend.contains("Latitude"));
        View timestamp = table.findViewById(R.id.fragment_main_recyclerview_timestamp);
        // The last-update timestamp is hidden at first and becomes visible only later, so the test
        // waits before tapping it.
        await(() -> timestamp.getVisibility() == View.VISIBLE);
        timestamp.performClick();
        // The last-update dialog names the device most recently received, collar 1002.
        await(() -> texts(ShadowDialog.getLatestDialog()).toString().contains("Collar 1002"));
    }
}
