/*
 * Exposes per-type record counts for the local database as one list: one entry per DataEvent
 * implementation, then a final entry with a null class that holds the total. Each count LiveData
 * from the repository is a mediator source. Its observer rebuilds the list with the new value and
 * a recomputed sum. Deletions run on the single background scheduler. After a deletion limited by
 * event count, the affected count source is replaced with a newly fetched one.
 */
package com.brasara.inventa.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.brasara.inventa.database.entities.wildlife.DataEventUtil;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.repository.Repository;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.util.scheduler.SchedulerProviderConfiguration;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class DatabaseManagerViewModel extends ViewModel {

    private final Repository repository;

    /**
     * Entries follow DataEventUtil.IMPLEMENTATIONS order. A null count means not yet loaded, and
     * the null-class entry is the total.
     */
    private final MediatorLiveData<List<Pair<Class<? extends DataEvent>, Long>>> databaseCountData = new MediatorLiveData<>();
    private final MutableLiveData<Long> databaseFileSize = new MutableLiveData<>(0L);
    /**
     * Keeps each class's current count source so it can be removed from the mediator when
     * replaced.
     */
    private final Map<Class<? extends DataEvent>, LiveData<Long>> totalLiveDataMap = new HashMap<>();

    @Inject
    public DatabaseManagerViewModel(Repository repository) {
        this.repository = repository;

        List<Pair<Class<? extends DataEvent>, Long>> databaseCountInitValues = new ArrayList<>();
        for (Class<? extends DataEvent> c : DataEventUtil.IMPLEMENTATIONS) {
            databaseCountInitValues.add(new Pair<>(c, null));
        }
        // The total entry comes last, so the summing loop has passed every type before it reaches
        // this entry.
        databaseCountInitValues.add(new Pair<>(null, null));
        databaseCountData.setValue(databaseCountInitValues);

        for (Class<? extends DataEvent> c : DataEventUtil.IMPLEMENTATIONS) {
            LiveData<Long> totalLiveData = getCount(c);
            if (totalLiveData != null) {
                totalLiveDataMap.put(c, totalLiveData);
                // Types with no repository count keep a null entry and never add to the total.
                databaseCountData.addSource(totalLiveData, new MediatorSourceChangedObserver(c));
            }
        }
    }

    @Nullable
    private LiveData<Long> getCount(Class<? extends DataEvent> c) {
        if (c.equals(Mortality.class)) {
            return repository.getMortalityCount();
        } else if (c.equals(MortalityImplant.class)) {
            return repository.getMortalityImplantCount();
        } else if (c.equals(Position.class)) {
            return repository.getPositionCount();
        } else if (c.equals(Proximity.class)) {
            return repository.getProximityCount();
        } else if (c.equals(Separation.class)) {
            return repository.getSeparationCount();
        } else if (c.equals(TrapEvent.class)) {
            return repository.getTrapEventCount();
        } else if (c.equals(VaginalImplant.class)) {
            return repository.getVaginalImplantCount();
        }
        return null;
    }

    public LiveData<List<Pair<Class<? extends DataEvent>, Long>>> getDatabaseCountData() {
        return databaseCountData;
    }

    private class MediatorSourceChangedObserver implements Observer<Long> {
        private final Class<? extends DataEvent> clazz;

        public MediatorSourceChangedObserver(Class<? extends DataEvent> clazz) {
            this.clazz = clazz;
        }

        @Override
        public void onChanged(Long dataEventTotal) {
            List<Pair<Class<? extends DataEvent>, Long>> currentValue = databaseCountData.getValue();
            // The constructor sets the list before adding any source; this guard covers a missing
            // list.
            if (currentValue == null) {
                return;
            }
            List<Pair<Class<? extends DataEvent>, Long>> newValue = new ArrayList<>();
            long sum = 0;
            // Rebuilds the whole list: the matching class gets the new count, known counts are
            // summed as the loop goes, and the null-class entry takes the running sum. For
            // example, counts 3, null and 5 ahead of it give a total of 8.
            for (Pair<Class<? extends DataEvent>, Long> item : currentValue) {
                if (item.a == clazz) {
                    item = new Pair<>(clazz, dataEventTotal);
                } else if (item.a == null) {
                    item = new Pair<>(null, sum);
                }
                if (item.a != null && item.b != null) {
                    sum += item.b;
                }
                newValue.add(item);
            }
            // setValue publishes a fresh list instance, so observers see the change even though
            // the old list is not modified.
            databaseCountData.setValue(newValue);
        }
    }

    public void deleteDatabaseData(Class<? extends DataEvent> clazz, @Nullable Pair<Integer, LimitFilter.LimitType> limit) {
        // The subscription is registered through repository.addDisposable rather than being held
        // by this view model.
        repository.addDisposable(
                repository.deleteDatabaseData((Class) clazz, limit)
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                        .subscribe(
                                () -> {
                                    // After a deletion limited by event count, the class's count
                                    // source is swapped. The old source is removed from the
                                    // mediator, and a fresh one from getCount is added and stored
                                    // in the map, so later swaps remove the right one.
                                    if (limit != null && limit.b == LimitFilter.LimitType.EVENTS) {
                                        LiveData<Long> oldLiveData = totalLiveDataMap.get(clazz);
                                        databaseCountData.removeSource(oldLiveData);
                                        LiveData<Long> totalLiveData = getCount(clazz);
                                        databaseCountData.addSource(totalLiveData, new MediatorSourceChangedObserver(clazz));
                                        totalLiveDataMap.put(clazz, totalLiveData);
                                    }
                                },
                                Throwable::printStackTrace
                        )
        );
    }

    public String getDatabasePath() {
        return repository.getDatabasePath();
    }

    public MutableLiveData<Long> getDatabaseFileSize() {
        return databaseFileSize;
    }

    public long getUserAccountId() {
        return repository.getUserAccountId();
    }
}
