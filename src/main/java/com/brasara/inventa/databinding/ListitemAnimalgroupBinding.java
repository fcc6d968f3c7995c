/*
 * Binds the animal group row layout, in which the amount and name views are required and the
 * animals view is optional. bind looks them up in that order. A returned holder has non-null
 * amount and name and an animals field that may be null.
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

public final class ListitemAnimalgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Null when the layout has no animals view.
   */
  @Nullable
  public final TextView animals;

  @NonNull
  public final TextView name;

  private ListitemAnimalgroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @Nullable TextView animals, @NonNull TextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.animals = animals;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAnimalgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAnimalgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_animalgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAnimalgroupBinding bind(@NonNull View rootView) {
    // Animals is optional; the first missing required view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Between the two required checks id still holds R.id.amount. That is harmless because a
      // null animals never breaks, and id is reassigned before name is checked.
      TextView animals = ViewBindings.findChildViewById(rootView, R.id.animals);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast means a layout rooted in anything but a ConstraintLayout fails with
      // ClassCastException.
      return new ListitemAnimalgroupBinding((ConstraintLayout) rootView, amount, animals, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
