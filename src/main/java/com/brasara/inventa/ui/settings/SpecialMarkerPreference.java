package com.brasara.inventa.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.brasara.inventa.R;

/**
 * A {@link DialogPreference} inside the settings screen that allows the user to change the icon and color of a special marker.
 *
 * @see SpecialMarkerPreferenceDialogFragment
 */
public class SpecialMarkerPreference extends DialogPreference {

  /**
   * Instantiates a new Special marker preference.
   *
   * @param context      the context
   * @param attrs        the attributes
   * @param defStyleAttr the def style attributes
   * @param defStyleRes  the def style res
   */
  public SpecialMarkerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Instantiates a new Special marker preference.
   *
   * @param context      the context
   * @param attrs        the attributes
   * @param defStyleAttr the def style attributes
   */
  public SpecialMarkerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Instantiates a new Special marker preference.
   *
   * @param context the context
   * @param attrs   the attributes
   */
  public SpecialMarkerPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Instantiates a new Special marker preference.
   *
   * @param context the context
   */
  public SpecialMarkerPreference(Context context) {
    super(context);
  }

  @Override
  public CharSequence getPositiveButtonText() {
    return getContext().getString(R.string.ok);
  }

  @Override
  public CharSequence getNegativeButtonText() {
    return getContext().getString(R.string.cancel);
  }

  @Override
  public int getDialogLayoutResource() {
    // Button texts and layout are fixed here, so the XML declaration only needs a key; the dialog
    // behavior itself comes from SpecialMarkerPreferenceDialogFragment.
    return R.layout.special_marker_preference;
  }

}
