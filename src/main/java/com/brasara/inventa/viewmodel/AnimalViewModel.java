/*
 * Tracks validation state for an animal-creation form: the name and sex errors start true until
 * valid input arrives, and a connect error is derived from whether connecting is switched on and
 * whether the chosen collar has a deployment active right now. The mediator recomputes that error
 * whenever either of its two sources changes. Each reset method restores a field's initial value.
 * All setters use setValue, so they must be called on the main thread.
 */
package com.brasara.inventa.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brasara.inventa.database.queryresult.useraccount.CollarWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithAnimal;

import de.brasara.useraccount.httpapi.type.AnimalSex;

import java.time.ZoneOffset;

import java.util.concurrent.TimeUnit;

public class AnimalViewModel extends ViewModel {

    /**
     * Errors start true so that an untouched form counts as invalid.
     */
    private final MutableLiveData<Boolean> animalCreationNameError = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> animalCreationSexError = new MutableLiveData<>(true);
    private AnimalSex animalSex = null;

    /**
     * LiveData only observes mediator sources while the mediator has active observers, so this
     * value is first computed when someone observes it.
     */
    private final MediatorLiveData<Boolean> animalCreationConnectError = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> animalCreationConnect = new MutableLiveData<>(false);
    private final MutableLiveData<CollarWithDetails> animalCreationConnection = new MutableLiveData<>();
    private final MutableLiveData<Integer> animalCreationColor = new MutableLiveData<>();

    public AnimalViewModel() {
        animalCreationConnectError.addSource(animalCreationConnect, manualConnect -> calculateAnimalCreationConnectError());
        animalCreationConnectError.addSource(animalCreationConnection, connectionDetails -> calculateAnimalCreationConnectError());
    }

    private void calculateAnimalCreationConnectError() {
        // getValue is never null here because the flag starts false and connectChanged takes a
        // primitive; with connecting off there is no error, whatever collar is selected.
        if (!animalCreationConnect.getValue()) animalCreationConnectError.setValue(false);
        else {
            CollarWithDetails connection = animalCreationConnection.getValue();
            // With connecting on, the error is raised only when a collar is chosen and it already
            // has a deployment covering the current hour; no collar means no error.
            animalCreationConnectError.setValue(connection != null && hasCurrentlyActiveDeployment(connection));
        }
    }

    public LiveData<Boolean> getAnimalCreationNameError() {
        return animalCreationNameError;
    }

    public LiveData<Boolean> getAnimalCreationSexError() {
        return animalCreationSexError;
    }

    public LiveData<Boolean> getAnimalCreationConnectError() {
        return animalCreationConnectError;
    }

    public LiveData<Boolean> getAnimalCreationConnect() {
        return animalCreationConnect;
    }

    public LiveData<CollarWithDetails> getAnimalCreationConnection() {
        return animalCreationConnection;
    }

    public AnimalSex getAnimalSex() {
        return animalSex;
    }

    public LiveData<Integer> getAnimalCreationColor() {
        return animalCreationColor;
    }

    public void nameChanged(String name) {
        // Null or empty names are errors; a whitespace-only name passes.
        animalCreationNameError.setValue(name == null || name.equals(""));
    }

    public void resetAnimalCreationName() {
        animalCreationNameError.setValue(true);
    }

    public void sexChanged(AnimalSex sex) {
        // The sex is stored alongside the error, so getAnimalSex returns the last choice, or null
        // after a clear.
        animalCreationSexError.setValue(sex == null);
        animalSex = sex;
    }

    public void resetAnimalCreationSex() {
        animalCreationSexError.setValue(true);
        animalSex = null;
    }

    public void connectChanged(boolean connect) {
        animalCreationConnect.setValue(connect);
    }

    public void resetConnect() {
        animalCreationConnect.setValue(false);
    }

    public void connectionChanged(CollarWithDetails connection) {
        animalCreationConnection.setValue(connection);
    }

    public void resetConnection() {
        animalCreationConnection.setValue(null);
    }

    public void setAnimalCreationColor(Integer color) {
        // Null is ignored, so clearing the color requires resetAnimalCreationColor.
        if (color != null) {
            animalCreationColor.setValue(color);
        }
    }

    public void resetAnimalCreationColor() {
        animalCreationColor.setValue(null);
    }

    private boolean hasCurrentlyActiveDeployment(CollarWithDetails connection) {
        // Holds the current time as whole hours since the epoch; every comparison below is made at
        // that granularity.
        long millisSinceEpoch = TimeUnit.HOURS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        for (DeploymentWithAnimal deployment : connection.deployments) {
            // The start date is taken at UTC midnight and converted to hours; for example, a start
            // 10 days after the epoch gives 240.
            long deploymentStartMillis = TimeUnit.HOURS.convert(deployment.getStart().atStartOfDay().toEpochSecond(ZoneOffset.UTC), TimeUnit.SECONDS);
            // A deployment is active if its start hour is at or before now and it is open-ended,
            // or its end date's last instant (hour 23 of that day, UTC) is at or after now; the
            // first match returns true.
            if (deploymentStartMillis <= millisSinceEpoch &&
                    (deployment.getEnd() == null ||
                            TimeUnit.HOURS.convert(deployment.getEnd().atTime(23, 59, 59, 999999999).toEpochSecond(ZoneOffset.UTC), TimeUnit.SECONDS) >= millisSinceEpoch
                    )) {
                return true;
            }
        }
        return false;
    }
}
