/*
 * Holds typed references to the trap list item's text views: comtype and name, which must exist,
 * and lastReception, which may be null. inflate builds the tree and passes it to bind. bind throws
 * with the resource name of the first missing required id, and otherwise returns a binding rooted
 * at the ConstraintLayout.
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

public final class ListitemTrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comtype;

  /**
   * Callers must null-check this field before use, since bind stores whatever the lookup returns.
   */
  @Nullable
  public final TextView lastReception;

  @NonNull
  public final TextView name;

  private ListitemTrapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comtype,
      @Nullable TextView lastReception, @NonNull TextView name) {
    this.rootView = rootView;
    this.comtype = comtype;
    this.lastReception = lastReception;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_trap, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTrapBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.comtype;
      TextView comtype = ViewBindings.findChildViewById(rootView, id);
      if (comtype == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants.
      TextView lastReception = ViewBindings.findChildViewById(rootView, R.id.last_reception);

      // id is not set for the optional lookup, so a missing name is still reported as name rather
      // than last_reception.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise it throws ClassCastException.
      return new ListitemTrapBinding((ConstraintLayout) rootView, comtype, lastReception, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
