/*
 * Lists map clustering levels, each tied to a menu item id, and saves the chosen level in
 * SharedPreferences as its ordinal.
 */
package com.brasara.inventa.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.brasara.inventa.R;

public enum MapClustering {
	/**
	 * Keep this order: levels persist by ordinal, and ON at index 0 is what load returns when
	 * nothing is stored yet.
	 */
	ON(R.id.action_map_options_clustering_on),
	REDUCED(R.id.action_map_options_clustering_reduced),
	OFF(R.id.action_map_options_clustering_off);
	public final int menuItemId;

	MapClustering(int menuItemId) {
		this.menuItemId = menuItemId;
	}

	public static String getKey(Context context) {
		return context.getString(R.string.user_preference_map_clustering);
	}

	public static MapClustering load(SharedPreferences sharedPreferences, Context context) {
		return Settings.load(sharedPreferences, getKey(context), 0, values());
	}

	public void store(SharedPreferences sharedPreferences, Context context) {
		Settings.store(sharedPreferences, getKey(context), ordinal());
	}
}
