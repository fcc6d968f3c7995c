/*
 * Binds the last-reception list row. Its ConstraintLayout root holds collar, event type, trap and
 * three time text views, a guideline, and two loading children that are exposed as nested
 * bindings. bind resolves the nine children in a fixed order, wrapping the two loading children in
 * their own binding types as soon as each is found, and throws on the first required child it
 * cannot find. inflate builds the row and then runs the same bind, so callers get either a fully
 * populated instance or an exception.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class ListitemLastReceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collar;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final Guideline guideline;

  /**
   * Wraps the loading_background child rather than exposing the raw view, so its children are
   * reached through this binding.
   */
  @NonNull
  public final LoadingBackgroundBinding loadingBackground;

  @NonNull
  public final LoadingProgressbarBinding loadingProgressbar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeUnit;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView trap;

  /**
   * Private, because bind is the only caller; it passes nested bindings, not raw views, for the
   * two loading children.
   */
  private ListitemLastReceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collar, @NonNull TextView eventType, @NonNull Guideline guideline,
      @NonNull LoadingBackgroundBinding loadingBackground,
      @NonNull LoadingProgressbarBinding loadingProgressbar, @NonNull TextView time,
      @NonNull TextView timeUnit, @NonNull TextView timeValue, @NonNull TextView trap) {
    this.rootView = rootView;
    this.collar = collar;
    this.eventType = eventType;
    this.guideline = guideline;
    this.loadingBackground = loadingBackground;
    this.loadingProgressbar = loadingProgressbar;
    this.time = time;
    this.timeUnit = timeUnit;
    this.timeValue = timeValue;
    this.trap = trap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLastReceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLastReceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_last_reception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLastReceptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.collar;
      TextView collar = ViewBindings.findChildViewById(rootView, id);
      if (collar == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading_background;
      // Kept as a plain View, since it is only handed to LoadingBackgroundBinding.bind below.
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. If it throws, that
      // exception leaves this method directly, not through the missingId path.
      LoadingBackgroundBinding binding_loadingBackground = LoadingBackgroundBinding.bind(loadingBackground);

      id = R.id.loading_progressbar;
      View loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }
      LoadingProgressbarBinding binding_loadingProgressbar = LoadingProgressbarBinding.bind(loadingProgressbar);

      // Lookups continue after the nested binds. id is reset here, so a missing time view is still
      // reported under its own name.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_unit;
      TextView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.trap;
      TextView trap = ViewBindings.findChildViewById(rootView, id);
      if (trap == null) {
        break missingId;
      }

      return new ListitemLastReceptionBinding((ConstraintLayout) rootView, collar, eventType,
          guideline, binding_loadingBackground, binding_loadingProgressbar, time, timeUnit,
          timeValue, trap);
    }
    // id names the failed lookup. For example, if every view up to time_value exists but trap does
    // not, the message names trap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
