/*
 * Binds the collar list row layout, in which the comtype and name views are required while the
 * animal and last-reception views may be absent. inflate builds the row and passes its root to
 * bind. bind interleaves optional and required lookups and constructs the holder once both
 * required views are found, leaving a null field for each absent optional view.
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

public final class ListitemCollarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound layout lacks an animal view; lastReception follows the same rule.
   */
  @Nullable
  public final TextView animal;

  @NonNull
  public final TextView comtype;

  @Nullable
  public final TextView lastReception;

  @NonNull
  public final TextView name;

  private ListitemCollarBinding(@NonNull ConstraintLayout rootView, @Nullable TextView animal,
      @NonNull TextView comtype, @Nullable TextView lastReception, @NonNull TextView name) {
    this.rootView = rootView;
    this.animal = animal;
    this.comtype = comtype;
    this.lastReception = lastReception;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCollarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCollarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_collar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCollarBinding bind(@NonNull View rootView) {
    // Animal and last reception are optional; the first missing required view is reported by its resource name.
    int id;
    missingId: {
      // Looked up before id is ever assigned and with no null check, so a missing animal view is
      // recorded as null instead of stopping the bind.
      TextView animal = ViewBindings.findChildViewById(rootView, R.id.animal);

      // Example: with comtype present and both last_reception and name absent, lastReception stays
      // null, id moves to R.id.name, and the exception cites name.
      id = R.id.comtype;
      TextView comtype = ViewBindings.findChildViewById(rootView, id);
      if (comtype == null) {
        break missingId;
      }

      TextView lastReception = ViewBindings.findChildViewById(rootView, R.id.last_reception);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListitemCollarBinding((ConstraintLayout) rootView, animal, comtype, lastReception,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
