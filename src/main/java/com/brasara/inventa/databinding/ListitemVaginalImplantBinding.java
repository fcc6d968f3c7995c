/*
 * Binds a vaginal-implant list row, giving typed access to six text views and to the two included
 * loading views as nested bindings. inflate creates the row and passes it to bind, which looks up
 * each view in a fixed order. bind either returns an instance with every field set or throws
 * naming the first view not found. Callers that already hold an inflated row can call bind
 * directly.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

/**
 * A view binding class for the listitem_vaginal_implant layout file.
 *
 * To inflate the layout, call ListitemVaginalImplantBinding.inflate(LayoutInflater).
 */
@SuppressWarnings("all")
public final class ListitemVaginalImplantBinding implements ViewBinding {
  /**
   * Cast from the bound view, so the row's layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animal;

  @NonNull
  public final TextView collar;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView expelled;

  /**
   * Wraps the include found under loading_background; LoadingBackgroundBinding.bind casts that
   * view to LinearLayout.
   */
  @NonNull
  public final LoadingBackgroundBinding loadingBackground;

  /**
   * Wraps the include found under loading_progressbar; LoadingProgressbarBinding.bind casts that
   * view to ProgressBar.
   */
  @NonNull
  public final LoadingProgressbarBinding loadingProgressbar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView transmitter;

  private ListitemVaginalImplantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView animal, @NonNull TextView collar, @NonNull TextView eventType,
      @NonNull TextView expelled, @NonNull LoadingBackgroundBinding loadingBackground,
      @NonNull LoadingProgressbarBinding loadingProgressbar, @NonNull TextView time,
      @NonNull TextView transmitter) {
    this.rootView = rootView;
    this.animal = animal;
    this.collar = collar;
    this.eventType = eventType;
    this.expelled = expelled;
    this.loadingBackground = loadingBackground;
    this.loadingProgressbar = loadingProgressbar;
    this.time = time;
    this.transmitter = transmitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVaginalImplantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVaginalImplantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value; when attachToParent is true it is added to
    // parent by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.listitem_vaginal_implant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVaginalImplantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that a break carries the failing id out of the block;
      // for example, if animal, collar and event_type are found but expelled is not, the message
      // names expelled.
      id = R.id.animal;
      TextView animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

      id = R.id.collar;
      TextView collar = ViewBindings.findChildViewById(rootView, id);
      if (collar == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.expelled;
      TextView expelled = ViewBindings.findChildViewById(rootView, id);
      if (expelled == null) {
        break missingId;
      }

      id = R.id.loading_background;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing include is reported by its id rather than
      // failing inside the nested bind.
      LoadingBackgroundBinding binding_loadingBackground = LoadingBackgroundBinding.bind(loadingBackground);

      id = R.id.loading_progressbar;
      View loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }
      LoadingProgressbarBinding binding_loadingProgressbar = LoadingProgressbarBinding.bind(loadingProgressbar);

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.transmitter;
      TextView transmitter = ViewBindings.findChildViewById(rootView, id);
      if (transmitter == null) {
        break missingId;
      }

      return new ListitemVaginalImplantBinding((ConstraintLayout) rootView, animal, collar,
          eventType, expelled, binding_loadingBackground, binding_loadingProgressbar, time,
          transmitter);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
