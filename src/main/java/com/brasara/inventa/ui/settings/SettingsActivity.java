/*
 * Hosts the settings screen for one user account. onCreate reads the account id from the launching
 * intent, records the data limit as it stood when the screen opened, and adds the preferences
 * fragment on first creation. onAttachFragment then gives that fragment the account id and the
 * download-all callback, and the fragment later calls drawSpecialMarkers to render the marker
 * icons through the view model. The up button, back press and download-all click each end in
 * setResultAndFinish, which returns the download-all flag together with the recorded old limit as
 * JSON.
 */
package com.brasara.inventa.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.ui.IconGenerator;
import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.viewmodel.SpecialMarkerPreferenceViewModel;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The SettingsActivity opens a {@link androidx.appcompat.app.AppCompatActivity} containing a {@link SettingsFragment} as the content view, where users can change their preferences.
 * Settings are saved using {@link android.content.SharedPreferences}.
 * @see Settings
 * @see SettingsFragment
 * @see IntervalPreference
 * @see LimitPreference
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class SettingsActivity extends Hilt_SettingsActivity implements SettingsFragment.OnDownloadAllPreferenceClickedListener{

  private static final String STATE_OLD_LIMIT = "OLD_LIMIT";
  private long userAccountId;
  /**
   * Limit from before any edit made in this screen, so the result lets the caller compare it with
   * whatever the limit dialog has persisted since.
   */
  private Pair<Integer, LimitFilter.LimitType> oldLimit;
  private SpecialMarkerPreferenceViewModel viewModel;
  private IconGenerator iconGenerator;
  private ImageView iconImageView;

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    try {
      // Uses the same JSON format LimitPreference persists, so onCreate can read it back with
      // LimitPreference.getPair after recreation; if serialization fails the key is simply not
      // written.
      outState.putString(STATE_OLD_LIMIT, LimitPreference.getJsonString(oldLimit));
    } catch (JsonProcessingException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    //noinspection ConstantConditions
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    Intent intent = getIntent();
    // Falls back to 0 when the extra is missing; this id selects the account's SharedPreferences
    // file here and is passed on to the fragment.
    userAccountId = intent.getLongExtra("com.brasara.inventa.USER_ACCOUNT", 0);

    // A restored instance keeps the limit recorded at first open, not the possibly edited stored
    // value; on a fresh start the stored value is read, and empty or unparsable JSON yields the
    // default pair of 2 weeks.
    if(savedInstanceState != null){
      oldLimit = LimitPreference.getPair(savedInstanceState.getString(STATE_OLD_LIMIT));
    } else {
      oldLimit = LimitPreference.getPair(Settings.getPreferences(this, userAccountId), getString(R.string.user_preference_data_limit));
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    // The fragment is added only on the first create; after recreation the restored one is used.
    if(savedInstanceState == null){
      fragmentManager
              .beginTransaction()
              .add(R.id.settings_fragment, new SettingsFragment())
              .commit();
    }

    // One generator and one marker-sized ImageView without a background are set up once and reused
    // by drawSpecialMarkers for both the newest and oldest marker icons.
    iconGenerator = new IconGenerator(this);
    int markerSize = (int)getResources().getDimension(R.dimen.special_marker_size);
    iconImageView = new ImageView(this);
    iconImageView.setLayoutParams(new ViewGroup.LayoutParams(markerSize, markerSize));
    iconGenerator.setBackground(null);
    iconGenerator.setContentView(iconImageView);
    viewModel = new ViewModelProvider(this).get(SpecialMarkerPreferenceViewModel.class);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int itemId = item.getItemId();

    if(itemId == android.R.id.home){
      // The up button also reports a result with download-all set to false, instead of only
      // navigating back.
      setResultAndFinish(false);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    setResultAndFinish(false);
  }

  private void setResultAndFinish(boolean downloadAll){
    Intent resultIntent = new Intent();
    resultIntent.putExtra("com.brasara.inventa.SETTINGS_DOWNLOAD_ALL", downloadAll);
    try {
      // If serialization fails this extra is left out, but the activity still finishes with
      // RESULT_OK.
      resultIntent.putExtra("com.brasara.inventa.SETTINGS_OLD_DATA_LIMIT", LimitPreference.getJsonString(oldLimit));
    } catch (JsonProcessingException ignore) {}

    this.setResult(Activity.RESULT_OK, resultIntent);
    this.finish();
  }

  @Override
  public void onAttachFragment(@NonNull Fragment fragment) {
    super.onAttachFragment(fragment);

    // Wires the fragment to this activity: it uses userAccountId to name its SharedPreferences
    // file and forwards download-all clicks here.
    if(fragment instanceof SettingsFragment){
      ((SettingsFragment) fragment).onDownloadAllPreferenceClickedListener = this;
      ((SettingsFragment) fragment).userAccountId = userAccountId;
    }
  }

  @Override
  public boolean onDownloadAllPreferenceClicked() {
    // Closes settings with the download-all flag set to true; returning true tells the preference
    // that the click was handled.
    setResultAndFinish(true);

    return true;
  }

  /**
   * Draws the special markers in the fragment from settings.
   *
   * @see SpecialMarkerPreferenceDialogFragment
   */
  public void drawSpecialMarkers() {
    // The first callback renders both icons from the stored entity; the second shows an error
    // snackbar when loading fails.
    viewModel.getUserPreferences(userPreferencesEntity -> {
      // The stored color may lack a leading '#', which is added before Color.parseColor; the
      // fragment is found again by its container id for each icon.
      Bitmap bitmap = SpecialMarkerPreferenceDialogFragment.getBitmap(iconGenerator, iconImageView, userPreferencesEntity.newestMarkerIcon, Color.parseColor(SpecialMarkerPreferenceDialogFragment.addHashtagToColorStringIfNecessary(userPreferencesEntity.newestMarkerColor)));
      BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
      ((SettingsFragment)getSupportFragmentManager().findFragmentById(R.id.settings_fragment)).newestMarkerPreference.setIcon(drawable);

      Bitmap bitmap2 = SpecialMarkerPreferenceDialogFragment.getBitmap(iconGenerator, iconImageView, userPreferencesEntity.oldestMarkerIcon, Color.parseColor(SpecialMarkerPreferenceDialogFragment.addHashtagToColorStringIfNecessary(userPreferencesEntity.oldestMarkerColor)));
      BitmapDrawable drawable2 = new BitmapDrawable(getResources(), bitmap2);
      ((SettingsFragment)getSupportFragmentManager().findFragmentById(R.id.settings_fragment)).oldestMarkerPreference.setIcon(drawable2);
    }, () -> {
      // LENGTH_INDEFINITE keeps the message visible until the user taps the dismiss action.
      Snackbar errorLoadingSpecialMarkersSnackbar = Snackbar.make(findViewById(R.id.layout_settings), R.string.error_loading_marker_settings, Snackbar.LENGTH_INDEFINITE);
      errorLoadingSpecialMarkersSnackbar.setAction(R.string.dismiss, v -> errorLoadingSpecialMarkersSnackbar.dismiss());
      errorLoadingSpecialMarkersSnackbar.show();
    });
  }

  /**
   * Alerts the user applying the new special marker design failed.
   *
   * @see SpecialMarkerPreferenceDialogFragment
   */
  public void specialMarkerApplyFailed() {
    Snackbar editingSpecialMarkerFailedSnackbar = Snackbar.make(findViewById(R.id.layout_settings), R.string.updating_position_marker_failed, Snackbar.LENGTH_INDEFINITE);
    editingSpecialMarkerFailedSnackbar.setAction(R.string.dismiss, v -> editingSpecialMarkerFailedSnackbar.dismiss());
    editingSpecialMarkerFailedSnackbar.show();
  }
}
