/*
 * Gives typed access to the dialog_create_objectgroup layout: two EditText fields and a
 * FastScrollRecyclerView under a LinearLayout root. Either inflate overload inflates the layout
 * and then calls bind. bind finds the three views by id in declaration order and returns an
 * instance only when all three exist. A missing view stops binding with a NullPointerException
 * that carries the resource name of the first absent id.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.FastScrollRecyclerView;

public final class DialogCreateObjectgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText createObjectgroupDescription;

  @NonNull
  public final EditText createObjectgroupName;

  @NonNull
  public final FastScrollRecyclerView createObjectgroupRecyclerview;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private DialogCreateObjectgroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText createObjectgroupDescription, @NonNull EditText createObjectgroupName,
      @NonNull FastScrollRecyclerView createObjectgroupRecyclerview) {
    this.rootView = rootView;
    this.createObjectgroupDescription = createObjectgroupDescription;
    this.createObjectgroupName = createObjectgroupName;
    this.createObjectgroupRecyclerview = createObjectgroupRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static DialogCreateObjectgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateObjectgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the layout root, not the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_create_objectgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateObjectgroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The description is looked up before the name and the list, so if several views are missing,
    // create_objectgroup_description is the one named in the error.
    missingId: {
      id = R.id.create_objectgroup_description;
      EditText createObjectgroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (createObjectgroupDescription == null) {
        break missingId;
      }

      id = R.id.create_objectgroup_name;
      EditText createObjectgroupName = ViewBindings.findChildViewById(rootView, id);
      if (createObjectgroupName == null) {
        break missingId;
      }

      id = R.id.create_objectgroup_recyclerview;
      FastScrollRecyclerView createObjectgroupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (createObjectgroupRecyclerview == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCreateObjectgroupBinding((LinearLayout) rootView,
          createObjectgroupDescription, createObjectgroupName, createObjectgroupRecyclerview);
    }
    // Converts the failed numeric id back to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
