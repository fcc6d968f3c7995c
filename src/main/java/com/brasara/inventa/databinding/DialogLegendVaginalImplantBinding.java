/*
 * Binds the dialog_legend_vaginal_implant layout, whose root is a LinearLayout with no child
 * references kept; inflate creates the view and bind checks and wraps it.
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

public final class DialogLegendVaginalImplantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLegendVaginalImplantBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegendVaginalImplantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegendVaginalImplantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the parent, when given, only informs layout params
    // during inflation.
    View root = inflater.inflate(R.layout.dialog_legend_vaginal_implant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegendVaginalImplantBinding bind(@NonNull View rootView) {
    // Explicit check, since the annotation alone does not stop a null at run time; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogLegendVaginalImplantBinding((LinearLayout) rootView);
  }
}
