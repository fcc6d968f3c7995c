/*
 * Wraps the root of the dialog_legend_proximity layout without binding child views by id. Either
 * inflate overload inflates the layout detached, adds it to a parent when asked, and passes it to
 * bind. bind checks the root for null and casts it to LinearLayout.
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

public final class DialogLegendProximityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLegendProximityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegendProximityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegendProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_legend_proximity, parent, false);
    // With attachToParent true, a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegendProximityBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root the exception message rootView; a root of another class
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLegendProximityBinding((LinearLayout) rootView);
  }
}
