/*
 * Holds the root LinearLayout inflated from dialog_legend_trap_event; the one-argument inflate
 * delegates with no parent, the three-argument one inflates and optionally attaches, and both hand
 * the view to bind.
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

public final class DialogLegendTrapEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLegendTrapEventBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegendTrapEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegendTrapEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does it, so a true flag must come with a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_legend_trap_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegendTrapEventBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new DialogLegendTrapEventBinding((LinearLayout) rootView);
  }
}
