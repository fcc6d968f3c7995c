/*
 * Holds typed references to the separation list item's seven text views and nested bindings for
 * its included loading background and progress bar. The inflate overloads build the tree and pass
 * it to bind. bind finds each child by id in a fixed order, wraps the two included roots in their
 * own bindings, and at the first id it cannot find, throws with that id's resource name. The root
 * ConstraintLayout is returned by getRoot.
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

public final class ListitemSeparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alive;

  @NonNull
  public final TextView animal;

  @NonNull
  public final TextView collar;

  @NonNull
  public final TextView eventType;

  /**
   * Binding for the child under R.id.loading_background, created in bind.
   */
  @NonNull
  public final LoadingBackgroundBinding loadingBackground;

  @NonNull
  public final LoadingProgressbarBinding loadingProgressbar;

  @NonNull
  public final TextView received;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView transmitter;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private ListitemSeparationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alive,
      @NonNull TextView animal, @NonNull TextView collar, @NonNull TextView eventType,
      @NonNull LoadingBackgroundBinding loadingBackground,
      @NonNull LoadingProgressbarBinding loadingProgressbar, @NonNull TextView received,
      @NonNull TextView time, @NonNull TextView transmitter) {
    this.rootView = rootView;
    this.alive = alive;
    this.animal = animal;
    this.collar = collar;
    this.eventType = eventType;
    this.loadingBackground = loadingBackground;
    this.loadingProgressbar = loadingProgressbar;
    this.received = received;
    this.time = time;
    this.transmitter = transmitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches below only on request; passing true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.listitem_separation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSeparationBinding bind(@NonNull View rootView) {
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

      id = R.id.event_type;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.loading_background;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }
      // Created as soon as its child is found, before the later lookups; if a later view is
      // missing, this binding is dropped along with the exception.
      LoadingBackgroundBinding binding_loadingBackground = LoadingBackgroundBinding.bind(loadingBackground);

      id = R.id.loading_progressbar;
      View loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }
      // Same step for the progress bar include, under R.id.loading_progressbar.
      LoadingProgressbarBinding binding_loadingProgressbar = LoadingProgressbarBinding.bind(loadingProgressbar);

      id = R.id.received;
      TextView received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListitemSeparationBinding((ConstraintLayout) rootView, alive, animal, collar,
          eventType, binding_loadingBackground, binding_loadingProgressbar, received, time,
          transmitter);
    }
    // id names the lookup that broke out. For example, if every view through loading_progressbar
    // is present but received is not, the message names received, and time and transmitter are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
