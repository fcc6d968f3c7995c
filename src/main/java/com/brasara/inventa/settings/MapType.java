/*
 * Lists map layers, each pairing a menu item id with the GoogleMap map type constant it selects,
 * and saves the chosen layer in SharedPreferences as its ordinal.
 */
package com.brasara.inventa.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;
import com.brasara.inventa.R;

public enum MapType {
	/**
	 * Keep this order: layers persist by ordinal, so SATELLITE at index 0 is the default, and a
	 * stored number outside 0 to 3 makes load throw.
	 */
	SATELLITE(R.id.action_map_options_layer_satellite, GoogleMap.MAP_TYPE_SATELLITE),
	TERRAIN(R.id.action_map_options_layer_terrain, GoogleMap.MAP_TYPE_TERRAIN),
	ROADMAP(R.id.action_map_options_layer_roadmap, GoogleMap.MAP_TYPE_NORMAL),
	HYBRID(R.id.action_map_options_layer_hybrid, GoogleMap.MAP_TYPE_HYBRID);

	public final int menuItemId;
	public final int mapType;

	MapType(int menuItemId, int mapType) {
		this.menuItemId = menuItemId;
		this.mapType = mapType;
	}

	public static String getKey(Context context) {
		return context.getString(R.string.user_preference_map_type);
	}

	public static MapType load(SharedPreferences sharedPreferences, Context context) {
		return Settings.load(sharedPreferences, getKey(context), 0, values());
	}

	public void store(SharedPreferences sharedPreferences, Context context) {
		Settings.store(sharedPreferences, getKey(context), ordinal());
	}
}
