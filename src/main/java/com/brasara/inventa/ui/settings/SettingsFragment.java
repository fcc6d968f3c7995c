package com.brasara.inventa.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.brasara.inventa.R;
import com.brasara.inventa.settings.Settings;

import java.util.TimeZone;

/**
 * A {@link PreferenceFragmentCompat} is used to organize the settings inside an activity and launches the necessary dialogs for each preference.
 *
 * @see SettingsActivity
 */
public class SettingsFragment extends PreferenceFragmentCompat {

  public static final String DIALOG_FRAGMENT_TAG_INTERVAL = "IntervalPreference";
  private static final String DIALOG_FRAGMENT_TAG_LIMIT = "LimitPreference";
  private static final String DIALOG_FRAGMENT_TAG_SPECIAL_MARKER = "SpecialMarkerPreference";

  /**
   * The On download all preference clicked listener is notified when the special preference for downloading all data from the account has been clicked.
   * This has been done by using the functional interface providing the callback method to be overwritten.
   */
  public OnDownloadAllPreferenceClickedListener onDownloadAllPreferenceClickedListener;
  /**
   * Identifies the user account the preferences belong to.
   */
  public long userAccountId;

  /**
   * This preference is only accessed in {@link SettingsActivity#drawSpecialMarkers()}.
   *
   * @see SpecialMarkerPreferenceDialogFragment
   */
  public SpecialMarkerPreference oldestMarkerPreference;
  /**
   * This preference is only accessed in {@link SettingsActivity#drawSpecialMarkers()}.
   *
   * @see SpecialMarkerPreferenceDialogFragment
   */
  public SpecialMarkerPreference newestMarkerPreference;

  /**
   * Called by framework when the settings fragment is opened.
   *
   * @param savedInstanceState saved state if fragment has been opened before
   * @param rootKey            root key
   */
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Each account gets its own preferences file, so userAccountId must be set before this runs.
    getPreferenceManager().setSharedPreferencesName(Settings.getPreferencesName(requireContext(), userAccountId));
    setPreferencesFromResource(R.xml.preferences, rootKey);
  }

  /**
   * Called in response to a click on a preference.
   *
   * @param preference preference that has been clicked
   */
  @Override
  public void onDisplayPreferenceDialog(Preference preference) {
    final DialogFragment f;
    if (preference instanceof IntervalPreference) {
      // The dialog takes only the key and looks the preference up again through the target
      // fragment, which is why setTargetFragment must stay.
      f = IntervalPreferenceDialogFragment.newInstance(preference.getKey());
      f.setTargetFragment(this, 0);
      f.show(getActivity().getSupportFragmentManager(), DIALOG_FRAGMENT_TAG_INTERVAL);
    } else if (preference instanceof LimitPreference) {
      f = LimitPreferenceDialogFragment.newInstance(preference.getKey());
      f.setTargetFragment(this, 0);
      f.show(getActivity().getSupportFragmentManager(), DIALOG_FRAGMENT_TAG_LIMIT);
    } else if (preference instanceof SpecialMarkerPreference) {
      f = SpecialMarkerPreferenceDialogFragment.newInstance(preference.getKey());
      f.setTargetFragment(this, 0);
      f.show(getActivity().getSupportFragmentManager(), DIALOG_FRAGMENT_TAG_SPECIAL_MARKER);
    } else {
      // Any other preference type falls through to the library's built-in dialog handling.
      super.onDisplayPreferenceDialog(preference);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // This throws a NullPointerException if the fragment was created without the activity
    // attaching a listener.
    findPreference(getString(R.string.preference_download_all)).setOnPreferenceClickListener(preference -> onDownloadAllPreferenceClickedListener.onDownloadAllPreferenceClicked());
    findPreference(getString(R.string.user_preference_use_utc)).setSummary(getString(R.string.use_utc_summary, TimeZone.getDefault().getDisplayName()));
    // The version summary is a fixed string and is not read from the build.
    findPreference(getString(R.string.preference_version)).setSummary("1.7.4");
    oldestMarkerPreference = findPreference(getString(R.string.preference_oldest_marker));
    newestMarkerPreference = findPreference(getString(R.string.preference_newest_marker));
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((SettingsActivity) requireActivity()).drawSpecialMarkers();
  }

  /**
   * Callback method to allow this fragment to notify the {@link SettingsActivity} that the special preference for downloading all data has been clicked.
   */
  public interface OnDownloadAllPreferenceClickedListener {

    /**
     * On download all preference clicked.
     *
     * @return whether the click has been handled
     */
    boolean onDownloadAllPreferenceClicked();
  }
}
