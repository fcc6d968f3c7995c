/*
 * Builds and runs the create-deployment dialog. A click inflates the form, binds the collar and
 * animal spinners to view model lists, and binds the date fields to the deployment view model's
 * start and end dates. One observer enables OK from those three sources. OK builds a
 * DeploymentDto, hides the dialog and asks the view model to create the deployment. An overlap
 * result shows the overlapping deployments and then reopens the same hidden dialog. Dismissing the
 * dialog removes every observer it added and clears both dates, so they must be cleared only
 * there.
 */
package com.brasara.inventa.ui.main;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.AnimalNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.CollarNameAndId;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;
import com.brasara.inventa.databinding.DialogCreateDeploymentBinding;
import com.brasara.inventa.databinding.DialogOverlappingDeploymentsBinding;
import com.brasara.inventa.ui.AdapterNotifyObserver;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.adapters.CreateDeploymentObjectAdapter;
import com.brasara.inventa.ui.main.adapters.OverlappingDeploymentAdapter;
import com.brasara.inventa.ui.main.fragments.DeploymentFragment;
import com.brasara.inventa.util.Callback;
import com.brasara.inventa.viewmodel.DeploymentViewModel;
import com.brasara.inventa.viewmodel.ViewModel;

import de.brasara.useraccount.httpapi.dto.DeploymentDto;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Opens the dialog to deploy a collar on an animal: collar and animal are picked from those the
 * user administrates, the start date is required and the end date optional. If the server reports
 * overlapping deployments, they are listed and the dialog opens again.
 */
public class CreateDeploymentListener implements View.OnClickListener {
    /**
     * Static, so a click on any listener first dismisses a dialog another instance left open.
     */
    private static AlertDialog createDeploymentDialog;

    /**
     * The activity serves as context and result host, and the fragment's view lifecycle scopes
     * every observer.
     */
    private final MainActivity activity;
    private final DeploymentViewModel deploymentViewModel;
    /**
     * Supplies the spinner lists and performs the create call; the deployment view model only
     * holds the chosen dates.
     */
    private final ViewModel viewModel;
    private final DeploymentFragment deploymentFragment;

    public CreateDeploymentListener(MainActivity activity, DeploymentViewModel deploymentViewModel, ViewModel viewModel, DeploymentFragment deploymentFragment) {
        this.activity = activity;
        this.deploymentViewModel = deploymentViewModel;
        this.viewModel = viewModel;
        this.deploymentFragment = deploymentFragment;
    }

    @Override
    public void onClick(View v) {
        UiUtil.dismissDialog(createDeploymentDialog);

        // Observers end with the fragment's view even if the dialog is never dismissed.
        LifecycleOwner lifecycleOwner = deploymentFragment.getViewLifecycleOwner();
        // Inflated without a parent because the dialog hosts the view.
        DialogCreateDeploymentBinding binding = DialogCreateDeploymentBinding.inflate(LayoutInflater.from(activity), null, false);

        CreateDeploymentObjectAdapter<CollarNameAndId> collarAdapter = new CreateDeploymentObjectAdapter<>(activity);
        binding.collarSpinner.setAdapter(collarAdapter);
        LiveData<List<CollarNameAndId>> collars = viewModel.getCollarNameAndIdsWithAtLeastAdminRole();
        Observer<List<CollarNameAndId>> collarsObserver = new AdapterNotifyObserver<>(collarAdapter);
        collars.observe(lifecycleOwner, collarsObserver);

        CreateDeploymentObjectAdapter<AnimalNameAndId> animalAdapter = new CreateDeploymentObjectAdapter<>(activity);
        binding.animalSpinner.setAdapter(animalAdapter);
        LiveData<List<AnimalNameAndId>> animals = viewModel.getAnimalNameAndIdsWithAtLeastAdminRole();
        Observer<List<AnimalNameAndId>> animalsObserver = new AdapterNotifyObserver<>(animalAdapter);
        animals.observe(lifecycleOwner, animalsObserver);

        // Both buttons write into the view model's dates; the observers below copy them into the
        // text views.
        binding.startDateButton.setOnClickListener(view -> pickDate(deploymentViewModel.createDeploymentStartDate));
        binding.endDateButton.setOnClickListener(view -> pickDate(deploymentViewModel.createDeploymentEndDate));
        Observer<LocalDate> startDateObserver = date -> binding.startDate.setText(DataToDisplayTranslator.date(date, activity));
        Observer<LocalDate> endDateObserver = date -> binding.endDate.setText(DataToDisplayTranslator.date(date, activity));
        deploymentViewModel.createDeploymentStartDate.observe(lifecycleOwner, startDateObserver);
        deploymentViewModel.createDeploymentEndDate.observe(lifecycleOwner, endDateObserver);

        // The positive button gets its listener after show(), so a press does not close the
        // dialog by itself.
        createDeploymentDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.create_deployment)
                .setView(binding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, null)
                .show();
        // A local copy, because the lambdas below must act on this dialog even after a later click
        // replaces the static field.
        AlertDialog dialog = createDeploymentDialog;

        // OK is enabled only with a collar, an animal and a start date.
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Typed as Object so one observer can watch the collar list, the animal list and the start
        // date. The end date is not checked, so it may stay empty.
        Observer<Object> okButtonStateObserver = unused -> okButton.setEnabled(
                deploymentViewModel.createDeploymentStartDate.getValue() != null
                        && collars.getValue() != null && !collars.getValue().isEmpty()
                        && animals.getValue() != null && !animals.getValue().isEmpty());
        // Observed after show(), so the button exists. Each observe call runs the check once for
        // any value already set, so OK starts disabled while a list is empty or no start date is
        // chosen.
        collars.observe(lifecycleOwner, okButtonStateObserver);
        animals.observe(lifecycleOwner, okButtonStateObserver);
        deploymentViewModel.createDeploymentStartDate.observe(lifecycleOwner, okButtonStateObserver);

        okButton.setOnClickListener(view -> {
            DeploymentDto deploymentDto = new DeploymentDto();
            // Safe to cast and dereference only because OK is enabled just when both lists are
            // non-empty, so each spinner has a selection.
            deploymentDto.setCollarId(((CollarNameAndId) binding.collarSpinner.getSelectedItem()).collarId);
            deploymentDto.setAnimalId(((AnimalNameAndId) binding.animalSpinner.getSelectedItem()).animalId);
            // Dates are sent as the start of their day in UTC.
            deploymentDto.setStartDate(deploymentViewModel.createDeploymentStartDate.getValue().atStartOfDay(ZoneOffset.UTC).toInstant());
            LocalDate endDate = deploymentViewModel.createDeploymentEndDate.getValue();
            // No end date is sent as null.
            deploymentDto.setEndDate(endDate == null ? null : endDate.atStartOfDay(ZoneOffset.UTC).toInstant());
            deploymentDto.setComment(binding.comment.getText().toString());

            // Hidden rather than dismissed, so the entries stay for a retry after a failure or an
            // overlap.
            dialog.hide();
            // Both callbacks get the hidden dialog, so the overlap path can show it again with the
            // entries intact.
            viewModel.createDeployment(deploymentDto, new OverlappingDeploymentsCallback(dialog),
                    new ResultCallbackWithDialog(activity, R.string.create_deployment_success, R.string.create_deployment_error, dialog));
        });

        // The observers hold this dialog's views, so they go with it, and the next dialog starts
        // without dates.
        dialog.setOnDismissListener(d -> {
            collars.removeObserver(collarsObserver);
            animals.removeObserver(animalsObserver);
            collars.removeObserver(okButtonStateObserver);
            animals.removeObserver(okButtonStateObserver);
            deploymentViewModel.createDeploymentStartDate.removeObserver(startDateObserver);
            deploymentViewModel.createDeploymentEndDate.removeObserver(endDateObserver);
            // The OK observer goes before the dates are cleared, so clearing them does not touch
            // this dialog's button.
            deploymentViewModel.createDeploymentStartDate.removeObserver(okButtonStateObserver);
            // Cleared here so the next dialog opens with empty dates.
            deploymentViewModel.createDeploymentStartDate.setValue(null);
            deploymentViewModel.createDeploymentEndDate.setValue(null);
        });
    }

    /**
     * Opens a date picker on the date already chosen, or on today, and stores the picked date.
     */
    private void pickDate(MutableLiveData<LocalDate> date) {
        // The picker opens on the date already chosen, or on today when none is set.
        LocalDate initialDate = date.getValue() == null ? LocalDate.now() : date.getValue();
        // DatePickerDialog counts months from 0, LocalDate from 1.
        new DatePickerDialog(activity,
                (view, year, month, dayOfMonth) -> date.setValue(LocalDate.of(year, month + 1, dayOfMonth)),
                initialDate.getYear(), initialDate.getMonthValue() - 1, initialDate.getDayOfMonth())
                .show();
    }

    /**
     * Lists the deployments the new one would overlap with; closing the list shows the create
     * dialog again.
     */
    private class OverlappingDeploymentsCallback implements Callback<List<DeploymentDto>> {
        /**
         * The hidden create dialog, shown again once the overlap list is closed.
         */
        private final AlertDialog createDialog;

        private OverlappingDeploymentsCallback(AlertDialog createDialog) {
            this.createDialog = createDialog;
        }

        @Override
        public void callback(List<DeploymentDto> overlappingDeployments) {
            DialogOverlappingDeploymentsBinding binding = DialogOverlappingDeploymentsBinding.inflate(LayoutInflater.from(activity), null, false);
            UiUtil.initRecyclerViewWithManagerAndDivider(binding.recyclerView, activity);
            OverlappingDeploymentAdapter adapter = new OverlappingDeploymentAdapter(activity);
            binding.recyclerView.setAdapter(adapter);

            // Each overlapping deployment's id selects its details for the list.
            LiveData<List<DeploymentWithDetails>> deployments = viewModel.getDeploymentsWithDetailsByIds(
                    overlappingDeployments.stream().map(DeploymentDto::getId).collect(Collectors.toList()));
            Observer<List<DeploymentWithDetails>> observer = new AdapterNotifyObserver<>(adapter);
            // This observer lasts until the list dialog is dismissed.
            deployments.observe(deploymentFragment.getViewLifecycleOwner(), observer);

            new AlertDialog.Builder(activity)
                    .setTitle(R.string.overlapping_deployments)
                    .setView(binding.getRoot())
                    .setNeutralButton(R.string.close, null)
                    .setOnDismissListener(d -> {
                        // Dismissing the list, by Close or Back, stops the observer and returns to
                        // the create dialog with the entries kept.
                        deployments.removeObserver(observer);
                        createDialog.show();
                    })
                    .show();
        }
    }
}
