/*
 * Gives typed access to the database manager screen's list, toolbar and total size label. inflate
 * builds the view tree unattached and calls bind, which finds the three required children by id
 * and throws naming the first one missing.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

/**
 * A view binding class for the activity_database_manager layout file: toolbar, the list of data
 * types with their counts and the database size.
 */
public final class ActivityDatabaseManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView databaseManagerRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalSize;

  private ActivityDatabaseManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView databaseManagerRecyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView totalSize) {
    this.rootView = rootView;
    this.databaseManagerRecyclerView = databaseManagerRecyclerView;
    this.toolbar = toolbar;
    this.totalSize = totalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatabaseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatabaseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_database_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatabaseManagerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it names the missing view.
    missingId: {
      id = R.id.database_manager_recycler_view;
      RecyclerView databaseManagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (databaseManagerRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_size;
      TextView totalSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDatabaseManagerBinding((LinearLayout) rootView,
          databaseManagerRecyclerView, toolbar, totalSize);
    }
    // Only reached through a break; the message carries the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
