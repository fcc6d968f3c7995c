/*
 * Drives a two-step filter dialog. A click closes the drawers and shows a type chooser, and
 * picking a type opens an object list whose selection state lives in the view model. The object
 * dialog subscribes observers for the list data, the selected count, and the visibility of the
 * select-all and deselect-all buttons. Its dismiss listener removes all of them and calls
 * stopFilterDialog. Both dialogs sit in static fields, so any instance can dismiss one left open
 * before opening a new one.
 */
package com.brasara.inventa.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.SelectionData;
import com.brasara.inventa.databinding.DialogSelectObjectsBinding;
import com.brasara.inventa.databinding.DialogSelectTypeBinding;
import com.brasara.inventa.filter.UserAccountFilterObject;
import com.brasara.inventa.ui.AdapterNotifyObserver;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.adapters.ObjectSelectionAdapter;
import com.brasara.inventa.util.AfterTextChangedWatcher;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.viewmodel.ViewModel;

import java.util.List;

public class SelectionFilterListener implements View.OnClickListener {

    /**
     * Static so that a later click, even one from another listener instance, can dismiss the
     * previous dialog; both are null until first shown.
     */
    private static AlertDialog selectionDialog;
    private static AlertDialog selectObjectsDialog;

    private final ViewModel viewModel;
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final DrawerLayout drawerLayout;

    public SelectionFilterListener(final ViewModel viewModel, final Context context, final LifecycleOwner lifecycleOwner,
                                   final DrawerLayout drawerLayout) {
        this.viewModel = viewModel;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void onClick(final View v) {
        // dismiss a possibly still showing selection dialog before showing a new one
        drawerLayout.closeDrawers();
        // Closes the previous type chooser; selectionDialog is still null before the first click.
        UiUtil.dismissDialog(selectionDialog);

        final DialogSelectTypeBinding dialogSelectTypeBinding = DialogSelectTypeBinding.inflate(LayoutInflater.from(context), null, false);
        dialogSelectTypeBinding.devices.setOnClickListener(viewClick -> objectSelection(Selection.DEVICES));
        dialogSelectTypeBinding.deviceGroups.setOnClickListener(viewClick -> objectSelection(Selection.DEVICE_GROUPS));
        dialogSelectTypeBinding.animals.setOnClickListener(viewClick -> objectSelection(Selection.ANIMALS));
        dialogSelectTypeBinding.animalgroups.setOnClickListener(viewClick -> objectSelection(Selection.ANIMAL_GROUPS));

        // show() creates and displays the dialog, and its result is kept so objectSelection can
        // dismiss it.
        selectionDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.select_devices_or_animals)
                .setView(dialogSelectTypeBinding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The four choices offered by the type chooser, each tied to the plurals resource used for the
     * object dialog's title.
     */
    public enum Selection {

        DEVICES(R.plurals.devices_selected),
        DEVICE_GROUPS(R.plurals.device_groups_selected),
        ANIMALS(R.plurals.animals_selected),
        ANIMAL_GROUPS(R.plurals.animal_groups_selected);

        public final int pluralsResource;

        Selection(final int pluralsResource) {
            this.pluralsResource = pluralsResource;
        }

        /**
         * Device and device-group selections map to DEVICE, and both animal selections map to
         * ANIMAL.
         */
        public UserAccountFilterObject toUserAccountFilterObject() {
            if (this == DEVICES || this == DEVICE_GROUPS) {
                return UserAccountFilterObject.DEVICE;
            }
            return UserAccountFilterObject.ANIMAL;
        }

    }

    private void objectSelection(final Selection selection) {
        // Closes the chooser that led here and any object dialog that is still open.
        UiUtil.dismissDialog(selectionDialog);
        UiUtil.dismissDialog(selectObjectsDialog);

        // Prepares the view model's filter state for this selection before the observers below are
        // attached.
        viewModel.initFilterDialog(selection);

        // bind data view of device/group, animal or animalgroup data selection
        final DialogSelectObjectsBinding dialogSelectDevicesBinding = DialogSelectObjectsBinding.inflate(LayoutInflater.from(context), null, false);

        // Each text change forwards the whole current search text to the view model.
        dialogSelectDevicesBinding.search.addTextChangedListener(new AfterTextChangedWatcher(editable -> viewModel.filterDialogSearchChanged(editable.toString())));

        // select all/deselect all buttons may be shown or not
        final Observer<Boolean> selectAllDeselectAllShowObserver = showButtons -> {
            final int visibility = showButtons ? View.VISIBLE : View.GONE;
            dialogSelectDevicesBinding.selectAll.setVisibility(visibility);
            dialogSelectDevicesBinding.deselectAll.setVisibility(visibility);
        };
        viewModel.getFilterDialogShowButtons().observe(lifecycleOwner, selectAllDeselectAllShowObserver);

        UiUtil.initRecyclerViewWithManagerAndDivider(dialogSelectDevicesBinding.objects, context);
        dialogSelectDevicesBinding.objects.setHasFixedSize(false);

        final ObjectSelectionAdapter adapter = new ObjectSelectionAdapter(context);
        dialogSelectDevicesBinding.objects.setAdapter(adapter);
        // A tap reports the tapped item's id to the view model, and the adapter is updated through
        // the data observer rather than here. Rows with no item or no SelectionData are ignored
        // and the touch is not consumed.
        dialogSelectDevicesBinding.objects.addOnItemTouchListener(new RecyclerItemClickListener(context, position -> {
            final Pair<SelectionData, Boolean> listItem = adapter.getItemAt(position);
            if (listItem == null || listItem.a == null) return false;
            viewModel.filterDialogClick(listItem.a.getId());
            return true;
        }));

        // The adapter gets its rows only through this observer, which is removed again when the
        // dialog is dismissed.
        final LiveData<List<Pair<SelectionData, Boolean>>> data = viewModel.getFilterDialogData(selection);
        final Observer<List<Pair<SelectionData, Boolean>>> adapterObserver = new AdapterNotifyObserver<>(adapter);
        data.observe(lifecycleOwner, adapterObserver);

        dialogSelectDevicesBinding.selectAll.setOnClickListener(v -> viewModel.filterDialogSelectAll());
        dialogSelectDevicesBinding.deselectAll.setOnClickListener(v -> viewModel.filterDialogDeselectAll());

        final LiveData<Integer> count = viewModel.getFilterDialogCount();
        final int pluralsResource = selection.pluralsResource;
        // Starts with the plural title formatted for quantity 0; the count observer replaces it
        // once a count arrives.
        selectObjectsDialog = new AlertDialog.Builder(context)
                .setTitle(context.getResources().getQuantityString(pluralsResource, 0, 0))
                .setView(dialogSelectDevicesBinding.getRoot())
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // getButton only returns a button after show(), and setting its listener here lets OK
        // apply the filter for this selection before dismissing.
        final Button positiveButton = selectObjectsDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new ObjectSelectionClickListener(selection));
        // The title follows the selected count, and OK is disabled at zero so an empty selection
        // cannot be applied. For example, a count of 3 formats the plural with quantity 3 and
        // enables OK.
        final Observer<Integer> countObserver = integer -> {
            selectObjectsDialog.setTitle(context.getResources().getQuantityString(pluralsResource, integer, integer));
            positiveButton.setEnabled(integer > 0);
        };
        count.observe(lifecycleOwner, countObserver);

        // Runs on every close path, whether OK, Cancel, back, or a new selection dismissing it. It
        // detaches all three observers and ends the filter session in the view model.
        selectObjectsDialog.setOnDismissListener(dialog -> {
            data.removeObserver(adapterObserver);
            count.removeObserver(countObserver);
            viewModel.stopFilterDialog();
            viewModel.getFilterDialogShowButtons().removeObserver(selectAllDeselectAllShowObserver);
        });
    }

    /**
     * Inner class so it can reach the outer viewModel and the static selectObjectsDialog; the
     * filter is applied before dismiss triggers the cleanup listener.
     */
    private class ObjectSelectionClickListener implements View.OnClickListener {

        private final Selection selection;

        public ObjectSelectionClickListener(final Selection selection) {
            this.selection = selection;
        }

        @Override
        public void onClick(final View v) {
            viewModel.filterDialogApply(selection);
            selectObjectsDialog.dismiss();
        }
    }

}
