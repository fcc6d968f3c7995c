/*
 * Binds a map info-window layout with a LinearLayout root and one required snippet text view;
 * inflate delegates to bind, which returns an instance with snippet set or throws naming the
 * missing id.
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

/**
 * A view binding class for the map_info_window layout file.
 *
 * To inflate the layout, call MapInfoWindowBinding.inflate(LayoutInflater).
 */
@SuppressWarnings("all")
public final class MapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snippet;

  private MapInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView snippet) {
    this.rootView = rootView;
    this.snippet = snippet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the window view is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the return value; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be the snippet id when the break reaches the error path.
      id = R.id.snippet;
      TextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MapInfoWindowBinding((LinearLayout) rootView, snippet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
