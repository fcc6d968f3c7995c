/*
 * Keeps one signed-in account's data in step between the local Room database and the account and
 * wildlife web services, and reports progress to the UI through a shared loading LiveData,
 * callbacks and paged or live queries. Wildlife downloads follow one path: a map from data type to
 * source objects (animals, collars, traps) becomes a PreUpdateConfiguration,
 * applyDataLimitToUpdateConfiguration turns it into UpdateConfigurations using the stored limit
 * preference and download metadata, updateWildlifeDataByConfiguration turns those into API
 * requests, and SubscriberToHandleApiDataAndTimestamps consumes the UpdateResults. Nearly every
 * query and insert is scoped by userAccountId, so login, offlineLogin, setUserAccountId or
 * onRestoreInstanceState must run first. The run flags feed nothingRuns, which decides when
 * loading may be cleared. close and stopDisposables cancel work through one replaceable
 * CompositeDisposable.
 */
package com.brasara.inventa.repository;

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.brasara.inventa.R;
import com.brasara.inventa.database.AppDatabase;
import com.brasara.inventa.database.PagedDataSource;
import com.brasara.inventa.database.PagedDataSourceForLastEvents;
import com.brasara.inventa.database.dao.wildlife.WildlifeBaseDAO;
import com.brasara.inventa.database.entities.DownloadMetadata;
import com.brasara.inventa.database.entities.useraccount.Deployment;
import com.brasara.inventa.database.entities.useraccount.UserAccount;
import com.brasara.inventa.database.entities.useraccount.UserPreferences;
import com.brasara.inventa.database.entities.wildlife.DataEventUtil;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.database.queryresult.ObjectNameWithLastTimestamp;
import com.brasara.inventa.database.queryresult.useraccount.AnimalGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.AnimalNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.AnimalWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.CollarGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.CollarNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.CollarWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.DeviceGroupNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.DeviceNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.DeviceWithLastReception;
import com.brasara.inventa.database.queryresult.useraccount.TrapGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.TrapWithDetails;
import com.brasara.inventa.database.queryresult.wildlife.PositionWithUserAccountInformation;
import com.brasara.inventa.dto.authentication.RefreshTokenDto;
import com.brasara.inventa.dto.authentication.UserLoginDto;
import com.brasara.inventa.dto.authentication.UserRegistrationDto;
import com.brasara.inventa.dto.authentication.UsernameDto;
import com.brasara.inventa.filter.DefaultWildlifeFilter;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.filter.UserAccountFilterObject;
import com.brasara.inventa.repository.subscribers.SubscriberToHandleApiDataAndTimestamps;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.main.SelectionFilterListener;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.settings.LimitPreference;
import com.brasara.inventa.util.Callback;
import com.brasara.inventa.util.CollarXmlFileParser;
import com.brasara.inventa.util.ColorUtil;
import com.brasara.inventa.util.Executable;
import com.brasara.inventa.util.ObserverThatUnregisters;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.util.ProgressCallback;
import com.brasara.inventa.util.SecurityUtil;
import com.brasara.inventa.util.TrapXmlFileParser;
import com.brasara.inventa.util.Triple;
import com.brasara.inventa.util.XmlFileParser;
import com.brasara.inventa.util.scheduler.SchedulerProviderConfiguration;
import com.brasara.inventa.webservice.AuthenticationApi;
import com.brasara.inventa.webservice.OkHttpClientModule;
import com.brasara.inventa.webservice.UserAccountApi;
import com.brasara.inventa.webservice.WildlifeApi;

import de.brasara.useraccount.httpapi.dto.DeploymentDto;
import de.brasara.useraccount.httpapi.dto.GroupDto;
import de.brasara.useraccount.httpapi.dto.RegisterCollarDto;
import de.brasara.useraccount.httpapi.dto.RegisterTrapDto;
import de.brasara.useraccount.httpapi.dto.ShareableDto;
import de.brasara.useraccount.httpapi.dto.UserPreferencesDto;
import de.brasara.useraccount.httpapi.type.AnimalSex;
import de.brasara.wildlife.inventa.dto.dataRequest.PositionRequestDto;
import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;
import de.brasara.wildlife.inventa.dto.web.CollarExtendedDto;
import de.brasara.wildlife.inventa.dto.web.LongRangeDeviceDto;
import de.brasara.wildlife.inventa.dto.web.TrapDto;
import de.brasara.wildlife.inventa.model.DataEvent;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.reactivestreams.Subscription;

/**
 * One instance is injected and shared, so the account id, the run flags and the disposable
 * container persist across every screen that uses it.
 */
@Singleton
public class Repository {

    private final AppDatabase appDatabase;
    private final AuthenticationApi authenticationAPI;
    private final UserAccountApi userAccountAPI;
    private final WildlifeApi wildlifeApi;
    private final Application application;

    /**
     * Holds every running subscription started here; stopDisposables swaps in a fresh instance,
     * and subscribers that received the old instance keep that reference.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set while either initialDownload overload runs; while it is true stopDisposables refuses to
     * cancel, and checkForAndRunUpdatesForDatatype does nothing.
     */
    private boolean initialDownloadRuns = false;
    /**
     * Set by the generic update paths (updateData, checkDownloadLastThreePositions,
     * downloadAllForDevice) once their pipeline is subscribed; those paths return early while it
     * is true.
     */
    private boolean otherDownloadRuns = false;
    /**
     * Marks a running table query (paged wildlife data or device list); it only affects whether
     * loading is cleared.
     */
    private boolean tableQueryRuns = false;
    /**
     * Marks a running map query; like tableQueryRuns, it only keeps the loading flag set.
     */
    private boolean mapQueryRuns = false;
    /**
     * Set while a device registration pipeline runs; like initialDownloadRuns, it blocks
     * stopDisposables.
     */
    private boolean addDeviceDownloadRuns = false;
    /**
     * Defaults to 0 until an account is set; logout stores -1, and isValid treats any value not
     * above 0 as no account.
     */
    private long userAccountId;

    /**
     * Pairs of LiveData and the observer attached here by getMapData and
     * getDevicesWithLastReception; close detaches each one so the repository does not keep
     * observing old queries.
     */
    private final List<Pair<LiveData, Observer>> observerPairsToDisconnect = new ArrayList<>();

    @Inject
    Repository(
            AppDatabase appDatabase,
            AuthenticationApi authenticationAPI,
            UserAccountApi userAccountAPI,
            WildlifeApi wildlifeApi,
            Application application
    ) {
        // The constructor only stores its injected dependencies; no query or network call starts
        // until a public method is called.
        this.appDatabase = appDatabase;
        this.authenticationAPI = authenticationAPI;
        this.userAccountAPI = userAccountAPI;
        this.wildlifeApi = wildlifeApi;
        this.application = application;
    }

    /**
     * Clears the initial and add-device flags before calling stopDisposables, so that call cannot
     * be refused here and all subscriptions are always disposed; otherDownloadRuns is reset inside
     * stopDisposables.
     */
    public void close() {
        for (Pair<LiveData, Observer> pair : observerPairsToDisconnect) {
            pair.a.removeObserver(pair.b);
        }
        observerPairsToDisconnect.clear();
        initialDownloadRuns = false;
        tableQueryRuns = false;
        mapQueryRuns = false;
        addDeviceDownloadRuns = false;
        stopDisposables();
    }

    public boolean stopDisposables() {
        // Initial and device-registration downloads are never cut off by this method; the caller
        // gets false and nothing is disposed or reset.
        if (initialDownloadRuns || addDeviceDownloadRuns) {
            return false;
        }
        // A disposed CompositeDisposable immediately disposes anything added later, so a new
        // container is created for later work instead of reusing the old one.
        compositeDisposable.dispose();
        compositeDisposable.clear();
        compositeDisposable = new CompositeDisposable();
        tableQueryRuns = false;
        mapQueryRuns = false;
        otherDownloadRuns = false;
        return true;
    }

    public boolean nothingRuns() {
        // Each completion handler calls this before clearing the shared loading flag, so the flag
        // stays true while any other tracked operation still runs.
        return !initialDownloadRuns && !tableQueryRuns && !mapQueryRuns && !otherDownloadRuns && !addDeviceDownloadRuns;
    }

    public boolean cancelInitialDownload() {
        // Returns false without touching anything when no initial download is in progress.
        if (!initialDownloadRuns) {
            return false;
        }
        // The flag is cleared first because stopDisposables would otherwise refuse; the result can
        // still be false when a device registration is running.
        initialDownloadRuns = false;
        return stopDisposables();
    }

    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    public void initialDownload(
            MutableLiveData<Boolean> loading,
            Callback<List<Long>> deviceIdsCallback,
            Callback<List<Long>> deviceGroupIdsCallback,
            Callback<List<Long>> animalIdsCallback,
            Callback<List<Long>> animalGroupIdsCallback
    ) {
        // Uses setValue, so the caller must be on the main thread; the flag is set before
        // subscribing so a concurrent stopDisposables cannot cancel this work.
        initialDownloadRuns = true;
        loading.setValue(true);
        // Only the first non-null callback is served, checked in the order device, device group,
        // animal, animal group; with none the Completable finishes at once. For devices the trap
        // id list gets the collar ids appended, so collars [1, 2] and traps [7] give [7, 1, 2]. No
        // network call is made in this overload.
        addDisposable(
                (deviceIdsCallback != null ?
                        appDatabase.userAccountDAO().getCollarIds(userAccountId).flatMap(
                                list -> appDatabase.userAccountDAO().getTrapIds(userAccountId).doOnSuccess(list2 -> list2.addAll(list))
                        ).flatMapCompletable(
                                list -> Completable.fromAction(() -> deviceIdsCallback.callback(list))
                        ) :
                        deviceGroupIdsCallback != null ?
                                appDatabase.userAccountDAO().getCollarGroupIds(userAccountId).flatMap(
                                        list -> appDatabase.userAccountDAO().getTrapGroupIds(userAccountId).doOnSuccess(list2 -> list2.addAll(list))
                                ).flatMapCompletable(
                                        list -> Completable.fromAction(() -> deviceGroupIdsCallback.callback(list))
                                ) :
                                animalIdsCallback != null ?
                                        appDatabase.userAccountDAO().getAnimalIds(userAccountId)
                                                .flatMapCompletable(list -> Completable.fromAction(() -> animalIdsCallback.callback(list))) :
                                        animalGroupIdsCallback != null ?
                                                appDatabase.userAccountDAO().getAnimalGroupIds(userAccountId)
                                                        .flatMapCompletable(list -> Completable.fromAction(() -> animalGroupIdsCallback.callback(list))) :
                                                Completable.complete()
                )
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                        .doFinally(() -> {
                            // Runs on the main thread because of the observeOn above, so setValue
                            // is allowed here; it also runs after an error or disposal.
                            initialDownloadRuns = false;
                            loading.setValue(false);
                        })
                        .subscribe()
        );
    }

    public void initialDownload(
            MutableLiveData<Boolean> loading,
            Callback<List<Long>> deviceIdsCallback,
            Callback<List<Long>> deviceGroupIdsCallback,
            Callback<List<Long>> animalIdsCallback,
            Callback<List<Long>> animalGroupIdsCallback,
            ProgressCallback progressCallback,
            SubscriberToHandleApiDataAndTimestamps.Callback callback
    ) {
        // Flag and loading are set synchronously, which is why the onSubscribe passed below is
        // empty.
        initialDownloadRuns = true;
        loading.setValue(true);
        // Stays an empty Completable when every id callback is null; otherwise the chosen lookup
        // mirrors the other overload and runs only after the account objects have been stored
        // again, so the ids come from fresh data.
        Completable completedIdCallback = Completable.complete();
        if (deviceIdsCallback != null) {
            completedIdCallback = appDatabase.userAccountDAO().getCollarIds(userAccountId).flatMap(
                    list -> appDatabase.userAccountDAO().getTrapIds(userAccountId).doOnSuccess(list2 -> list2.addAll(list))
            ).flatMapCompletable(
                    list -> Completable.fromAction(() -> deviceIdsCallback.callback(list))
            );
        } else if (deviceGroupIdsCallback != null) {
            completedIdCallback = appDatabase.userAccountDAO().getCollarGroupIds(userAccountId).flatMap(
                    list -> appDatabase.userAccountDAO().getTrapGroupIds(userAccountId).doOnSuccess(list2 -> list2.addAll(list))
            ).flatMapCompletable(
                    list -> Completable.fromAction(() -> deviceGroupIdsCallback.callback(list))
            );
        } else if (animalIdsCallback != null) {
            completedIdCallback = appDatabase.userAccountDAO().getAnimalIds(userAccountId)
                    .flatMapCompletable(list -> Completable.fromAction(() -> animalIdsCallback.callback(list)));
        } else if (animalGroupIdsCallback != null) {
            completedIdCallback = appDatabase.userAccountDAO().getAnimalGroupIds(userAccountId)
                    .flatMapCompletable(list -> Completable.fromAction(() -> animalGroupIdsCallback.callback(list)));
        }
        // Full resynchronisation: the account's local objects are deleted, then preferences,
        // collars, collar groups, traps, trap groups, animals and animal groups are each fetched
        // and inserted in strict order, each andThen waiting for the previous insert. No token
        // check is made first, since checkAuthorization is false below.
        subscribeToUpdateWildlifeDataByMapping(
                appDatabase.userAccountDAO().deleteAll(userAccountId)
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .andThen(userAccountAPI.getUserPreferences())
                        .flatMapCompletable(dto -> appDatabase.userAccountDAO().insertUserPreferences(dto, userAccountId))
                        .andThen(userAccountAPI.getCollarList())
                        .flatMapCompletable(list -> appDatabase.userAccountDAO().insertCollarDtos(list, userAccountId))
                        .andThen(userAccountAPI.getCollarGroups())
                        .flatMapCompletable(list -> appDatabase.userAccountDAO().insertCollarGroupDtosAndCrossRefs(list, userAccountId))
                        .andThen(userAccountAPI.getTrapList())
                        .flatMapCompletable(list -> appDatabase.userAccountDAO().insertTrapDtos(list, userAccountId))
                        .andThen(userAccountAPI.getTrapGroups())
                        .flatMapCompletable(list -> appDatabase.userAccountDAO().insertTrapGroupDtosAndCrossRefs(list, userAccountId))
                        .andThen(userAccountAPI.getAnimals())
                        .flatMapCompletable(list -> appDatabase.userAccountDAO().insertAnimalDtos(list, userAccountId, false))
                        .andThen(userAccountAPI.getAnimalGroups())
                        .flatMapCompletable(list -> appDatabase.userAccountDAO().insertAnimalGroupDtosAndCrossRefs(list, userAccountId))
                        .andThen(completedIdCallback)
                        .andThen(userAccountAPI.getDeployments())
                        .flatMap(list -> appDatabase.userAccountDAO().getDeployments(userAccountId)
                                .flatMap(list2 -> {
                                    // Server and local deployments are grouped by animal; an
                                    // animal whose deployments differ in number, or that has a
                                    // local deployment without an equal server entry, gets its
                                    // ANIMAL download metadata deleted so its wildlife data count
                                    // as never downloaded.
                                    final Map<Long, List<Deployment>> deploymentsByAnimal = list2.stream()
                                            .collect(Collectors.groupingBy(deployment -> deployment.animalId));
                                    Map<Long, List<DeploymentDto>> deploymentDtosByAnimal = list.stream()
                                            .collect(Collectors.groupingBy(deploymentDto -> deploymentDto.getAnimalId()));
                                    List<Long> animalIdsToUpdate = new ArrayList<>();
                                    // Only animals present both locally and on the server are
                                    // compared; an animal with deployments only on the server is
                                    // not added to animalIdsToUpdate. Example: locally animal 5
                                    // has one deployment and the server lists two, so 5 is added.
                                    for (Map.Entry<Long, List<DeploymentDto>> deploymentDtosEntry : deploymentDtosByAnimal.entrySet()) {
                                        if (deploymentsByAnimal.containsKey(deploymentDtosEntry.getKey())) {
                                            List<Deployment> deployments = deploymentsByAnimal.get(deploymentDtosEntry.getKey());
                                            List<DeploymentDto> deploymentDtos = deploymentDtosEntry.getValue();
                                            if (deployments.size() != deploymentDtos.size()) {
                                                animalIdsToUpdate.add(deploymentDtosEntry.getKey());
                                            } else {
                                                // Counts match here, so every local deployment must
                                                // find a server entry with the same animal, collar
                                                // and UTC start and end day; one mismatch marks the
                                                // animal.
                                                if (!deployments.stream().allMatch(deployment -> hasMatchingDto(deploymentDtos, deployment))) {
                                                    animalIdsToUpdate.add(deploymentDtosEntry.getKey());
                                                }
                                            }
                                        }
                                    }
                                    // After the metadata of changed animals is removed, all local
                                    // deployments of the account are deleted and the server list
                                    // is passed on to be inserted in full.
                                    return appDatabase.downloadMetadataDAO()
                                            .delete(userAccountId, UpdateObjectSourceType.ANIMAL, animalIdsToUpdate)
                                            .andThen(appDatabase.userAccountDAO().deleteAllDeployments(userAccountId))
                                            .andThen(Single.just(list));
                                }))
                        .flatMapCompletable(list -> appDatabase.userAccountDAO().insertDeploymentDtos(list, userAccountId))
                        .andThen(appDatabase.trapEventDAO().invalidOldTrapEventsExist())
                        .flatMapCompletable(b -> {
                            // When the DAO reports invalid old trap events, all trap event rows
                            // and their download metadata are removed, so every trap counts as
                            // never downloaded.
                            if (b) {
                                return appDatabase.downloadMetadataDAO().deleteAllForDatatype(TrapEvent.class)
                                        .andThen(appDatabase.trapEventDAO().deleteAll());
                            }
                            return Completable.complete();
                        })
                        .andThen(
                                appDatabase.userAccountDAO().getCollarIds(userAccountId)
                                        .map(list -> list.stream().map(i -> UpdateObjectSource.createFromCollarId(i)).collect(Collectors.toList()))
                                        .flatMap(list -> appDatabase.userAccountDAO().getTrapIds(userAccountId)
                                                .map(list2 -> list2.stream().map(i -> UpdateObjectSource.createFromTrapId(i)).collect(Collectors.toList()))
                                                .flatMap(
                                                        list2 -> appDatabase.userAccountDAO().getAnimalIds(userAccountId)
                                                                .map(list3 -> list3.stream().map(i -> UpdateObjectSource.createFromAnimalId(i)).collect(Collectors.toList()))
                                                                .map(list4 -> {
                                                                    // The source list is built as animal sources first,
                                                                    // then collar sources, then trap sources;
                                                                    // getNecessaryUpdatesForAllDatatypes later splits it
                                                                    // by data type.
                                                                    list4.addAll(list);
                                                                    list4.addAll(list2);
                                                                    return list4;
                                                                })
                                                )
                                        )
                        )
                        .flatMap(list -> getNecessaryUpdatesForAllDatatypes(list, userAccountId))
                        .map(map -> new PreUpdateConfiguration(false, map))
                        .flatMap(applyDataLimitToUpdateConfiguration()),
                progressCallback,
                subscription -> {
                },
                callback,
                () -> {
                    // Called once the subscriber finishes, possibly on a background thread, hence
                    // postValue; loading stays set if another tracked operation still runs.
                    initialDownloadRuns = false;
                    if (nothingRuns()) {
                        loading.postValue(false);
                    }
                },
                false
        );
    }

    public void updateData(
            MutableLiveData<Boolean> loading,
            ProgressCallback progressCallback,
            Single<Map<Class<? extends DataEvent>, List<UpdateObjectSource>>> singleWithMapping,
            boolean downloadAll,
            SubscriberToHandleApiDataAndTimestamps.Callback callback
    ) {
        // The incoming mapping is wrapped with downloadAll and passed through the limit step; the
        // final true makes the pipeline refresh the access token first when it is about to expire.
        subscribeToUpdateWildlifeDataByMapping(
                singleWithMapping.map(map -> new PreUpdateConfiguration(downloadAll, map)).flatMap(applyDataLimitToUpdateConfiguration()),
                progressCallback,
                subscription -> {
                    // Runs when the pipeline is subscribed, which may be off the main thread, so
                    // postValue is used.
                    loading.postValue(true);
                    otherDownloadRuns = true;
                },
                callback,
                () -> {
                    // Clears only this path's flag; loading is cleared only when nothingRuns
                    // confirms nothing else is active.
                    otherDownloadRuns = false;
                    if (nothingRuns()) {
                        loading.postValue(false);
                    }
                },
                true
        );
    }

    public <T extends DataEvent> void checkForAndRunUpdatesForDatatype(
            MutableLiveData<Boolean> loading,
            Class<T> datatype,
            ProgressCallback progressCallback,
            SubscriberToHandleApiDataAndTimestamps.Callback callback
    ) {
        // Skipped while any download of the initial or generic kind runs, so an automatic check
        // never overlaps one.
        if (initialDownloadRuns || otherDownloadRuns) {
            return;
        }
        // Passing true makes only sources whose metadata are due be downloaded, unlike the public
        // overload below which requests every source.
        runUpdatesForDatatype(
                loading,
                datatype,
                progressCallback,
                true,
                callback
        );
    }

    public <T extends DataEvent> void runUpdatesForDatatype(
            MutableLiveData<Boolean> loading,
            Class<T> datatype,
            ProgressCallback progressCallback,
            SubscriberToHandleApiDataAndTimestamps.Callback callback
    ) {
        // Downloads the data type for every source regardless of metadata age; still ignored while
        // otherDownloadRuns is set.
        runUpdatesForDatatype(loading, datatype, progressCallback, false, callback);
    }

    private <T extends DataEvent> void runUpdatesForDatatype(
            MutableLiveData<Boolean> loading,
            Class<T> datatype,
            ProgressCallback progressCallback,
            boolean checkMetadataAfterDataFetch,
            SubscriberToHandleApiDataAndTimestamps.Callback callback
    ) {
        // A null type or an already running generic download returns without starting anything or
        // touching loading.
        if (datatype == null || otherDownloadRuns) {
            return;
        }
        // TrapEvent uses the account's trap sources; every other type uses animal sources followed
        // by collar sources, since those types come from collars or animals.
        Single<List<UpdateObjectSource>> updateAll = datatype == TrapEvent.class ?
                appDatabase.userAccountDAO().getTrapIds(userAccountId)
                        .map(list -> list.stream().map(i -> UpdateObjectSource.createFromTrapId(i)).collect(Collectors.toList()))
                        .flatMap(Single::just)
                :
                appDatabase.userAccountDAO().getCollarIds(userAccountId)
                        .map(list -> list.stream().map(i -> UpdateObjectSource.createFromCollarId(i)).collect(Collectors.toList()))
                        .flatMap(list -> appDatabase.userAccountDAO().getAnimalIds(userAccountId)
                                .map(list2 -> list2.stream().map(i -> UpdateObjectSource.createFromAnimalId(i)).collect(Collectors.toList()))
                                .doOnSuccess(list2 -> list2.addAll(list)));
        // An empty source list becomes an empty map, which yields an empty configuration list;
        // otherwise the map has exactly one entry, the requested type.
        updateData(
                loading,
                progressCallback,
                updateAll.flatMap(list -> checkMetadataAfterDataFetch ? getNecessaryUpdatesForDatatype(list, datatype, userAccountId) : Single.just(list))
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .flatMap(list -> list.isEmpty() ? Single.just(new HashMap<>()) : Single.fromCallable(() -> {
                            Map<Class<? extends DataEvent>, List<UpdateObjectSource>> map = new HashMap<>();
                            map.put(datatype, list);
                            return map;
                        })),
                false,
                callback
        );
    }

    public void runUpdatesForAllDownloadAll(
            MutableLiveData<Boolean> loading,
            ProgressCallback progressCallback,
            SubscriberToHandleApiDataAndTimestamps.Callback callback,
            boolean removeWebserviceOrLimitCheckTimestamps
    ) {
        // With downloadAll true every source of every type is requested with the current limit,
        // without checking metadata; the optional step first runs invalidateForUserAndDataType for
        // each data type.
        updateData(
                loading,
                progressCallback,
                getMappingForEverything()
                        .flatMap(map -> removeWebserviceOrLimitCheckTimestamps ?
                                Flowable.fromIterable(DataEventUtil.IMPLEMENTATIONS)
                                        .flatMapCompletable(c -> appDatabase.downloadMetadataDAO().invalidateForUserAndDataType(userAccountId, c))
                                        .andThen(Single.just(map))
                                :
                                Single.just(map)),
                true,
                callback
        );
    }

    public void runUpdatesForChangedDataLimit(
            MutableLiveData<Boolean> loading,
            ProgressCallback progressCallback,
            SubscriberToHandleApiDataAndTimestamps.Callback callback
    ) {
        // Always runs invalidateForUserAndDataType for every data type, then leaves downloadAll
        // false so applyDataLimitToUpdateConfiguration decides per source from the metadata and
        // the new limit.
        updateData(
                loading,
                progressCallback,
                getMappingForEverything()
                        .flatMap(map -> Flowable.fromIterable(DataEventUtil.IMPLEMENTATIONS)
                                .flatMapCompletable(c -> appDatabase.downloadMetadataDAO().invalidateForUserAndDataType(userAccountId, c))
                                .andThen(Single.just(map))
                        ),
                false,
                callback
        );
    }

    private Single<Map<Class<? extends DataEvent>, List<UpdateObjectSource>>> getMappingForEverything() {
        // Builds one list of animal sources followed by collar sources and one list of trap
        // sources, then maps each data type implementation to the proper one.
        return appDatabase.userAccountDAO().getCollarIds(userAccountId)
                .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                .map(list -> list.stream().map(i -> UpdateObjectSource.createFromCollarId(i)).collect(Collectors.toList()))
                .flatMap(list -> appDatabase.userAccountDAO().getAnimalIds(userAccountId)
                        .map(list2 -> {
                            // Animal sources come first and collar sources are appended, matching
                            // the order used by the other update paths.
                            List<UpdateObjectSource> animalUpdateList = list2.stream()
                                    .map(i -> UpdateObjectSource.createFromAnimalId(i)).collect(Collectors.toList());
                            animalUpdateList.addAll(list);
                            return animalUpdateList;
                        })
                )
                .flatMap(list -> appDatabase.userAccountDAO().getTrapIds(userAccountId)
                        .map(list1 -> list1.stream().map(i -> UpdateObjectSource.createFromTrapId(i)).collect(Collectors.toList()))
                        .map(list1 -> new Pair<>(list, list1))
                )
                .map(pair -> {
                    Map<Class<? extends DataEvent>, List<UpdateObjectSource>> updateMapping = new HashMap<>();
                    // TrapEvent gets the trap list; every other type receives the very same list
                    // instance, so a change to one entry's list shows in all non-trap entries.
                    for (Class c : DataEventUtil.IMPLEMENTATIONS) {
                        updateMapping.put(
                                c,
                                c == TrapEvent.class ? pair.b : pair.a
                        );
                    }
                    return updateMapping;
                });
    }

    private io.reactivex.functions.Function<PreUpdateConfiguration, Single<List<UpdateConfiguration<? extends DataEvent>>>> applyDataLimitToUpdateConfiguration() {
        return configuration -> {
            // The limit preference is read each time the returned function runs, so a changed
            // limit applies to the next download without rebuilding anything.
            SharedPreferences sharedPreferences = Settings.getPreferences(application, userAccountId);
            Pair<Integer, LimitFilter.LimitType> pair = LimitPreference.getPair(
                    sharedPreferences,
                    application.getString(R.string.user_preference_data_limit)
            );
            Integer defaultDataLimitInCount = null;
            Instant defaultDataLimitInDate = null;
            // Exactly one of the two limits is set: a count for the EVENTS type, otherwise a date
            // from getDateFromPair, which may itself be null.
            if (pair.b == LimitFilter.LimitType.EVENTS) {
                defaultDataLimitInCount = pair.a;
            } else {
                defaultDataLimitInDate = LimitPreference.getDateFromPair(pair);
            }
            final Instant dateLimitFinal = defaultDataLimitInDate;
            final Integer countLimitFinal = defaultDataLimitInCount;
            // For every type and source one configuration is produced, or none; the inner reduce
            // collects a type's configurations and the outer reduce joins all types into a single
            // list whose order depends on flatMap completion.
            return Flowable.fromIterable(configuration.updateMapping.keySet())
                    .flatMapSingle(c -> Flowable.fromIterable(configuration.updateMapping.get(c))
                            .flatMap(s -> configuration.downloadAll ?
                                    Flowable.just(new UpdateConfiguration(c, s, dateLimitFinal, countLimitFinal, false, true)) :
                                    appDatabase.downloadMetadataDAO()
                                            .get(
                                                    c,
                                                    s.id,
                                                    s.sourceType,
                                                    userAccountId
                                            )
                                            .flatMapPublisher(m -> {
                                                // Stored metadata without a count while a count
                                                // limit applies means the source was never fetched
                                                // by count, so the full count limit is requested
                                                // with the fifth flag false.
                                                if (m.count == null && countLimitFinal != null) {
                                                    return Flowable.just(new UpdateConfiguration(c, s, null, countLimitFinal, false, true));
                                                }
                                                // Likewise, metadata without a date while a date
                                                // limit applies requests the full date range with
                                                // the fifth flag false.
                                                if (m.afterDate == null && dateLimitFinal != null) {
                                                    return Flowable.just(new UpdateConfiguration(c, s, dateLimitFinal, null, false, true));
                                                }
                                                if (m.count != null && countLimitFinal != null) {
                                                    // A larger new count than the stored one gets the
                                                    // fifth flag false; an equal or smaller one gets
                                                    // true. Example: stored 100 and limit 500 gives
                                                    // false, limit 50 gives true.
                                                    if (countLimitFinal > m.count) {
                                                        return Flowable.just(new UpdateConfiguration(c, s, null, countLimitFinal, false, true));
                                                    } else {
                                                        return Flowable.just(new UpdateConfiguration(c, s, null, countLimitFinal, true, true));
                                                    }
                                                }
                                                if (m.afterDate != null && dateLimitFinal != null) {
                                                    // A new date earlier than the stored afterDate
                                                    // reaches further back and gets the fifth flag
                                                    // false; an equal or later date gets true.
                                                    if (dateLimitFinal.isBefore(m.afterDate)) {
                                                        return Flowable.just(new UpdateConfiguration(c, s, dateLimitFinal, null, false, true));
                                                    } else {
                                                        return Flowable.just(new UpdateConfiguration(c, s, dateLimitFinal, null, true, true));
                                                    }
                                                }
                                                // When neither limit applies, for example a null
                                                // date from the preference, the source produces no
                                                // configuration and is skipped.
                                                return Flowable.empty();
                                            })
                            )
                            .reduce(new ArrayList<UpdateConfiguration<? extends DataEvent>>(), (list, c1) -> {
                                list.add(c1);
                                return list;
                            })
                    )
                    .reduce(new ArrayList<UpdateConfiguration<? extends DataEvent>>(), (list, innerList) -> {
                        list.addAll(innerList);
                        return list;
                    });
        };
    }

    private void subscribeToUpdateWildlifeDataByMapping(
            Single<List<UpdateConfiguration<? extends DataEvent>>> configurationList,
            ProgressCallback progressCallback,
            Consumer<? super Subscription> onSubscribe,
            SubscriberToHandleApiDataAndTimestamps.Callback callback,
            Executable onFinally,
            boolean checkAuthorization
    ) {
        // The optional token refresh runs before the configuration list is built, and the
        // resulting flowable of UpdateResults is moved to the single background scheduler with a
        // buffer of 10 and without delaying errors. The subscriber receives the current
        // compositeDisposable, the callbacks and the account id; its own disposable is also added
        // here so stopDisposables can cancel it.
        addDisposable(
                (checkAuthorization ? checkAuthorizationAndRefreshIfNecessary() : Completable.complete())
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .andThen(configurationList)
                        .flatMapPublisher(updateConfigurations -> updateWildlifeDataByConfiguration(updateConfigurations, progressCallback, userAccountId))
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground(), false, 10)
                        .doOnSubscribe(onSubscribe)
                        .subscribeWith(
                                new SubscriberToHandleApiDataAndTimestamps(
                                        callback,
                                        onFinally,
                                        compositeDisposable,
                                        progressCallback,
                                        userAccountId,
                                        appDatabase
                                )
                        )
        );
    }

    public void registerCollars(
            MutableLiveData<Boolean> loading,
            ContentResolver contentResolver,
            List<Uri> uris,
            CreateDevicesCallback<RegisterCollarDto, CollarExtendedDto> createDevicesCallback,
            ProgressCallback progressCallback,
            SubscriberToHandleApiDataAndTimestamps.Callback dataCallback
    ) {
        // A new parser is created for each call, so no parse state carries over between
        // registrations.
        CollarXmlFileParser collarXmlFileParser = new CollarXmlFileParser();
        // Collars are created one by one through the account API, stored with insertCollarDtos,
        // and then every non-trap data type is downloaded for the new collar ids.
        registerDevices(
                loading,
                contentResolver,
                uris,
                createDevicesCallback,
                progressCallback,
                dataCallback,
                collarXmlFileParser,
                dto -> userAccountAPI.registerCollar(dto),
                new CollarExtendedDto(),
                collarDtos -> appDatabase.userAccountDAO().insertCollarDtos(collarDtos, userAccountId),
                DataEventUtil.IMPLEMENTATIONS_WITHOUT_TRAPS
        );
    }

    public void registerTraps(
            MutableLiveData<Boolean> loading,
            ContentResolver contentResolver,
            List<Uri> uris,
            CreateDevicesCallback<RegisterTrapDto, TrapDto> createDevicesCallback,
            ProgressCallback progressCallback,
            SubscriberToHandleApiDataAndTimestamps.Callback dataCallback
    ) {
        // Same flow as for collars, but the new ids become trap sources and only TrapEvent data is
        // downloaded for them.
        TrapXmlFileParser trapXmlFileParser = new TrapXmlFileParser();
        registerDevices(
                loading,
                contentResolver,
                uris,
                createDevicesCallback,
                progressCallback,
                dataCallback,
                trapXmlFileParser,
                dto -> userAccountAPI.registerTrap(dto),
                new TrapDto(),
                trapDtos -> appDatabase.userAccountDAO().insertTrapDtos(trapDtos, userAccountId),
                Collections.singletonList(TrapEvent.class)
        );
    }

    public <REGISTER_DTO extends ShareableDto, WEB_DTO extends LongRangeDeviceDto> void registerDevices(
            MutableLiveData<Boolean> loading,
            ContentResolver contentResolver,
            List<Uri> uris,
            CreateDevicesCallback<REGISTER_DTO, WEB_DTO> createDevicesCallback,
            ProgressCallback progressCallback,
            SubscriberToHandleApiDataAndTimestamps.Callback dataCallback,
            XmlFileParser<REGISTER_DTO> parser,
            io.reactivex.functions.Function<REGISTER_DTO, Single<WEB_DTO>> oneByOneCreationFunction,
            WEB_DTO initializedDto,
            io.reactivex.functions.Function<List<WEB_DTO>, Completable> insertDtosIntoDatabaseFunction,
            List<Class<? extends DataEvent>> dataTypesToDownload
    ) {
        // setValue requires the main thread, and the parsing steps that follow also run
        // synchronously on the caller's thread.
        loading.setValue(true);
        // The pipeline first opens each uri through the ContentResolver and then parses each
        // stream; its lists keep one slot per uri, with null where parsing failed, and are later
        // given to createDevicesCallback as they are.
        CreateDevicesPipeline<REGISTER_DTO> pipeline = new CreateDevicesPipeline<>(uris);
        pipeline.urisToInputStreamsStep(contentResolver);
        pipeline.inputStreamsToParsedCollarsStep(parser);
        // only create devices for dtos which could be parsed
        List<REGISTER_DTO> collarDtos = new ArrayList<>();
        for (REGISTER_DTO collarDto : pipeline.deviceDtosParsedFromTheInputStreams) {
            if (collarDto != null) {
                collarDtos.add(collarDto);
            }
        }
        // Reports the uri streams, the parsed DTOs (nulls included) and the created devices; it is
        // called from onFinally, so it also runs after a failure, possibly with an empty list.
        Callback<List<WEB_DTO>> apiCallResultCallback = result -> createDevicesCallback.callback(
                pipeline.inputStreamsFromTheUris,
                pipeline.deviceDtosParsedFromTheInputStreams,
                result
        );
        final List<WEB_DTO> created_dtos = new ArrayList<>();
        // Each parsed DTO is sent to the server; a failed call yields the single initializedDto
        // passed in, so one failure cannot stop the others. The whole result list goes to the
        // insert function, then ids are collected and ids that are null, as with the placeholder,
        // are dropped before the download mapping is built.
        subscribeToUpdateWildlifeDataByMapping(
                Flowable.fromIterable(collarDtos)
                        .flatMap(collarDto -> oneByOneCreationFunction.apply(collarDto)
                                .onErrorReturnItem(initializedDto)
                                .toFlowable()
                        )
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground(), false, 10)
                        .toList()
                        .flatMap(apiResultList -> insertDtosIntoDatabaseFunction.apply(apiResultList)
                                .andThen(Single.just(apiResultList))
                        )
                        .map(apiResultList -> {
                            // created_dtos is filled here so onFinally can report exactly what the
                            // server returned.
                            created_dtos.addAll(apiResultList);
                            return created_dtos.stream()
                                    .map(dto -> dto.getId())
                                    .filter(Objects::nonNull)
                                    .collect(Collectors.toList());
                        })
                        .map(deviceIds -> {
                            Map<Class<? extends DataEvent>, List<UpdateObjectSource>> mapping = new HashMap<>();
                            for (Class dataEventClass : dataTypesToDownload) {
                                mapping.put(
                                        dataEventClass,
                                        deviceIds.stream().map(id -> {
                                                    // dataTypesToDownload decides the source type per
                                                    // id: TrapEvent needs a trap source, every other
                                                    // type a collar source.
                                                    if (dataEventClass == TrapEvent.class) {
                                                        return UpdateObjectSource.createFromTrapId(id);
                                                    }
                                                    return UpdateObjectSource.createFromCollarId(id);
                                                }
                                        ).collect(Collectors.toList())
                                );
                            }
                            return new PreUpdateConfiguration(false, mapping);
                        })
                        .flatMap(applyDataLimitToUpdateConfiguration()),
                progressCallback,
                subscription -> {
                    // Set on subscription, which may be off the main thread, hence postValue;
                    // addDeviceDownloadRuns keeps stopDisposables from cancelling the
                    // registration.
                    loading.postValue(true);
                    addDeviceDownloadRuns = true;
                },
                dataCallback,
                () -> {
                    // loading is cleared without asking nothingRuns, unlike the other completion
                    // handlers.
                    loading.postValue(false);
                    addDeviceDownloadRuns = false;
                    apiCallResultCallback.callback(created_dtos);
                },
                true
        );
    }

    private void subscribeCompletable(Completable completable, MutableLiveData<Boolean> loading, Callback<Boolean> callback) {
        // Refreshes the token if needed, runs the given Completable, and reports true on
        // completion or false on any error on the main thread. doOnSubscribe runs on the
        // subscribing thread, so callers must invoke this from the main thread.
        addDisposable(checkAuthorizationAndRefreshIfNecessary()
                .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                .andThen(completable)
                .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                .doOnSubscribe(disposable -> loading.setValue(true))
                .doFinally(() -> loading.setValue(false))
                .subscribe(
                        () -> callback.callback(true),
                        e -> callback.callback(false)
                )
        );
    }

    public void createCollarGroup(MutableLiveData<Boolean> loading, GroupDto collarGroupDto, Callback<Boolean> callback) {
        // The server creates the group and the returned group with its cross references is stored
        // locally; callback gets true or false.
        subscribeCompletable(createCollarGroup(collarGroupDto, userAccountId), loading, callback);
    }

    public void createTrapGroup(MutableLiveData<Boolean> loading, GroupDto trapGroupDto, Callback<Boolean> callback) {
        subscribeCompletable(createTrapGroup(trapGroupDto, userAccountId), loading, callback);
    }

    public void createAnimal(
            MutableLiveData<Boolean> loading,
            AnimalExtendedDto animalDto,
            boolean connect,
            CollarWithDetails connection,
            Callback<Boolean> callback,
            Callback<Void> errorCallbackForDeployment
    ) {
        // The animal is created and stored, and callback is told the outcome on the main thread
        // before any deployment is attempted.
        addDisposable(checkAuthorizationAndRefreshIfNecessary()
                .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                .andThen(createAnimal(animalDto, userAccountId))
                .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                .doOnError(e -> callback.callback(false))
                .doOnSuccess(dto -> callback.callback(true))
                .observeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                .flatMapCompletable(dto -> {
                            // A deployment is made only when connect is requested, a collar is
                            // given and the created animal came back.
                            if (!connect || connection == null || dto == null) {
                                return Completable.complete();
                            }
                            return Single.fromCallable(() -> {
                                DeploymentDto deploymentDto = new DeploymentDto();
                                deploymentDto.setAnimalId(dto.getId());
                                deploymentDto.setCollarId(connection.collarId);
                                deploymentDto.setComment(application.getString(R.string.autogenerated_deployment));
                                deploymentDto.setStartDate(
                                        ZonedDateTime.now(ZoneOffset.UTC).toLocalDate()
                                                .atStartOfDay(ZoneOffset.UTC).toInstant()
                                );
                                return deploymentDto;
                            }).flatMapCompletable(deplDto -> createDeployment(deplDto, userAccountId))
                                    .doOnError(e -> errorCallbackForDeployment.callback(null))
                                    .onErrorComplete();
                        }
                )
                .onErrorComplete()
                .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                .doOnSubscribe(disposable -> loading.setValue(true))
                .doFinally(() -> loading.setValue(false))
                .subscribe()
        );
    }

    public void createAnimalGroup(MutableLiveData<Boolean> loading, GroupDto animalGroupDto, Callback<Boolean> callback) {
        subscribeCompletable(createAnimalGroup(animalGroupDto, userAccountId), loading, callback);
    }

    public void createDeployment(
            MutableLiveData<Boolean> loading,
            DeploymentDto deploymentDto,
            Callback<List<DeploymentDto>> overlappingCallback,
            Callback<Boolean> callback
    ) {
        // The server is asked for deployments of the same animal that overlap the new one before
        // anything is created.
        addDisposable(Single.just(deploymentDto)
                .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                .flatMap(deplDto -> checkAuthorizationAndRefreshIfNecessary()
                        .andThen(Single.just(deplDto)))
                .flatMap(deplDto -> userAccountAPI.getOverlappingDeployments(deplDto.getAnimalId(), deplDto))
                .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                .doOnSubscribe(disposable -> loading.postValue(true))
                .subscribe(list -> {
                    // With no overlap the creation goes through subscribeCompletable, which
                    // manages loading from then on; otherwise loading is cleared and the
                    // overlapping deployments go to overlappingCallback so the user can decide.
                    if (list.isEmpty()) {
                        subscribeCompletable(createDeployment(deploymentDto, userAccountId), loading, callback);
                    } else {
                        loading.postValue(false);
                        overlappingCallback.callback(list);
                    }
                }, e -> {
                    // A failed overlap check or token refresh clears loading and reports false
                    // through callback; overlappingCallback is not called.
                    loading.postValue(false);
                    callback.callback(false);
                })
        );
    }

    private boolean isLimitFilterEventType(DefaultWildlifeFilter wildlifeFilter) {
        // True only for an active limit filter of type EVENTS; those filters need the last-events
        // query variants that use the temp id table.
        return wildlifeFilter.limitFilter.isActive() && wildlifeFilter.limitFilter.getType() == LimitFilter.LimitType.EVENTS;
    }

    public LiveData<List<PositionWithUserAccountInformation>> getMapData(
            DefaultWildlifeFilter wildlifeFilter,
            List<Long> selectionFilterIds,
            UserAccountFilterObject userAccountFilter,
            MutableLiveData<Boolean> loading
    ) {
        // A null selection is treated as an empty id list, so the DAO never receives null.
        if (selectionFilterIds == null) {
            selectionFilterIds = new ArrayList<>();
        }
        if (isLimitFilterEventType(wildlifeFilter)) {
            // The event-limit variant gets start and end callbacks, because its work runs
            // asynchronously through the temp id table before results are known.
            return appDatabase.positionDAO().getMapDataForLastEvents(
                    selectionFilterIds,
                    userAccountFilter,
                    wildlifeFilter,
                    appDatabase.temp_idDAO(),
                    () -> {
                        loading.postValue(true);
                        mapQueryRuns = true;
                    },
                    () -> {
                        mapQueryRuns = false;
                        if (nothingRuns()) {
                            loading.postValue(false);
                        }
                    },
                    userAccountId
            );
        } else {
            // Plain queries set the flag at once on the caller's thread; the
            // ObserverThatUnregisters clears it again, and the pair is stored so close can detach
            // the observer if it is still attached.
            loading.setValue(true);
            mapQueryRuns = true;
            LiveData<List<PositionWithUserAccountInformation>> liveData = appDatabase.positionDAO().getMapData(
                    selectionFilterIds, userAccountFilter, wildlifeFilter, userAccountId
            );
            Observer observer = new ObserverThatUnregisters<>(liveData, () -> {
                mapQueryRuns = false;
                if (nothingRuns()) {
                    loading.setValue(false);
                }
            });
            observerPairsToDisconnect.add(new Pair(liveData, observer));
            return liveData;
        }
    }

    public <T extends DataEvent & MainTableAdapter.MainTableWildlifeContent> LiveData<PagedList<DataWithUserAccountObjectName<T>>> getWildlifeData(
            Class<T> dataEventClassFilterType,
            DefaultWildlifeFilter wildlifeFilter,
            List<Long> selectionFilterIds,
            UserAccountFilterObject userAccountFilter,
            boolean sortingDateFirst,
            boolean sortingDescending,
            MutableLiveData<Boolean> loading
    ) {
        // A null selection becomes an empty list, as in getMapData.
        if (selectionFilterIds == null) {
            selectionFilterIds = new ArrayList<>();
        }
        // The DAO is looked up from the entity class, so any type passed here must be one
        // AppDatabase maps to a wildlife DAO.
        WildlifeBaseDAO<T, DataWithUserAccountObjectName<T>> wildlifeDao = appDatabase.getWildlifeDao(dataEventClassFilterType);
        DataSource.Factory<Pair<Long, String>, DataWithUserAccountObjectName<T>> dataSource;
        // Both hooks use postValue because the paging sources may call them from background
        // threads.
        Executable onFirstItem = () -> {
            tableQueryRuns = true;
            loading.postValue(true);
        };
        Executable onItemAtEnd = () -> {
            tableQueryRuns = false;
            if (nothingRuns()) {
                loading.postValue(false);
            }
        };
        // An EVENTS limit filter needs the last-events source with the temp id table; every other
        // filter uses the plain paged source. Both share the same key type of a Long and a String.
        if (isLimitFilterEventType(wildlifeFilter)) {
            dataSource = PagedDataSourceForLastEvents.getFactory(
                    appDatabase,
                    wildlifeDao,
                    selectionFilterIds,
                    userAccountFilter,
                    wildlifeFilter,
                    sortingDateFirst,
                    sortingDescending,
                    userAccountId,
                    onFirstItem,
                    onItemAtEnd,
                    appDatabase.temp_idDAO()
            );
        } else {
            dataSource = PagedDataSource.getFactory(
                    appDatabase,
                    wildlifeDao,
                    selectionFilterIds,
                    userAccountFilter,
                    wildlifeFilter,
                    sortingDateFirst,
                    sortingDescending,
                    userAccountId,
                    onFirstItem,
                    onItemAtEnd
            );
        }
        // Pages hold 100 rows; the PagedList is built lazily once the LiveData is observed.
        return new LivePagedListBuilder<Pair<Long, String>, DataWithUserAccountObjectName<T>>(dataSource, 100).build();
    }

    public LiveData<List<CollarWithDetails>> getCollarsWithDetails() {
        // A live query scoped to the current account; calling it before an account is set queries
        // for id 0.
        return appDatabase.userAccountDAO().getCollarsWithDetails(userAccountId);
    }

    public LiveData<List<TrapWithDetails>> getTrapsWithDetails() {
        return appDatabase.userAccountDAO().getTrapsWithDetails(userAccountId);
    }

    public void getCollarsWithDetails(Callback<List<CollarWithDetails>> callback) {
        // One-shot variant of the collar list, delivered on the main thread; the subscription is
        // tracked so stopDisposables can cancel it.
        addDisposable(appDatabase.userAccountDAO().getCollarsWithDetailsRx(userAccountId)
                .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                .subscribe(callback::callback)
        );
    }

    public LiveData<PagedList<DeviceWithLastReception>> getDevicesWithLastReception(
            Boolean sortingDateFirst,
            Boolean sortingDescending,
            MutableLiveData<Boolean> loading
    ) {
        // Set synchronously and cleared by the observer below, following the same pattern as
        // getMapData.
        tableQueryRuns = true;
        loading.setValue(true);
        // A null or false flag counts as false. Sorting by date orders by lastReception then name,
        // otherwise by name then lastReception, both case-insensitive for names and in the same
        // direction. Example: date first null and descending true gives ORDER BY name COLLATE
        // NOCASE DESC,lastReception DESC.
        String columnToSortFirst = sortingDateFirst == Boolean.TRUE ? "lastReception" : "name COLLATE NOCASE";
        String columnToSortSecond = sortingDateFirst == Boolean.TRUE ? "name COLLATE NOCASE" : "lastReception";
        String scDirection = sortingDescending == Boolean.TRUE ? "DESC" : "ASC";
        // Collars and traps are merged with UNION ALL into one row type; isCollar and isTrap tell
        // them apart, and traps get a null colour. The account id is a long, so only digits are
        // concatenated into the SQL, and the ORDER BY applies to the whole union.
        String sql =
                "SELECT " +
                        "c.collarId deviceId, c.name, c.lastReception, c.lastReceptionDataEventType, 1 isCollar, 0 isTrap," +
                        " c.colorRGBCode userAccountObjectColorRGBCode " +
                        "FROM Collar c " +
                        "WHERE c.ownerId = " + userAccountId +
                        " UNION ALL " +
                        "SELECT " +
                        "t.trapId deviceId, t.name, t.lastReception, t.lastReceptionDataEventType, 0 isCollar, 1 isTrap," +
                        " null userAccountObjectColorRGBCode " +
                        "FROM Trap t " +
                        "WHERE t.ownerId = " + userAccountId +
                        " ORDER BY " + columnToSortFirst + " " + scDirection + "," + columnToSortSecond + " " + scDirection;
        DataSource.Factory<Integer, DeviceWithLastReception> dataSource =
                appDatabase.userAccountDAO().getDevicesWithLastReception(new SimpleSQLiteQuery(sql));
        // Page size 100, matching getWildlifeData.
        LiveData<PagedList<DeviceWithLastReception>> liveData = new LivePagedListBuilder<>(dataSource, 100).build();
        Observer observer = new ObserverThatUnregisters<>(liveData, () -> {
            tableQueryRuns = false;
            if (nothingRuns()) {
                loading.setValue(false);
            }
        });
        observerPairsToDisconnect.add(new Pair(liveData, observer));
        return liveData;
    }

    public LiveData<List<CollarGroupWithDetails>> getCollarGroupsWithDetails() {
        return appDatabase.userAccountDAO().getCollarGroupsWithDetails(userAccountId);
    }

    public LiveData<List<DeviceGroupNameAndId>> getDeviceGroupNameAndIds() {
        return appDatabase.userAccountDAO().getDeviceGroupNameAndIds(userAccountId);
    }

    public LiveData<List<TrapGroupWithDetails>> getTrapGroupsWithDetails() {
        return appDatabase.userAccountDAO().getTrapGroupsWithDetails(userAccountId);
    }

    public LiveData<List<AnimalWithDetails>> getAnimalsWithDetails() {
        return appDatabase.userAccountDAO().getAnimalsWithDetails(userAccountId);
    }

    public LiveData<List<AnimalGroupWithDetails>> getAnimalGroupsWithDetails() {
        return appDatabase.userAccountDAO().getAnimalGroupsWithDetails(userAccountId);
    }

    public LiveData<List<DeploymentWithDetails>> getDeploymentsWithDetails() {
        return appDatabase.userAccountDAO().getDeploymentsWithDetails(userAccountId);
    }

    public LiveData<List<DeploymentWithDetails>> getDeploymentsWithDetailsByIds(List<Long> animalIds) {
        // Limits the deployment list to the given animal ids within the current account.
        return appDatabase.userAccountDAO().getDeploymentsWithDetailsByIds(userAccountId, animalIds);
    }

    public LiveData<UserAccount> getUserAccount() {
        return appDatabase.userAccountDAO().getUserAccountById(userAccountId);
    }

    public LiveData<Long> getMortalityCount() {
        // These counts are queried without the account id, so they cover every row of the table.
        return appDatabase.mortalityDAO().getCount();
    }

    public LiveData<Long> getMortalityImplantCount() {
        return appDatabase.mortalityImplantDAO().getCount();
    }

    public LiveData<Long> getPositionCount() {
        return appDatabase.positionDAO().getCount();
    }

    public LiveData<Long> getProximityCount() {
        return appDatabase.proximityDAO().getCount();
    }

    public LiveData<Long> getSeparationCount() {
        return appDatabase.separationDAO().getCount();
    }

    public LiveData<Long> getTrapEventCount() {
        return appDatabase.trapEventDAO().getCount();
    }

    public LiveData<Long> getVaginalImplantCount() {
        return appDatabase.vaginalImplantDAO().getCount();
    }

    public <T extends DataEvent & MainTableAdapter.MainTableWildlifeContent> Completable deleteDatabaseData(
            Class<T> dataTypeToDelete,
            Pair<Integer, LimitFilter.LimitType> timeLimit
    ) {
        // Returns an error Completable when no DAO exists for the type; nothing is deleted until
        // the caller subscribes.
        WildlifeBaseDAO<T, DataWithUserAccountObjectName<T>> wildlifeDao = appDatabase.getWildlifeDao(dataTypeToDelete);
        if (wildlifeDao == null) {
            return Completable.error(new Throwable());
        }
        // Without a limit all rows of the type and all its download metadata are removed, so the
        // next check treats every source as never downloaded.
        if (timeLimit == null) {
            return wildlifeDao.deleteAll().andThen(appDatabase.downloadMetadataDAO().deleteAllForDatatype(dataTypeToDelete));
        }
        // For a date limit, rows before the cut-off date are removed and the metadata date is
        // moved to that cut-off, so later limit comparisons see the reduced range.
        if (timeLimit.b != LimitFilter.LimitType.EVENTS) {
            Instant dateAfter = LimitPreference.getDateFromPair(timeLimit);
            return wildlifeDao.deleteOlderThan(dateAfter)
                    .andThen(appDatabase.downloadMetadataDAO().updateDate(dateAfter, dataTypeToDelete));
        }
        // For an EVENTS limit the count is passed to deleteOlderThan and to the metadata as the
        // new event count.
        return wildlifeDao.deleteOlderThan(timeLimit.a)
                .andThen(appDatabase.downloadMetadataDAO().updateEvents(timeLimit.a, dataTypeToDelete));
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saves only the account id; tokens live in OkHttpClientModule and are not part of the
        // Bundle.
        outState.putLong(STATE_USER_ACCOUNT_ID, userAccountId);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A Bundle without the key restores -1, the same value logout uses for no account.
        setUserAccountId(savedInstanceState.getLong(STATE_USER_ACCOUNT_ID, -1));
    }

    public String getDatabasePath() {
        // Getting the writable database may open it, so this may do disk work on the calling
        // thread.
        return appDatabase.getOpenHelper().getWritableDatabase().getPath();
    }

    public LiveData<List<ObjectNameWithLastTimestamp>> getTimestamps(Class<? extends DataEvent> dataType) {
        // The timestamps are read from download metadata for one data type and the current
        // account.
        return appDatabase.downloadMetadataDAO().getTimestampsForDataEventType(dataType, userAccountId);
    }

    //region UserAccount
    private final String STATE_USER_ACCOUNT_ID = "user_account_id";

    public long getUserAccountId() {
        // Returns 0 before anything sets an account and -1 after logout or a restore without a
        // saved id.
        return userAccountId;
    }

    public void setUserAccountId(long userAccountId) {
        // Changes only the id; the run flags and cached queries are not touched, so a switch of
        // account should go through close first.
        this.userAccountId = userAccountId;
    }

    public Single<Long> login(String username, String password) {
        // Nothing runs until subscribed. The token exchange must finish before the account is
        // fetched, and the stored password hash is computed from the email the server returns, not
        // from the username typed. The id returned by the insert becomes the current account.
        return authenticationAPI.login(new UserLoginDto(username, password))
                .andThen(userAccountAPI.getUserAccount())
                .flatMap(
                        userAccountDto -> appDatabase.userAccountDAO().insertUserAccountDto(userAccountDto, SecurityUtil.getPasswordHash(userAccountDto.getEmail(), password))
                ).map(id -> {
                    setUserAccountId(id);
                    return id;
                });
    }

    public Single<UserAccount> offlineLogin(String username, String passwordHash) {
        // Checks the stored hash for the username without contacting a server; on a match the
        // found account becomes current.
        return appDatabase.userAccountDAO().getUserAccountByLoginData(username, passwordHash)
                .map(
                        uA -> {
                            userAccountId = uA.id;
                            return uA;
                        }
                );
    }

    public Completable resendActivation(String username) {
        // Passes the server's Completable through unchanged; the caller subscribes and handles
        // errors.
        return authenticationAPI.resendActivation(new UsernameDto(username));
    }

    public Completable resetPassword(String username) {
        return authenticationAPI.resetPassword(new UsernameDto(username));
    }

    public Completable register(String username, String password, String passwordRepeat) {
        // Both passwords go to the server, so checking that they match is left to the server.
        return authenticationAPI.register(new UserRegistrationDto(username, password, passwordRepeat));
    }

    public LiveData<List<PositionWithUserAccountInformation>> getDetailsTrack(MainTableAdapter.MainTableContent<? extends DataEvent> positionsObject) {
        // Reads the track for the given table row, scoped to the current account.
        return appDatabase.positionDAO().getDetailsTrack(positionsObject, userAccountId);
    }
    //endregion

    //region get things for spinner selections
    public LiveData<List<DeviceNameAndId>> getDeviceNameAndIds() {
        // The lists below feed spinner choices; the admin-role variants limit choices to objects
        // the account may change.
        return appDatabase.userAccountDAO().getDeviceNameAndIds(userAccountId);
    }

    public LiveData<List<CollarNameAndId>> getCollarNameAndIdsWithAtLeastAdminRole() {
        return appDatabase.userAccountDAO().getCollarNameAndIdsWithAtLeastAdminRole(userAccountId);
    }

    public LiveData<List<AnimalNameAndId>> getAnimalNameAndIdsWithAtLeastAdminRole() {
        return appDatabase.userAccountDAO().getAnimalNameAndIdsWithAtLeastAdminRole(userAccountId);
    }

    public LiveData<List<AnimalNameAndId>> getAnimalNameAndIdsForAnimalsWithAtLeastOneDeployment() {
        // Keeps only animals with at least one deployment and reduces each to id and name; the
        // mapping reruns whenever the animal list changes.
        return Transformations.map(appDatabase.userAccountDAO().getAnimalsWithDetails(userAccountId),
                animalWithDetails -> animalWithDetails
                        .stream()
                        .filter(animal -> hasDeployments(animal))
                        .map(this::toAnimalNameAndId)
                        .collect(Collectors.toList()));
    }

    private boolean hasDeployments(AnimalWithDetails animal) {
        // A null deployment list counts as having none.
        return animal.deployments != null && animal.deployments.size() > 0;
    }

    private AnimalNameAndId toAnimalNameAndId(AnimalWithDetails animal) {
        AnimalNameAndId newEntity = new AnimalNameAndId();
        newEntity.animalId = animal.animalId;
        newEntity.name = animal.name;
        // The owner is the account current when the mapping runs, not the one current when the
        // LiveData was created.
        newEntity.ownerId = userAccountId;
        return newEntity;
    }
    //endregion

    public void createAnimalsAndDeploymentsForCollars(
            List<CollarExtendedDto> registeredCollars,
            MutableLiveData<Boolean> loading,
            Callback<List<Triple<CollarExtendedDto, AnimalExtendedDto, DeploymentDto>>> callback
    ) {
        List<Pair<CollarExtendedDto, AnimalExtendedDto>> animalDtosForNewCollars = new ArrayList<>();
        for (CollarExtendedDto dto : registeredCollars) {
            if (dto == null) {
                continue;
            }
            AnimalExtendedDto animalDto = new AnimalExtendedDto();
            animalDto.setColorRgbCode(ColorUtil.createRandomRGBCode());
            animalDto.setDescription(application.getString(R.string.autogenerated_animal));
            animalDto.setName(application.getString(R.string.animal_with_collar, dto.getId()));
            animalDto.setAnimalSex(AnimalSex.UNKNOWN);
            animalDtosForNewCollars.add(new Pair<>(dto, animalDto));
        }
        // Animals are created concurrently, so result order may differ from input order. A failed
        // creation yields an empty AnimalExtendedDto, and every returned animal, including that
        // empty one, goes through insertAnimalDtos.
        Single<List<Triple<CollarExtendedDto, AnimalExtendedDto, DeploymentDto>>> single =
                checkAuthorizationAndRefreshIfNecessary()
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .andThen(Flowable.fromIterable(animalDtosForNewCollars))
                        .flatMap(pair -> userAccountAPI.createAnimal(pair.b)
                                .onErrorReturnItem(new AnimalExtendedDto())
                                .map(newAnimalDto -> new Pair<>(pair.a, newAnimalDto))
                                .toFlowable()
                        )
                        .flatMap(pair -> appDatabase.userAccountDAO()
                                .insertAnimalDtos(Collections.singletonList(pair.b), userAccountId, true)
                                .andThen(Flowable.just(pair))
                        )
                        .flatMap(c -> {
                            // Without a server id, as with the empty replacement, no deployment is
                            // built and the triple carries null.
                            if (c.b == null || c.b.getId() == null) {
                                return Flowable.just(new Triple<>(c.a, c.b, (DeploymentDto) null));
                            }
                            // The deployment links the collar to the new animal from midnight UTC
                            // of the current UTC day.
                            DeploymentDto deploymentDto = new DeploymentDto();
                            deploymentDto.setCollarId(c.a.getId());
                            deploymentDto.setAnimalId(c.b.getId());
                            deploymentDto.setComment(application.getString(R.string.autogenerated_deployment));
                            deploymentDto.setStartDate(
                                    ZonedDateTime.now(ZoneOffset.UTC).toLocalDate()
                                            .atStartOfDay(ZoneOffset.UTC).toInstant()
                            );
                            return Flowable.just(new Triple<>(c.a, c.b, deploymentDto));
                        })
                        .flatMap(c -> {
                            // Triples without a deployment skip the API; a failed
                            // addDeploymentToAnimal yields an empty DeploymentDto.
                            if (c.c == null) {
                                return Flowable.just(new Triple<>(c.a, c.b, (DeploymentDto) null));
                            }
                            return userAccountAPI.addDeploymentToAnimal(c.b.getId(), c.c)
                                    .onErrorReturnItem(new DeploymentDto())
                                    .map(newDeploymentDto -> new Triple<>(c.a, c.b, newDeploymentDto))
                                    .toFlowable();
                        })
                        .flatMap(c -> {
                            // insertDeploymentDto is called for every triple, including those with
                            // a null or empty deployment.
                            return appDatabase.userAccountDAO().insertDeploymentDto(c.c, userAccountId).andThen(Flowable.just(c));
                        })
                        .toList()
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                        .doOnSubscribe(subscription -> loading.setValue(true))
                        .doFinally(() -> loading.setValue(false));
        // The callback gets all triples, or null when the token refresh or any other step fails.
        addDisposable(single.subscribe(callback::callback, e -> callback.callback(null)));
    }

    public void logout() {
        // Resets the id and clears the static tokens; the expiry becomes EPOCH so isValid fails
        // and the next token check treats the token as expired. Local data are not deleted.
        setUserAccountId(-1L);
        OkHttpClientModule.accessTokenExpirationDate = Instant.EPOCH;
        OkHttpClientModule.accessToken = null;
        OkHttpClientModule.refreshToken = null;
    }

    public void getUserAccountObjectIds(
            SelectionFilterListener.Selection selection, List<Long> filterValues, Callback<List<Long>> callback
    ) {
        // The DAO calls are blocking, so they run on the background scheduler and the callback is
        // invoked on that thread. Only device groups and animal groups are handled; any other
        // selection never calls the callback.
        SchedulerProviderConfiguration.INSTANCE.singleBackground().scheduleDirect(
                () -> {
                    if (selection == SelectionFilterListener.Selection.DEVICE_GROUPS) {
                        callback.callback(appDatabase.userAccountDAO().getCollarIdsByCollarGroupIds(filterValues, userAccountId));
                    } else if (selection == SelectionFilterListener.Selection.ANIMAL_GROUPS) {
                        callback.callback(appDatabase.userAccountDAO().getAnimalIdsByAnimalGroupIds(filterValues, userAccountId));
                    }
                }
        );
    }

    public void checkDownloadLastThreePositions(
            DeviceWithLastReception device,
            Executable onSuccess,
            Executable onFailure,
            MutableLiveData<Boolean> loading,
            ProgressCallback progressCallback
    ) {
        // Skipped while a generic download runs, so the two never compete for otherDownloadRuns.
        if (otherDownloadRuns) {
            return;
        }
        Map<Class<? extends DataEvent>, List<UpdateObjectSource>> map = new HashMap<>();
        // Only positions of the one collar are mapped, and the normal limit step builds the usual
        // configuration for it.
        map.put(Position.class, Collections.singletonList(
                UpdateObjectSource.createFromCollarId(device.deviceId)
                )
        );
        Single<List<UpdateConfiguration<? extends DataEvent>>> single =
                Single.just(new PreUpdateConfiguration(false, map))
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .flatMap(applyDataLimitToUpdateConfiguration());
        // Appends an extra configuration asking for the three newest positions of the collar, with
        // the fifth flag false and without the greatest-id filter, so it works even when nothing
        // is stored yet.
        io.reactivex.functions.Function<List<UpdateConfiguration<? extends DataEvent>>, List<UpdateConfiguration<? extends DataEvent>>> function =
                list -> {
                    UpdateObjectSource source = new UpdateObjectSource();
                    source.sourceType = UpdateObjectSourceType.COLLAR;
                    source.id = device.deviceId;
                    list.add(new UpdateConfiguration(
                            Position.class,
                            source,
                            null,
                            3,
                            false,
                            false
                    ));
                    return list;
                };
        // A failed lookup of the last stored position becomes an empty Position, so the decision
        // below still runs.
        subscribeToUpdateWildlifeDataByMapping(
                appDatabase.positionDAO().getLastPositionForCollar(device.deviceId, userAccountId)
                        .onErrorReturn(e -> new Position())
                        .flatMap(position -> {
                            // Without a known last reception the chain fails and the callback's
                            // error path reports failure.
                            if (device.lastReception == null) {
                                throw new Exception("no last reception");
                            }
                            // No stored position at all: the limit configurations plus the
                            // three-newest request are downloaded.
                            if (position.getId() == null) {
                                return single.map(function::apply);
                            }
                            // The stored position is stale when its scts or its acquisition time
                            // is more than 300 seconds before the last reception. Example: last
                            // reception 12:10:00 and stored acquisition 12:00:00 are compared with
                            // 12:05:00, so a download runs; with 12:06:00 stored, an empty list is
                            // returned and nothing is requested.
                            if (
                                    (position.getScts() != null && position.getScts().isBefore(device.lastReception.minusSeconds(300))) ||
                                            position.getAcquisitionTime().isBefore(device.lastReception.minusSeconds(300))
                            ) {
                                return single;
                            }
                            return Single.just(new ArrayList<>());
                        }),
                progressCallback,
                subscription -> {
                    otherDownloadRuns = true;
                    loading.postValue(true);
                },
                new SubscriberToHandleApiDataAndTimestamps.Callback() {
                    @Override
                    public void complete(int numSuccessfullyInserted, int numErrors) {
                        // Outcomes are posted to the main thread; any failed insert counts as
                        // failure even when others succeeded.
                        SchedulerProviderConfiguration.INSTANCE.mainThread().scheduleDirect(() -> {
                            if (numErrors != 0) {
                                onFailure.execute();
                            } else {
                                onSuccess.execute();
                            }
                        });
                    }

                    @Override
                    public void error() {
                        SchedulerProviderConfiguration.INSTANCE.mainThread().scheduleDirect(() -> onFailure.execute());
                    }
                },
                () -> {
                    otherDownloadRuns = false;
                    if (nothingRuns()) {
                        loading.postValue(false);
                    }
                },
                true
        );
    }

    private static boolean hasMatchingDto(List<DeploymentDto> deploymentDtos, Deployment deployment) {
        // True when at least one server deployment describes the same deployment as the local one.
        return deploymentDtos.stream()
                .anyMatch(deploymentDto -> matchesDto(deployment, deploymentDto));
    }

    private static boolean matchesDto(Deployment deployment, DeploymentDto dto) {
        // Server dates are instants and local dates are days, so each server value is turned into
        // its UTC calendar day before comparing; a server deployment without an end matches only a
        // local one with a null end. The start date is dereferenced, so it must not be null.
        return Objects.equals(deployment.animalId, dto.getAnimalId()) &&
                Objects.equals(deployment.collarId, dto.getCollarId()) &&
                Objects.equals(deployment.startDate, dto.getStartDate().atOffset(ZoneOffset.UTC).toLocalDate()) &&
                Objects.equals(deployment.endDate, dto.getEndDate() == null ? null : dto.getEndDate().atOffset(ZoneOffset.UTC).toLocalDate());
    }

    public void downloadAllForDevice(
            long deviceId,
            MutableLiveData<Boolean> loading,
            ProgressCallback progressCallback,
            SubscriberToHandleApiDataAndTimestamps.Callback callback,
            UpdateObjectSourceType sourceType
    ) {
        if (otherDownloadRuns) {
            return;
        }
        // Trap sources get only TrapEvent, other sources every non-trap type; each configuration
        // asks for everything after EPOCH without a count and uses the greatest-id filter, so data
        // already stored are skipped.
        Single<List<UpdateConfiguration<? extends DataEvent>>> configSingle =
                Flowable.fromIterable(
                        sourceType == UpdateObjectSourceType.TRAP ?
                                Collections.singletonList(TrapEvent.class) : DataEventUtil.IMPLEMENTATIONS_WITHOUT_TRAPS
                ).map(
                        c -> {
                            UpdateObjectSource source = new UpdateObjectSource();
                            source.id = deviceId;
                            source.sourceType = sourceType;
                            return new UpdateConfiguration(
                                    c,
                                    source,
                                    Instant.EPOCH,
                                    null,
                                    false,
                                    true
                            );
                        }
                )
                        .reduce(new ArrayList<UpdateConfiguration<? extends DataEvent>>(), (list, c) -> {
                            list.add(c);
                            return list;
                        });
        // Follows the same flag and loading pattern as updateData, with a token check first.
        subscribeToUpdateWildlifeDataByMapping(
                configSingle,
                progressCallback,
                subscription -> {
                    otherDownloadRuns = true;
                    loading.postValue(true);
                },
                callback,
                () -> {
                    otherDownloadRuns = false;
                    if (nothingRuns()) {
                        loading.postValue(false);
                    }
                },
                true
        );
    }

    private Completable checkAuthorizationAndRefreshIfNecessary() {
        // Wrapped in fromCallable so the expiry is read at subscription time, not when the
        // Completable is built.
        return Single.fromCallable(() -> {
            // The token counts as expired 60 seconds before its real expiry, so a request started
            // just before expiry still carries a valid token.
            if (Instant.now().plusSeconds(60).isAfter(OkHttpClientModule.accessTokenExpirationDate)) {
                return true;
            } else {
                return false;
            }
        })
                .flatMapCompletable(expired -> {
                    if (expired) {
                        RefreshTokenDto dto = new RefreshTokenDto();
                        // The refresh uses the static refresh token; the API call is expected to
                        // store the new tokens, since nothing here updates them.
                        dto.refreshToken = OkHttpClientModule.refreshToken;
                        return authenticationAPI.refreshToken(dto);
                    } else {
                        return Completable.complete();
                    }
                });
    }

    public void getUserPreferences(
            Callback<UserPreferences> responseCallback,
            Executable errorCallback
    ) {
        // Reads the locally stored preferences and delivers them on the main thread; failures are
        // printed and reported through errorCallback.
        addDisposable(appDatabase.userAccountDAO().getUserPreferences(userAccountId)
                .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                .subscribe(
                        responseCallback::callback,
                        e -> {
                            e.printStackTrace();
                            errorCallback.execute();
                        }
                )
        );
    }

    public void saveSpecialMarkerChanged(
            boolean oldestMarkerChanged,
            String newMarkerColor,
            Short newMarkerIcon,
            Callback<UserPreferences> responseCallback,
            Executable errorCallback
    ) {
        // Only the fields of the changed marker are set, so the patch leaves the other marker as
        // it is on the server.
        UserPreferencesDto dto = new UserPreferencesDto();
        if (oldestMarkerChanged) {
            dto.setOldestMarkerColor(newMarkerColor);
            dto.setOldestMarkerIcon(newMarkerIcon);
        } else {
            dto.setNewestMarkerColor(newMarkerColor);
            dto.setNewestMarkerIcon(newMarkerIcon);
        }
        // The server's resulting preferences are stored, then read back from the database, so
        // responseCallback sees what is saved locally.
        addDisposable(userAccountAPI.patchUserPreferences(dto)
                .flatMapCompletable(resultDto -> appDatabase.userAccountDAO().insertUserPreferences(resultDto, userAccountId))
                .andThen(appDatabase.userAccountDAO().getUserPreferences(userAccountId))
                .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                .subscribe(
                        responseCallback::callback,
                        e -> {
                            e.printStackTrace();
                            errorCallback.execute();
                        }
                )
        );
    }

    //region creates for singles
    Completable createCollarGroup(GroupDto collarGroupDto, long userAccountId) {
        // The server creates the group first; only the returned group, with its server id, is
        // stored locally.
        return userAccountAPI.createCollarGroup(collarGroupDto)
                .flatMapCompletable(dto -> {
                    return appDatabase.userAccountDAO().insertCollarGroupDtosAndCrossRefs(Collections.singletonList(dto), userAccountId);
                });
    }

    Completable createTrapGroup(GroupDto trapGroupDto, long userAccountId) {
        return userAccountAPI.createTrapGroup(trapGroupDto)
                .flatMapCompletable(dto -> {
                    return appDatabase.userAccountDAO().insertTrapGroupDtosAndCrossRefs(Collections.singletonList(dto), userAccountId);
                });
    }

    Single<AnimalExtendedDto> createAnimal(AnimalExtendedDto animalDto, long userAccountId) {
        // The server's copy, carrying the new id, is stored and also emitted so callers can link a
        // deployment to it.
        return userAccountAPI.createAnimal(animalDto)
                .flatMap(dto -> {
                    return appDatabase.userAccountDAO().insertAnimalDtos(Collections.singletonList(dto), userAccountId, true)
                            .andThen(Single.just(dto));
                });
    }

    Completable createAnimalGroup(GroupDto animalGroupDto, long userAccountId) {
        return userAccountAPI.createAnimalGroup(animalGroupDto)
                .flatMapCompletable(dto -> {
                    return appDatabase.userAccountDAO().insertAnimalGroupDtosAndCrossRefs(Collections.singletonList(dto), userAccountId);
                });
    }

    Completable createDeployment(DeploymentDto deploymentDto, long userAccountId) {
        // The deployment is posted under its animal id and the server's returned deployment is
        // stored.
        return userAccountAPI.addDeploymentToAnimal(deploymentDto.getAnimalId(), deploymentDto)
                .flatMapCompletable(dto -> {
                    return appDatabase.userAccountDAO().insertDeploymentDto(dto, userAccountId);
                });
    }
    //endregion

    //region update process methods
    private Single<Map<Class<? extends DataEvent>, List<UpdateObjectSource>>> getNecessaryUpdatesForAllDatatypes(
            List<UpdateObjectSource> updateObjectSourceList, long userAccountId
    ) {
        // Runs the per-type check for every data type and keeps only types with at least one due
        // source, so an empty map means nothing needs downloading.
        return Observable.fromIterable(DataEventUtil.IMPLEMENTATIONS).flatMapSingle(
                c -> getNecessaryUpdatesForDatatype(updateObjectSourceList, c, userAccountId)
                        .map(list -> new Pair<Class<? extends DataEvent>, List<UpdateObjectSource>>(c, list))
        ).reduce(new HashMap<Class<? extends DataEvent>, List<UpdateObjectSource>>(), (map, pair) -> {
            if (!pair.b.isEmpty()) {
                map.put(pair.a, pair.b);
            }
            return map;
        });
    }

    private Single<List<UpdateObjectSource>> getNecessaryUpdatesForDatatype(
            List<UpdateObjectSource> updateObjectSourceList,
            Class<? extends DataEvent> c,
            long userAccountId
    ) {
        // TrapEvent only considers trap sources and every other type only non-trap sources; each
        // kept source's metadata decide through isUpdateNecessary, and due sources are collected
        // in completion order.
        return Observable.fromIterable(updateObjectSourceList)
                .filter(s -> (c == TrapEvent.class && s.sourceType == UpdateObjectSourceType.TRAP) ||
                        (c != TrapEvent.class && s.sourceType != UpdateObjectSourceType.TRAP)
                )
                .flatMapSingle(s -> appDatabase.downloadMetadataDAO().get(
                        c,
                        s.id,
                        s.sourceType,
                        userAccountId
                )
                        .map(this::isUpdateNecessary)
                        .map(b -> new Pair<>(b, s))
                ).reduce(new ArrayList<UpdateObjectSource>(), (list, pair) -> {
                    if (pair.a) {
                        list.add(pair.b);
                    }
                    return list;
                });
    }

    private boolean isUpdateNecessary(DownloadMetadata downloadMetadata) {
        // The interval is read per account from shared preferences, in milliseconds.
        final SharedPreferences preferences = Settings.getPreferences(application, userAccountId);
        // default interval is one day
        final long timeInterval = preferences.getLong(
                application.getString(R.string.user_preference_refresh_time_interval),
                86400000L
        );
        // An update is due when the metadata hold neither a date nor a count, or when the last
        // timestamp is at least one interval old. Example: with the default 86400000 ms, a
        // timestamp 25 hours old gives 90000000 ms and an update is due. Sub-second parts of the
        // timestamp are dropped.
        return ((downloadMetadata.afterDate == null && downloadMetadata.count == null)
                ||
                System.currentTimeMillis() - (downloadMetadata.timestamp.getEpochSecond() * 1000) >= timeInterval);
    }

    private boolean isUpdateConfigValid(UpdateConfiguration<?> config) {
        // Only the source is checked; configurations without one still produce an empty
        // UpdateResult instead of a request.
        return config.updateObjectSource != null;
    }

    /**
     * Turns the configuration list into API calls: configurations of the same type are grouped and
     * some device configurations are merged, animal configurations without a usable deployment are
     * dropped, and the rest each become a PositionRequestDto sent to the matching endpoint. Up to
     * 10 requests run in parallel, and each yields an UpdateResult of data (null on failure), the
     * configuration and the greatest id used.
     */
    Flowable<UpdateResult<? extends DataEvent>> updateWildlifeDataByConfiguration(
            List<UpdateConfiguration<? extends DataEvent>> configurationList,
            ProgressCallback progressCallback,
            long currentUserAccountId
    ) {
        // Grouping by data type lets the device configurations of one type be merged; the grouping
        // runs on the RxJava single scheduler.
        return Single.just(configurationList.stream().collect(Collectors.groupingBy(c -> c.clazz))).observeOn(Schedulers.single())
                .flattenAsFlowable(
                        map -> map.entrySet().stream().map(Repository::toPair).collect(Collectors.toList())
                )
                .flatMap(pair ->
                        appDatabase.downloadMetadataDAO().get(
                                pair.a,
                                pair.b.stream()
                                        .filter(c -> Repository.matchesSourceType(pair, c))
                                        .map(c -> Repository.sourceIdOf(c))
                                        .collect(Collectors.toList()),
                                pair.a == TrapEvent.class ? UpdateObjectSourceType.TRAP : UpdateObjectSourceType.COLLAR,
                                currentUserAccountId
                        )
                                .map(list -> new Triple<>(pair.a, pair.b, list))
                                .toFlowable()
                )
                .map(triple -> {
                    // A type without configurations passes through unchanged.
                    if (triple.b.isEmpty()) {
                        return triple;
                    }
                    List<Long> idList;
                    // Positions merge only devices whose metadata exist but lack a greatest id;
                    // other types also merge devices that have no metadata at all.
                    if (triple.a == Position.class) {
                        idList = ((List<DownloadMetadata>) triple.c).stream()
                                .filter(Repository::hasNoGreatestId)
                                .map(Repository::metadataId)
                                .collect(Collectors.toList());
                    } else {
                        idList = ((List<UpdateConfiguration<? extends DataEvent>>) triple.b).stream()
                                .filter(c -> hasNoMetadataOrGreatestId(c, (List<DownloadMetadata>) triple.c))
                                .map(c -> metadataId2(c))
                                .collect(Collectors.toList());
                    }
                    if (idList.isEmpty()) {
                        return triple;
                    }

                    // device configurations of these ids without a count limit are combined into one
                    List<UpdateConfiguration<? extends DataEvent>> configurationsForRemovalFromOtherPairs =
                            ((List<UpdateConfiguration<? extends DataEvent>>) triple.b).stream()
                                    .filter(c -> c.updateObjectSource.sourceType != UpdateObjectSourceType.ANIMAL &&
                                            c.count == null &&
                                            idList.contains(sourceIdOf(c)))
                                    .collect(Collectors.toList());
                    // Only device configurations without a count and in idList can be merged; with
                    // none, the type's configurations stay as they are.
                    if (configurationsForRemovalFromOtherPairs.isEmpty()) {
                        return triple;
                    }
                    // only those with the same date and count as the first one are combined
                    final UpdateConfiguration<? extends DataEvent> representativeConfiguration = configurationsForRemovalFromOtherPairs.get(0);
                    // The first candidate sets the date and count; only candidates with both equal
                    // join it. Example: collars 1, 2 and 3 with the same date and no count become
                    // one configuration with combinedDeviceIds [1, 2, 3], while a collar with
                    // another date keeps its own.
                    final List<Long> deviceIdsOnly = configurationsForRemovalFromOtherPairs.stream()
                            .filter(c -> hasSameCountAndDate(c, representativeConfiguration))
                            .map(c -> c.updateObjectSource.id)
                            .collect(Collectors.toList());
                    // remove the combined configurations from the list
                    ((List<UpdateConfiguration<? extends DataEvent>>) triple.b).removeIf(
                            c -> c.updateObjectSource.sourceType != UpdateObjectSourceType.ANIMAL &&
                                    deviceIdsOnly.contains(sourceIdOf3(c))
                    );

                    // create new updateconfiguration with combined list of device ids
                    UpdateObjectSource source = new UpdateObjectSource();
                    // The merged source has a type but no id; the request step recognises that
                    // null id and uses combinedDeviceIds instead.
                    source.sourceType = triple.a == TrapEvent.class ? UpdateObjectSourceType.TRAP : UpdateObjectSourceType.COLLAR;
                    // the source has no id, the device ids are given in combinedDeviceIds
                    final UpdateConfiguration<? extends DataEvent> newUpdateConfiguration = new UpdateConfiguration<>(
                            triple.a,
                            source,
                            representativeConfiguration.afterAcquisitionTime,
                            representativeConfiguration.count,
                            false,
                            true
                    );
                    newUpdateConfiguration.combinedDeviceIds = deviceIdsOnly;
                    ((List<UpdateConfiguration<? extends DataEvent>>) triple.b).add(newUpdateConfiguration);
                    return triple;
                })
                .reduce(new ArrayList<UpdateConfiguration<? extends DataEvent>>(), (list, triple) -> {
                    // All types are flattened back into one list before the animal check.
                    list.addAll(triple.b);
                    return list;
                })
                .flatMap(
                        // collar ids of the user, needed to check the deployments of animal downloads
                        updateConfigurations -> appDatabase.userAccountDAO().getCollarIds(currentUserAccountId)
                                .map(ids -> new Pair(ids, updateConfigurations))
                ).flatMap(
                        pair -> appDatabase.userAccountDAO().getDeployments(currentUserAccountId)
                                .map(deployments -> new Triple(pair.a, pair.b, deployments))
                ).map(triple -> {
                    // animal downloads are only kept if the animal has a deployment with a collar the user
                    // does not own, and, for date limits, if such a deployment is active in the requested period
                    List<UpdateConfiguration<? extends DataEvent>> configsToBeRemoved = new ArrayList<>();
                    // Keeps an animal configuration of a non-trap type only when the animal has a
                    // deployment with a collar the account does not own. For a date-only limit,
                    // one of those deployments must also have started by today (UTC) and not have
                    // ended before the limit's day. Example: a date limit on day D drops an animal
                    // whose only foreign deployment ended the day before D.
                    for (UpdateConfiguration c : (ArrayList<UpdateConfiguration<? extends DataEvent>>) triple.b) {
                        if (c.updateObjectSource.sourceType != UpdateObjectSourceType.ANIMAL ||
                                c.clazz == TrapEvent.class) {
                            continue;
                        }
                        List<Deployment> deployments = ((List<Deployment>) triple.c).stream()
                                .filter(d ->
                                        Objects.equals(d.animalId, c.updateObjectSource.id) &&
                                                !((List<Long>) triple.a).contains(d.collarId)
                                )
                                .collect(Collectors.toList());
                        if (deployments.isEmpty() || (c.count == null &&
                                c.afterAcquisitionTime != null &&
                                deployments.stream()
                                        .filter(d -> !d.startDate.isAfter(LocalDate.now(ZoneOffset.UTC)) &&
                                                (d.endDate == null || !d.endDate.isBefore(
                                                        c.afterAcquisitionTime.atOffset(ZoneOffset.UTC).toLocalDate()
                                                )))
                                        .collect(Collectors.toList())
                                        .isEmpty()
                                )
                        ) {
                            configsToBeRemoved.add(c);
                        }
                    }
                    ((ArrayList<UpdateConfiguration<? extends DataEvent>>) triple.b).removeAll(configsToBeRemoved);
                    return (ArrayList<UpdateConfiguration<? extends DataEvent>>) triple.b;
                })
                .doOnSuccess(list -> {
                    if (!list.isEmpty()) {
                        // The progress maximum equals the number of requests that follow; an empty
                        // list leaves it unchanged.
                        progressCallback.setMaxProgress(list.size());
                    }
                })
                .flatMapPublisher(list -> Flowable.fromIterable(list))
                .flatMap(config -> {
                    // Configurations without the greatest-id filter, or without a source, carry a
                    // null id; the others read greatestId from their metadata so only newer
                    // records are requested.
                    if (!isUpdateConfigValid(config) || !config.useGtIdFilter) {
                        return Flowable.just(new Pair<UpdateConfiguration<? extends DataEvent>, Long>(config, null));
                    } else {
                        return appDatabase.downloadMetadataDAO().get(
                                config.clazz,
                                config.updateObjectSource.id,
                                config.updateObjectSource.sourceType,
                                currentUserAccountId
                        )
                                .map(metadata -> new Pair<UpdateConfiguration<? extends DataEvent>, Long>(config, metadata.greatestId))
                                .toFlowable();
                    }
                })
                .map(pair -> {
                    final PositionRequestDto positionRequestDto;
                    final UpdateConfiguration<? extends DataEvent> validConfiguration;
                    if (isUpdateConfigValid(pair.a)) {
                        positionRequestDto = new PositionRequestDto();
                        // gtId is set only when a greatest id is known and the filter is wanted.
                        if (pair.b != null && pair.a.useGtIdFilter) {
                            positionRequestDto.setGtId(pair.b);
                        }
                        // Trap events are filtered by scts, every other type by UTC acquisition
                        // time.
                        if (pair.a.clazz == TrapEvent.class) {
                            positionRequestDto.setAfterSCTS(pair.a.afterAcquisitionTime);
                        } else {
                            positionRequestDto.setAfterUTC(pair.a.afterAcquisitionTime);
                        }
                        // No count means an unlimited page; results come as page 0 sorted by
                        // idData descending, and invalid positions are included.
                        positionRequestDto.setCount(pair.a.count == null ? Integer.MAX_VALUE : pair.a.count);
                        positionRequestDto.setPage(0);
                        positionRequestDto.setOrderBy("idData");
                        positionRequestDto.setOrderDirection("desc");
                        positionRequestDto.setShowInvalidPositions(true);
                        // Animal sources request by animal id, merged configurations by all
                        // combined device ids, and the rest by their single device id; ids are
                        // narrowed to int for the request.
                        if (pair.a.updateObjectSource.sourceType == UpdateObjectSourceType.ANIMAL) {
                            positionRequestDto.setAnimalIds(Collections.singletonList(pair.a.updateObjectSource.id.intValue()));
                        } else if (pair.a.updateObjectSource.id == null) {
                            // assume that this is a combined configuration so the list should be filled with the device ids
                            positionRequestDto.setDeviceIds(
                                    pair.a.combinedDeviceIds.stream()
                                            .map(id -> id.intValue())
                                            .collect(Collectors.toList())
                            );
                        } else {
                            positionRequestDto.setDeviceIds(Collections.singletonList(pair.a.updateObjectSource.id.intValue()));
                        }
                        validConfiguration = pair.a;
                    } else {
                        // An invalid configuration yields a pair of nulls, which becomes an empty
                        // UpdateResult below.
                        positionRequestDto = null;
                        validConfiguration = null;
                    }
                    return new Triple<UpdateConfiguration<? extends DataEvent>, PositionRequestDto, Long>(validConfiguration, positionRequestDto, pair.b);
                })
                .flatMap(triple -> Single.just(triple)
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.parallelBackground())
                        .flatMapPublisher(c -> {
                            if (triple.a == null || triple.b == null) {
                                // No request is sent; an empty data list with a null configuration
                                // is emitted in place of a result.
                                return Flowable.<UpdateResult<? extends DataEvent>>just(new UpdateResult(new ArrayList<>(), null, null));
                            }
                            return getDataFromApiCall(
                                    triple.a.clazz,
                                    triple.a.updateObjectSource,
                                    triple.b
                            ).<UpdateResult<? extends DataEvent>>map(list -> new UpdateResult(
                                            list.size() == 1 && list.get(0) == null ? null : list,
                                            triple.a,
                                            triple.c
                                    )
                            ).toFlowable();
                        }),
                        10
                );
    }

    private static Pair<Class<? extends DataEvent>, List<UpdateConfiguration<? extends DataEvent>>> toPair(Map.Entry e) {
        // Restores the key and value types lost when the map entries were taken from a raw stream.
        return new Pair<Class<? extends DataEvent>, List<UpdateConfiguration<? extends DataEvent>>>((Class<? extends DataEvent>) e.getKey(), (List<UpdateConfiguration<? extends DataEvent>>) e.getValue());
    }

    private static boolean matchesSourceType(Pair pair, UpdateConfiguration c) {
        // Non-trap types match only COLLAR sources, so animal and trap sources are excluded from
        // the per-type metadata lookup.
        return c.updateObjectSource.sourceType == ((Class) pair.a == TrapEvent.class ? UpdateObjectSourceType.TRAP : UpdateObjectSourceType.COLLAR);
    }

    private static Long sourceIdOf(UpdateConfiguration c) {
        return c.updateObjectSource.id;
    }

    private static boolean hasNoGreatestId(DownloadMetadata d) {
        // Metadata without a greatest id mark devices whose downloads cannot use the greatest-id
        // filter yet, which makes them candidates for merging.
        return d.greatestId == null;
    }

    private static Long metadataId(DownloadMetadata d) {
        return d.id;
    }

    private static Long metadataId2(UpdateConfiguration c) {
        return c.updateObjectSource.id;
    }

    // true for device configurations without download metadata or whose metadata has no greatest id
    private static boolean hasNoMetadataOrGreatestId(UpdateConfiguration<? extends DataEvent> c, List<DownloadMetadata> metadataList) {
        // Animal configurations never qualify; a device qualifies when no metadata row carries its
        // id, or when its row has no greatest id.
        return c.updateObjectSource.sourceType != UpdateObjectSourceType.ANIMAL &&
                (!metadataList.stream()
                        .map(Repository::metadataId)
                        .collect(Collectors.toList())
                        .contains(c.updateObjectSource.id)
                        || metadataList.stream()
                        .anyMatch(d -> d.id == c.updateObjectSource.id.longValue() && d.greatestId == null));
    }

    private static boolean hasSameCountAndDate(UpdateConfiguration<? extends DataEvent> c, UpdateConfiguration<? extends DataEvent> c2) {
        // Both count and date must be equal, nulls included, for two configurations to share one
        // merged request.
        return Objects.equals(c2.count, c.count) &&
                Objects.equals(c2.afterAcquisitionTime, c.afterAcquisitionTime);
    }

    private static Long sourceIdOf3(UpdateConfiguration c) {
        return c.updateObjectSource.id;
    }

    <T extends DataEvent> Single<List<T>> getDataFromApiCall(
            Class<T> clazz, UpdateObjectSource updateObjectSource, PositionRequestDto positionRequestDto
    ) {
        // Starts as a list holding one null, the failure value; it stays so for TrapEvent with a
        // non-trap source and for any type not listed below.
        Single single = Single.just(new ArrayList(Collections.singletonList(null)));

        // Every type except TrapEvent has an animal-based endpoint and a device-based one; the
        // source type picks which one gets the request.
        if (clazz == Mortality.class) {
            single = updateObjectSource.sourceType == UpdateObjectSourceType.ANIMAL ?
                    wildlifeApi.getMortalitiesByAnimalIds(positionRequestDto) :
                    wildlifeApi.getMortalities(positionRequestDto);
        } else if (clazz == MortalityImplant.class) {
            single = updateObjectSource.sourceType == UpdateObjectSourceType.ANIMAL ?
                    wildlifeApi.getMortalityImplantsByAnimalIds(positionRequestDto) :
                    wildlifeApi.getMortalityImplants(positionRequestDto);
        } else if (clazz == Position.class) {
            single = updateObjectSource.sourceType == UpdateObjectSourceType.ANIMAL ?
                    wildlifeApi.getPositionsByAnimalIds(positionRequestDto) :
                    wildlifeApi.getPositions(positionRequestDto);
        } else if (clazz == Proximity.class) {
            single = updateObjectSource.sourceType == UpdateObjectSourceType.ANIMAL ?
                    wildlifeApi.getProximitiesByAnimalIds(positionRequestDto) :
                    wildlifeApi.getProximities(positionRequestDto);
        } else if (clazz == Separation.class) {
            single = updateObjectSource.sourceType == UpdateObjectSourceType.ANIMAL ?
                    wildlifeApi.getSeparationsByAnimalIds(positionRequestDto) :
                    wildlifeApi.getSeparations(positionRequestDto);
        } else if (clazz == TrapEvent.class) {
            if (updateObjectSource.sourceType == UpdateObjectSourceType.TRAP) {
                single = wildlifeApi.getTrapEvents(positionRequestDto);
            }
        } else if (clazz == VaginalImplant.class) {
            single = updateObjectSource.sourceType == UpdateObjectSourceType.ANIMAL ?
                    wildlifeApi.getVaginalImplantsByAnimalIds(positionRequestDto) :
                    wildlifeApi.getVaginalImplants(positionRequestDto);
        }
        // Any API error is printed and replaced by the same one-null list, so a failed request
        // never ends the download stream.
        return ((Single<List<T>>) single).onErrorResumeNext(e -> {
            e.printStackTrace();
            return Single.just(new ArrayList(Collections.singletonList(null)));
        });

    }
    //endregion

    public boolean isValid() {
        // Unlike the token check, no 60-second margin is applied here: the token must simply not
        // have expired yet, and an account id above 0 and both tokens must be present.
        return userAccountId > 0 &&
                OkHttpClientModule.accessToken != null &&
                OkHttpClientModule.refreshToken != null &&
                OkHttpClientModule.accessTokenExpirationDate != null &&
                Instant.now().isBefore(OkHttpClientModule.accessTokenExpirationDate);
    }
}
