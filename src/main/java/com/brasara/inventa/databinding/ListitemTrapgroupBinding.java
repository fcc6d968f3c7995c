/*
 * Binds a trap-group list row with typed references to its amount, collars and name text views.
 * Unlike amount and name, collars is looked up without a null check, so bind succeeds when it is
 * absent and the field then holds null. Callers must check collars before use.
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
 * A view binding class for the listitem_trapgroup layout file.
 *
 * To inflate the layout, call ListitemTrapgroupBinding.inflate(LayoutInflater).
 */
@SuppressWarnings("all")
public final class ListitemTrapgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Null when the bound row has no collars view; amount and name are guaranteed non-null.
   */
  @Nullable
  public final TextView collars;

  @NonNull
  public final TextView name;

  private ListitemTrapgroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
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
  public static ListitemTrapgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTrapgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row, not the parent, is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_trapgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTrapgroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      id = R.id.collars;
      // No break follows, so a missing collars view never reaches the error path; id is
      // overwritten by the name lookup next, so the message never names collars.
      TextView collars = ViewBindings.findChildViewById(rootView, id);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListitemTrapgroupBinding((ConstraintLayout) rootView, amount, collars, name);
    }
    // Reached only if amount or name is missing; id names whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
