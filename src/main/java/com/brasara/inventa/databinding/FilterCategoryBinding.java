/*
 * Binds the filter_category layout: a LinearLayout root with one SwitchCompat found under
 * enabled_switch. Both inflate overloads lead to bind, which throws naming enabled_switch if the
 * switch is absent and otherwise wraps root and switch in a new binding.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class FilterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat enabledSwitch;

  private FilterCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat enabledSwitch) {
    this.rootView = rootView;
    this.enabledSwitch = enabledSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment during inflation; a true attachToParent is done by addView and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.enabled_switch;
      // The found view is cast to SwitchCompat on assignment, so a view of another type under this
      // id throws ClassCastException.
      SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      return new FilterCategoryBinding((LinearLayout) rootView, enabledSwitch);
    }
    // Reached only when the switch lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
