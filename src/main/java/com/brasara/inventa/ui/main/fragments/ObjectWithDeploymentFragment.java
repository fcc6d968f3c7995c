/*
 * Abstract base for screens that list objects in the first list and groups of those objects in the
 * second. Tapping an object opens a subclass-built details dialog. Tapping a group opens a dialog
 * listing its name, description, private label and member names. The group creation button is
 * wired in onStart to a CreateObjectGroupListener. For that listener, this fragment acts as the
 * adapter provider and as every callback; each callback forwards checks, name edits and dismissal
 * to the shared view model, which holds the dialog state. Every dialog goes through the single
 * detailsDialog slot, so opening one closes the previous one. Subclasses supply the details
 * dialog, the create-object listener and the string resources.
 */
package com.brasara.inventa.ui.main.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.UaObjectGroup;
import com.brasara.inventa.database.queryresult.useraccount.UaObjectWithDeployments;
import com.brasara.inventa.databinding.DialogObjectDeploymentsBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.CreateObjectGroupListener;
import com.brasara.inventa.ui.main.ObjectsObserverToControlVisibility;
import com.brasara.inventa.ui.main.RecyclerItemClickListener;
import com.brasara.inventa.ui.main.adapters.ObjectShowDeploymentsAdapter;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.Pair;

public abstract class ObjectWithDeploymentFragment<T extends UaObjectWithDeployments<?>> extends ShareableObjectFragment<T, UaObjectGroup<T>> implements CreateObjectGroupListener.CreateObjectGroupAdapterProvider<T>, CreateObjectGroupListener.OnObjectCheckedListener, CreateObjectGroupListener.OnDismissedListener, CreateObjectGroupListener.OnNameChangedListener, CreateObjectGroupListener.OnActionListener {
    /**
     * The single open dialog for object, group and deployment views. Each path dismisses it before
     * assigning a new one.
     */
    private AlertDialog detailsDialog = null;

    public ObjectWithDeploymentFragment(
        int legendLayoutRes,
        int objects1EmptyStringRes,
        int objects2EmptyStringRes,
        int dividerStringRes,
        int objectsPluralForObjectGroupViewHolder,
        int objectGroupsListItemLayout
    ) {
        // Passes all six resource arguments through unchanged.
        super(legendLayoutRes, objects1EmptyStringRes, objects2EmptyStringRes, dividerStringRes, objectsPluralForObjectGroupViewHolder, objectGroupsListItemLayout);
    }

    @Override
    protected RecyclerItemClickListener createRecyclerItemClickListener1(NotifiableRecyclerViewAdapter<Pair<T, Boolean>, ?> adapter1) {
        return new RecyclerItemClickListener(requireContext(), position -> {
            Pair<T, Boolean> pair = adapter1.getItemAt(position);
            // A missing pair or a null object returns true without opening a dialog. After a
            // dialog is shown, the method returns false.
            if (pair == null || pair.a == null) {
                return true;
            }

            UiUtil.dismissDialog(detailsDialog);
            detailsDialog = showObjectDetailsDialog(pair.a);
            return false;
        });
    }

    @Override
    protected RecyclerItemClickListener createRecyclerItemClickListener2(NotifiableRecyclerViewAdapter<UaObjectGroup<T>, ?> adapter2) {
        return new RecyclerItemClickListener(requireContext(), position -> {
            UaObjectGroup<T> objectGroup = adapter2.getItemAt(position);
            if (objectGroup == null) {
                return true;
            }

            UiUtil.dismissDialog(detailsDialog);

            StringBuilder builder = new StringBuilder();
            // Name, description and private label each pass through defaultText, followed by one
            // line per member object. A group with no objects shows only the header.
            builder.append("<b>").append(getString(R.string.name)).append(":</b> ").append(DataToDisplayTranslator.defaultText(objectGroup.getName(), requireContext())).append("<br />")
                .append("<b>").append(getString(R.string.description)).append(":</b> ").append(DataToDisplayTranslator.defaultText(objectGroup.getDescription(), requireContext())).append("<br />")
                .append("<b>").append(getString(R.string.private_label)).append(":</b> ").append(DataToDisplayTranslator.defaultText(objectGroup.getPrivateLabel(), requireContext())).append("<br />")
                .append("<b>").append(getString(getObjectsString())).append(":</b> <br />");
            for (UaObjectWithDeployments<?> object : objectGroup.getObjects()) {
                builder.append(DataToDisplayTranslator.name(object, requireContext())).append("<br />");
            }

            detailsDialog = new AlertDialog.Builder(requireContext())
                .setTitle(objectGroup.getName() == null ? getString(getObjectGroupString()) : objectGroup.getName())
                .setMessage(Html.fromHtml(builder.toString()))
                .setNeutralButton(R.string.close, null)
                .show();

            return false;
        });
    }

    protected abstract AlertDialog showObjectDetailsDialog(T object);

    /**
     * Returns a listener rather than showing anything, so a subclass can attach it to a button in
     * its details dialog. The view is inflated fresh on every click.
     */
    protected DialogInterface.OnClickListener showDeploymentsDialog(T object) {
        return (DialogInterface dialog, int which) -> {
            DialogObjectDeploymentsBinding binding = DialogObjectDeploymentsBinding.inflate(LayoutInflater.from(requireContext()), null, false);

            // A null or empty deployment list shows the no-deployments text in place of the list.
            if (object.getDeployments() == null || object.getDeployments().isEmpty()) {
                binding.deployments.setVisibility(View.GONE);
                binding.noDeployments.setVisibility(View.VISIBLE);
            } else {
                binding.deployments.setVisibility(View.VISIBLE);
                binding.noDeployments.setVisibility(View.GONE);

                // The second argument tells the adapter whether the host is an AnimalFragment.
                ObjectShowDeploymentsAdapter<?> objAdapter = new ObjectShowDeploymentsAdapter<>(object.getDeployments(), this instanceof AnimalFragment);
                UiUtil.initRecyclerViewWithManagerAndDividerWithoutFixedSize(binding.deployments, requireContext());
                binding.deployments.setAdapter(objAdapter);
            }

            // Closes the details dialog that the clicked button belongs to before the deployments
            // dialog replaces it in the slot.
            UiUtil.dismissDialog(detailsDialog);

            detailsDialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.deployments_of) + " " + (object.getName() == null ? getString(getObjectsString()) : object.getName()))
                .setView(binding.getRoot())
                .setNeutralButton(R.string.close, null)
                .show();
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each list gets its own observer that swaps between its empty text and its recycler view.
        getData1().observe(getViewLifecycleOwner(), new ObjectsObserverToControlVisibility(binding.textviewObjects1Empty, binding.recyclerviewObjects1));
        getData2().observe(getViewLifecycleOwner(), new ObjectsObserverToControlVisibility(binding.textviewObjects2Empty, binding.recyclerviewObjects2));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both listeners are set again on each start. The group listener offers the items from
        // getData1 for selection and observes the view model's enough-checked and name-error
        // states.
        binding.createObject1.setOnClickListener(getCreateObjectListener());
        binding.createObject2.setOnClickListener(new CreateObjectGroupListener<>(
            getViewLifecycleOwner(),
            requireContext(),
            getCreateObjectGroupDialogTitle(),
            getData1(),
            this,
            this,
            viewModel.getEnoughObjectsCheckedForGroupCreation(),
            viewModel.getObjectGroupNameError(),
            this,
            this,
            this));
    }

    @Override
    public void objectChecked(long objectId) {
        // Checked objects are recorded in the shared view model, which decides when enough are
        // checked for a group.
        viewModel.clickedForGroupCreation(objectId);
    }

    @Override
    public void onNameChanged(String name) {
        viewModel.objectGroupNameEntered(name);
    }

    @Override
    public void onDismissed() {
        // Clearing on dismissal resets the checks and name, so the next group dialog starts empty.
        viewModel.clearCreateObjectGroupDialog();
    }

    /**
     * Subclasses supply the click handler for the first list's create button.
     */
    protected abstract View.OnClickListener getCreateObjectListener();

    protected abstract int getCreateObjectGroupDialogTitle();

    protected abstract int getObjectGroupString();

    /**
     * String resource used as the object label in group details and as the fallback deployments
     * title.
     */
    protected abstract int getObjectsString();
}
