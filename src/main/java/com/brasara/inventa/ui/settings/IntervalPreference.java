package com.brasara.inventa.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.brasara.inventa.R;

/**
 * A {@link DialogPreference} inside the settings screen that allows the user to enter an interval in a time format.
 * Contains multiple {@link android.widget.NumberPicker} inside.
 * @see IntervalPreferenceDialogFragment
 */
public class IntervalPreference extends DialogPreference {

  /**
   * Instantiates a new Interval preference.
   *
   * @param context      the context
   * @param attrs        the attributes
   * @param defStyleAttr the def style attributes
   * @param defStyleRes  the def style res
   */
  public IntervalPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Instantiates a new Interval preference.
   *
   * @param context      the context
   * @param attrs        the attributes
   * @param defStyleAttr the def style attributes
   */
  public IntervalPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Instantiates a new Interval preference.
   *
   * @param context the context
   * @param attrs   the attributes
   */
  public IntervalPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Instantiates a new Interval preference.
   *
   * @param context the context
   */
  public IntervalPreference(Context context) {
    super(context);
  }

  @Override
  public CharSequence getPositiveButtonText() {
    return getContext().getString(R.string.ok);
  }

  @Override
  public CharSequence getNegativeButtonText() {
    return getContext().getString(R.string.cancel);
  }

  /**
   * Extracts the hours component (0-23) of a period of time in milliseconds.
   * @param interval the time interval in milliseconds
   * @return the hours perceived in the milliseconds, or 0 for a negative interval
   */
  public static int getHours(long interval) {
    // The three getters split one interval so that days*86400000 + hours*3600000 + minutes*60000
    // rebuilds it, dropping seconds; for example 90061000 ms gives 1 day, 1 hour and 1 minute.
    if (interval < 0) return 0;
    else return (int)(interval / 3600000 % 24);
  }

  /**
   * Extracts the minutes component (0-59) of a period of time in milliseconds.
   * @param interval the time interval in milliseconds
   * @return the minutes perceived in the milliseconds, or 0 for a negative interval
   */
  public static int getMinutes(long interval) {
    if (interval < 0) return 0;
    else return (int)(interval / 60000 % 60);
  }

  /**
   * Converts a period of time in milliseconds to whole days.
   * @param interval the time interval in milliseconds
   * @return the days perceived in the milliseconds, or 0 for a negative interval
   */
  public static int getDays(long interval) {
    if (interval < 0) return 0;
    else return (int)(interval / 86400000);
  }

  /**
   * Gets the persisted interval as milliseconds.
   * @return the interval in milliseconds
   */
  public Long getInterval() {
    // A preference that was never stored reads as 0 ms, which the dialog shows as 0 days, 0 hours
    // and 0 minutes.
    return getPersistedLong(0);
  }

  /**
   * Overwrites the persisted interval presumably by an {@link com.brasara.inventa.ui.settings.IntervalPreferenceDialogFragment}.
   * @param interval the new interval in milliseconds
   */
  public void setInterval(Long interval) {
    // Auto-unboxing here means a null interval throws a NullPointerException.
    persistLong(interval);
  }

  @Override
  public int getDialogLayoutResource() {
    return R.layout.interval_preference;
  }
}
