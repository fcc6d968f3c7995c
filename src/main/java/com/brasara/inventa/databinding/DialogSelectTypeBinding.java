/*
 * Binds the dialog_select_type layout, a LinearLayout root with four Buttons found under
 * animalgroups, animals, device_groups and devices. inflate builds the tree and hands it to bind,
 * which looks up the Buttons one by one and builds the binding only after all four are found;
 * otherwise it throws with the name of the first missing id.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class DialogSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button animalgroups;

  @NonNull
  public final Button animals;

  @NonNull
  public final Button deviceGroups;

  @NonNull
  public final Button devices;

  private DialogSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull Button animalgroups,
      @NonNull Button animals, @NonNull Button deviceGroups, @NonNull Button devices) {
    this.rootView = rootView;
    this.animalgroups = animalgroups;
    this.animals = animals;
    this.deviceGroups = deviceGroups;
    this.devices = devices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent is carried out by addView and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animalgroups;
      Button animalgroups = ViewBindings.findChildViewById(rootView, id);
      if (animalgroups == null) {
        break missingId;
      }

      id = R.id.animals;
      Button animals = ViewBindings.findChildViewById(rootView, id);
      if (animals == null) {
        break missingId;
      }

      // Lookup order decides the error: with animals and devices both missing, the break after
      // animals leaves id at R.id.animals.
      id = R.id.device_groups;
      Button deviceGroups = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroups == null) {
        break missingId;
      }

      id = R.id.devices;
      Button devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; all four are Buttons, so a swap
      // would compile yet bind the wrong view to a field.
      return new DialogSelectTypeBinding((LinearLayout) rootView, animalgroups, animals,
          deviceGroups, devices);
    }
    // getResourceName turns the stored int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
