/*
 * Binds the limit preference layout to an explanation TextView, a Spinner and an EditText. The
 * inflate overloads build the views and hand the root to bind. bind looks the three up in order
 * and constructs the holder only when none is missing, so each public field of a returned instance
 * is non-null.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class LimitPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView limitExplanation;

  @NonNull
  public final Spinner limitType;

  @NonNull
  public final EditText limitValue;

  private LimitPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView limitExplanation, @NonNull Spinner limitType,
      @NonNull EditText limitValue) {
    this.rootView = rootView;
    this.limitExplanation = limitExplanation;
    this.limitType = limitType;
    this.limitValue = limitValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root stays the inflated layout because the inflater never attaches it. Attachment, when
    // asked for, is an addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.limit_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitPreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Example: if limit_explanation exists but limit_type does not, id equals R.id.limit_type at
    // the break, limit_value is skipped, and the exception names limit_type.
    missingId: {
      id = R.id.limit_explanation;
      TextView limitExplanation = ViewBindings.findChildViewById(rootView, id);
      if (limitExplanation == null) {
        break missingId;
      }

      id = R.id.limit_type;
      Spinner limitType = ViewBindings.findChildViewById(rootView, id);
      if (limitType == null) {
        break missingId;
      }

      id = R.id.limit_value;
      EditText limitValue = ViewBindings.findChildViewById(rootView, id);
      if (limitValue == null) {
        break missingId;
      }

      return new LimitPreferenceBinding((ConstraintLayout) rootView, limitExplanation, limitType,
          limitValue);
    }
    // Only a break reaches this point, so id always holds the ID of the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
