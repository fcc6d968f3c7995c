/*
 * Binds the deployment row variant that carries dates, where the animal, collar, end and start
 * text views are all required. Unlike the plain deployment binding, bind checks end and start too,
 * so a root missing either throws instead of producing null fields. inflate creates the row from
 * its own layout and then defers to bind.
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

public final class ListitemDeploymentWithDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animal;

  @NonNull
  public final TextView collar;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView start;

  /**
   * Every argument here has already passed a null check in bind.
   */
  private ListitemDeploymentWithDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animal, @NonNull TextView collar, @NonNull TextView end,
      @NonNull TextView start) {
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
  public static ListitemDeploymentWithDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDeploymentWithDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_deployment_with_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDeploymentWithDatesBinding bind(@NonNull View rootView) {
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

      // end and start are checked like the others. id is updated first, so a missing one is named
      // correctly in the exception.
      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new ListitemDeploymentWithDatesBinding((ConstraintLayout) rootView, animal, collar,
          end, start);
    }
    // Only reached via break. With animal, collar and end present but start absent, id is
    // R.id.start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
