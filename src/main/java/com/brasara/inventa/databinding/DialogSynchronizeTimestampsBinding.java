/*
 * Binds the dialog_synchronize_timestamps layout: a LinearLayout root with an explanation TextView
 * and a FastScrollRecyclerView. Either inflate overload creates the tree and calls bind, which
 * resolves both children by id before the private constructor runs, so no public field is ever
 * null on a returned binding.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.FastScrollRecyclerView;

public final class DialogSynchronizeTimestampsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView synchronizeExplanation;

  @NonNull
  public final FastScrollRecyclerView synchronizeTimestamps;

  private DialogSynchronizeTimestampsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView synchronizeExplanation,
      @NonNull FastScrollRecyclerView synchronizeTimestamps) {
    this.rootView = rootView;
    this.synchronizeExplanation = synchronizeExplanation;
    this.synchronizeTimestamps = synchronizeTimestamps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSynchronizeTimestampsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynchronizeTimestampsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a supplied parent only lends layout params; with no parent the root is
    // inflated without them.
    View root = inflater.inflate(R.layout.dialog_synchronize_timestamps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynchronizeTimestampsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names synchronize_explanation.
      id = R.id.synchronize_explanation;
      TextView synchronizeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeExplanation == null) {
        break missingId;
      }

      id = R.id.synchronize_timestamps;
      // findChildViewById returns null rather than throwing, which is what routes control to the
      // break.
      FastScrollRecyclerView synchronizeTimestamps = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeTimestamps == null) {
        break missingId;
      }

      return new DialogSynchronizeTimestampsBinding((LinearLayout) rootView, synchronizeExplanation,
          synchronizeTimestamps);
    }
    // Only reached via a break; id then holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
