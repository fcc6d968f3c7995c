package com.brasara.inventa.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
	/** Load the {@link SharedPreferences} value identified by <code>key</code>.
	  * @param defaultValueIndex The default value as the index in <code>values</code>. */
	static <T> T load(SharedPreferences sharedPreferences, String key, int defaultValueIndex, T[] values) {
		// A stored index outside values, for example after constants were removed, throws
		// ArrayIndexOutOfBoundsException.
		return values[sharedPreferences.getInt(key, defaultValueIndex)];
	}

	static void store(SharedPreferences sharedPreferences, String key, int value) {
		sharedPreferences.edit().putInt(key, value).apply();
	}

	/**
	 * One preferences file per user account, so settings of different accounts never mix.
	 */
	public static String getPreferencesName(Context context, long userAccountId) {
		return context.getPackageName() + "_preferences_" + userAccountId;
	}

	public static SharedPreferences getPreferences(Context context, long userAccountId) {
		return context.getSharedPreferences(getPreferencesName(context, userAccountId), Context.MODE_PRIVATE);
	}
}
