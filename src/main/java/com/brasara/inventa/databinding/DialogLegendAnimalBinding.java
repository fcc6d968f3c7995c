/*
 * Wraps the root of the dialog_legend_animal layout. No child views are bound by id, so bind only
 * checks for null and casts the root to LinearLayout. Both inflate overloads inflate without
 * attaching, optionally add the result to a parent, then call bind.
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

public final class DialogLegendAnimalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLegendAnimalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegendAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegendAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_legend_animal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegendAnimalBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a non-null root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLegendAnimalBinding((LinearLayout) rootView);
  }
}
