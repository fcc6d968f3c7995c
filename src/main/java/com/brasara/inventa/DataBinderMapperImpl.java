/*
 * Lets the data binding runtime turn layout ids and root view tags into binding objects;
 * activity_profile is the only layout it knows. getDataBinder maps the resource id to a local
 * constant through the static lookup, checks the root's tag and creates
 * ActivityProfileBindingImpl, while getLayoutId maps a tag back to the resource id.
 */
package com.brasara.inventa;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasara.inventa.databinding.ActivityProfileBindingImpl;

/**
 * Data binding mapper of this app: activity_profile is its only data-bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPROFILE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so every layout other than activity_profile
    // skips the block and gives null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_ACTIVITYPROFILE) {
        // The tag must match exactly; a tagged root with any other value throws instead of
        // returning null.
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_profile_0".equals(tag) ? R.layout.activity_profile : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      // 0 is the catch-all id and 1 is userAccount, the only bindable variable; any other id gives
      // null.
      case 0:
        return "_all";
      case 1:
        return "userAccount";
      default:
        return null;
    }
  }
}
