/*
 * Binds the filter_dop layout: a LinearLayout root holding a compare_type Button and a
 * compare_value EditText. inflate creates the tree and calls bind, which finds the Button first
 * and the EditText second, and builds the binding only when both exist; otherwise it throws with
 * the name of the first missing id.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class FilterDopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button compareType;

  @NonNull
  public final EditText compareValue;

  private FilterDopBinding(@NonNull LinearLayout rootView, @NonNull Button compareType,
      @NonNull EditText compareValue) {
    this.rootView = rootView;
    this.compareType = compareType;
    this.compareValue = compareValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView can attach on request; a true flag then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_dop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.compare_type;
      Button compareType = ViewBindings.findChildViewById(rootView, id);
      if (compareType == null) {
        break missingId;
      }

      // Reassigning id before this lookup is what lets the error path report compare_value rather
      // than compare_type.
      id = R.id.compare_value;
      EditText compareValue = ViewBindings.findChildViewById(rootView, id);
      if (compareValue == null) {
        break missingId;
      }

      return new FilterDopBinding((LinearLayout) rootView, compareType, compareValue);
    }
    // Example: a layout lacking only compare_value breaks at the second check, so the message
    // names compare_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
