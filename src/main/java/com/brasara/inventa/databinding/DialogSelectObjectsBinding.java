/*
 * Binds the dialog_select_objects layout: a LinearLayout root with two Buttons, a search EditText
 * and a FastScrollRecyclerView. Both inflate paths end in bind, which resolves the four children
 * by id in a fixed order and either returns a binding with all fields set or throws naming the
 * first id it could not find. Callers read the public final fields; nothing here attaches
 * listeners or holds state beyond the view references.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.FastScrollRecyclerView;

public final class DialogSelectObjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deselectAll;

  @NonNull
  public final FastScrollRecyclerView objects;

  @NonNull
  public final EditText search;

  @NonNull
  public final Button selectAll;

  private DialogSelectObjectsBinding(@NonNull LinearLayout rootView, @NonNull Button deselectAll,
      @NonNull FastScrollRecyclerView objects, @NonNull EditText search,
      @NonNull Button selectAll) {
    this.rootView = rootView;
    this.deselectAll = deselectAll;
    this.objects = objects;
    this.search = search;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the flag is honoured by addView below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectObjectsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deselect_all;
      Button deselectAll = ViewBindings.findChildViewById(rootView, id);
      if (deselectAll == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so on a break id names the view that failed;
      // e.g. if objects and search are both absent the message names objects.
      id = R.id.objects;
      FastScrollRecyclerView objects = ViewBindings.findChildViewById(rootView, id);
      if (objects == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select_all;
      Button selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      return new DialogSelectObjectsBinding((LinearLayout) rootView, deselectAll, objects, search,
          selectAll);
    }
    // Reached only through a break; the concatenated message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
