/*
 * Holds typed references to the map screen's info panel, map fragment container and scale bar.
 * Either inflate overload builds the view tree from the layout resource and passes its root to
 * bind. bind resolves the three children and constructs the holder only when all of them are
 * present, so every public field of an instance is non-null.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.brasara.inventa.R;

public final class FragmentMainMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout infoView;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final MapScaleView scaleView;

  private FragmentMainMapBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout infoView,
      @NonNull FragmentContainerView mapFragment, @NonNull MapScaleView scaleView) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.mapFragment = mapFragment;
    this.scaleView = scaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so root is always the inflated layout rather than the
    // parent. A non-null parent only shapes the root's layout parameters, and attachment happens
    // in the next step when requested.
    View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMapBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block with id still naming the lookup that failed. Example: if
    // info_view is found but map_fragment is not, id holds R.id.map_fragment and the exception
    // message cites that resource name.
    missingId: {
      id = R.id.info_view;
      FrameLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.scale_view;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentMainMapBinding((ConstraintLayout) rootView, infoView, mapFragment,
          scaleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
