/*
 * Renders map cluster items as markers and decides when groups of them collapse into clusters.
 * Items of type NEWEST and OLDEST get two prebuilt special icons made from the user preferences'
 * icon and color. Every other item gets a tinted copy of one marker drawable, cached per color.
 * Whether clusters are drawn depends on the clustering setting and the zoom level, and both are
 * pushed in from outside through setters. The zoom therefore only reflects the map once
 * setCurrentZoomLevel has been called before a re-cluster.
 */
package com.brasara.inventa.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.useraccount.UserPreferences;
import com.brasara.inventa.settings.MapClustering;
import com.brasara.inventa.ui.settings.SpecialMarkerPreferenceDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class MapClusterRenderer extends DefaultClusterRenderer<MapClusterItem> {

    /**
     * Map's maximum zoom, read once at construction; in the default clustering mode clusters only
     * appear below this zoom.
     */
    private final float maxZoomLevel;
    /**
     * Cache of normal-marker icons keyed by tint color, so each color's bitmap is drawn only once;
     * entries are never removed.
     */
    private final Map<Integer, BitmapDescriptor> icons = new HashMap<>();

    /**
     * Generator and content view for normal markers; getNormalIcon changes the view's tint before
     * each new icon is drawn, so this pair is shared state.
     */
    private final IconGenerator iconGenerator;
    private final ImageView imageView;
    /**
     * Separate generator and view for the newest and oldest icons, sized by special_marker_size
     * instead of marker_size.
     */
    private final IconGenerator specialIconGenerator;
    private final ImageView specialImageView;

    private MapClustering mapClustering;
    private UserPreferences userPreferences;

    private BitmapDescriptor iconNewest;
    private BitmapDescriptor iconOldest;

    /**
     * Zoom used for the clustering decision; it stays 0 until setCurrentZoomLevel is called.
     */
    private float currentZoomLevel;

    public MapClusterRenderer(final Context context, final GoogleMap map, final ClusterManager<MapClusterItem> clusterManager, final MapClustering mapClustering, final UserPreferences userPreferences) {
        super(context, map, clusterManager);
        maxZoomLevel = map.getMaxZoomLevel();
        this.mapClustering = mapClustering;
        this.userPreferences = userPreferences;
        setAnimation(false);

        // create view for special icons
        final int SPECIAL_ICON_SIZE = (int) context.getResources().getDimension(R.dimen.special_marker_size);
        specialIconGenerator = new IconGenerator(context);
        specialImageView = new ImageView(context);
        specialImageView.setLayoutParams(new ViewGroup.LayoutParams(SPECIAL_ICON_SIZE, SPECIAL_ICON_SIZE));
        // A null background leaves only the image view in each generated bitmap.
        specialIconGenerator.setBackground(null);
        specialIconGenerator.setContentView(specialImageView);

        // create view to generate icons for normal markers
        final int ICON_SIZE = (int) context.getResources().getDimension(R.dimen.marker_size);
        iconGenerator = new IconGenerator(context);
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ICON_SIZE, ICON_SIZE));
        iconGenerator.setBackground(null);
        iconGenerator.setContentView(imageView);

        // Requires userPreferences to be non-null here, since the special icons are read from its
        // marker fields.
        createSpecialIcons();

        // SRC_ATOP makes the color filter set in getNormalIcon paint only over the drawable's
        // visible pixels, so the marker keeps its shape.
        imageView.setImageResource(R.drawable.map_marker);
        imageView.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * New preferences rebuild both special icons at once; markers already on the map keep their
     * old icon until they are rendered or updated again.
     */
    public void setUserPreferences(final UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
        createSpecialIcons();
    }

    /**
     * Each color string goes through addHashtagToColorStringIfNecessary before Color.parseColor,
     * which throws IllegalArgumentException on a string it cannot parse.
     */
    private void createSpecialIcons() {
        iconNewest = BitmapDescriptorFactory.fromBitmap(
                SpecialMarkerPreferenceDialogFragment.getBitmap(specialIconGenerator, specialImageView, userPreferences.newestMarkerIcon,
                        Color.parseColor(SpecialMarkerPreferenceDialogFragment.addHashtagToColorStringIfNecessary(userPreferences.newestMarkerColor))));
        iconOldest = BitmapDescriptorFactory.fromBitmap(
                SpecialMarkerPreferenceDialogFragment.getBitmap(specialIconGenerator, specialImageView, userPreferences.oldestMarkerIcon,
                        Color.parseColor(SpecialMarkerPreferenceDialogFragment.addHashtagToColorStringIfNecessary(userPreferences.oldestMarkerColor))));
    }

    public void setCurrentZoomLevel(final float currentZoomLevel) {
        this.currentZoomLevel = currentZoomLevel;
    }

    public void setMapClustering(final MapClustering mapClustering) {
        this.mapClustering = mapClustering;
    }

    /**
     * The two special types return their prebuilt icons, and any other type falls through to the
     * per-color cache.
     */
    private BitmapDescriptor getIcon(final MapClusterItem item) {
        switch (item.type) {
            case OLDEST:
                return iconOldest;
            case NEWEST:
                return iconNewest;
            default:
                return getNormalIcon(item.color);
        }
    }

    /**
     * On the first call for a color, the shared imageView is tinted and rendered by iconGenerator,
     * and the result is cached. For example, a first call with red draws and stores an icon, and a
     * later call with red returns that same descriptor without drawing. The map and view are not
     * guarded, so calls must not overlap.
     */
    public BitmapDescriptor getNormalIcon(final int color) {
        if (!icons.containsKey(color)) {
            imageView.setColorFilter(color);
            icons.put(color, BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        }
        return icons.get(color);
    }

    @Override
    protected void onBeforeClusterItemRendered(@NonNull final MapClusterItem item, @NonNull final MarkerOptions markerOptions) {
        // Anchor 0.5, 0.5 centers the icon on the item position instead of the default
        // bottom-center anchor.
        markerOptions.snippet(item.getSnippet()).icon(getIcon(item)).anchor(0.5f, 0.5f);
    }

    @Override
    protected void onClusterItemUpdated(@NonNull final MapClusterItem item, @NonNull final Marker marker) {
        // Applies the same snippet, icon and anchor as onBeforeClusterItemRendered, so a reused
        // marker matches a freshly created one.
        marker.setSnippet(item.getSnippet());
        marker.setIcon(getIcon(item));
        marker.setAnchor(0.5f, 0.5f);
    }

    /**
     * OFF never clusters, REDUCED clusters up to zoom 15 inclusive, and any other value clusters
     * at every zoom below the map's maximum. With REDUCED, zoom 15 clusters while 15.5 does not.
     */
    private boolean shouldClusterBasedOnSetting() {
        switch (mapClustering) {
            case OFF:
                return false;
            case REDUCED:
                return currentZoomLevel <= 15f;
            default:
                return currentZoomLevel < maxZoomLevel;
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(final Cluster<MapClusterItem> cluster) {
        // Both the setting and the library's own cluster test must agree; the setting is checked
        // first and short-circuits.
        return shouldClusterBasedOnSetting() && super.shouldRenderAsCluster(cluster);
    }

}
