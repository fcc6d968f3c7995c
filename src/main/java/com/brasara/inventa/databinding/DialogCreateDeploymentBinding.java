/*
 * Holds direct references to the views of the dialog_create_deployment layout, so callers read
 * fields instead of searching the hierarchy. Both inflate overloads end in bind, which looks up
 * nine child views by id in a fixed order. An instance is built only when every one of them is
 * found; otherwise bind throws, naming the first id it could not find. All fields are final and
 * set once in the constructor, so an instance keeps pointing at the hierarchy it was bound to.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class DialogCreateDeploymentBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns; it is typed as ConstraintLayout
   * because bind casts the layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set only by the constructor that bind calls, and only after bind has
   * checked the view is non-null, so callers can use these fields without null checks.
   */
  @NonNull
  public final TextView animal;

  @NonNull
  public final Spinner animalSpinner;

  @NonNull
  public final TextView collar;

  @NonNull
  public final Spinner collarSpinner;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final Button endDateButton;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final Button startDateButton;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already found.
   */
  private DialogCreateDeploymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animal, @NonNull Spinner animalSpinner, @NonNull TextView collar,
      @NonNull Spinner collarSpinner, @NonNull EditText comment, @NonNull TextView endDate,
      @NonNull Button endDateButton, @NonNull TextView startDate, @NonNull Button startDateButton) {
    this.rootView = rootView;
    this.animal = animal;
    this.animalSpinner = animalSpinner;
    this.collar = collar;
    this.collarSpinner = collarSpinner;
    this.comment = comment;
    this.endDate = endDate;
    this.endDateButton = endDateButton;
    this.startDate = startDate;
    this.startDateButton = startDateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root neither picks up layout params from a container nor gets
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogCreateDeploymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateDeploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params here.
    // Attaching with true would make inflate return the parent rather than the layout root, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.dialog_create_deployment, parent, false);
    // Passing true with a null parent throws NullPointerException here, so callers that ask to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateDeploymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, and id still holds
    // the id that failed. For example, if both collar and comment are missing, the checks stop at
    // collar and collar is the id reported.
    missingId: {
      id = R.id.animal;
      TextView animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

      id = R.id.animal_spinner;
      Spinner animalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (animalSpinner == null) {
        break missingId;
      }

      id = R.id.collar;
      TextView collar = ViewBindings.findChildViewById(rootView, id);
      if (collar == null) {
        break missingId;
      }

      id = R.id.collar_spinner;
      Spinner collarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (collarSpinner == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_button;
      Button endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_button;
      Button startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCreateDeploymentBinding((ConstraintLayout) rootView, animal, animalSpinner,
          collar, collarSpinner, comment, endDate, endDateButton, startDate, startDateButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in text such as id/collar_spinner rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
