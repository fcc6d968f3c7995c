/*
 * Binds the database-count list row, whose root is a LinearLayout holding a count text, an icon, a
 * name text and a remove image. All four children are required: bind finds them in a fixed order
 * and stops at the first absent one. inflate funnels through the same bind, so any instance it
 * returns has every field set.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class ListitemDatabaseCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countCount;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final TextView countName;

  @NonNull
  public final ImageView countRemove;

  /**
   * Only bind calls this, after confirming that all four children were found.
   */
  private ListitemDatabaseCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countCount, @NonNull ImageView countIcon, @NonNull TextView countName,
      @NonNull ImageView countRemove) {
    this.rootView = rootView;
    this.countCount = countCount;
    this.countIcon = countIcon;
    this.countName = countName;
    this.countRemove = countRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDatabaseCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDatabaseCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_database_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDatabaseCountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.count_count;
      TextView countCount = ViewBindings.findChildViewById(rootView, id);
      if (countCount == null) {
        break missingId;
      }

      id = R.id.count_icon;
      ImageView countIcon = ViewBindings.findChildViewById(rootView, id);
      if (countIcon == null) {
        break missingId;
      }

      id = R.id.count_name;
      TextView countName = ViewBindings.findChildViewById(rootView, id);
      if (countName == null) {
        break missingId;
      }

      id = R.id.count_remove;
      ImageView countRemove = ViewBindings.findChildViewById(rootView, id);
      if (countRemove == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding a view with a different root
      // type here would throw ClassCastException rather than the missing-view error.
      return new ListitemDatabaseCountBinding((LinearLayout) rootView, countCount, countIcon,
          countName, countRemove);
    }
    // id still holds the id of the failed lookup. If only count_remove is absent, the first three
    // checks pass and the message names count_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
