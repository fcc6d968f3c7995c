/*
 * Gives typed access to the filter screen's toolbar and its input container. inflate builds the
 * view tree unattached and calls bind, which finds both children by id in order and throws naming
 * the first one missing.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

/**
 * A view binding class for the activity_filter layout file: a toolbar and the container the filter
 * categories put their widgets into.
 */
public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inputLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to the parent below only when asked, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the missing view for the message.
    missingId: {
      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ActivityFilterBinding((LinearLayout) rootView, inputLayout, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
