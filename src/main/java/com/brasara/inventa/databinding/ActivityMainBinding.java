/*
 * Gives typed access to the main screen's bottom navigation, drawer, navigation view, toolbar and
 * loading overlay. inflate builds the view tree unattached and calls bind, which finds the
 * children by id, takes the drawer from the root itself and throws naming the first missing id.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.brasara.inventa.R;
import com.brasara.inventa.ui.main.MyDrawerLayout;

/**
 * A view binding class for the activity_main layout file, whose root is the drawer layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final MyDrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final MyDrawerLayout drawerLayoutMain;

  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull MyDrawerLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull MyDrawerLayout drawerLayoutMain,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.drawerLayoutMain = drawerLayoutMain;
    this.loadingLayout = loadingLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MyDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; adding to the parent below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the missing view's id for the message.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The drawer is the root itself (drawer_layout_main), so it is not looked up.
      MyDrawerLayout drawerLayoutMain = (MyDrawerLayout) rootView;

      // The <include> carries the id loading_layout, which replaces the included root's id.
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The overlay is wrapped in its own binding as soon as it is found.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, so the root and drawerLayoutMain are the same view; the root
      // must be a MyDrawerLayout.
      return new ActivityMainBinding((MyDrawerLayout) rootView, bottomNav, drawerLayoutMain,
          binding_loadingLayout, navView, toolbar);
    }
    // Reached only through a break; the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
