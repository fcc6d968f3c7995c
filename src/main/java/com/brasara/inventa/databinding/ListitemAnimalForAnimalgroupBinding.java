/*
 * Binds a row layout holding a CheckBox and gender and name TextViews to typed references. inflate
 * builds the row and calls bind, which requires all three children. The holder exists only when
 * each child is found, and getRoot returns the bound ConstraintLayout.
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

public final class ListitemAnimalForAnimalgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView name;

  private ListitemAnimalForAnimalgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView gender, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.gender = gender;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAnimalForAnimalgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes yield no layout parameters at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAnimalForAnimalgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is the inflated row. When attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.listitem_animal_for_animalgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAnimalForAnimalgroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Example: if checkbox is found but gender is not, id was just set to R.id.gender, the break
    // skips the name lookup, and the thrown message names gender.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      return new ListitemAnimalForAnimalgroupBinding((ConstraintLayout) rootView, checkbox, gender,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
