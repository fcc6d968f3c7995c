/*
 * Holds typed references to the views of the mortality implant list item, so callers reach its
 * text fields and two nested loading bindings without looking them up again. The inflate overloads
 * build the view tree and pass it to bind. bind finds each required child by id, wraps the two
 * included loading views in their own bindings, and stops at the first id it cannot find, throwing
 * with that id's name. Instances come only from bind, so each text view has been found before it
 * is stored.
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

public final class ListitemMortalityImplantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animal;

  @NonNull
  public final TextView collar;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView heartRate;

  @NonNull
  public final LoadingBackgroundBinding loadingBackground;

  @NonNull
  public final LoadingProgressbarBinding loadingProgressbar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView transmitter;

  /**
   * Private so that only bind can create an instance, after every lookup has succeeded.
   */
  private ListitemMortalityImplantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animal, @NonNull TextView collar, @NonNull TextView eventType,
      @NonNull TextView heartRate, @NonNull LoadingBackgroundBinding loadingBackground,
      @NonNull LoadingProgressbarBinding loadingProgressbar, @NonNull TextView time,
      @NonNull TextView transmitter) {
    this.rootView = rootView;
    this.animal = animal;
    this.collar = collar;
    this.eventType = eventType;
    this.heartRate = heartRate;
    this.loadingBackground = loadingBackground;
    this.loadingProgressbar = loadingProgressbar;
    this.time = time;
    this.transmitter = transmitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMortalityImplantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMortalityImplantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so parent only supplies layout params during
    // inflation. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.listitem_mortality_implant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMortalityImplantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animal;
      TextView animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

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

      id = R.id.heart_rate;
      TextView heartRate = ViewBindings.findChildViewById(rootView, id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.loading_background;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }
      // The included layout's root is handed to LoadingBackgroundBinding.bind, so its children are
      // reached through one nested binding field.
      LoadingBackgroundBinding binding_loadingBackground = LoadingBackgroundBinding.bind(loadingBackground);

      id = R.id.loading_progressbar;
      View loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }
      LoadingProgressbarBinding binding_loadingProgressbar = LoadingProgressbarBinding.bind(loadingProgressbar);

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.transmitter;
      TextView transmitter = ViewBindings.findChildViewById(rootView, id);
      if (transmitter == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new ListitemMortalityImplantBinding((ConstraintLayout) rootView, animal, collar,
          eventType, heartRate, binding_loadingBackground, binding_loadingProgressbar, time,
          transmitter);
    }
    // Reached only through a break, so id holds the first missing view. For example, if animal and
    // collar are found but event_type is not, the message names event_type and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
