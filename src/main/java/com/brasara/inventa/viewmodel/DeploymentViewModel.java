package com.brasara.inventa.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;

import java.time.LocalDate;

import java.util.List;

/**
 * View model of the deployment fragment.
 */
public class DeploymentViewModel extends androidx.lifecycle.ViewModel {

    /**
     * Currently active deployments.
     */
    public final MutableLiveData<List<DeploymentWithDetails>> activeDeployments;

    /**
     * Inactive deployments.
     */
    public final MutableLiveData<List<DeploymentWithDetails>> inactiveDeployments;

    /**
     * Start date field of create deployment dialog.
     */
    public final MutableLiveData<LocalDate> createDeploymentStartDate;

    /**
     * End date field of create deployment dialog.
     */
    public final MutableLiveData<LocalDate> createDeploymentEndDate;

    /**
     * Both date fields start out explicitly null, so observers see "no date chosen" until the
     * dialog sets one.
     */
    public DeploymentViewModel() {
        // The deployment lists hold no value until something posts one, unlike the date fields.
        activeDeployments = new MutableLiveData<>();
        inactiveDeployments = new MutableLiveData<>();
        createDeploymentStartDate = new MutableLiveData<>(null);
        createDeploymentEndDate = new MutableLiveData<>(null);
    }

}
