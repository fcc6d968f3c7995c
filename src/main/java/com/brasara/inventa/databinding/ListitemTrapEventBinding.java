/*
 * Wraps one inflated trap-event list row and gives typed references to its eight text views and
 * its two included loading views, so callers can fill the row without repeated id lookups. Both
 * inflate overloads end in bind, which is also the entry point for a row view inflated elsewhere.
 * bind either returns an instance with every public field set or throws, so no field is left null.
 * The two included loading views are exposed as their own bindings rather than as raw views.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

/**
 * A view binding class for the listitem_trap_event layout file.
 *
 * To inflate the layout, call ListitemTrapEventBinding.inflate(LayoutInflater).
 */
@SuppressWarnings("all")
public final class ListitemTrapEventBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the passed view to ConstraintLayout, so the layout's top element
   * must be one or bind throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animal;

  /**
   * Nested binding over the included loading background, built from the child view found under the
   * loading_background id.
   */
  @NonNull
  public final LoadingBackgroundBinding loadingBackground;

  @NonNull
  public final LoadingProgressbarBinding loadingProgressbar;

  @NonNull
  public final TextView sensor;

  @NonNull
  public final TextView sequenceNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeSinceTrigger;

  @NonNull
  public final TextView trap;

  @NonNull
  public final TextView triggered;

  private ListitemTrapEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView animal,
      @NonNull LoadingBackgroundBinding loadingBackground,
      @NonNull LoadingProgressbarBinding loadingProgressbar, @NonNull TextView sensor,
      @NonNull TextView sequenceNumber, @NonNull TextView time,
      @NonNull TextView timeSinceTrigger, @NonNull TextView trap, @NonNull TextView triggered) {
    this.rootView = rootView;
    this.animal = animal;
    this.loadingBackground = loadingBackground;
    this.loadingProgressbar = loadingProgressbar;
    this.sensor = sensor;
    this.sequenceNumber = sequenceNumber;
    this.time = time;
    this.timeSinceTrigger = timeSinceTrigger;
    this.trap = trap;
    this.triggered = triggered;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTrapEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTrapEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the return value while the parent still supplies
    // layout params; when attachToParent is true the row is added by hand, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.listitem_trap_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTrapEventBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a required view is absent the break
    // leaves id naming exactly that view for the error message below.
    missingId: {
      id = R.id.animal;
      TextView animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

      id = R.id.loading_background;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }
      // The included view is bound only after its null check, and LoadingBackgroundBinding.bind
      // casts it to LinearLayout, so the include's root must be that type.
      LoadingBackgroundBinding binding_loadingBackground = LoadingBackgroundBinding.bind(loadingBackground);

      id = R.id.loading_progressbar;
      View loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }
      LoadingProgressbarBinding binding_loadingProgressbar = LoadingProgressbarBinding.bind(loadingProgressbar);

      id = R.id.sensor;
      TextView sensor = ViewBindings.findChildViewById(rootView, id);
      if (sensor == null) {
        break missingId;
      }

      id = R.id.sequence_number;
      TextView sequenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (sequenceNumber == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_since_trigger;
      TextView timeSinceTrigger = ViewBindings.findChildViewById(rootView, id);
      if (timeSinceTrigger == null) {
        break missingId;
      }

      id = R.id.trap;
      TextView trap = ViewBindings.findChildViewById(rootView, id);
      if (trap == null) {
        break missingId;
      }

      id = R.id.triggered;
      TextView triggered = ViewBindings.findChildViewById(rootView, id);
      if (triggered == null) {
        break missingId;
      }

      return new ListitemTrapEventBinding((ConstraintLayout) rootView, animal,
          binding_loadingBackground, binding_loadingProgressbar, sensor, sequenceNumber, time,
          timeSinceTrigger, trap, triggered);
    }
    // Reached only through a break; for example, if every view up to time_since_trigger is found
    // but trap is not, id holds R.id.trap and the message names trap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
