package com.brasara.inventa.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.brasara.inventa.R;

/**
 * A {@link androidx.fragment.app.DialogFragment} that allows the user to enter an interval in a time format.
 * Uses multiple {@link android.widget.NumberPicker}.
 * @see IntervalPreference
 */
public class IntervalPreferenceDialogFragment extends PreferenceDialogFragmentCompat {

  private NumberPicker days;
  private NumberPicker hours;
  private NumberPicker minutes;

  /**
   * Creates a new instance of this dialog fragment and generates a bundle with the preference's key to identify the dialog.
   * @param key the preference's key
   * @return the created PreferenceDialogFragment
   */
  public static IntervalPreferenceDialogFragment newInstance(String key) {
    IntervalPreferenceDialogFragment fragment = new IntervalPreferenceDialogFragment();
    Bundle b = new Bundle(1);
    b.putString(ARG_KEY, key);
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  protected void onBindDialogView(@NonNull View view) {
    super.onBindDialogView(view);
    // These ids must exist in the interval_preference layout, or the setters below throw a
    // NullPointerException.
    days = view.findViewById(R.id.interval_days);
    hours = view.findViewById(R.id.interval_hours);
    minutes = view.findViewById(R.id.interval_minutes);

    days.setMinValue(0);
    hours.setMinValue(0);
    minutes.setMinValue(0);

    // Thirty days is the largest value the dialog can enter; a stored interval longer than that
    // leaves the picker clamped at its maximum.
    days.setMaxValue(30);
    hours.setMaxValue(23);
    minutes.setMaxValue(59);

    IntervalPreference preference = (IntervalPreference) getPreference();
    // The maximums must be set before the values, because NumberPicker clamps a value to its
    // current range.
    days.setValue(IntervalPreference.getDays(preference.getInterval()));
    hours.setValue(IntervalPreference.getHours(preference.getInterval()));
    minutes.setValue(IntervalPreference.getMinutes(preference.getInterval()));
  }

  @Override
  public void onDialogClosed(boolean positiveResult) {
    // The L suffixes keep the sums in long arithmetic, so a cancelled dialog leaves the stored
    // value untouched and a confirmed one replaces it with at most 30 days, 23 hours and 59
    // minutes.
    if (positiveResult) {
      ((IntervalPreference)getPreference())
              .setInterval(
              days.getValue() * 86400000L +
              hours.getValue() * 3600000L +
              minutes.getValue() * 60000L);
    }
  }
}
