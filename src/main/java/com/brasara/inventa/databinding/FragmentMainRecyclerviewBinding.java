/*
 * Binds the main list screen's layout to typed references for a fragment container, two text views
 * and a fast-scrolling RecyclerView. The inflate overloads create the views from the layout
 * resource and delegate to bind. bind resolves the four children in a fixed order and only then
 * calls the private constructor, so a returned instance never carries a null view. getRoot hands
 * back the ConstraintLayout that was bound.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.FastScrollRecyclerView;

public final class FragmentMainRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView fragmentMainRecyclerviewNoData;

  @NonNull
  public final TextView fragmentMainRecyclerviewTimestamp;

  @NonNull
  public final FastScrollRecyclerView recyclerviewMain;

  private FragmentMainRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull TextView fragmentMainRecyclerviewNoData,
      @NonNull TextView fragmentMainRecyclerviewTimestamp,
      @NonNull FastScrollRecyclerView recyclerviewMain) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentMainRecyclerviewNoData = fragmentMainRecyclerviewNoData;
    this.fragmentMainRecyclerviewTimestamp = fragmentMainRecyclerviewTimestamp;
    this.recyclerviewMain = recyclerviewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not turned into layout
    // parameters. A caller that needs them applied passes the container to the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, which
    // keeps root pointing at the inflated layout. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecyclerviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The four lookups run in field order and stop at the first null. Example: with
    // fragment_container and the no-data text present but the timestamp text absent, the break
    // happens with id equal to R.id.fragment_main_recyclerview_timestamp, and recyclerview_main is
    // never searched.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_main_recyclerview_no_data;
      TextView fragmentMainRecyclerviewNoData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainRecyclerviewNoData == null) {
        break missingId;
      }

      id = R.id.fragment_main_recyclerview_timestamp;
      TextView fragmentMainRecyclerviewTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainRecyclerviewTimestamp == null) {
        break missingId;
      }

      id = R.id.recyclerview_main;
      FastScrollRecyclerView recyclerviewMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMain == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another view type fails
      // here.
      return new FragmentMainRecyclerviewBinding((ConstraintLayout) rootView, fragmentContainer,
          fragmentMainRecyclerviewNoData, fragmentMainRecyclerviewTimestamp, recyclerviewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
