/*
 * Binds the deployment list row, exposing animal and collar text views as required fields and
 * start and end as nullable ones. bind fails only when animal or collar is missing. The two date
 * views are taken as found, so a layout variant without them still yields a binding whose end and
 * start are null.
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

public final class ListitemDeploymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animal;

  @NonNull
  public final TextView collar;

  /**
   * Null when the layout variant has no R.id.end, and the same holds for start below.
   */
  @Nullable
  public final TextView end;

  @Nullable
  public final TextView start;

  private ListitemDeploymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView animal,
      @NonNull TextView collar, @Nullable TextView end, @Nullable TextView start) {
    this.rootView = rootView;
    this.animal = animal;
    this.collar = collar;
    this.end = end;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDeploymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDeploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_deployment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDeploymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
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

      // Optional views, not present in every layout variant
      TextView end = ViewBindings.findChildViewById(rootView, R.id.end);

      TextView start = ViewBindings.findChildViewById(rootView, R.id.start);

      // Reached with animal and collar checked. end and start are passed through even when null,
      // which the constructor's nullable parameters allow.
      return new ListitemDeploymentBinding((ConstraintLayout) rootView, animal, collar, end, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
