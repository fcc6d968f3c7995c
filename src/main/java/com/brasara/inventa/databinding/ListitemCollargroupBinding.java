/*
 * Binds the collar-group list row, exposing its amount, collars and name text views as fields.
 * inflate creates the row and hands the root to bind. bind checks amount and name and throws if
 * either is absent, while collars is looked up without a check and may be null.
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

public final class ListitemCollargroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Null when the inflated layout variant lacks R.id.collars, so callers must check it before use.
   */
  @Nullable
  public final TextView collars;

  @NonNull
  public final TextView name;

  private ListitemCollargroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @Nullable TextView collars, @NonNull TextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.collars = collars;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCollargroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCollargroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_collargroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCollargroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Optional view, not present in every layout variant
      TextView collars = ViewBindings.findChildViewById(rootView, R.id.collars);

      // id is set only before required lookups, so skipping it for collars keeps the error message
      // tied to the last required view tried.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListitemCollargroupBinding((ConstraintLayout) rootView, amount, collars, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
