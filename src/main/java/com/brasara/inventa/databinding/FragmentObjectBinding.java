/*
 * Gives typed access to eight views of the object screen: two floating action buttons, two
 * fast-scrolling RecyclerViews, a divider LinearLayout and three TextViews. inflate turns the
 * layout resource into views and forwards the root to bind. bind checks the eight children in a
 * fixed order and constructs the holder only when all are found. The constructor is private, so
 * bind is the single way an instance comes into existence, and all eight public fields are then
 * non-null.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasara.inventa.R;
import com.brasara.inventa.ui.FastScrollRecyclerView;

public final class FragmentObjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton createObject1;

  @NonNull
  public final FloatingActionButton createObject2;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final FastScrollRecyclerView recyclerviewObjects1;

  @NonNull
  public final FastScrollRecyclerView recyclerviewObjects2;

  @NonNull
  public final TextView textviewDivider;

  @NonNull
  public final TextView textviewObjects1Empty;

  @NonNull
  public final TextView textviewObjects2Empty;

  private FragmentObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton createObject1, @NonNull FloatingActionButton createObject2,
      @NonNull LinearLayout layoutDivider, @NonNull FastScrollRecyclerView recyclerviewObjects1,
      @NonNull FastScrollRecyclerView recyclerviewObjects2, @NonNull TextView textviewDivider,
      @NonNull TextView textviewObjects1Empty, @NonNull TextView textviewObjects2Empty) {
    this.rootView = rootView;
    this.createObject1 = createObject1;
    this.createObject2 = createObject2;
    this.layoutDivider = layoutDivider;
    this.recyclerviewObjects1 = recyclerviewObjects1;
    this.recyclerviewObjects2 = recyclerviewObjects2;
    this.textviewDivider = textviewDivider;
    this.textviewObjects1Empty = textviewObjects1Empty;
    this.textviewObjects2Empty = textviewObjects2Empty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root element's layout_ attributes produce no layout parameters until
   * the root is added somewhere.
   */
  @NonNull
  public static FragmentObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the inflated layout itself. A requested
    // attachment is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Checks follow constructor-argument order. Example: if every view up to recyclerview_objects2
    // is found but textview_divider is not, id was just set to R.id.textview_divider, the block is
    // left, and the two empty-state text views are never looked up.
    missingId: {
      id = R.id.create_object1;
      FloatingActionButton createObject1 = ViewBindings.findChildViewById(rootView, id);
      if (createObject1 == null) {
        break missingId;
      }

      id = R.id.create_object2;
      FloatingActionButton createObject2 = ViewBindings.findChildViewById(rootView, id);
      if (createObject2 == null) {
        break missingId;
      }

      id = R.id.layout_divider;
      LinearLayout layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.recyclerview_objects1;
      FastScrollRecyclerView recyclerviewObjects1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewObjects1 == null) {
        break missingId;
      }

      id = R.id.recyclerview_objects2;
      FastScrollRecyclerView recyclerviewObjects2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewObjects2 == null) {
        break missingId;
      }

      id = R.id.textview_divider;
      TextView textviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (textviewDivider == null) {
        break missingId;
      }

      id = R.id.textview_objects1_empty;
      TextView textviewObjects1Empty = ViewBindings.findChildViewById(rootView, id);
      if (textviewObjects1Empty == null) {
        break missingId;
      }

      id = R.id.textview_objects2_empty;
      TextView textviewObjects2Empty = ViewBindings.findChildViewById(rootView, id);
      if (textviewObjects2Empty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentObjectBinding((ConstraintLayout) rootView, createObject1, createObject2,
          layoutDivider, recyclerviewObjects1, recyclerviewObjects2, textviewDivider,
          textviewObjects1Empty, textviewObjects2Empty);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
