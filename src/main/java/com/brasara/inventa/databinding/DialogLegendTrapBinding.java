/*
 * Wraps the root LinearLayout of the dialog_legend_trap layout in a typed binding; both inflate
 * overloads lead to bind, which checks and casts the root before the private constructor stores
 * it.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasara.inventa.R;

public final class DialogLegendTrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLegendTrapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegendTrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegendTrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a given parent only supplies layout params; a true attachToParent then
    // needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.dialog_legend_trap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegendTrapBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLegendTrapBinding((LinearLayout) rootView);
  }
}
