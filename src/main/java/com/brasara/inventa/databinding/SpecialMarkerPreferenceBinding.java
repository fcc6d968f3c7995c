/*
 * Holds typed references to the views of the special_marker_preference layout: a colour button, a
 * result image and a type spinner, each with a text label, under a ConstraintLayout root. inflate
 * builds the layout and hands it to bind. bind looks up every required child by id in a fixed
 * order and either returns a binding or throws naming the first view it could not find. All fields
 * are final and set once by the private constructor, so a binding object exists only after every
 * lookup has succeeded.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class SpecialMarkerPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button specialMarkerPreferenceColor;

  @NonNull
  public final TextView specialMarkerPreferenceColorLabel;

  @NonNull
  public final ImageView specialMarkerPreferenceResult;

  @NonNull
  public final TextView specialMarkerPreferenceResultLabel;

  @NonNull
  public final Spinner specialMarkerPreferenceType;

  @NonNull
  public final TextView specialMarkerPreferenceTypeLabel;

  private SpecialMarkerPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button specialMarkerPreferenceColor, @NonNull TextView specialMarkerPreferenceColorLabel,
      @NonNull ImageView specialMarkerPreferenceResult,
      @NonNull TextView specialMarkerPreferenceResultLabel, @NonNull Spinner specialMarkerPreferenceType,
      @NonNull TextView specialMarkerPreferenceTypeLabel) {
    this.rootView = rootView;
    this.specialMarkerPreferenceColor = specialMarkerPreferenceColor;
    this.specialMarkerPreferenceColorLabel = specialMarkerPreferenceColorLabel;
    this.specialMarkerPreferenceResult = specialMarkerPreferenceResult;
    this.specialMarkerPreferenceResultLabel = specialMarkerPreferenceResultLabel;
    this.specialMarkerPreferenceType = specialMarkerPreferenceType;
    this.specialMarkerPreferenceTypeLabel = specialMarkerPreferenceTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialMarkerPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialMarkerPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, then adds the root by
    // hand, so the parent's layout parameters are still used. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.special_marker_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialMarkerPreferenceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the return and falls
    // through to the exception below. The order of the lookups decides which id is reported when
    // several views are missing.
    missingId: {
      id = R.id.special_marker_preference_color;
      Button specialMarkerPreferenceColor = ViewBindings.findChildViewById(rootView, R.id.special_marker_preference_color);
      if (specialMarkerPreferenceColor == null) {
        break missingId;
      }

      id = R.id.special_marker_preference_color_label;
      TextView specialMarkerPreferenceColorLabel = ViewBindings.findChildViewById(rootView, R.id.special_marker_preference_color_label);
      if (specialMarkerPreferenceColorLabel == null) {
        break missingId;
      }

      id = R.id.special_marker_preference_result;
      ImageView specialMarkerPreferenceResult = ViewBindings.findChildViewById(rootView, R.id.special_marker_preference_result);
      if (specialMarkerPreferenceResult == null) {
        break missingId;
      }

      id = R.id.special_marker_preference_result_label;
      TextView specialMarkerPreferenceResultLabel = ViewBindings.findChildViewById(rootView, R.id.special_marker_preference_result_label);
      if (specialMarkerPreferenceResultLabel == null) {
        break missingId;
      }

      id = R.id.special_marker_preference_type;
      Spinner specialMarkerPreferenceType = ViewBindings.findChildViewById(rootView, R.id.special_marker_preference_type);
      if (specialMarkerPreferenceType == null) {
        break missingId;
      }

      id = R.id.special_marker_preference_type_label;
      TextView specialMarkerPreferenceTypeLabel = ViewBindings.findChildViewById(rootView, R.id.special_marker_preference_type_label);
      if (specialMarkerPreferenceTypeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a ConstraintLayout,
      // even when every child was found.
      return new SpecialMarkerPreferenceBinding((ConstraintLayout) rootView,
          specialMarkerPreferenceColor, specialMarkerPreferenceColorLabel,
          specialMarkerPreferenceResult, specialMarkerPreferenceResultLabel,
          specialMarkerPreferenceType, specialMarkerPreferenceTypeLabel);
    }
    // Turns the numeric id into its resource name so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
