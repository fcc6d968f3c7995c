/*
 * Writes a check box's state straight into the default shared preferences, under the key given at
 * construction, once per change.
 */
package com.brasara.inventa.ui.authentication;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.preference.PreferenceManager;

/**
 * Listener for check boxes that updates user preference values directly
 * in the default shared preferences.
 */
public class AuthenticationSettingsCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    private final Context context;
    private final String preferenceString;

    public AuthenticationSettingsCheckBoxListener(Context context, String preferenceString) {
        this.context = context;
        this.preferenceString = preferenceString;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates the value in memory at once and writes it to disk in the background
        // without blocking the UI thread.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(preferenceString, isChecked).apply();
    }
}
