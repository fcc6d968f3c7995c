/*
 * Main screen for a logged-in user account, whose id must arrive in the launching intent; without
 * it the activity finishes and opens authentication instead. On the account's first start it shows
 * InitialSettingsDialog, and otherwise it goes straight to doAfterInitialSettings. That method
 * wires up navigation, the shared ViewModel and every LiveData observer, and either restores saved
 * state or starts the initial download. Results from the settings screen trigger a full
 * re-download or a data-limit update. Back presses go through a fixed cascade, and NFC device ids
 * in intents send the user to the collars destination.
 */
package com.brasara.inventa.ui.main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import com.google.android.gms.maps.MapView;
import com.google.android.material.snackbar.Snackbar;
import com.brasara.inventa.R;
import com.brasara.inventa.databinding.ActivityMainBinding;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.LoadingObserver;
import com.brasara.inventa.ui.ProgressObserver;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.authentication.AuthenticationActivity;
import com.brasara.inventa.ui.databasemanager.DatabaseManagerActivity;
import com.brasara.inventa.ui.main.fragments.LastReceptionFragment;
import com.brasara.inventa.ui.main.fragments.MapFragment;
import com.brasara.inventa.ui.main.fragments.WildlifeTableFragment;
import com.brasara.inventa.ui.settings.LimitPreference;
import com.brasara.inventa.ui.settings.SettingsActivity;
import com.brasara.inventa.util.Executable;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.viewmodel.ViewModel;

import com.brasara.inventa.ui.DialogActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(DialogActivity.class)
public class MainActivity extends Hilt_MainActivity {
    private ActivityMainBinding binding;
    /**
     * Kept so a back press during first start can show this same dialog again instead of building
     * a new one.
     */
    public Dialog initialDialog = null;
    public ViewModel viewModel;

    /**
     * Drawer-header button whose text shows how many ids the current selection filter holds; it is
     * assigned only in doAfterInitialSettings.
     */
    public Button drawerHeaderSelectionFilter;

    /**
     * Built in onCreate before the account check, so onBackPressed can always ask whether it is
     * showing.
     */
    public AlertDialog closeAppDialog;
    /**
     * dialog telling the user where the legal notice can be read if no app can open its link
     */
    private AlertDialog legalNoticeDialog = null;

    /**
     * Namespace for every intent extra name below, so they cannot clash with extras from other
     * packages.
     */
    private static final String PACKAGE_NAME = "com.brasara.inventa";
    private static final String PREFIX_PACKAGE_NAME = PACKAGE_NAME + ".";
    /**
     * the intent extra to indicate the Filter requested from another Activity
     */
    public static final String INTENT_EXTRA_FILTER = PREFIX_PACKAGE_NAME + "FILTER";

    public static final int REQUEST_CODE_FILTER = 1;

    /**
     * Only this request code is handled in onActivityResult.
     */
    public static final int REQUEST_CODE_SETTINGS = 2;
    /**
     * the name of the intent extra to determine if the offline login was successful
     */
    public static final String INTENT_EXTRA_OFFLINE_LOGIN = PREFIX_PACKAGE_NAME + "OFFLINE_LOGIN";
    /**
     * the intent extra of the old data limit
     */
    public static final String INTENT_EXTRA_SETTINGS_OLD_DATA_LIMIT = PREFIX_PACKAGE_NAME + "SETTINGS_OLD_DATA_LIMIT";
    /**
     * the intent extra to determine if a re-download of all data is requested
     */
    public static final String INTENT_EXTRA_SETTINGS_DOWNLOAD_ALL = PREFIX_PACKAGE_NAME + "SETTINGS_DOWNLOAD_ALL";
    /**
     * An absent extra reads as -1, which checkAndHandleNfcDeviceId treats as "no device".
     */
    public static final String INTENT_EXTRA_NFC_DEVICEID = PREFIX_PACKAGE_NAME + "NFC_DEVICEID";

    /**
     * An absent extra reads as -1, which onCreate treats as "not logged in".
     */
    public static final String INTENT_EXTRA_USER_ACCOUNT = PREFIX_PACKAGE_NAME + "USER_ACCOUNT";

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The ViewModel exists only after doAfterInitialSettings has run, so it is still null
        // while the first-start dialog is open or after an early finish.
        if (viewModel != null) {
            viewModel.onSaveInstanceState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clicking "no" passes a null listener, which just closes the dialog; "yes" finishes the
        // activity.
        closeAppDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.exit_app)
                .setPositiveButton(R.string.yes, (dialog, which) -> finish())
                .setNegativeButton(R.string.no, null)
                .create();

        long userAccountId = getIntent().getLongExtra(INTENT_EXTRA_USER_ACCOUNT, -1);
        // -1 is the default from the line above, so a missing account id finishes this activity
        // and starts authentication; the return keeps the remaining setup from running without an
        // account.
        if (userAccountId == -1) {
            finish();
            startActivity(new Intent(this, AuthenticationActivity.class));
            return;
        }

        // Preferences are per account, so each user gets their own first-start flag and settings.
        SharedPreferences preferences = Settings.getPreferences(this, userAccountId);

        // A missing key defaults to true, so an account that has never stored the flag counts as
        // starting for the first time.
        if (preferences.getBoolean(getString(R.string.user_preference_first_start), true)) {
            // first-start of the app
            initialDialog = new InitialSettingsDialog(MainActivity.this, userAccountId).show();
            // rest will be done after that with MainActivity#doAfterInitialSettings
        } else {
            doAfterInitialSettings(savedInstanceState, userAccountId);
        }
    }

    /**
     * Package-private so code outside this class can run it once initial settings are done.
     * Navigation is set up first because later steps and the NFC handling need navController, and
     * the ViewModel must exist before any observer is attached.
     */
    void doAfterInitialSettings(@Nullable Bundle savedInstanceState, long userAccountId) {
        setupNavigation();

        drawerHeaderSelectionFilter = binding.navView.getHeaderView(0).
                findViewById(R.id.header_selection_filter);

        // Scoped to this activity, so the same ViewModel instance comes back after a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(ViewModel.class);

        // On recreation no download is started, so state comes from the bundle and NFC handling
        // happens right away instead of in a download callback.
        if (savedInstanceState != null) {
            viewModel.onRestoreInstanceState(savedInstanceState);

            checkAndHandleNfcDeviceId(getIntent());
        } else {
            DownloadDataCallback initialDownloadCallback = new DownloadDataCallback(this);
            // Used for both completion and error, so a failed first download still ends first
            // start. The default refresh interval is 24*60*60*1000 = 86,400,000 ms, which is one
            // day.
            Executable doOnCompleteAndDoOnError = () -> {
                SharedPreferences preferences = Settings.getPreferences(MainActivity.this, viewModel.getUserAccountId());
                //initial settings have ended -> we can set the user preference first-start to false
                if (preferences.getBoolean(getString(R.string.user_preference_first_start),
                        true)) {
                    preferences.edit()
                            .putBoolean(getString(R.string.user_preference_first_start), false)
                            .putLong(getString(R.string.user_preference_refresh_time_interval), 24 * 60 * 60 * 1000)
                            .putBoolean(getString(R.string.user_preference_show_last_update_timestamp), true)
                            .putBoolean(getString(R.string.user_preference_use_utc), true)
                            .apply();
                }

                // The NFC device id is handled only after the download ends, so navigating to
                // collars happens once the data is there.
                checkAndHandleNfcDeviceId(getIntent());
            };
            initialDownloadCallback.setDoOnComplete(doOnCompleteAndDoOnError);
            initialDownloadCallback.setDoOnError(doOnCompleteAndDoOnError);

            boolean offlineLogin = getIntent().getBooleanExtra(INTENT_EXTRA_OFFLINE_LOGIN, false);
            viewModel.initialDownload(offlineLogin, initialDownloadCallback);

            if (offlineLogin) {
                // notify the user that he or she is now in offline mode
                Snackbar offlineSnackbar = Snackbar.make(binding.drawerLayoutMain, getString(R.string.offline_login_successful), Snackbar.LENGTH_INDEFINITE);
                offlineSnackbar.setAction(R.string.dismiss, view -> offlineSnackbar.dismiss());
                offlineSnackbar.show();

                // NFC handling runs here without waiting for the callback. A second call from the
                // callback finds no extra, because the first call removes it.
                checkAndHandleNfcDeviceId(getIntent());
            }
        }

        // Attached before the other loading observers; it removes itself after the first
        // non-loading value and then keeps the drawer header email up to date.
        viewModel.getLoading().observe(this, new LoadingObserverToStartObservingUserAccount());

        drawerHeaderSelectionFilter.
                setOnClickListener(new SelectionFilterListener(viewModel, this, MainActivity.this, binding.drawerLayoutMain));

        // The cancel button reuses the back-press cascade, which stops a running load.
        binding.loadingLayout.cancelLoading.setOnClickListener(view -> onBackPressed());

        viewModel.getLoading().observe(this, new LoadingObserver(
                binding.loadingLayout.loadingProgressbar.getRoot(),
                binding.loadingLayout.loadingBackground.getRoot(),
                MainActivity.this, binding.loadingLayout.progress,
                binding.loadingLayout.cancelLoading, binding.drawerLayoutMain));
        // A single observer listens to both progress and max progress, so the bar is redrawn when
        // either value changes.
        ProgressObserver progressObserver = new ProgressObserver(viewModel.getLoadingProgress(),
                viewModel.getLoadingMaxProgress(), binding.loadingLayout.progress,
                MainActivity.this);
        viewModel.getLoadingProgress().observe(MainActivity.this, progressObserver);
        viewModel.getLoadingMaxProgress().observe(MainActivity.this, progressObserver);

        // LiveData hands its last value to each new observer, so the message is reset to null
        // after showing; nulls are skipped, and this keeps the dialog from coming back when the
        // activity is recreated.
        viewModel.getErrorDialogMessage().observe(this, message -> {
            if (message != null) {
                errorDialogHandler.showErrorDialog(message);

                // clean up after showing the error dialog
                viewModel.getErrorDialogMessage().setValue(null);
            }
        });

        viewModel.getQuestionDialogMessage().observe(this, message -> {
            if (message != null) {
                questionDialogHandler.showQuestionDialog(message, viewModel.questionDialogClickListener);

                // clean up after showing the question dialog
                viewModel.getQuestionDialogMessage().setValue(null);
                // The click listener belongs to the message it was shown with, so it is cleared
                // together with it.
                viewModel.questionDialogClickListener = null;
            }
        });


        // The plural resource comes from the current filter type. For example, 3 ids pick the
        // quantity-3 form and fill in "3".
        viewModel.getFilterStateIds().observe(this, ids -> {
            SelectionFilterListener.Selection filterStateType = (SelectionFilterListener.Selection)
                    viewModel.getFilterStateType().getValue();
            int pluralResource = filterStateType.pluralsResource;
            drawerHeaderSelectionFilter.setText(getResources().
                    getQuantityString(pluralResource, ids.size(), ids.size()));
        });

        // to automatically scroll the RecyclerView of LastReceptionFragment to its top when a new
        // download has been finished
        viewModel.getLoading().observe(this, new LoadingObserverToScrollRecyclerViewToTop());

        viewModel.getIsCurrentViewTypeExternalStatus().observe(this, isCurrentViewTypeExternalStatus -> {
            // The identity check against Boolean.TRUE makes a null value hide the bottom
            // navigation, the same as false.
            if (isCurrentViewTypeExternalStatus == Boolean.TRUE) {
                binding.bottomNav.setVisibility(View.VISIBLE);
            } else {
                binding.bottomNav.setVisibility(View.GONE);
            }
        });

        // This flag lives in the default preferences, not the per-account ones, so the map warm-up
        // runs only until the first map finishes loading on this install.
        if (!PreferenceManager.getDefaultSharedPreferences(this).
                getBoolean(getString(R.string.preference_map_initialized), false)) {
            // make sure, that the map is actually initialized and we do not have some lag when we
            // show the map fragment for the first time
            MapView mapView = new MapView(this);
            // A throwaway MapView that is never attached; it gets an empty bundle, and its
            // callback records that the map has been initialized.
            mapView.onCreate(new Bundle());
            mapView.getMapAsync(googleMap ->
                    PreferenceManager.getDefaultSharedPreferences(this).edit().
                            putBoolean(getString(R.string.preference_map_initialized), true).
                            apply());
        }
    }

    /**
     * Fills navHostFragment, navController and appBarConfiguration; if the host fragment is
     * missing, the activity finishes before any of them are set.
     */
    private void setupNavigation() {
        setSupportActionBar(binding.toolbar);

        navHostFragment = (NavHostFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.nav_host_fragment);

        if (navHostFragment == null) {
            finish();
            return;
        }

        navController = navHostFragment.getNavController();

        // These drawer items are not navigation destinations; each listener handles the item
        // itself and returns true so NavigationUI does not try to navigate to it.
        binding.navView.getMenu().
                findItem(R.id.nav_database_manager).
                setOnMenuItemClickListener(menuItem -> {
                    Intent intent = new Intent(MainActivity.this, DatabaseManagerActivity.class);
                    startActivity(intent);
                    binding.drawerLayoutMain.closeDrawers();
                    return true;
                });

        binding.navView.getMenu().
                findItem(R.id.nav_settings).
                setOnMenuItemClickListener(menuItem -> {
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    intent.putExtra(INTENT_EXTRA_USER_ACCOUNT, viewModel.getUserAccountId());
                    // Started for a result so that onActivityResult can compare the data limit
                    // before and after the settings change.
                    startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                    binding.drawerLayoutMain.closeDrawers();
                    return true;
                });

        binding.navView.getMenu().
                findItem(R.id.nav_legal_notice).
                setOnMenuItemClickListener(menuItem -> {
                    Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/legal-notice/"));
                    // Devices without any app that can open links throw ActivityNotFoundException,
                    // which leads to the fallback dialog.
                    try {
                        startActivity(openLinkIntent);
                    } catch (ActivityNotFoundException e) {
                        // there was no Activity found, that can open links
                        // -> show the user where he or she can find the legal notice so that he or she
                        // may be able to open it manually
                        UiUtil.dismissDialog(legalNoticeDialog);

                        SpannableString s = new SpannableString(getString(R.string.legal_notice_message));
                        Linkify.addLinks(s, Linkify.WEB_URLS); // make the URL clickable

                        legalNoticeDialog = new AlertDialog.Builder(this).
                                setMessage(s).
                                setNeutralButton(R.string.close, null).
                                show();
                        // The message view exists only after show(); the movement method is what
                        // lets the linkified spans react to taps.
                        TextView messageTextView = (TextView) legalNoticeDialog.findViewById(android.R.id.message);
                        messageTextView.setMovementMethod(LinkMovementMethod.getInstance()); // make the URL clickable
                    }

                    binding.drawerLayoutMain.closeDrawers();
                    return true;
                });

        binding.navView.getMenu().
                findItem(R.id.nav_logout).
                setOnMenuItemClickListener(menuItem -> {
                    // Logs out before authentication starts, and this activity is finished so back
                    // cannot return to it.
                    viewModel.logout();
                    startActivity(new Intent(MainActivity.this, AuthenticationActivity.class));
                    finish();
                    return true;
                });

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_last_receptions,
                R.id.nav_collars,
                R.id.nav_traps,
                R.id.nav_animals,
                R.id.nav_deployments,
                R.id.nav_map,
                R.id.nav_mortality_implants,
                R.id.nav_mortalities,
                R.id.nav_positions,
                R.id.nav_proximities,
                R.id.nav_separations,
                R.id.nav_trap_events,
                R.id.nav_vaginal_implants
        )
                .setOpenableLayout(binding.drawerLayoutMain)
                .build();

        // Because of the top-level set above, these destinations show the drawer toggle instead of
        // an up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // The bottom navigation shares the same controller, so its selection follows the drawer
        // and the back stack.
        NavigationUI.setupWithNavController(binding.bottomNav, navController);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on settings results that carry data; any other request code, or a null intent,
        // changes nothing here.
        if (requestCode == REQUEST_CODE_SETTINGS) {
            if (data != null) {
                Pair<Integer, LimitFilter.LimitType> oldLimitPair =
                        LimitPreference.getPair(data.getStringExtra(INTENT_EXTRA_SETTINGS_OLD_DATA_LIMIT));
                Pair<Integer, LimitFilter.LimitType> newLimitPair =
                        LimitPreference.getPair(Settings.getPreferences(this, viewModel.getUserAccountId()),
                        getString(R.string.user_preference_data_limit));
                // The old limit comes from the returned extra and the new one from the saved
                // preferences; if equals reports them equal, the limit did not change.
                boolean limitChanged = !oldLimitPair.equals(newLimitPair);
                // A full re-download takes precedence and is told whether the limit changed;
                // without it, only a changed limit triggers dataLimitChanged, and otherwise
                // nothing happens.
                if (data.getBooleanExtra(INTENT_EXTRA_SETTINGS_DOWNLOAD_ALL, false)) {
                    viewModel.downloadAll(
                            new DownloadDataCallback(MainActivity.this),
                            limitChanged, oldLimitPair, newLimitPair);
                } else if (limitChanged) {
                    viewModel.dataLimitChanged(oldLimitPair, newLimitPair,
                            new DownloadDataCallback(MainActivity.this));
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These three are assigned in setupNavigation and stay null until it has run.
     */
    private AppBarConfiguration appBarConfiguration;
    private NavController navController;
    private NavHostFragment navHostFragment;

    @Override
    public boolean onSupportNavigateUp() {
        // If the controller cannot navigate up, the default behaviour of the superclass is used.
        return NavigationUI.navigateUp(navController, appBarConfiguration) ||
                super.onSupportNavigateUp();
    }

    /**
     * Back-press cascade, first match wins: leave the map view of a table fragment, cancel the
     * first-start download and show the initial dialog again, stop a running load, and otherwise
     * ask whether to close the app.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragmentChild =
                navHostFragment == null ? null : navHostFragment.getChildFragmentManager().
                        getPrimaryNavigationFragment();
        // A null child or any other fragment type fails instanceof, so the cascade continues
        // below.
        if (currentFragmentChild instanceof WildlifeTableFragment) {
            WildlifeTableFragment wildlifeTableFragment = (WildlifeTableFragment) currentFragmentChild;
            // if we are in one of the Wildlife Fragments that can show themselves on the map and
            // currently do so, we go back to the default state of the fragment (not showing
            // on the map)
            if (wildlifeTableFragment.isShowingOnMap()) {
                wildlifeTableFragment.hideFromMap();
                return;
            }
        }

        SharedPreferences sharedPreferences = Settings.getPreferences(this, viewModel.getUserAccountId());
        // Thanks to short-circuit evaluation, the download is only asked to cancel during first
        // start, and the dialog comes back only if cancelling succeeded.
        if (sharedPreferences.getBoolean(getString(R.string.user_preference_first_start), true)
                && viewModel.cancelInitialDownload()) {
            // => first-start of the app
            if (initialDialog != null)
                initialDialog.show();
            else
                initialDialog = new InitialSettingsDialog(MainActivity.this, viewModel.getUserAccountId()).show();
        } else if (viewModel.getLoading().getValue() && viewModel.stopDisposables()) {
            // some loading process is currently running and stopping it worked ->
            // additionally tell a currently displayed MapFragment to cancel its work
            try {
                // the first Fragment of the FragmentManager is the NavHostFragment
                Fragment navHostFragment = (Fragment) getSupportFragmentManager().getFragments().get(0);
                // this is the currently displayed child of the NavHostFragment
                Fragment displayedFragment = (Fragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
                if (displayedFragment instanceof MapFragment) {
                    MapFragment mapFragment = (MapFragment) displayedFragment;
                    // The map fragment polls this flag to abandon its running work.
                    mapFragment.cancelWork.set(true);
                }
            } catch (Exception e) {
                // we wouldn't have anything to do here anyway
            }
        } else {
            // The check keeps the dialog from being shown on top of itself when back is pressed
            // repeatedly.
            if (!closeAppDialog.isShowing()) {
                closeAppDialog.show();
            }
        }
    }

    /**
     * Navigates to the map destination.
     */
    public void navigateToMap() {
        // Goes through the drawer's menu item so the drawer selection stays in step with the shown
        // destination.
        NavigationUI.onNavDestinationSelected(binding.navView.getMenu().findItem(R.id.nav_map),
                navController);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Covers NFC intents that arrive while this activity already exists.
        checkAndHandleNfcDeviceId(intent);
    }

    private void checkAndHandleNfcDeviceId(Intent intent) {
        // -1 means no device id in the intent, and then nothing happens.
        int nfcDeviceId = intent.getIntExtra(INTENT_EXTRA_NFC_DEVICEID, -1);
        if (nfcDeviceId != -1) {
            viewModel.setNfcDeviceId(nfcDeviceId);
            // consumed once, so a recreated activity does not handle the same device id again
            intent.removeExtra(INTENT_EXTRA_NFC_DEVICEID);
            // Posted to the UI thread because this may be called from the download callback.
            runOnUiThread(() -> NavigationUI.onNavDestinationSelected(binding.navView.getMenu().findItem(R.id.nav_collars), navController));
        }
    }


    /**
     * to set the email address of the user account to the navigation drawer that is displayed in the
     * header of the navigation drawer
     */
    private class LoadingObserverToStartObservingUserAccount implements Observer<Boolean> {

        @Override
        public void onChanged(Boolean isLoading) {
            // Once loading is false, this observer removes itself so the user account observer is
            // registered only once.
            if (!isLoading) {
                viewModel.getLoading().removeObserver(this);

                viewModel.getUserAccount().observe(MainActivity.this, userAccount -> {
                    if (userAccount != null) {
                        TextView displayNameTextView = (TextView) binding.navView.getHeaderView(0).
                                findViewById(R.id.header_displayname);
                        displayNameTextView.setText(userAccount.email);
                    }
                });
            }
        }
    }

    /**
     * to scroll the RecyclerView of the LastReceptionFragment to its top once loading has finished
     */
    private class LoadingObserverToScrollRecyclerViewToTop implements Observer<Boolean> {

        @Override
        public void onChanged(Boolean isLoading) {
            if (!isLoading) {
                // One-shot as well: it removes itself at the first finished load, so later
                // downloads do not move the list.
                viewModel.getLoading().removeObserver(this);

                try {
                    // the first Fragment of the FragmentManager is the NavHostFragment
                    Fragment navHostFragment = (Fragment) getSupportFragmentManager().getFragments().get(0);
                    // this is the currently displayed child of the NavHostFragment
                    Fragment displayedFragment = (Fragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
                    // Only a LastReceptionFragment is scrolled; any other shown fragment, or an
                    // exception from the lookup, is ignored.
                    if (displayedFragment instanceof LastReceptionFragment) {
                        LastReceptionFragment lastReceptionFragment = (LastReceptionFragment) displayedFragment;
                        lastReceptionFragment.scrollRecyclerViewToTop();
                    }
                } catch (Exception e) {
                    // we wouldn't have anything to do here anyway
                }
            }
        }
    }
}
