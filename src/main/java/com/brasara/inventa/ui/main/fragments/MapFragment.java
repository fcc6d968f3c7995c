/*
 * Shows tracked positions on a Google map as clustered markers with per-track polylines. It also
 * reacts to account preferences for map type, clustering, track visibility, time zone, position
 * format and marker style. Once the async map is ready, the fragment builds the cluster manager
 * and renderer, then observes map data. Each data change clears the map and starts a background
 * thread that builds cluster items and polyline options. Only the newest such thread may finish.
 * It hands its results to the UI thread, which draws the tracks, animates to their bounds and then
 * clusters under the shared lock.
 */
package com.brasara.inventa.ui.main.fragments;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.clustering.ClusterManager;
import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.useraccount.UserPreferences;
import com.brasara.inventa.database.queryresult.wildlife.LowMemoryPosition;
import com.brasara.inventa.settings.MapClustering;
import com.brasara.inventa.settings.MapType;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.ErrorDialogHandler;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.MapClusterItem;
import com.brasara.inventa.ui.main.MapClusterRenderer;
import com.brasara.inventa.ui.main.MapInfoWindowAdapter;
import com.brasara.inventa.ui.main.MapInfoWindowClickListener;
import com.brasara.inventa.viewmodel.MapData;
import com.brasara.inventa.viewmodel.ViewType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Acts as its own map-ready callback, data observer, preference listener and camera listener, so
 * all of these route into the shared fields below.
 */
public class MapFragment extends SynchronizeAndFilterFragment implements OnMapReadyCallback, Observer<List<MapData>>, SharedPreferences.OnSharedPreferenceChangeListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener
{
    /**
     * Passed to requestPermissions and checked again in onRequestPermissionsResult to recognise
     * the location-permission answer.
     */
    public final static int REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION = 1;
    private SupportMapFragment mapFragment;
    public GoogleMap googleMap;
    public ClusterManager<MapClusterItem> clusterManager;
    public FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Holds every polyline added for the current data so the show-tracks preference can toggle
     * visibility without rebuilding them.
     */
    public final List<Polyline> polylines = new ArrayList<>();
    /**
     * Overrides nothing, so location results delivered to it are ignored; it also serves as the
     * handle for removing updates in onDestroyView.
     */
    public LocationCallback locationCallback = new LocationCallback() { };
    /**
     * Null until the first preferences callback in onResume, which means "no earlier value" and so
     * prevents a re-cluster on the first load.
     */
    Boolean useUtc = null;
    Boolean useUtm = null;
    UserPreferences userPreferences = null;
    /**
     * One-shot cancel flag: the first check that sees it true also resets it through getAndSet, so
     * a single request stops at most one piece of work.
     */
    public final AtomicBoolean cancelWork = new AtomicBoolean(false);

    private MapScaleView scaleView;
    private Snackbar noDataSnackbar = null;
    private boolean locationPermissionGranted = false;
    /**
     * Filled by the worker thread while it holds the lock and handed to the cluster manager, also
     * under the lock, in setClusterItemsAndCluster.
     */
    protected final List<MapClusterItem> clusterItems = new ArrayList<>();
    private MapClusterRenderer clusterRenderer;
    private MenuItem showTracksMenuItem;

    /**
     * Serialises the worker threads and guards clusterItems against the UI thread.
     */
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Newest worker sits at the front; a worker that is no longer first abandons its run, so only
     * the latest request produces output.
     */
    private final ConcurrentLinkedDeque<Thread> lockDeque = new ConcurrentLinkedDeque<>();

    @Override
    public ViewType getViewType()
    {
        return ViewType.MAP;
    }

    public MapFragment()
    {
        super(R.layout.fragment_main_map);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.main_map_options, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        scaleView = view.findViewById(R.id.scale_view);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // The menu item may be absent, and the early return below then also skips the clustering
        // and map-type checks.
        showTracksMenuItem = menu.findItem(R.id.action_map_options_show_tracks);

        if (showTracksMenuItem == null) return;

        SharedPreferences prefs = Settings.getPreferences(requireContext(), viewModel.getUserAccountId());
        // Track visibility defaults to shown when the preference has never been written.
        showTracksMenuItem.setChecked(prefs.getBoolean(getString(R.string.user_preference_map_show_tracks), true));
        menu.findItem(MapClustering.load(prefs, requireContext()).menuItemId).setChecked(true);
        menu.findItem(MapType.load(prefs, requireContext()).menuItemId).setChecked(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // The child map is looked up and requested once per view. Later starts reuse the same async map.
        if (mapFragment == null)
        {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);

            if (mapFragment != null)
                mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The first lambda compares freshly loaded settings with the ones seen last time and
        // re-clusters only if something that affects marker content or style changed; the second
        // lambda reports a load failure.
        viewModel.getUserPreferences(userPreferences ->
        {
            Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).registerOnSharedPreferenceChangeListener(this);
            SharedPreferences prefs = Settings.getPreferences(requireContext(), viewModel.getUserAccountId());
            boolean reCluster = false;

            // check if time zone changed
            boolean useUtc = prefs.getBoolean(getString(R.string.user_preference_use_utc), true);

            // Skipped on the very first load, when the stored value is still null; afterwards
            // every existing item is switched to the new time display.
            if (this.useUtc != null && this.useUtc != useUtc)
            {
                for (MapClusterItem clusterItem : clusterItems)
                    clusterItem.setUseUtcTime(useUtc);

                reCluster = true;
            }

            this.useUtc = useUtc;

            // check if position format changed
            boolean useUtm = Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(getString(R.string.user_preference_use_utm), false);

            // Same pattern as the time zone: only an actual change from a known earlier value
            // updates the items.
            if (this.useUtm != null && this.useUtm != useUtm)
            {
                for (MapClusterItem clusterItem : clusterItems)
                    clusterItem.setUseUtm(useUtm);

                reCluster = true;
            }

            this.useUtm = useUtm;

            // check if marker settings changed
            if ((this.userPreferences != null && !this.userPreferences.equals(userPreferences)))
            {
                // Only colour and icon of the oldest and newest markers affect rendering, so other
                // differences in the preferences do not trigger re-clustering.
                if (!this.userPreferences.oldestMarkerColor.equals(userPreferences.oldestMarkerColor) ||
                    !this.userPreferences.oldestMarkerIcon.equals(userPreferences.oldestMarkerIcon) ||
                    !this.userPreferences.newestMarkerColor.equals(userPreferences.newestMarkerColor) ||
                    !this.userPreferences.newestMarkerIcon.equals(userPreferences.newestMarkerIcon))
                {
                    if (clusterRenderer != null)
                        clusterRenderer.setUserPreferences(userPreferences);

                    reCluster = true;
                }
            }

            this.userPreferences = userPreferences;

            // The flags combine, so changing both time zone and format still re-clusters just
            // once.
            if (reCluster)
                setClusterItemsAndCluster();

        }, () ->
        {
            Snackbar snackbar = Snackbar.make(
                    requireActivity().findViewById(R.id.drawer_layout_main),
                    R.string.error_loading_marker_settings,
                    Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction(R.string.dismiss, v -> snackbar.dismiss());
            snackbar.show();
        });
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with the registration in onResume so preference changes are handled only while
        // the fragment is resumed.
        Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Stops the 5-second location updates started in getDeviceLocation when the view goes
        // away.
        if (fusedLocationProviderClient != null)
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);

        // Reset so the next onStart looks up the new child map and requests it again.
        mapFragment = null;
    }

    /**
     * Overridable hook that supplies the clustering mode the renderer starts with; by default it
     * is the stored preference.
     */
    protected MapClustering getInitialMapClustering(SharedPreferences prefs)
    {
        return MapClustering.load(prefs, requireContext());
    }

    /**
     * Subscribes to map data tied to the view lifecycle, with the registration wrapped in
     * preventTrigger/allowTrigger, then calls mapTrigger once explicitly.
     */
    protected void observeData()
    {
        viewModel.preventTrigger();
        viewModel.getMapData().observe(getViewLifecycleOwner(), this);
        viewModel.allowTrigger();
        viewModel.mapTrigger();
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        this.googleMap = googleMap;

        // Records in the default, not per-account, preferences that the map has been initialised
        // at least once.
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(getString(R.string.preference_map_initialized), false))
        {
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                    .putBoolean(getString(R.string.preference_map_initialized), true).apply();
        }

        // Cluster manager and renderer need the marker preferences, so all setup waits for them;
        // observeData runs last here because onChanged relies on clusterManager existing.
        viewModel.getUserPreferences(userPreferences ->
        {
            SharedPreferences prefs = Settings.getPreferences(requireContext(), viewModel.getUserAccountId());
            MapClustering initialMapClustering = getInitialMapClustering(prefs);

            clusterManager = new ClusterManager<>(requireContext(), googleMap);
            clusterRenderer = new MapClusterRenderer(requireContext(), googleMap, clusterManager, initialMapClustering, userPreferences);
            clusterManager.setRenderer(clusterRenderer);

            // set listeners
            googleMap.setOnCameraMoveListener(this);
            // Registered only after clusterRenderer exists, since onCameraIdle uses it without a
            // null check.
            googleMap.setOnCameraIdleListener(this);

            googleMap.setMapType(MapType.load(prefs, requireContext()).mapType);

            // set info window for markers
            clusterManager.getMarkerCollection().setInfoWindowAdapter(new MapInfoWindowAdapter(requireContext()));
            clusterManager.getMarkerCollection().setOnInfoWindowClickListener(new MapInfoWindowClickListener(requireContext()));

            // zoom to cluster
            clusterManager.setOnClusterClickListener(cluster ->
            {
                LatLngBounds.Builder b = LatLngBounds.builder();

                for (MapClusterItem item : cluster.getItems())
                    b.include(item.getPosition());

                // Any failure while building the bounds or animating is printed and ignored;
                // returning true consumes the click either way.
                try
                {
                    // Fits all positions of the clicked cluster with 100 px padding on each side.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                return true;
            });

            observeData();
            // Created before getLocationPermission because getDeviceLocation calls it directly
            // when permission is already granted.
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext());
            getLocationPermission();

        }, () -> Snackbar.make(
                requireActivity().findViewById(R.id.drawer_layout_main),
                R.string.error_loading_marker_settings,
                Snackbar.LENGTH_LONG).show());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // getString and requireContext below need an attached fragment, so changes arriving after
        // detach are dropped.
        if (getContext() == null) return;

        if (key.equals(getString(R.string.user_preference_map_show_tracks)))
        {
            boolean show = sharedPreferences.getBoolean(key, true);
            if (show)
                showTracks();
            else
                hideTracks();
        }
        else if (key.equals(MapClustering.getKey(requireContext())) && clusterRenderer != null)
        {
            MapClustering clustering = MapClustering.load(sharedPreferences, requireContext());
            clusterRenderer.setMapClustering(clustering);
            setClusterItemsAndCluster();
        }
        else if (key.equals(MapType.getKey(requireContext())) && googleMap != null)
            googleMap.setMapType(MapType.load(sharedPreferences, requireContext()).mapType);
    }

    @Override
    public void onCameraIdle()
    {
        // The renderer gets the new zoom before the cluster manager re-clusters on idle, so
        // clustering decisions use the current zoom.
        clusterRenderer.setCurrentZoomLevel(googleMap.getCameraPosition().zoom);
        clusterManager.onCameraIdle();
        updateScaleView();
    }

    @Override
    public void onCameraMove()
    {
        updateScaleView();
    }

    /**
     * The scale bar needs both zoom and latitude because metres per pixel shrink toward the poles
     * on this projection.
     */
    private void updateScaleView()
    {
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude);
    }

    @Override
    public void onChanged(List<MapData> mapDataList)
    {
        // Emptying the deque makes any worker still running see it is no longer first and stop at
        // its next check.
        lockDeque.clear();

        // A pending cancel is consumed here and the current map is left untouched.
        if (cancelWork.getAndSet(false))
            return;

        googleMap.clear();
        polylines.clear();
        clusterManager.clearItems();
        clusterItems.clear();

        if (noDataSnackbar != null && noDataSnackbar.isShown())
            noDataSnackbar.dismiss();

        if (mapDataList == null || mapDataList.isEmpty())
        {
            // Clustering with no items removes markers already rendered by the cluster manager.
            clusterManager.cluster();
            noDataSnackbar = Snackbar.make(requireActivity().findViewById(R.id.drawer_layout_main), R.string.no_data_available, Snackbar.LENGTH_LONG);
            noDataSnackbar.show();
        }
        else
        {
            boolean showTracks = Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(requireContext().getString(R.string.user_preference_map_show_tracks), true);

            // Settings are read on the main thread and passed in, so the worker does not read
            // preferences itself; the 3 dp track width becomes pixels for the current display.
            createMarkerAndPolylines(
                    mapDataList,
                    showTracks,
                    UiUtil.dpToPx(3, requireActivity()),
                    Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(getString(R.string.user_preference_use_utc), true),
                    Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(getString(R.string.user_preference_use_utm), false)
                );
        }
    }

    /**
     * Prompts the user for permission to use fine location.
     */
    private void getLocationPermission()
    {
        // When permission is already granted, the location layer and updates start at once;
        // otherwise the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            locationPermissionGranted = true;
            updateLocationUI();
            getDeviceLocation();
        }
        else
            requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION);
    }

    /**
     * Handles the result of the request for fine location permission
     * @param requestCode The request code that was used to request the permission.
     * @param permissions The requested permissions.
     * @param grantResults Actual results from requested permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Starts from denied, so a mismatched code or an empty result array, as when the dialog is
        // dismissed, leaves location disabled.
        locationPermissionGranted = false;

        if (requestCode == REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            locationPermissionGranted = true;

        // Runs even when denied, which turns the location layer and button off.
        updateLocationUI();
        getDeviceLocation();
    }

    /**
     * Shows the users location on the map
     */
    private void updateLocationUI()
    {
        if (googleMap == null)
            return;

        try
        {
            // Both the blue-dot layer and its button follow the permission flag, so revoking
            // permission hides them again.
            googleMap.setMyLocationEnabled(locationPermissionGranted);
            googleMap.getUiSettings().setMyLocationButtonEnabled(locationPermissionGranted);
        }
        catch (SecurityException e)
        {
            ErrorDialogHandler.showErrorDialogInMain(viewModel, getString(R.string.dialog_error_permission_location, e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Sets up a location request in case the users location updates
     */
    private void getDeviceLocation()
    {
        try
        {
            // Without permission nothing is requested, and no error dialog is shown.
            if (locationPermissionGranted)
            {
                LocationRequest locationRequest = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setInterval(5000); // interval of 5 seconds

                // Uses the client created in onMapReady; the updates keep running until
                // onDestroyView removes this callback.
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
            }
        }
        catch (SecurityException e)
        {
            ErrorDialogHandler.showErrorDialogInMain(viewModel, getString(R.string.dialog_error_permission_location, e.getMessage()));
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        if (item.getItemId() == R.id.action_map_options_layer_satellite ||
                item.getItemId() == R.id.action_map_options_layer_terrain ||
                item.getItemId() == R.id.action_map_options_layer_roadmap ||
                item.getItemId() == R.id.action_map_options_layer_hybrid)
        {
            mapOptionsLayerClick(item);
            return true;
        }
        else if (item.getItemId() == R.id.action_map_options_clustering_on ||
                item.getItemId() == R.id.action_map_options_clustering_reduced ||
                item.getItemId() == R.id.action_map_options_clustering_off)
        {
            clusterOptionsClick(item);
            return true;
        }
        else if (item.getItemId() == R.id.action_map_options_show_tracks)
        {
            // Only the checkbox and preference change here; the preference listener then shows or
            // hides the polylines.
            showTracksMenuItem.setChecked(!showTracksMenuItem.isChecked());

            Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).edit()
                    .putBoolean(getString(R.string.user_preference_map_show_tracks), showTracksMenuItem.isChecked())
                    .apply();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void mapOptionsLayerClick(MenuItem item)
    {
        // Select map layer
        item.setChecked(true);

        // Satellite is the fallback when the item is none of the other three layers.
        MapType value = MapType.SATELLITE;

        if (item.getItemId() == R.id.action_map_options_layer_hybrid)
            value = MapType.HYBRID;
        else if (item.getItemId() == R.id.action_map_options_layer_roadmap)
            value = MapType.ROADMAP;
        else if (item.getItemId() == R.id.action_map_options_layer_terrain)
            value = MapType.TERRAIN;

        // The map type is applied only by the preference listener when this value is stored, not
        // here.
        value.store(Settings.getPreferences(requireContext(), viewModel.getUserAccountId()), requireContext());
    }

    private void clusterOptionsClick(MenuItem item)
    {
        // select clustering method
        item.setChecked(true);

        // Clustering on is the fallback for any item that is not off or reduced.
        MapClustering value = MapClustering.ON;

        if (item.getItemId() == R.id.action_map_options_clustering_off)
            value = MapClustering.OFF;
        else if (item.getItemId() == R.id.action_map_options_clustering_reduced)
            value = MapClustering.REDUCED;

        value.store(Settings.getPreferences(requireContext(), viewModel.getUserAccountId()), requireContext());
    }

    /**
     * Builds items on a new thread per call; stale threads are dropped via the deque and lock, and
     * the map is only touched inside runOnUiThread.
     */
    public void createMarkerAndPolylines(List<MapData> mapData, boolean showTracks, int trackWidthInPx, boolean useUtcTime, boolean useUtm)
    {
        new Thread(() ->
        {
            if (cancelWork.getAndSet(false))
                return;

            Thread thisThread = Thread.currentThread();
            // Pushed before locking, so a later caller becomes first while an earlier one still
            // waits, and the earlier one then returns right after acquiring the lock.
            lockDeque.addFirst(thisThread);
            lock.lock();

            try
            {
                // Rechecked after locking and inside both loops, so a newer request or an
                // onChanged call stops this one within one position.
                if (lockDeque.peekFirst() != thisThread)
                    return;

                if (cancelWork.getAndSet(false))
                    return;

                viewModel.startLoading();
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                clusterItems.clear();
                List<PolylineOptions> markerPolylines = new ArrayList<>();
                String latLonLabel = getString(R.string.map_marker_text_lat_lon);
                String utmLabel = getString(R.string.map_marker_text_utm);

                for (MapData md : mapData)
                {
                    if (lockDeque.peekFirst() != thisThread)
                        return;

                    if (cancelWork.getAndSet(false))
                        return;

                    // One polyline per track, with its visibility set from the preference at build
                    // time.
                    PolylineOptions polylineOptions = new PolylineOptions().color(md.color).width(trackWidthInPx).visible(showTracks);

                    // create marker and polylines
                    for (int i = 0; i < md.data.size(); i++)
                    {
                        if (lockDeque.peekFirst() != thisThread)
                            return;

                        if (cancelWork.getAndSet(false))
                            return;

                        @SuppressWarnings("UnnecessaryLocalVariable") LowMemoryPosition currentPosition = md.data.get(i);

                        Float latitude = currentPosition.latitude;
                        Float longitude = currentPosition.longitude;

                        // Positions without coordinates are skipped, but types still depend on the
                        // raw index, so if index 0 lacks coordinates that track has no NEWEST
                        // item.
                        if (latitude == null || longitude == null)
                            continue;

                        LatLng latlng = new LatLng(latitude, longitude);
                        polylineOptions.add(latlng);

                        // set type of item (to set image)
                        MapClusterItem.Type itemType = MapClusterItem.Type.NORMAL;

                        // Index 0 wins over the last-index check: a single-position track yields
                        // one NEWEST item; with three positions the types are NEWEST, NORMAL,
                        // OLDEST.
                        if (i == 0)
                            itemType = MapClusterItem.Type.NEWEST;
                        else if (i == md.data.size() - 1)
                            itemType = MapClusterItem.Type.OLDEST;

                        try
                        {
                            String timeZoneOffset = DataToDisplayTranslator.timeZoneOffset(currentPosition.acquisitionTime, requireContext());

                            MapClusterItem clusterItem = new MapClusterItem(
                                    latlng, //latLng,
                                    polylineOptions.getColor(), //color,
                                    itemType, //type,
                                    useUtcTime, //useUtcTime,
                                    useUtm, //useUtm,
                                    latLonLabel, //latLonLabel
                                    utmLabel, //utmLabel
                                    md.name, //name,
                                    currentPosition.acquisitionTime, //instant,
                                    timeZoneOffset, //timezoneOffset,
                                    currentPosition.altitude, //altitude,
                                    currentPosition.lightCondition, //lightCondition,
                                    currentPosition.utmEasting, //utmEasting,
                                    currentPosition.utmNorthing, //utmNorthing,
                                    currentPosition.utmZone, //utmZone,
                                    currentPosition.utmLetter, //utmLetter,
                                    requireContext() //context
                            );

                            clusterItems.add(clusterItem);
                            boundsBuilder.include(latlng);
                        }
                        catch (IllegalStateException e)
                        {
                            // stop when the offset or the context can't be resolved
                            return;
                        }
                    }

                    // Added even when every position was skipped, which gives a polyline with no
                    // points.
                    markerPolylines.add(polylineOptions);
                }

                if (lockDeque.peekFirst() != thisThread)
                    return;

                if (cancelWork.getAndSet(false))
                    return;

                // Read on the worker thread so the UI callback gets plain numbers, for example
                // 1080 × 1920 px becomes a 756 × 1344 px camera area below.
                int displayWidth = getResources().getDisplayMetrics().widthPixels;
                int displayHeight = getResources().getDisplayMetrics().heightPixels;

                // With no items, nothing is drawn; the finally block still stops the loading
                // indicator.
                if (!clusterItems.isEmpty())
                {
                    requireActivity().runOnUiThread(() ->
                    {
                        viewModel.stopLoading();

                        for (PolylineOptions markerPolyline : markerPolylines)
                        {
                            Polyline polyline = googleMap.addPolyline(markerPolyline);
                            polylines.add(polyline);
                        }

                        LatLngBounds bounds = boundsBuilder.build();

                        // map already shows these bounds: cluster directly
                        //noinspection ConstantConditions
                        if (googleMap.getProjection().getVisibleRegion().latLngBounds.equals(bounds))
                            setClusterItemsAndCluster();
                        else
                        {
                            // Animates over 2000 ms to fit the bounds into 70% of the display,
                            // without padding.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                                            bounds,
                                            (int) (displayWidth * 0.7),
                                            (int) (displayHeight * 0.7), 0),
                                    2000,
                                    new GoogleMap.CancelableCallback()
                                    {
                                        @Override
                                        public void onFinish()
                                        {
                                            // Clustering waits until the camera settles, so the
                                            // renderer works with the final view.
                                            setClusterItemsAndCluster();
                                        }

                                        @Override
                                        public void onCancel()
                                        {
                                            // Cancelled animations, for example after a user
                                            // gesture, still cluster so markers always appear.
                                            setClusterItemsAndCluster();
                                        }
                                    });
                        }
                    });
                }
            }
            finally
            {
                // Runs on every exit, including early returns, so the deque and lock never keep a
                // finished thread and the indicator is always stopped.
                lockDeque.remove(thisThread);
                lock.unlock();
                requireActivity().runOnUiThread(() -> viewModel.stopLoading());
            }
        }).start();
    }

    /**
     * Acts only when no worker is registered and no cancel is pending; a pending cancel is
     * consumed here and skips this round of clustering.
     */
    private void setClusterItemsAndCluster()
    {
        if (lockDeque.isEmpty() && !cancelWork.getAndSet(false))
        {
            // Held while copying clusterItems so a worker cannot clear or refill the list in the
            // middle.
            lock.lock();
            clusterManager.clearItems();
            clusterManager.addItems(clusterItems);
            clusterManager.cluster();
            lock.unlock();
        }
    }

    /**
     * Changes visibility only for polylines already on the map; ones built later take the
     * preference value from onChanged.
     */
    private void showTracks()
    {
        for (Polyline polyline : polylines)
            polyline.setVisible(true);
    }

    private void hideTracks()
    {
        for (Polyline polyline : polylines)
            polyline.setVisible(false);
    }
}
