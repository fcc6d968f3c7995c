/*
 * Supplies the contents of marker info windows by reusing one inflated layout and replacing only
 * its snippet text. Returning null from getInfoWindow keeps the map's default window frame.
 */
package com.brasara.inventa.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.brasara.inventa.R;

public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final LinearLayout mapInfoWindow;
    private final TextView snippet;

    public MapInfoWindowAdapter(final Context context) {
        // Inflated once with no parent, then refilled for every marker instead of being inflated
        // again.
        this.mapInfoWindow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.map_info_window, null);
        this.snippet = mapInfoWindow.findViewById(R.id.snippet);
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        final String contents = marker.getSnippet();
        // Markers without a snippet return null, so the map falls back to its default contents.
        if (contents == null) return null;
        snippet.setText(contents);
        return mapInfoWindow;
    }

}
