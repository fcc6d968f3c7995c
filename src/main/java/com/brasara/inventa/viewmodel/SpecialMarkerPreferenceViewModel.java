package com.brasara.inventa.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.brasara.inventa.database.entities.useraccount.UserPreferences;
import com.brasara.inventa.repository.Repository;
import com.brasara.inventa.util.Callback;
import com.brasara.inventa.util.Executable;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * View model of the special marker preference dialog.
 */
@HiltViewModel
public class SpecialMarkerPreferenceViewModel extends androidx.lifecycle.ViewModel {

    /**
     * Type of the special marker.
     */
    public MutableLiveData<Short> type;

    /**
     * Color of the special marker.
     */
    public MutableLiveData<String> color;

    private final Repository repository;

    @Inject
    public SpecialMarkerPreferenceViewModel(Repository repository) {
        this.type = new MutableLiveData<>();
        this.color = new MutableLiveData<>();
        this.repository = repository;
    }

    /**
     * Load current user preferences.
     *
     * @param successCallback Executes after successfully loading persisted user preferences
     * @param errorCallback   Executes after loading preferences was interrupted
     */
    public void getUserPreferences(Callback<UserPreferences> successCallback, Executable errorCallback) {
        repository.getUserPreferences(successCallback, errorCallback);
    }

    /**
     * Apply the changed special marker preferences. Nothing is saved if no changes were made.
     *
     * @param oldestMarker    True if oldest marker values will change, false for newest marker
     * @param successCallback Executes after successful save operation
     * @param errorCallback   Executes after loading or saving failure
     */
    public void apply(boolean oldestMarker, Callback<UserPreferences> successCallback, Executable errorCallback) {
        // Preferences are reloaded first so the comparison uses the persisted values, not the ones
        // the dialog opened with.
        repository.getUserPreferences(currentPreferences -> {
            if (oldestMarker) {
                // The persisted value is the receiver of equals, so a null color or type in the
                // live data counts as a change instead of throwing; a null persisted value would
                // throw.
                if (currentPreferences.oldestMarkerColor.equals(color.getValue())
                        && currentPreferences.oldestMarkerIcon.equals(type.getValue())) {
                    // No changes made
                    return;
                }
            } else {
                if (currentPreferences.newestMarkerColor.equals(color.getValue())
                        && currentPreferences.newestMarkerIcon.equals(type.getValue())) {
                    // No changes made
                    return;
                }
            }

            // Current live data values are read at this point, after loading, so edits made while
            // loading are included.
            repository.saveSpecialMarkerChanged(oldestMarker, color.getValue(), type.getValue(),
                    successCallback, errorCallback);
        }, errorCallback);
    }

}
