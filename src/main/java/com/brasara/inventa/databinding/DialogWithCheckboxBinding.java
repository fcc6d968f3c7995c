/*
 * Binds the dialog_with_checkbox layout, whose ConstraintLayout root holds a CheckBox and a
 * message TextView. inflate builds the tree and delegates to bind, which finds checkbox then
 * message and throws, naming the first absent id, before any binding object is created.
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

public final class DialogWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView message;

  private DialogWithCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; addView does that when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      // A view under this id but of another type fails with ClassCastException at this assignment
      // instead of taking the break.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws if the layout's top view has another type.
      return new DialogWithCheckboxBinding((ConstraintLayout) rootView, checkbox, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
