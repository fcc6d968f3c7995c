/*
 * Binds the interval preference layout to three NumberPicker references for days, hours and
 * minutes. inflate creates the view tree and passes the root to bind. bind resolves the pickers in
 * that order and builds the holder only when all three exist.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class IntervalPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker intervalDays;

  @NonNull
  public final NumberPicker intervalHours;

  @NonNull
  public final NumberPicker intervalMinutes;

  private IntervalPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker intervalDays, @NonNull NumberPicker intervalHours,
      @NonNull NumberPicker intervalMinutes) {
    this.rootView = rootView;
    this.intervalDays = intervalDays;
    this.intervalHours = intervalHours;
    this.intervalMinutes = intervalMinutes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntervalPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntervalPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps root as the layout's own root view. Any requested
    // attachment follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.interval_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntervalPreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Example: if interval_days is found but interval_hours is not, the break leaves id at
    // R.id.interval_hours. interval_minutes is then never searched, and the message cites the
    // hours picker.
    missingId: {
      id = R.id.interval_days;
      NumberPicker intervalDays = ViewBindings.findChildViewById(rootView, id);
      if (intervalDays == null) {
        break missingId;
      }

      id = R.id.interval_hours;
      NumberPicker intervalHours = ViewBindings.findChildViewById(rootView, id);
      if (intervalHours == null) {
        break missingId;
      }

      id = R.id.interval_minutes;
      NumberPicker intervalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (intervalMinutes == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException.
      return new IntervalPreferenceBinding((ConstraintLayout) rootView, intervalDays, intervalHours,
          intervalMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
