/*
 * Gives typed access to the create-collars dialog layout: a root LinearLayout holding an
 * autogenerate checkbox and a fast-scroll recycler view for collar results. inflate builds the
 * view tree and passes it to bind. bind looks up each required child by id and fails with the
 * resource name of the first one it cannot find.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.FastScrollRecyclerView;

public final class DialogCreateCollarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox autogenerateCheckbox;

  @NonNull
  public final FastScrollRecyclerView collarsResult;

  private DialogCreateCollarsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox autogenerateCheckbox, @NonNull FastScrollRecyclerView collarsResult) {
    this.rootView = rootView;
    this.autogenerateCheckbox = autogenerateCheckbox;
    this.collarsResult = collarsResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateCollarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateCollarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params and the view is added
    // below only when asked.
    View root = inflater.inflate(R.layout.dialog_create_collars, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateCollarsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first view not found, leaving id set to that view's id for
    // the error below. The checkbox is looked up before the list.
    missingId: {
      id = R.id.autogenerate_checkbox;
      CheckBox autogenerateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (autogenerateCheckbox == null) {
        break missingId;
      }

      id = R.id.collars_result;
      FastScrollRecyclerView collarsResult = ViewBindings.findChildViewById(rootView, id);
      if (collarsResult == null) {
        break missingId;
      }

      return new DialogCreateCollarsBinding((LinearLayout) rootView, autogenerateCheckbox,
          collarsResult);
    }
    // Turns the numeric id into its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
