/*
 * Base fragment for a screen with two lists: objects (each paired with a Boolean) on top and
 * object groups below, with subclasses supplying texts, layouts, data and the object adapter.
 * onCreateView inflates the binding. onViewCreated prepares both lists and their empty texts.
 * onActivityCreated toggles each list against its empty text. onStart attaches adapters, tap
 * handlers and the two create buttons. Tapping an object shows the subclass's details dialog, and
 * tapping a group shows an HTML summary. All these dialogs share one field, so opening one first
 * dismisses the previous one. The group creation dialog reports checks, name edits and dismissal
 * back here, and each is forwarded to the view model.
 */
package com.brasara.inventa.ui.main.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.CollarOrAnimalWithDeployments;
import com.brasara.inventa.database.queryresult.useraccount.UaObject;
import com.brasara.inventa.database.queryresult.useraccount.UaObjectGroup;
import com.brasara.inventa.databinding.DialogObjectDeploymentsBinding;
import com.brasara.inventa.databinding.FragmentObjectBinding;
import com.brasara.inventa.ui.AdapterNotifyObserver;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.CreateObjectGroupListener;
import com.brasara.inventa.ui.main.ObjectsObserverToControlVisibility;
import com.brasara.inventa.ui.main.RecyclerItemClickListener;
import com.brasara.inventa.ui.main.adapters.ObjectGroupAdapter;
import com.brasara.inventa.ui.main.adapters.ObjectShowDeploymentsAdapter;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.Pair;

import java.util.List;

/**
 * T must be both an object with deployments and a UaObject, so both getDeployments and getName are
 * available.
 */
public abstract class ObjectFragment<T extends CollarOrAnimalWithDeployments<?> & UaObject>
        extends MainFragment
        implements CreateObjectGroupListener.CreateObjectGroupAdapterProvider<T>, CreateObjectGroupListener.OnObjectCheckedListener,
        CreateObjectGroupListener.OnDismissedListener, CreateObjectGroupListener.OnNameChangedListener,
        CreateObjectGroupListener.OnActionListener {

    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that span.
     */
    private FragmentObjectBinding binding;
    protected NotifiableRecyclerViewAdapter<Pair<T, Boolean>, ? extends RecyclerView.ViewHolder> objectAdapter = null;
    protected NotifiableRecyclerViewAdapter<UaObjectGroup<T>, ? extends RecyclerView.ViewHolder> objectGroupAdapter = null;
    /**
     * Holds whichever object, group or deployments dialog is open, so each new one can dismiss its
     * predecessor.
     */
    private AlertDialog detailsDialog = null;
    /**
     * Kept so that a repeated onStart removes the old touch listeners before adding new ones,
     * rather than stacking handlers.
     */
    private RecyclerItemClickListener objectClickListener;
    private RecyclerItemClickListener objectGroupClickListener;

    public ObjectFragment() {
        super(R.layout.fragment_object);
    }

    /**
     * These return resource ids: string ids go to getString or setText, and the plurals and
     * list-item layout ids go to ObjectGroupAdapter.
     */
    protected abstract int getObjectsString();

    protected abstract int getObjectGroupString();

    protected abstract int getCreateObjectGroupDialogTitle();

    protected abstract int getNoObjectsText();

    protected abstract int getNoObjectGroupsText();

    protected abstract int getObjectsPluralsForObjectGroupViewHolder();

    protected abstract int getObjectGroupsHeadline();

    protected abstract int getObjectGroupsListitemLayout();

    protected abstract LiveData<List<Pair<T, Boolean>>> getObjects();

    protected abstract NotifiableRecyclerViewAdapter<Pair<T, Boolean>, ? extends RecyclerView.ViewHolder> getObjectAdapter();

    protected abstract View.OnClickListener getCreateObjectListener();

    protected abstract LiveData<List<UaObjectGroup<T>>> getObjectGroups();

    /**
     * Must return the shown dialog, because it is stored in detailsDialog and dismissed when
     * another dialog opens.
     */
    protected abstract AlertDialog showObjectDetailsDialog(T object);

    /**
     * Returns a dialog button handler that builds the deployments dialog only when the button is
     * clicked; a null or empty deployment list shows the "no deployments" text instead of the
     * list.
     */
    protected DialogInterface.OnClickListener showDeploymentsDialog(final T object) {
        return (dialogInterface, i) -> {
            DialogObjectDeploymentsBinding dialogBinding = DialogObjectDeploymentsBinding.inflate(LayoutInflater.from(requireContext()), null, false);
            boolean elementHasDeployments = object.getDeployments() != null && !object.getDeployments().isEmpty();

            if (elementHasDeployments) {
                dialogBinding.deployments.setVisibility(View.VISIBLE);
                dialogBinding.noDeployments.setVisibility(View.GONE);
                // The flag tells the adapter whether this fragment is an AnimalFragment.
                ObjectShowDeploymentsAdapter objectShowDeploymentsAdapter = new ObjectShowDeploymentsAdapter<>(object.getDeployments(), (Object) this instanceof AnimalFragment);
                UiUtil.initRecyclerViewWithManagerAndDividerWithoutFixedSize(dialogBinding.deployments, requireContext());
                dialogBinding.deployments.setAdapter(objectShowDeploymentsAdapter);

            } else {
                dialogBinding.deployments.setVisibility(View.GONE);
                dialogBinding.noDeployments.setVisibility(View.VISIBLE);
            }
            // Dismisses the dialog held now, then stores the deployments dialog in its place; a
            // null name falls back to the generic objects title.
            UiUtil.dismissDialog(detailsDialog);
            detailsDialog = new AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.deployments_of) + " " + (object.getName() == null ? getString(getObjectsString()) : object.getName()))
                    .setView(dialogBinding.getRoot())
                    .setNeutralButton(R.string.close, null)
                    .show();
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentObjectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; binding must not be used after this
        // point.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // List 1 shows objects and list 2 shows object groups, each with its own empty text.
        UiUtil.initRecyclerViewWithManager(binding.recyclerviewObjects1, requireContext());
        UiUtil.initRecyclerViewWithManager(binding.recyclerviewObjects2, requireContext());
        binding.textviewObjects1Empty.setText(getNoObjectsText());
        binding.textviewObjects2Empty.setText(getNoObjectGroupsText());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each observer switches between the empty text and its list as data arrives; tying it to
        // the view lifecycle owner ends it with the view.
        getObjects().observe(getViewLifecycleOwner(), new ObjectsObserverToControlVisibility(binding.textviewObjects1Empty, binding.recyclerviewObjects1));

        getObjectGroups().observe(getViewLifecycleOwner(), new ObjectsObserverToControlVisibility(binding.textviewObjects2Empty, binding.recyclerviewObjects2));
    }

    @Override
    public void onStart() {
        super.onStart();

        // The adapters and their notify observers are created again on every onStart.
        objectAdapter = getObjectAdapter();
        binding.recyclerviewObjects1.setAdapter(objectAdapter);
        LiveData<List<Pair<T, Boolean>>> objectsLiveData = getObjects();
        objectsLiveData.observe(getViewLifecycleOwner(), new AdapterNotifyObserver<>(objectAdapter));

        objectGroupAdapter = new ObjectGroupAdapter<>(requireContext(), getObjectsPluralsForObjectGroupViewHolder(), getObjectGroupsListitemLayout());
        binding.recyclerviewObjects2.setAdapter(objectGroupAdapter);
        getObjectGroups().observe(getViewLifecycleOwner(), new AdapterNotifyObserver<>(objectGroupAdapter));

        // Both listeners are created together below, so testing one is enough to know whether both
        // exist from an earlier onStart.
        if (objectClickListener != null) {
            binding.recyclerviewObjects1.removeOnItemTouchListener(objectClickListener);
            binding.recyclerviewObjects2.removeOnItemTouchListener(objectGroupClickListener);
        }
        // Returns true when the tapped position has no pair or a null object, and false after
        // showing the details dialog.
        objectClickListener = new RecyclerItemClickListener(requireContext(), position -> {
            Pair<T, Boolean> deviceOrNull = objectAdapter.getItemAt(position);
            if (deviceOrNull == null || deviceOrNull.a == null) {
                return true;
            } else {
                UiUtil.dismissDialog(detailsDialog);
                detailsDialog = showObjectDetailsDialog(deviceOrNull.a);
                return false;
            }
        });
        binding.recyclerviewObjects1.addOnItemTouchListener(objectClickListener);
        objectGroupClickListener = new RecyclerItemClickListener(requireContext(), position -> {
            UaObjectGroup<T> group = objectGroupAdapter.getItemAt(position);
            if (group == null) {
                return true;
            } else {
                UiUtil.dismissDialog(detailsDialog);
                StringBuilder stringBuilder = new StringBuilder();
                // Builds HTML with bold labels for name, description and private label, then one
                // line per member object; Html.fromHtml renders the bold text and line breaks.
                stringBuilder.append("<b>").append(getString(R.string.name)).append(":</b> ").append(DataToDisplayTranslator.defaultText(group.getName(), requireContext())).append("<br />");
                stringBuilder.append("<b>").append(getString(R.string.description)).append(":</b> ").append(DataToDisplayTranslator.defaultText(group.getDescription(), requireContext())).append("<br />");
                stringBuilder.append("<b>").append(getString(R.string.private_label)).append(":</b> ").append(DataToDisplayTranslator.defaultText(group.getPrivateLabel(), requireContext())).append("<br />");
                stringBuilder.append("<b>").append(getString(getObjectsString())).append(":</b> ").append("<br />");
                for (CollarOrAnimalWithDeployments<?> object : group.getObjects()) {
                    stringBuilder.append(DataToDisplayTranslator.name(object, requireContext())).append("<br />");
                }
                detailsDialog = new AlertDialog.Builder(requireContext())
                        .setTitle(group.getName() == null ? getString(getObjectGroupString()) : group.getName())
                        .setMessage(Html.fromHtml(stringBuilder.toString()))
                        .setNeutralButton(R.string.close, null)
                        .show();
                return false;
            }
        });
        binding.recyclerviewObjects2.addOnItemTouchListener(objectGroupClickListener);
        binding.createObject1.setOnClickListener(getCreateObjectListener());
        // The listener gets the objects LiveData to list choices, this fragment as adapter
        // provider and event listener, and view model LiveData that says whether enough objects
        // are checked and holds any name error.
        binding.createObject2.setOnClickListener(new CreateObjectGroupListener<>(
                getViewLifecycleOwner(),
                requireContext(),
                getCreateObjectGroupDialogTitle(),
                objectsLiveData,
                this,
                this,
                viewModel.getEnoughObjectsCheckedForGroupCreation(),
                viewModel.getObjectGroupNameError(),
                this,
                this,
                this));
        binding.textviewDivider.setText(getObjectGroupsHeadline());
    }

    @Override
    public void objectChecked(long id) {
        // Each checked id goes to the view model, which feeds the enough-checked LiveData given to
        // the group dialog.
        viewModel.clickedForGroupCreation(id);
    }

    @Override
    public void onNameChanged(String name) {
        viewModel.objectGroupNameEntered(name);
    }

    @Override
    public void onDismissed() {
        // Clears the dialog state in the view model so the next group dialog starts fresh.
        viewModel.clearCreateObjectGroupDialog();
    }
}
