/*
 * Binds the animal list row layout, where the gender and name views must exist while the collar
 * and comment views may be absent. bind fetches the optional pair first without touching id, then
 * the required pair. It passes all four to the private constructor, leaving a null field for each
 * optional view the layout lacks.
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

public final class ListitemAnimalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound layout has no collar view, so check it before use.
   */
  @Nullable
  public final TextView collar;

  @Nullable
  public final TextView comment;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView name;

  private ListitemAnimalBinding(@NonNull ConstraintLayout rootView, @Nullable TextView collar,
      @Nullable TextView comment, @NonNull TextView gender, @NonNull TextView name) {
    this.rootView = rootView;
    this.collar = collar;
    this.comment = comment;
    this.gender = gender;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAnimalBinding bind(@NonNull View rootView) {
    // Collar and comment are optional; the first missing required view is reported by its resource name.
    int id;
    missingId: {
      // Optional lookups use the resource ID directly and never break, so a missing collar or
      // comment neither sets id nor stops binding.
      TextView collar = ViewBindings.findChildViewById(rootView, R.id.collar);

      TextView comment = ViewBindings.findChildViewById(rootView, R.id.comment);

      // id is first assigned here, so an exception can only name gender or name. Example: with
      // comment absent and name absent, comment becomes null and the message cites name.
      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListitemAnimalBinding((ConstraintLayout) rootView, collar, comment, gender, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
