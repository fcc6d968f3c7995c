/*
 * Binds a navigation drawer header with typed references to its display-name text, logo image and
 * selection-filter button. inflate creates the header and delegates to bind, which looks up all
 * three views in a fixed order. bind either returns them all non-null or throws naming the first
 * one not found.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

/**
 * A view binding class for the nav_drawer_header layout file.
 *
 * To inflate the layout, call NavDrawerHeaderBinding.inflate(LayoutInflater).
 */
@SuppressWarnings("all")
public final class NavDrawerHeaderBinding implements ViewBinding {
  /**
   * Cast from the bound view, so the header's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerDisplayname;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final Button headerSelectionFilter;

  private NavDrawerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerDisplayname, @NonNull ImageView headerLogo,
      @NonNull Button headerSelectionFilter) {
    this.rootView = rootView;
    this.headerDisplayname = headerDisplayname;
    this.headerLogo = headerLogo;
    this.headerSelectionFilter = headerSelectionFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the header itself as the return value; when attachToParent is true it is added
    // by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.nav_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break carries the failing id out; if the logo is
      // missing, the button is never searched and the message names header_logo.
      id = R.id.header_displayname;
      TextView headerDisplayname = ViewBindings.findChildViewById(rootView, id);
      if (headerDisplayname == null) {
        break missingId;
      }

      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_selection_filter;
      Button headerSelectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (headerSelectionFilter == null) {
        break missingId;
      }

      return new NavDrawerHeaderBinding((ConstraintLayout) rootView, headerDisplayname, headerLogo,
          headerSelectionFilter);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
