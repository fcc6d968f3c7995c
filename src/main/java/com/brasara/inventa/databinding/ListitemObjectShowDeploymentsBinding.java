/*
 * Holds typed references to the four text views of the deployment list item: collar_or_animal,
 * comment, end and start. inflate builds the view tree and hands it to bind. bind looks up the
 * four children in that order and stops at the first one missing, throwing with its resource name.
 * Otherwise it returns a binding whose root is the ConstraintLayout.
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

public final class ListitemObjectShowDeploymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collarOrAnimal;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView start;

  /**
   * Only bind calls this, after each of the four lookups has succeeded.
   */
  private ListitemObjectShowDeploymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collarOrAnimal, @NonNull TextView comment, @NonNull TextView end,
      @NonNull TextView start) {
    this.rootView = rootView;
    this.collarOrAnimal = collarOrAnimal;
    this.comment = comment;
    this.end = end;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemObjectShowDeploymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemObjectShowDeploymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.listitem_object_show_deployments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemObjectShowDeploymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collar_or_animal;
      TextView collarOrAnimal = ViewBindings.findChildViewById(rootView, id);
      if (collarOrAnimal == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ListitemObjectShowDeploymentsBinding((ConstraintLayout) rootView, collarOrAnimal,
          comment, end, start);
    }
    // id still holds the last id assigned before the break. If only end is missing, the message
    // names end, and start is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
