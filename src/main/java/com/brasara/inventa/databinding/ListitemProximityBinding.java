/*
 * Holds typed references to the proximity list item's five text views and two nested bindings for
 * its included loading background and progress bar. inflate creates the view tree and hands it to
 * bind. bind looks the children up in a fixed order, wraps the two included roots in their own
 * bindings, and throws with the resource name of the first missing id. The returned binding keeps
 * the root ConstraintLayout for getRoot.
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

public final class ListitemProximityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alive;

  @NonNull
  public final TextView animal;

  @NonNull
  public final TextView collar;

  /**
   * Binding of the child under R.id.loading_background, made in bind from that child view.
   */
  @NonNull
  public final LoadingBackgroundBinding loadingBackground;

  @NonNull
  public final LoadingProgressbarBinding loadingProgressbar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView transmitter;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ListitemProximityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alive,
      @NonNull TextView animal, @NonNull TextView collar,
      @NonNull LoadingBackgroundBinding loadingBackground,
      @NonNull LoadingProgressbarBinding loadingProgressbar, @NonNull TextView time,
      @NonNull TextView transmitter) {
    this.rootView = rootView;
    this.alive = alive;
    this.animal = animal;
    this.collar = collar;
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
  public static ListitemProximityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given layout params from a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag check below; if attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.listitem_proximity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProximityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alive;
      TextView alive = ViewBindings.findChildViewById(rootView, id);
      if (alive == null) {
        break missingId;
      }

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

      id = R.id.loading_background;
      // A plain View is enough here because the child is only passed on to its own binding class.
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }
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

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new ListitemProximityBinding((ConstraintLayout) rootView, alive, animal, collar,
          binding_loadingBackground, binding_loadingProgressbar, time, transmitter);
    }
    // id holds the last value set before the break. With alive present but animal missing, the
    // message names animal, and collar onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
