/*
 * Wraps the inflated collar-for-collargroup list row, a ConstraintLayout holding a checkbox and
 * two text views, so callers reach those children through typed final fields instead of repeated
 * lookups. Callers either inflate the layout, which then runs bind on the new root, or call bind
 * directly on an existing root view. Both paths go through the same child checks, so a returned
 * instance always has all three fields set.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class ListitemCollarForCollargroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView comtype;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ListitemCollarForCollargroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView comtype, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.comtype = comtype;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCollarForCollargroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCollarForCollargroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, since attachToParent is forced to false
    // here. Attaching is done by hand below, which needs a non-null parent whenever the flag is
    // true.
    View root = inflater.inflate(R.layout.listitem_collar_for_collargroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCollarForCollargroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.comtype;
      TextView comtype = ViewBindings.findChildViewById(rootView, id);
      if (comtype == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListitemCollarForCollargroupBinding((ConstraintLayout) rootView, checkbox, comtype,
          name);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, with checkbox
    // found but comtype absent, id is R.id.comtype and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
