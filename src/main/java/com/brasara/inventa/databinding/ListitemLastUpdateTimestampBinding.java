/*
 * Binds the last-update-timestamp list row, exposing its animal, collar and time text views as
 * typed fields. inflate creates the row from its layout and passes the root to bind. bind finds
 * all three children and throws if any is missing, so a returned binding never holds a null field.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class ListitemLastUpdateTimestampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animal;

  @NonNull
  public final TextView collar;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ListitemLastUpdateTimestampBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animal, @NonNull TextView collar, @NonNull TextView time) {
    this.rootView = rootView;
    this.animal = animal;
    this.collar = collar;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLastUpdateTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLastUpdateTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_last_update_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLastUpdateTimestampBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.animal;
      TextView animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

      id = R.id.collar;
      TextView collar = ViewBindings.findChildViewById(rootView, id);
      if (collar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a ConstraintLayout, or the cast throws.
      return new ListitemLastUpdateTimestampBinding((ConstraintLayout) rootView, animal, collar,
          time);
    }
    // For example, with animal present but collar absent, the break skips the time lookup and the
    // message names collar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
