/*
 * Binds a trap row shown inside a trap-group screen, giving typed access to its checkbox and two
 * text views; inflate delegates to bind, which either returns all three non-null or throws naming
 * the first absent view.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

/**
 * A view binding class for the listitem_trap_for_trapgroup layout file.
 *
 * To inflate the layout, call ListitemTrapForTrapgroupBinding.inflate(LayoutInflater).
 */
@SuppressWarnings("all")
public final class ListitemTrapForTrapgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView comtype;

  @NonNull
  public final TextView name;

  private ListitemTrapForTrapgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView comtype, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.comtype = comtype;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTrapForTrapgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTrapForTrapgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is the row itself; with attachToParent
    // true it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_trap_for_trapgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTrapForTrapgroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order checkbox, comtype, name; the first one that fails leaves its id
      // in id, so only that view is reported even if later ones are also absent.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.comtype;
      TextView comtype = ViewBindings.findChildViewById(rootView, id);
      if (comtype == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ListitemTrapForTrapgroupBinding((ConstraintLayout) rootView, checkbox, comtype,
          name);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
