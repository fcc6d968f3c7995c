/*
 * On an info window tap, builds a plain-text share message and opens the system share chooser with
 * it. The message holds a prefix string, the marker's snippet, and a location string formatted
 * with the marker's latitude and longitude.
 */
package com.brasara.inventa.ui.main;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.brasara.inventa.R;

public class MapInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

    private final Context context;

    public MapInfoWindowClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
        final LatLng position = marker.getPosition();
        final StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.share_string_prefix));
        sb.append(" Position\n");
        // A null snippet is appended as the text "null" by StringBuilder.
        sb.append(marker.getSnippet());
        sb.append("\n");
        sb.append(context.getString(R.string.share_location_gmaps_string, position.latitude, position.longitude));
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        sendIntent.setType("text/plain");
        // Passing a null chooser title leaves the system's default title.
        final Intent shareIntent = Intent.createChooser(sendIntent, null);
        context.startActivity(shareIntent);
    }

}
