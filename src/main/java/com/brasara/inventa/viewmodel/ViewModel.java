/*
 * Holds the state of the main screens as LiveData and hands all data work to the Repository,
 * passing its own loading flag and itself as the progress callback. The device or animal selection
 * exists twice. filterStateType/filterStateIds hold what the user picked, which may be group ids.
 * filterType/filterIds hold the resolved device or animal ids that queries use. Changes to
 * filterIds, to sorting and to the current view's wildlife filter fire tableUpdateTrigger, which
 * switchMaps into new paged repository queries, and mapUpdateTrigger does the same for map
 * positions. preventTrigger suppresses these refires, and the selection is persisted per user
 * account in shared preferences and in the saved-instance Bundle.
 */
package com.brasara.inventa.viewmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.useraccount.UserAccount;
import com.brasara.inventa.database.entities.useraccount.UserPreferences;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.database.queryresult.ObjectNameWithLastTimestamp;
import com.brasara.inventa.database.queryresult.useraccount.AnimalGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.AnimalNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.AnimalWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.CollarGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.CollarNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.CollarWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.DeviceWithLastReception;
import com.brasara.inventa.database.queryresult.useraccount.SelectionData;
import com.brasara.inventa.database.queryresult.useraccount.TrapGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.TrapWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.UaObject;
import com.brasara.inventa.database.queryresult.wildlife.LowMemoryPosition;
import com.brasara.inventa.database.queryresult.wildlife.PositionWithUserAccountInformation;
import com.brasara.inventa.filter.DefaultWildlifeFilter;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.filter.PositionFilter;
import com.brasara.inventa.filter.SeparationProximityFilter;
import com.brasara.inventa.filter.TrapEventFilter;
import com.brasara.inventa.filter.UserAccountFilterObject;
import com.brasara.inventa.repository.CreateDevicesCallback;
import com.brasara.inventa.repository.Repository;
import com.brasara.inventa.repository.UpdateObjectSourceType;
import com.brasara.inventa.repository.subscribers.SubscriberToHandleApiDataAndTimestamps;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.main.SelectionFilterListener;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.settings.LimitPreference;
import com.brasara.inventa.util.Callback;
import com.brasara.inventa.util.ColorUtil;
import com.brasara.inventa.util.Executable;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.util.ProgressCallback;
import com.brasara.inventa.util.ProgressLiveData;
import com.brasara.inventa.util.Triple;

import de.brasara.useraccount.httpapi.dto.DeploymentDto;
import de.brasara.useraccount.httpapi.dto.GroupDto;
import de.brasara.useraccount.httpapi.dto.RegisterCollarDto;
import de.brasara.useraccount.httpapi.dto.RegisterTrapDto;
import de.brasara.useraccount.httpapi.dto.ShareableDto;
import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;
import de.brasara.wildlife.inventa.dto.web.CollarExtendedDto;
import de.brasara.wildlife.inventa.dto.web.LongRangeDeviceDto;
import de.brasara.wildlife.inventa.dto.web.TrapDto;
import de.brasara.wildlife.inventa.model.DataEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Hilt builds this with the application context and the Repository. Implementing ProgressCallback
 * lets repository jobs report progress through setMaxProgress and increaseProgress, which feed
 * loadingMaxProgress and loadingProgress.
 */
@HiltViewModel
public class ViewModel extends androidx.lifecycle.ViewModel implements ProgressCallback {

    /**
     * Keys for onSaveInstanceState and onRestoreInstanceState. Id lists are stored as JSON bytes,
     * while types and the view type are stored as enum ordinals, so reordering
     * UserAccountFilterObject, Selection or ViewType changes what a saved ordinal restores to.
     */
    private static final String STATE_COLLAR_FILTER_IDS = "collar_filter_ids";
    private static final String STATE_COLLAR_FILTER_TYPE = "collar_filter_type";
    private static final String STATE_COLLAR_FILTER_STATE_IDS = "collar_filter_state_ids";
    private static final String STATE_COLLAR_FILTER_STATE_TYPE = "collar_filter_state_type";
    private static final String STATE_SORTING_DATE_FIRST = "sorting_date_first";
    private static final String STATE_SORTING_DESCENDING = "sorting_descending";
    private static final String STATE_CURRENT_VIEW_TYPE = "current_view_type";
    private static final String STATE_WILDLIFE_FILTER_PREFIX = "filter_";

    /**
     * Keys of wildlifeFilters, also used as Bundle keys under which each active wildlife filter is
     * saved as a Parcelable.
     */
    private static final String STATE_MAP_FILTER = "filter_MAP";
    private static final String STATE_MORTALITY_FILTER = "filter_MORTALITY";
    private static final String STATE_MORTALITY_IMPLANT_FILTER = "filter_MORTALITY_IMPLANT";
    private static final String STATE_POSITION_FILTER = "filter_POSITION";
    private static final String STATE_PROXIMITY_FILTER = "filter_PROXIMITY";
    private static final String STATE_SEPARATION_FILTER = "filter_SEPARATION";
    private static final String STATE_TRAP_EVENT_FILTER = "filter_TRAP_EVENT";
    private static final String STATE_VAGINAL_IMPLANT_FILTER = "filter_VAGINAL_IMPLANT";

    
    private final Repository repository;

    
    /**
     * One filter per wildlife view type, handed out by getWildlifeFilter(ViewType). Every initial
     * value is non-null, and onSaveInstanceState depends on that when it calls isActive on each
     * value.
     */
    public final MutableLiveData<DefaultWildlifeFilter> mapFilter = new MutableLiveData<>(new PositionFilter());
    public final MutableLiveData<DefaultWildlifeFilter> mortalitiesFilter = new MutableLiveData<>(new DefaultWildlifeFilter());
    public final MutableLiveData<DefaultWildlifeFilter> mortalityImplantsFilter = new MutableLiveData<>(new DefaultWildlifeFilter());
    public final MutableLiveData<DefaultWildlifeFilter> positionsFilter = new MutableLiveData<>(new PositionFilter());
    public final MutableLiveData<DefaultWildlifeFilter> proximitiesFilter = new MutableLiveData<>(new SeparationProximityFilter());
    public final MutableLiveData<DefaultWildlifeFilter> separationsFilter = new MutableLiveData<>(new SeparationProximityFilter());
    public final MutableLiveData<DefaultWildlifeFilter> trapEventsFilter = new MutableLiveData<>(new TrapEventFilter());
    public final MutableLiveData<DefaultWildlifeFilter> vaginalImplantsFilter = new MutableLiveData<>(new DefaultWildlifeFilter());

    /**
     * Both flags are sources of tableUpdateTrigger and are read by the paged queries.
     * onSaveInstanceState unboxes them, so they must never be set to null.
     */
    public final MutableLiveData<Boolean> sortingDateFirst = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> sortingDescending = new MutableLiveData<>(true);

    /**
     * The same instance goes into nearly every repository call. When it turns false,
     * loadingObserver clears both progress values, so the next job starts from an empty bar.
     */
    final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> loadingMaxProgress = new MutableLiveData<>();
    private final ProgressLiveData loadingProgress = new ProgressLiveData();
    /**
     * Kept as a field because observeForever has no lifecycle owner, so onCleared has to remove
     * this exact observer itself.
     */
    private final Observer<Boolean> loadingObserver;

    
    private final MutableLiveData<String> errorDialogMessage = new MutableLiveData<>();
    private final MutableLiveData<String> questionDialogMessage = new MutableLiveData<>();
    public DialogInterface.OnClickListener questionDialogClickListener;

    
    /**
     * The value is always null and only the emission matters: each emission re-runs the switchMaps
     * in getWildlifeData and createLastReceptions. preventTrigger only blocks emissions driven by
     * sources, and tableTrigger and mapTrigger always emit.
     */
    public final MediatorLiveData<Void> tableUpdateTrigger = new MediatorLiveData<>();
    private final MediatorLiveData<Void> mapUpdateTrigger = new MediatorLiveData<>();
    private boolean preventTrigger = false;
    /**
     * Caches one switchMapped stream per view type, so repeated getWildlifeData calls return the
     * same LiveData instead of stacking new queries on the trigger.
     */
    private final Map<ViewType, LiveData<PagedList<DataWithUserAccountObjectName>>> wildlifeData = new HashMap<>();

    
    /**
     * A plain field, not LiveData: setting it notifies nobody, and readers get whatever was set
     * last.
     */
    private MainTableAdapter.MainTableContent<? extends DataEvent> detailsShowOnMapData;
    private final MutableLiveData<ViewType> currentViewType = new MutableLiveData<>();

    
    /**
     * Dialog-only state. Ticks in filterDialogIds stay local until filterDialogApply copies them
     * into the picked and query selection, and filterDialogDataAll points at whichever source list
     * getFilterDialogData chose last.
     */
    private final MutableLiveData<String> filterDialogSearch = new MutableLiveData<>("");
    private final MediatorLiveData<List<Pair<SelectionData, Boolean>>> filterDialogData = new MediatorLiveData<>();
    private LiveData<? extends List<? extends SelectionData>> filterDialogDataAll; 
    private final MutableLiveData<List<Long>> filterDialogIds = new MutableLiveData<>(new ArrayList<>());
    /**
     * A null id list counts as 0.
     */
    private final LiveData<Integer> filterDialogCount = Transformations.map(filterDialogIds, ids -> ids != null ? ids.size() : 0);
    /**
     * Select-all and deselect-all buttons are shown only while the search text is empty.
     */
    private final LiveData<Boolean> filterDialogShowButtons = Transformations.map(filterDialogSearch, String::isEmpty);

    /**
     * Query filter read by the wildlife, map and last-reception queries. Group selections are
     * expanded to member ids before they land here, so filterType is only ever set to DEVICE or
     * ANIMAL by this class.
     */
    private final MutableLiveData<UserAccountFilterObject> filterType = new MutableLiveData<>(UserAccountFilterObject.DEVICE);
    private final MutableLiveData<List<Long>> filterIds = new MutableLiveData<>(new ArrayList<>());

    /**
     * The selection as picked, possibly group ids. Constructor observers persist every change to
     * shared preferences, and initFilterDialog preloads the dialog from it.
     */
    private final MutableLiveData<SelectionFilterListener.Selection> filterStateType = new MutableLiveData<>(SelectionFilterListener.Selection.DEVICES);
    private final MutableLiveData<List<Long>> filterStateIds = new MutableLiveData<>(new ArrayList<>());

    /**
     * Iterated by save and restore. getWildlifeFilter(ViewType) uses the fields directly rather
     * than this map.
     */
    private final Map<String, MutableLiveData<DefaultWildlifeFilter>> wildlifeFilters;

    
    /**
     * Built once in the constructor from mapUpdateTrigger, so every caller of getMapData shares
     * the same stream.
     */
    private final LiveData<List<MapData>> mapData;

    /**
     * Group creation state. A group needs at least two checked ids, and the name error is true
     * while the entered name is empty, which is the initial state.
     */
    private final MutableLiveData<List<Long>> checkedForGroupCreation = new MutableLiveData<>(new ArrayList<>());
    private final MediatorLiveData<List<Pair<UaObject, Boolean>>> displayData = new MediatorLiveData<>();
    private LiveData<? extends List<? extends UaObject>> userAccountObjects;
    private final LiveData<Boolean> enoughObjectsCheckedForGroupCreation = Transformations.map(checkedForGroupCreation, ids -> ids != null && ids.size() > 1);
    private final MutableLiveData<String> objectGroupNameEntered = new MutableLiveData<>("");
    private final LiveData<Boolean> objectGroupNameError = Transformations.map(objectGroupNameEntered, String::isEmpty);

    /**
     * Both are built in the constructor because they hang off triggers and fields that must
     * already exist.
     */
    private final LiveData<PagedList<DeviceWithLastReception>> lastReceptions;
    private final MediatorLiveData<Integer> sortUserAccountObjectLabel;

    /**
     * Null means no NFC device is set.
     */
    private Integer nfcDeviceId = null;

    /**
     * Order matters here. repository is assigned first because getUserAccountId reads it, the
     * triggers are wired before the preference restore sets filterIds, and the derived streams are
     * built after the triggers exist. Mediator sources deliver only while the mediator has an
     * observer, so the restore starts no query itself.
     */
    @Inject
    public ViewModel(@ApplicationContext Context context, Repository repository) {
        this.repository = repository;
        // Resetting on false means a finished or cancelled job leaves no stale maximum or count
        // behind.
        this.loadingObserver = loading -> {
            if (!loading) {
                loadingMaxProgress.setValue(null);
                loadingProgress.setValue(null);
            }
        };
        this.loading.observeForever(loadingObserver);
        wildlifeFilters = new HashMap<>();
        wildlifeFilters.put(STATE_MAP_FILTER, mapFilter);
        wildlifeFilters.put(STATE_MORTALITY_FILTER, mortalitiesFilter);
        wildlifeFilters.put(STATE_MORTALITY_IMPLANT_FILTER, mortalityImplantsFilter);
        wildlifeFilters.put(STATE_POSITION_FILTER, positionsFilter);
        wildlifeFilters.put(STATE_PROXIMITY_FILTER, proximitiesFilter);
        wildlifeFilters.put(STATE_SEPARATION_FILTER, separationsFilter);
        wildlifeFilters.put(STATE_TRAP_EVENT_FILTER, trapEventsFilter);
        wildlifeFilters.put(STATE_VAGINAL_IMPLANT_FILTER, vaginalImplantsFilter);

        // The selection ids and both sort flags each refire the table. filterType is not a source,
        // so callers change it together with filterIds.
        tableUpdateTrigger.addSource(filterIds, collarFilter -> {
            if (!preventTrigger) tableUpdateTrigger.setValue(null);
        });
        tableUpdateTrigger.addSource(sortingDateFirst, dateFirst -> {
            if (!preventTrigger) tableUpdateTrigger.setValue(null);
        });
        tableUpdateTrigger.addSource(sortingDescending, descending -> {
            if (!preventTrigger) tableUpdateTrigger.setValue(null);
        });


        // The map refires on the selection ids and on the MAP filter only; sorting has no effect
        // on the map.
        mapUpdateTrigger.addSource(filterIds, mapFilter -> {
            if (!preventTrigger) mapUpdateTrigger.setValue(null);
        });
        mapUpdateTrigger.addSource(getWildlifeFilter(ViewType.MAP), object -> {
            if (!preventTrigger) mapUpdateTrigger.setValue(null);
        });

        mapData = createMapData();
        lastReceptions = createLastReceptions();
        sortUserAccountObjectLabel = createSortUserAccountObjectLabel();

        // restore user preferences
        SharedPreferences sharedPreferences = Settings.getPreferences(context, getUserAccountId());
        // The stored value is an ordinal that defaults to 0, the first Selection constant. An
        // ordinal outside values() throws ArrayIndexOutOfBoundsException.
        SelectionFilterListener.Selection selectionType = SelectionFilterListener.Selection.values()[sharedPreferences.getInt(context.getString(R.string.user_preference_filter_type), 0)];
        filterStateType.setValue(selectionType);
        // The restore seeds the picked state with the stored ids. Device and animal selections use
        // them as the query filter directly; group selections are resolved to member ids first.
        filterType.setValue(selectionType.toUserAccountFilterObject());
        // Ids are stored as a string set, so their order is lost and duplicates collapse. Each one
        // is parsed with Long.valueOf.
        Set<String> ids = sharedPreferences.getStringSet(context.getString(R.string.user_preference_filter_ids), new HashSet<>());
        List<Long> longIds = ids.stream().map(Long::valueOf).collect(Collectors.toList());
        filterStateIds.setValue(longIds);
        if (selectionType == SelectionFilterListener.Selection.DEVICE_GROUPS || selectionType == SelectionFilterListener.Selection.ANIMAL_GROUPS) {
            // Group ids resolve asynchronously through the repository. Until the callback posts,
            // filterIds keeps its initial empty list.
            postFilterIds(selectionType, longIds);
        } else {
            filterIds.setValue(longIds);
        }

        // observeForever delivers the current value at once, so the freshly restored type and ids
        // are written back immediately. After that, every change to the picked selection is
        // persisted.
        filterStateType.observeForever(selection ->
                sharedPreferences.edit().putInt(context.getString(R.string.user_preference_filter_type), selection.ordinal()).apply()
        );
        filterStateIds.observeForever(list ->
                sharedPreferences.edit().putStringSet(context.getString(R.string.user_preference_filter_ids),
                        list.stream().map(String::valueOf).collect(Collectors.toSet())).apply()
        );
    }

    /**
     * A Jackson failure is printed and its key is left out; onRestoreInstanceState skips a missing
     * byte array. A null current view type is saved as -1.
     */
    public void onSaveInstanceState(Bundle outState) {
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            outState.putByteArray(STATE_COLLAR_FILTER_IDS, objectMapper.writeValueAsBytes(filterIds.getValue()));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        outState.putInt(STATE_COLLAR_FILTER_TYPE, filterType.getValue().ordinal());
        try {
            outState.putByteArray(STATE_COLLAR_FILTER_STATE_IDS, objectMapper.writeValueAsBytes(filterStateIds.getValue()));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        outState.putInt(STATE_COLLAR_FILTER_STATE_TYPE, filterStateType.getValue().ordinal());
        outState.putBoolean(STATE_SORTING_DATE_FIRST, sortingDateFirst.getValue());
        outState.putBoolean(STATE_SORTING_DESCENDING, sortingDescending.getValue());
        outState.putInt(STATE_CURRENT_VIEW_TYPE, currentViewType.getValue() == null ? -1 : currentViewType.getValue().ordinal());

        // Save active wildlife filters
        for (String filter : wildlifeFilters.keySet()) {
            MutableLiveData<DefaultWildlifeFilter> liveDataFilter = wildlifeFilters.get(filter);
            if (liveDataFilter.getValue().isActive()) {
                outState.putParcelable(filter, liveDataFilter.getValue());
            }
        }
        // The repository writes its own state into the same Bundle after the view model's keys.
        repository.onSaveInstanceState(outState);
    }

    /**
     * Missing int keys read as 0, the first enum constant, and missing booleans read as false.
     * Setting filterIds and the sort flags here fires the triggers if they are observed.
     */
    public void onRestoreInstanceState(Bundle inState) {
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            byte[] ids = inState.getByteArray(STATE_COLLAR_FILTER_IDS);
            if (ids != null) {
                // The explicit List<Long> collection type keeps Jackson from reading small numbers
                // back as Integer.
                filterIds.setValue(objectMapper.readValue(ids, objectMapper.getTypeFactory().constructCollectionType(List.class, Long.class)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        filterType.setValue(UserAccountFilterObject.values()[inState.getInt(STATE_COLLAR_FILTER_TYPE)]);
        try {
            byte[] ids = inState.getByteArray(STATE_COLLAR_FILTER_STATE_IDS);
            if (ids != null) {
                filterStateIds.setValue(objectMapper.readValue(ids, objectMapper.getTypeFactory().constructCollectionType(List.class, Long.class)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        filterStateType.setValue(SelectionFilterListener.Selection.values()[inState.getInt(STATE_COLLAR_FILTER_STATE_TYPE)]);
        sortingDateFirst.setValue(inState.getBoolean(STATE_SORTING_DATE_FIRST));
        sortingDescending.setValue(inState.getBoolean(STATE_SORTING_DESCENDING));
        // -1 maps back to no view type. Going through setCurrentViewType also wires the filter
        // source.
        setCurrentViewType(inState.getInt(STATE_CURRENT_VIEW_TYPE) == -1 ? null : ViewType.values()[inState.getInt(STATE_CURRENT_VIEW_TYPE)]);

        // Restore saved wildlife filters
        for (String filter : wildlifeFilters.keySet()) {
            DefaultWildlifeFilter liveDataFilter = inState.getParcelable(filter);
            if (liveDataFilter != null) {
                wildlifeFilters.get(filter).setValue(liveDataFilter);
            }
        }
        repository.onRestoreInstanceState(inState);
    }

    /**
     * One reconciling callback is built and placed in exactly one slot, chosen by the current
     * selection type; the other slots are null. For any type outside the four listed, every slot
     * is null. The offline call passes neither the progress callback nor the completion callback.
     */
    public void initialDownload(boolean offline, SubscriberToHandleApiDataAndTimestamps.Callback callback) {
        // With no stored selection, every id reported by the repository is selected. Otherwise ids
        // that are no longer reported are dropped, and if nothing remains it falls back to all
        // reported ids. Example: stored [1,2,5] with reported [1,2,3] gives [1,2], stored [7] with
        // reported [1,2] gives [1,2], and stored [1] with reported [1,2] changes nothing and posts
        // nothing.
        Callback<List<Long>> deviceIdCallback = ids -> {
            if (filterStateIds.getValue() == null || filterStateIds.getValue().isEmpty()) {
                postFilterIds(filterStateType.getValue(), new ArrayList<>(ids));
                // postValue hands the update to the main thread, so this works from whichever
                // thread the repository calls back on.
                filterStateIds.postValue(new ArrayList<>(ids));
            } else {
                boolean changed = false;
                // Iterating a copy while removing from the original avoids
                // ConcurrentModificationException. remove with a Long argument removes by value,
                // not by index.
                List<Long> filterIdsMutable = new ArrayList<>(filterStateIds.getValue());
                List<Long> filterItems = new ArrayList<>(filterIdsMutable);
                for (Long filterItem : filterItems) {
                    if (!ids.contains(filterItem)) {
                        filterIdsMutable.remove(filterItem);
                        changed = true;
                    }
                }
                if (changed) {
                    postFilterIds(filterStateType.getValue(), new ArrayList<>(filterIdsMutable.isEmpty() ? ids : filterIdsMutable));
                    filterStateIds.postValue(new ArrayList<>(filterIdsMutable.isEmpty() ? ids : filterIdsMutable));
                }
            }
        };
        Callback<List<Long>> deviceGroupIdCallback = null;
        Callback<List<Long>> animalIdCallback = null;
        Callback<List<Long>> animalGroupIdCallback = null;

        if (filterStateType.getValue() == SelectionFilterListener.Selection.DEVICES) {
            // use current selection to start initial download with device ids
            animalIdCallback = null;
            animalGroupIdCallback = null;
        } else if (filterStateType.getValue() == SelectionFilterListener.Selection.DEVICE_GROUPS) {
            // use current selection to start initial download with group ids
            deviceGroupIdCallback = deviceIdCallback;
            deviceIdCallback = null;
            animalIdCallback = null;
            animalGroupIdCallback = null;
        } else if (filterStateType.getValue() == SelectionFilterListener.Selection.ANIMALS) {
            // use current selection to start initial download with animal ids
            animalIdCallback = deviceIdCallback;
            deviceIdCallback = null;
            deviceGroupIdCallback = null;
            animalGroupIdCallback = null;
        } else if (filterStateType.getValue() == SelectionFilterListener.Selection.ANIMAL_GROUPS) {
            // use current selection to start initial download with group ids
            animalGroupIdCallback = deviceIdCallback;
            deviceIdCallback = null;
            animalIdCallback = null;
            deviceGroupIdCallback = null;
        } else {
            deviceIdCallback = null;
        }

        if (offline) {
            repository.initialDownload(loading, deviceIdCallback, deviceGroupIdCallback, animalIdCallback, animalGroupIdCallback);
        } else {
            repository.initialDownload(loading, deviceIdCallback, deviceGroupIdCallback, animalIdCallback, animalGroupIdCallback, this, callback);
        }
    }

    /**
     * Always posts. Group selections are replaced by their member ids once the repository resolves
     * them, and device or animal ids are copied as they are.
     */
    private void postFilterIds(SelectionFilterListener.Selection selection, List<Long> stateIds) {
        if (selection == SelectionFilterListener.Selection.DEVICE_GROUPS || selection == SelectionFilterListener.Selection.ANIMAL_GROUPS) {
            repository.getUserAccountObjectIds(selection, stateIds, resolved -> filterIds.postValue(new ArrayList<>(resolved)));
        } else {
            filterIds.postValue(new ArrayList<>(stateIds));
        }
    }

    /**
     * Closes the repository and detaches the forever observer, which would otherwise keep this
     * view model referenced from its own loading LiveData.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (repository != null) {
            repository.close();
        }
        loading.removeObserver(loadingObserver);
    }

    @Override
    public void setMaxProgress(int max) {
        // Setting a new maximum restarts the count at zero for the new job.
        loadingMaxProgress.postValue(max);
        loadingProgress.reset();
    }

    @Override
    public void increaseProgress() {
        loadingProgress.postIncrease();
    }

    /**
     * Pass-throughs that return repository LiveData unchanged.
     */
    public LiveData<List<CollarGroupWithDetails>> getCollarGroupsWithDetails() {
        return repository.getCollarGroupsWithDetails();
    }

    public LiveData<List<TrapGroupWithDetails>> getTrapGroupsWithDetails() {
        return repository.getTrapGroupsWithDetails();
    }

    public LiveData<List<AnimalGroupWithDetails>> getAnimalGroupsWithDetails() {
        return repository.getAnimalGroupsWithDetails();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getErrorDialogMessage() {
        return errorDialogMessage;
    }

    public MutableLiveData<String> getQuestionDialogMessage() {
        return questionDialogMessage;
    }

    /**
     * Returns the ProgressLiveData, whose count increaseProgress advances via postIncrease.
     */
    public MutableLiveData<Integer> getLoadingProgress() {
        return loadingProgress;
    }

    public LiveData<Integer> getLoadingMaxProgress() {
        return loadingMaxProgress;
    }

    public LiveData<List<DeploymentWithDetails>> getDeploymentsWithDetails() {
        return repository.getDeploymentsWithDetails();
    }

    public LiveData<List<DeploymentWithDetails>> getDeploymentsWithDetailsByIds(List<Long> deploymentIds) {
        return repository.getDeploymentsWithDetailsByIds(deploymentIds);
    }

    public LiveData<UserAccount> getUserAccount() {
        return repository.getUserAccount();
    }

    /**
     * Returns null when no view type is set, or for a view type without a filter of its own.
     */
    public MutableLiveData<DefaultWildlifeFilter> getWildlifeFilter() {
        return getWildlifeFilter(currentViewType.getValue());
    }

    private MutableLiveData<DefaultWildlifeFilter> getWildlifeFilter(ViewType viewType) {
        if (viewType == null) {
            return null;
        }
        switch (viewType) {
            case MAP:
                return mapFilter;
            case MORTALITY:
                return mortalitiesFilter;
            case MORTALITY_IMPLANT:
                return mortalityImplantsFilter;
            case POSITION:
                return positionsFilter;
            case PROXIMITY:
                return proximitiesFilter;
            case SEPARATION:
                return separationsFilter;
            case TRAP_EVENT:
                return trapEventsFilter;
            case VAGINAL_IMPLANT:
                return vaginalImplantsFilter;
            default:
                return null;
        }
    }

    /**
     * Both return early without a view type. This one asks the repository to check for updates
     * first, while runWildlifeUpdate runs the update directly; both use the view type's update
     * object class.
     */
    public void checkAndRunWildlifeUpdate(SubscriberToHandleApiDataAndTimestamps.Callback callback) {
        if (currentViewType.getValue() == null) {
            return;
        }
        repository.checkForAndRunUpdatesForDatatype(loading, currentViewType.getValue().getUpdateObjectClass(), this, callback);
    }

    public void runWildlifeUpdate(SubscriberToHandleApiDataAndTimestamps.Callback callback) {
        if (currentViewType.getValue() == null) {
            return;
        }
        repository.runUpdatesForDatatype(loading, currentViewType.getValue().getUpdateObjectClass(), this, callback);
    }

    /**
     * The pair holds the amount in a and the limit type in b. A fresh download is needed when
     * switching to or from EVENTS, when an EVENTS limit grows, or when the old limit's date is
     * after the new one's. Example: EVENTS 100 to EVENTS 200 matches the third condition; EVENTS
     * 200 to EVENTS 100 fails the first three and depends only on the date comparison.
     */
    public void dataLimitChanged(Pair<Integer, LimitFilter.LimitType> oldLimit, Pair<Integer, LimitFilter.LimitType> newLimit,
                                 SubscriberToHandleApiDataAndTimestamps.Callback callback) {
        // Check if updates are necessary at all
        if (
                (oldLimit.b == LimitFilter.LimitType.EVENTS && newLimit.b != LimitFilter.LimitType.EVENTS)
                || (oldLimit.b != LimitFilter.LimitType.EVENTS && newLimit.b == LimitFilter.LimitType.EVENTS)
                        || (newLimit.b == LimitFilter.LimitType.EVENTS && oldLimit.a < newLimit.a)
                        || LimitPreference.getDateFromPair(oldLimit).isAfter(LimitPreference.getDateFromPair(newLimit))) {
            repository.runUpdatesForChangedDataLimit(loading, this, callback);
        }
    }

    /**
     * Uses the same test as dataLimitChanged, but only when limitChanged is true, so both pairs
     * may be null otherwise. The full download runs in every case; the flag only tells the
     * repository whether the limit widened.
     */
    public void downloadAll(SubscriberToHandleApiDataAndTimestamps.Callback callback, boolean limitChanged,
                            Pair<Integer, LimitFilter.LimitType> oldLimit, Pair<Integer, LimitFilter.LimitType> newLimit) {
        boolean dataLimit;
        if (!limitChanged) {
            dataLimit = false;
        } else {
            dataLimit = (
                    (oldLimit.b == LimitFilter.LimitType.EVENTS && newLimit.b != LimitFilter.LimitType.EVENTS)
                    || (oldLimit.b != LimitFilter.LimitType.EVENTS && newLimit.b == LimitFilter.LimitType.EVENTS)
                            || (newLimit.b == LimitFilter.LimitType.EVENTS && oldLimit.a < newLimit.a)
                            || LimitPreference.getDateFromPair(oldLimit).isAfter(LimitPreference.getDateFromPair(newLimit)));
        }
        repository.runUpdatesForAllDownloadAll(loading, this, callback, dataLimit);
    }

    /**
     * Wraps the given callback so that created devices are added to the device filter first.
     * @param <REGISTER_DTO> RegisterCollarDto or RegisterTrapDto
     * @param <WEB_DTO> CollarExtendedDto or TrapDto
     * @param createDevicesCallback innerCallback to handle created devices
     * @return callback with modification of the input innerCallback
     */
    private <REGISTER_DTO extends ShareableDto, WEB_DTO extends LongRangeDeviceDto> CreateDevicesCallback<REGISTER_DTO, WEB_DTO> createDevicesCallbackWithFilterSynchronisation(
            CreateDevicesCallback<REGISTER_DTO, WEB_DTO> createDevicesCallback) {
        // Only a DEVICES selection is extended, since only then are the selected ids device ids.
        // Null devices and null ids are skipped, and the new ids go into both the query and the
        // picked selection before the caller's callback runs. Example: selection [1,2] with
        // created devices 3 and 4 gives [1,2,3,4].
        return (successfulRegistrations, registrationsWithServerErrors, createdDevices) -> {
            if (filterStateType.getValue() == SelectionFilterListener.Selection.DEVICES) {
                Set<Long> collarIdSet = new HashSet<>();
                for (LongRangeDeviceDto device : createdDevices) {
                    if (device != null && device.getId() != null) {
                        collarIdSet.add(device.getId());
                    }
                }
                List<Long> ids = filterIds.getValue();
                if (ids == null) {
                    ids = new ArrayList<>();
                }
                ids.addAll(collarIdSet);
                filterIds.postValue(new ArrayList<>(ids));
                filterStateIds.postValue(new ArrayList<>(ids));
            }
            createDevicesCallback.callback(successfulRegistrations, registrationsWithServerErrors, createdDevices);
        };
    }

    /**
     * @param uris uris of the collars that should be registered
     * @param createCollarsCallback innerCallback to handle created collars
     * @param startDownloads callback for the downloads of created collars
     */
    public void registerCollars(ContentResolver contentResolver, List<Uri> uris,
                                CreateDevicesCallback<RegisterCollarDto, CollarExtendedDto> createCollarsCallback,
                                SubscriberToHandleApiDataAndTimestamps.Callback startDownloads) {
        // Wrapping makes sure the device filter already contains the new collars when the caller's
        // callback sees them.
        CreateDevicesCallback<RegisterCollarDto, CollarExtendedDto> callback =
                createDevicesCallbackWithFilterSynchronisation(createCollarsCallback);
        repository.registerCollars(loading, contentResolver, uris, callback, this, startDownloads);
    }

    /**
     * @param uris uris of the traps that should be registered
     * @param createTrapsCallback innerCallback to handle created traps
     * @param startDownloads callback for the downloads of created traps
     */
    public void registerTraps(ContentResolver contentResolver, List<Uri> uris,
                              CreateDevicesCallback<RegisterTrapDto, TrapDto> createTrapsCallback,
                              SubscriberToHandleApiDataAndTimestamps.Callback startDownloads) {
        CreateDevicesCallback<RegisterTrapDto, TrapDto> callback =
                createDevicesCallbackWithFilterSynchronisation(createTrapsCallback);
        repository.registerTraps(loading, contentResolver, uris, callback, this, startDownloads);
    }

    public void createAnimal(AnimalExtendedDto animalExtendedDto, boolean collarSelected, CollarWithDetails selectedCollar,
                             Callback<Boolean> callback, Callback<Void> errorCallbackForDeployment) {
        repository.createAnimal(loading, animalExtendedDto, collarSelected, selectedCollar, callback, errorCallbackForDeployment);
    }

    public void createDeployment(DeploymentDto deploymentDto, Callback<List<DeploymentDto>> deploymentOverlappingCallback,
                                 Callback<Boolean> callback) {
        repository.createDeployment(loading, deploymentDto, deploymentOverlappingCallback, callback);
    }

    /**
     * Returns a new LiveData holding null when no view type is set, so observers must handle a
     * null list.
     */
    public LiveData<List<ObjectNameWithLastTimestamp>> getLastTimestamps() {
        if (currentViewType.getValue() == null) {
            return new MutableLiveData<>(null);
        }
        return repository.getTimestamps(currentViewType.getValue().getUpdateObjectClass());
    }

    public long getUserAccountId() {
        return repository.getUserAccountId();
    }

    public void startLoading() {
        // postValue, so this can be called off the main thread.
        loading.postValue(true);
    }

    public void stopLoading() {
        // The flag is cleared only when the repository reports that no job is running, so
        // overlapping jobs keep it true until the last one ends.
        if (repository.nothingRuns()) {
            loading.postValue(false);
        }
    }

    public LiveData<List<CollarNameAndId>> getCollarNameAndIdsWithAtLeastAdminRole() {
        return repository.getCollarNameAndIdsWithAtLeastAdminRole();
    }

    public LiveData<List<AnimalNameAndId>> getAnimalNameAndIdsWithAtLeastAdminRole() {
        return repository.getAnimalNameAndIdsWithAtLeastAdminRole();
    }

    /**
     * A null view type gets a fresh, uncached empty LiveData. Otherwise the stream is created once
     * per view type and reused; the double cast only re-types the cached raw stream for the
     * caller.
     */
    public <T extends DataEvent & MainTableAdapter.MainTableWildlifeContent> LiveData<PagedList<DataWithUserAccountObjectName<T>>> getWildlifeData(ViewType viewType) {
        if (viewType == null) {
            return new MutableLiveData<>();
        }
        Class dataClass = viewType.getUpdateObjectClass();

        if (!wildlifeData.containsKey(viewType)) {
            LiveData<DefaultWildlifeFilter> filter = getWildlifeFilter(viewType);
            // On each trigger, the current filter value, selection, filter type and sort flags are
            // read and a new repository query replaces the previous one. A view type without a
            // filter gets a new DefaultWildlifeFilter each time.
            wildlifeData.put(viewType, Transformations.switchMap(tableUpdateTrigger, v -> repository.getWildlifeData(dataClass,
                    filter == null ? new DefaultWildlifeFilter() : filter.getValue(),
                    filterIds.getValue(),
                    filterType.getValue(),
                    sortingDateFirst.getValue(),
                    sortingDescending.getValue(),
                    loading
            )));
        }

        return (LiveData<PagedList<DataWithUserAccountObjectName<T>>>) (LiveData) wildlifeData.get(viewType);
    }

    /**
     * These flags only gate the source callbacks on both triggers. Callers can batch several
     * changes between preventTrigger and allowTrigger and then fire once with tableTrigger or
     * mapTrigger.
     */
    public void preventTrigger() {
        preventTrigger = true;
    }

    public void allowTrigger() {
        preventTrigger = false;
    }

    public void tableTrigger() {
        tableUpdateTrigger.setValue(null);
    }

    public void mapTrigger() {
        mapUpdateTrigger.setValue(null);
    }

    /**
     * Swaps which wildlife filter feeds tableUpdateTrigger. MAP is skipped because its filter
     * feeds mapUpdateTrigger instead. The early return for the same type avoids adding a source
     * that is already attached, which MediatorLiveData rejects when the observer differs.
     */
    public void setCurrentViewType(ViewType viewType) {
        if (currentViewType.getValue() == viewType) {
            return;
        }

        // The old filter is removed before currentViewType changes, because getWildlifeFilter()
        // resolves the filter from currentViewType.
        if (currentViewType.getValue() != null && currentViewType.getValue() != ViewType.MAP)
        {
            MutableLiveData<DefaultWildlifeFilter> filter = getWildlifeFilter();
            if(filter != null) {
                tableUpdateTrigger.removeSource(filter);
            }
        }

        currentViewType.setValue(viewType);

        if (viewType != null && viewType != ViewType.MAP) {
            MutableLiveData<DefaultWildlifeFilter> filter = getWildlifeFilter();
            if(filter != null) {
                // When the mediator is active, addSource delivers the filter's current value at
                // once. Suppressing that delivery keeps a view switch from requerying merely
                // because of the new source.
                preventTrigger();
                tableUpdateTrigger.addSource(filter, object -> {
                    if (!preventTrigger) {
                        tableUpdateTrigger.setValue(null);
                    }
                });
                allowTrigger();
            }
        }
    }

    /**
     * @return true for the view types MORTALITY_IMPLANT, PROXIMITY, SEPARATION and VAGINAL_IMPLANT, false otherwise.
     */
    public LiveData<Boolean> getIsCurrentViewTypeExternalStatus() {
        // Each call builds a new mapped LiveData over currentViewType.
        return Transformations.map(currentViewType, type ->
                type == ViewType.MORTALITY_IMPLANT
                || type == ViewType.PROXIMITY
                || type == ViewType.SEPARATION
                || type == ViewType.VAGINAL_IMPLANT
        );
    }

    public LiveData<List<MapData>> getDetailsTrack(MainTableAdapter.MainTableContent<? extends DataEvent> event) {
        // Track positions go through the same grouping into MapData as the main map.
        return mapPositionsWithUserAccountInformationToDisplayData(repository.getDetailsTrack(event));
    }

    public void setDetailsShowOnMapData(MainTableAdapter.MainTableContent<? extends DataEvent> object) {
        this.detailsShowOnMapData = object;
    }

    public MainTableAdapter.MainTableContent<? extends DataEvent> getDetailsShowOnMapData() {
        return detailsShowOnMapData;
    }

    /**
     * Reads the MAP filter value, the selection ids and the filter type on each map trigger; a
     * missing filter falls back to a new DefaultWildlifeFilter.
     */
    private LiveData<List<MapData>> createMapData() {
        return Transformations.switchMap(mapUpdateTrigger, v -> {
            LiveData<DefaultWildlifeFilter> filter = getWildlifeFilter(ViewType.MAP);
            return mapPositionsWithUserAccountInformationToDisplayData(repository.getMapData(filter == null ? new DefaultWildlifeFilter() : filter.getValue(),
                    filterIds.getValue(),
                    filterType.getValue(),
                    loading));
        });
    }

    /**
     * Groups consecutive rows with the same userAccountObjectId into one MapData, so it relies on
     * rows of one object being adjacent. Example: ids [4,4,7,4] give three entries: 4 with two
     * positions, 7 with one, and 4 with one. A colour is computed for every row, but only the
     * first row of each run sets the entry's colour.
     */
    private LiveData<List<MapData>> mapPositionsWithUserAccountInformationToDisplayData(LiveData<List<PositionWithUserAccountInformation>> liveData) {
        return Transformations.map(liveData, list -> {
            List<MapData> resultList = new ArrayList<>();
            // -1 makes the first row always open a new entry.
            Long lastId = -1L;
            int color;
            List<LowMemoryPosition> positions = new ArrayList<>();
            for (PositionWithUserAccountInformation position : list) {
                // get color code or generate one if null
                if (position.userAccountObjectColorRGBCode == null) {
                    // A missing colour code gets a random one, so such objects can change colour
                    // each time the list is recomputed.
                    color = Color.parseColor(ColorUtil.createRandomRGBCode());
                } else {
                    color = Color.parseColor(ColorUtil.getCorrectlyFormattedRGBCode(position.userAccountObjectColorRGBCode));
                }
                if (!position.userAccountObjectId.equals(lastId)) {
                    positions = new ArrayList<>();
                    lastId = position.userAccountObjectId;
                    // The positions list is stored in the entry by reference and keeps filling
                    // after the entry is added, until the id changes.
                    resultList.add(new MapData(lastId, position.userAccountObjectName, color, positions));
                }
                positions.add(position.position);
            }
            return resultList;
        });
    }

    public LiveData<List<MapData>> getMapData() {
        return mapData;
    }

    public void checkDownloadLastThreePositions(DeviceWithLastReception collarWithLastReception, Executable onSuccess, Executable onError) {
        repository.checkDownloadLastThreePositions(collarWithLastReception, onSuccess, onError, loading, this);
    }

    public void filterDialogSearchChanged(String value) {
        filterDialogSearch.setValue(value);
    }

    /**
     * Detaches the previous sources first, so only one selection type feeds the dialog. An unknown
     * type returns the mediator without sources, still holding its last value. Each of the three
     * sources recomputes the whole list.
     */
    public LiveData<List<Pair<SelectionData, Boolean>>> getFilterDialogData(SelectionFilterListener.Selection selectionType) {
        stopFilterDialogLiveData();
        if (selectionType == SelectionFilterListener.Selection.DEVICES) {
            filterDialogDataAll = repository.getDeviceNameAndIds();
        } else if (selectionType == SelectionFilterListener.Selection.DEVICE_GROUPS) {
            filterDialogDataAll = repository.getDeviceGroupNameAndIds();
        } else if (selectionType == SelectionFilterListener.Selection.ANIMALS) {
            filterDialogDataAll = repository.getAnimalNameAndIdsForAnimalsWithAtLeastOneDeployment();
        } else if (selectionType == SelectionFilterListener.Selection.ANIMAL_GROUPS) {
            filterDialogDataAll = repository.getAnimalGroupsWithDetails();
        } else {
            return filterDialogData;
        }

        filterDialogData.addSource(filterDialogSearch, value -> calculateFilterDialogData());
        filterDialogData.addSource(filterDialogDataAll, all -> calculateFilterDialogData());
        filterDialogData.addSource(filterDialogIds, filtered -> calculateFilterDialogData());
        return filterDialogData;
    }

    /**
     * An empty or null search shows every item; otherwise items must match
     * containsSearchInformation. Ticked ids missing from the source list stay in filterDialogIds
     * but are not shown. Example: items 1, 2 and 3, search matching 2 and 3, ticks [3,9] give
     * [(2,false),(3,true)].
     */
    private void calculateFilterDialogData() {
        List<Pair<SelectionData, Boolean>> result = new ArrayList<>();

        // filterDialogDataAll is non-null here because stopFilterDialogLiveData removes all three
        // sources before it nulls the field.
        List<? extends SelectionData> all = filterDialogDataAll.getValue();
        List<Long> filtered = filterDialogIds.getValue();

        if (all != null) {
            String filter = filterDialogSearch.getValue();

            for (SelectionData collarNameAndId : all) {
                if (filter == null || filter.equals("") || collarNameAndId.containsSearchInformation(filter)) {
                    result.add(new Pair<>(collarNameAndId, filtered != null && filtered.contains(collarNameAndId.getId())));
                }
            }
        }
        filterDialogData.setValue(result);
    }

    private void cleanupFilterDialog() {
        filterDialogSearchChanged("");
        filterDialogIds.setValue(new ArrayList<>());
    }

    /**
     * Stored ticks are preloaded only when the dialog opens on the same selection type as the
     * applied one, because those ids belong to that type; any other type starts empty.
     */
    public void initFilterDialog(SelectionFilterListener.Selection selection) {
        cleanupFilterDialog();
        if (selection == filterStateType.getValue()) {
            filterDialogIds.setValue(new ArrayList<>(filterStateIds.getValue()));
        }
    }

    public void stopFilterDialog() {
        stopFilterDialogLiveData();
        cleanupFilterDialog();
    }

    private void stopFilterDialogLiveData() {
        filterDialogData.removeSource(filterDialogSearch);
        filterDialogData.removeSource(filterDialogDataAll);
        filterDialogData.removeSource(filterDialogIds);
        filterDialogDataAll = null;
    }

    /**
     * The primitive long is boxed, so remove works by value. Removing an existing id unticks it,
     * otherwise it is added. A copy is set so observers get a new list instance.
     */
    public void filterDialogClick(long id) {
        List<Long> value = new ArrayList<>(filterDialogIds.getValue());
        if (!value.remove(id)) {
            value.add(id);
        }
        filterDialogIds.setValue(value);
    }

    public LiveData<Integer> getFilterDialogCount() {
        return filterDialogCount;
    }

    /**
     * The picked state is set at once, and its persistence observers fire. For groups, the member
     * ids resolve asynchronously and filterType and filterIds are posted together in the callback;
     * device and animal selections are applied synchronously.
     */
    public void filterDialogApply(SelectionFilterListener.Selection selectionType) {
        filterStateType.setValue(selectionType);
        filterStateIds.setValue(new ArrayList<>(filterDialogIds.getValue()));
        if (selectionType == SelectionFilterListener.Selection.DEVICE_GROUPS || selectionType == SelectionFilterListener.Selection.ANIMAL_GROUPS) {
            repository.getUserAccountObjectIds(selectionType, filterDialogIds.getValue(), ids -> {
                if (selectionType == SelectionFilterListener.Selection.DEVICE_GROUPS) {
                    filterType.postValue(UserAccountFilterObject.DEVICE);
                } else if (selectionType == SelectionFilterListener.Selection.ANIMAL_GROUPS) {
                    filterType.postValue(UserAccountFilterObject.ANIMAL);
                }
                filterIds.postValue(new ArrayList<>(ids));
            });
        } else {
            if (selectionType == SelectionFilterListener.Selection.DEVICES) {
                filterType.setValue(UserAccountFilterObject.DEVICE);
            } else if (selectionType == SelectionFilterListener.Selection.ANIMALS) {
                filterType.setValue(UserAccountFilterObject.ANIMAL);
            }
            filterIds.setValue(new ArrayList<>(filterDialogIds.getValue()));
        }
    }

    public LiveData<List<Long>> getFilterStateIds() {
        return filterStateIds;
    }

    public LiveData<SelectionFilterListener.Selection> getFilterStateType() {
        return filterStateType;
    }

    /**
     * Ticks every item of the source list, not only search matches; the buttons are shown only
     * while the search is empty. It returns without a change if the list has not loaded.
     */
    public void filterDialogSelectAll() {
        List<? extends SelectionData> list = filterDialogDataAll.getValue();
        if (list == null) return;
        List<Long> ids = new ArrayList<>();
        for (SelectionData one : list) {
            ids.add(one.getId());
        }
        filterDialogIds.setValue(ids);
    }

    public void filterDialogDeselectAll() {
        filterDialogIds.setValue(new ArrayList<>());
    }

    public LiveData<Boolean> getFilterDialogShowButtons() {
        return filterDialogShowButtons;
    }

    /**
     * Points both the query and the picked selection at one device; setting filterIds refires the
     * table and the map.
     */
    public void setSelectionFilterToSingleCollar(long collarId) {
        filterType.setValue(UserAccountFilterObject.DEVICE);
        filterIds.setValue(new ArrayList<>(Collections.singletonList(collarId)));
        filterStateType.setValue(SelectionFilterListener.Selection.DEVICES);
        filterStateIds.setValue(new ArrayList<>(Collections.singletonList(collarId)));
    }

    /**
     * Each call re-points the shared displayData mediator at a new source, so only the most
     * recently requested type stays live. Every item is cast to the requested class.
     */
    public LiveData<List<Pair<CollarWithDetails,Boolean>>> getCollarDisplayData() {
        return Transformations.map(getDisplayData(CollarWithDetails.class), listData ->
                listData.stream().map(ViewModel::toCollarPair).collect(Collectors.toList()));
    }

    static Pair<CollarWithDetails, Boolean> toCollarPair(Pair<? extends UaObject, Boolean> otherPair) {
        return new Pair<>((CollarWithDetails) otherPair.a, otherPair.b);
    }

    public LiveData<List<Pair<AnimalWithDetails,Boolean>>> getAnimalDisplayData() {
        return Transformations.map(getDisplayData(AnimalWithDetails.class), listData ->
                listData.stream().map(ViewModel::toAnimalPair).collect(Collectors.toList()));
    }

    static Pair<AnimalWithDetails, Boolean> toAnimalPair(Pair<? extends UaObject, Boolean> otherPair) {
        return new Pair<>((AnimalWithDetails) otherPair.a, otherPair.b);
    }

    public LiveData<List<Pair<TrapWithDetails,Boolean>>> getTrapDisplayData() {
        return Transformations.map(getDisplayData(TrapWithDetails.class), listData ->
                listData.stream().map(ViewModel::toTrapPair).collect(Collectors.toList()));
    }

    static Pair<TrapWithDetails, Boolean> toTrapPair(Pair<? extends UaObject, Boolean> otherPair) {
        return new Pair<>((TrapWithDetails) otherPair.a, otherPair.b);
    }

    /**
     * Any class other than collar or trap details loads animals.
     */
    private LiveData<List<Pair<UaObject,Boolean>>> getDisplayData(Class<? extends UaObject> uaObjectType) {
        stopDisplayData();
        if (uaObjectType == CollarWithDetails.class) {
            userAccountObjects = repository.getCollarsWithDetails();
        } else if (uaObjectType == TrapWithDetails.class) {
            userAccountObjects = repository.getTrapsWithDetails();
        } else {
            userAccountObjects = repository.getAnimalsWithDetails();
        }
        displayData.addSource(userAccountObjects, all -> calculateDisplayData());
        displayData.addSource(checkedForGroupCreation, filtered -> calculateDisplayData());
        return displayData;
    }

    private void stopDisplayData() {
        // Drops the previous sources so switching types never mixes two lists in displayData.
        displayData.removeSource(userAccountObjects);
        displayData.removeSource(checkedForGroupCreation);
        userAccountObjects = null;
    }

    private void calculateDisplayData() {
        List<Pair<UaObject, Boolean>> result = new ArrayList<>();

        List<? extends UaObject> all = userAccountObjects.getValue();
        List<Long> filtered = checkedForGroupCreation.getValue();

        if (all != null) {
            for (UaObject uaObject : all) {
                // A null object, or a null checked list, yields an unchecked pair.
                result.add(new Pair<UaObject, Boolean>(uaObject, filtered != null && uaObject != null && filtered.contains(uaObject.getId())));
            }
        }
        displayData.setValue(result);
    }

    /**
     * Same toggle as filterDialogClick: the boxed id is removed by value, or added when it was not
     * present.
     */
    public void clickedForGroupCreation(long id) {
        List<Long> value = new ArrayList<>(checkedForGroupCreation.getValue());
        if (!value.remove(id)) {
            value.add(id);
        }
        checkedForGroupCreation.setValue(value);
    }

    public LiveData<Boolean> getEnoughObjectsCheckedForGroupCreation() {
        return enoughObjectsCheckedForGroupCreation;
    }

    public void objectGroupNameEntered(String text) {
        objectGroupNameEntered.setValue(text);
    }

    public LiveData<Boolean> getObjectGroupNameError() {
        return objectGroupNameError;
    }

    /**
     * Also resets the name to empty, which turns the name error back on.
     */
    public void clearCreateObjectGroupDialog() {
        checkedForGroupCreation.setValue(new ArrayList<>());
        objectGroupNameEntered("");
    }

    /**
     * Name and members come from the dialog state; description comes from the caller. The collar
     * and animal variants differ only in the repository call.
     */
    public void createTrapGroup(String description, Callback<Boolean> callback) {
        GroupDto groupDto = new GroupDto();
        groupDto.setName(objectGroupNameEntered.getValue());
        groupDto.setDescription(description);
        groupDto.setMembersIds(checkedForGroupCreation.getValue());
        repository.createTrapGroup(loading, groupDto, callback);
    }

    public void createAnimalGroup(String description, Callback<Boolean> callback) {
        GroupDto groupDto = new GroupDto();
        groupDto.setName(objectGroupNameEntered.getValue());
        groupDto.setDescription(description);
        groupDto.setMembersIds(checkedForGroupCreation.getValue());
        repository.createAnimalGroup(loading, groupDto, callback);
    }

    public void createCollarGroup(String description, Callback<Boolean> callback) {
        GroupDto groupDto = new GroupDto();
        groupDto.setName(objectGroupNameEntered.getValue());
        groupDto.setDescription(description);
        groupDto.setMembersIds(checkedForGroupCreation.getValue());
        repository.createCollarGroup(loading, groupDto, callback);
    }

    public void createAnimalsAndDeploymentsForCollars(List<CollarExtendedDto> deploymentsTriples,
                                                      Callback<List<Triple<CollarExtendedDto, AnimalExtendedDto, DeploymentDto>>> callback) {
        repository.createAnimalsAndDeploymentsForCollars(deploymentsTriples, loading, callback);
    }

    public void getCollarsWithDetails(Callback<List<CollarWithDetails>> callback) {
        repository.getCollarsWithDetails(callback);
    }

    /**
     * The label is recomputed whenever the view type or the filter type changes.
     */
    private MediatorLiveData<Integer> createSortUserAccountObjectLabel() {
        MediatorLiveData<Integer> liveData = new MediatorLiveData<>();
        liveData.addSource(currentViewType, o -> calculateSortUserAccountObjectLabel());
        liveData.addSource(filterType, o -> calculateSortUserAccountObjectLabel());
        return liveData;
    }

    private void calculateSortUserAccountObjectLabel() {
        UserAccountFilterObject filter = filterType.getValue();
        ViewType viewType = currentViewType.getValue();
        // animal label only when filtering by animals and a view type is set
        if (filter == UserAccountFilterObject.ANIMAL && viewType != null) {
            sortUserAccountObjectLabel.setValue(R.string.animal);
        } else {
            sortUserAccountObjectLabel.setValue(R.string.device);
        }
    }

    public LiveData<Integer> getSortUserAccountObjectLabel() {
        return sortUserAccountObjectLabel;
    }

    public void logout() {
        repository.logout();
    }

    /**
     * loading is cleared only when the repository reports it stopped something; setValue means
     * this must run on the main thread.
     */
    public boolean stopDisposables() {
        boolean killedDownloads = repository.stopDisposables();
        if (killedDownloads) {
            loading.setValue(false);
        }
        return killedDownloads;
    }

    public boolean cancelInitialDownload() {
        boolean killedDownloads = repository.cancelInitialDownload();
        if (killedDownloads) {
            loading.setValue(false);
        }
        return killedDownloads;
    }

    public void downloadAllForCollar(long collarId, SubscriberToHandleApiDataAndTimestamps.Callback callback) {
        repository.downloadAllForDevice(collarId, loading, this, callback, UpdateObjectSourceType.COLLAR);
    }

    public void downloadAllForTrap(long trapId, SubscriberToHandleApiDataAndTimestamps.Callback callback) {
        repository.downloadAllForDevice(trapId, loading, this, callback, UpdateObjectSourceType.TRAP);
    }

    public void getUserPreferences(Callback<UserPreferences> callback, Executable errorCallback) {
        repository.getUserPreferences(callback, errorCallback);
    }

    /**
     * Only the sort flags shape this query, but tableUpdateTrigger also fires on selection
     * changes, so it requeries then too.
     */
    private LiveData<PagedList<DeviceWithLastReception>> createLastReceptions() {
        return Transformations.switchMap(tableUpdateTrigger, v -> repository.getDevicesWithLastReception(
                sortingDateFirst.getValue(),
                sortingDescending.getValue(),
                loading
        ));
    }

    public LiveData<PagedList<DeviceWithLastReception>> getLastReceptions() {
        return lastReceptions;
    }

    public void setNfcDeviceId(int nfcDeviceId) {
        // The int is boxed; unsetNfcDeviceId restores null, meaning no device.
        this.nfcDeviceId = nfcDeviceId;
    }

    public Integer getNfcDeviceId() {
        return nfcDeviceId;
    }

    public void unsetNfcDeviceId() {
        this.nfcDeviceId = null;
    }
}
