/*
 * Fills in the trap side of the shareable object screen: the trap list, the trap groups, their
 * adapters, and dialogs for a single trap or group opened by row taps. detailsDialog makes sure
 * only the newest dialog stays open. The fragment acts as every listener CreateObjectGroupListener
 * needs and forwards each check, name change, dismissal and final action to the view model, which
 * holds the group being built. Registration reuses CollarFragment's chooser intent and URI
 * extraction and runs through onActivityResult into the view model.
 */
package com.brasara.inventa.ui.main.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.TrapGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.TrapWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.UaObjectGroup;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.CreateDevicesCallbackImpl;
import com.brasara.inventa.ui.main.CreateObjectGroupListener;
import com.brasara.inventa.ui.main.DownloadDataCallback;
import com.brasara.inventa.ui.main.MainActivity;
import com.brasara.inventa.ui.main.ObjectsObserverToControlVisibility;
import com.brasara.inventa.ui.main.RecyclerItemClickListener;
import com.brasara.inventa.ui.main.ResultCallback;
import com.brasara.inventa.ui.main.adapters.LastReceptionAdapter;
import com.brasara.inventa.ui.main.adapters.TrapAdapter;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Traps in list 1 and trap groups in list 2. Traps have no deployments, so this is a plain
 * shareable object list; new traps are registered from XML files the user picks.
 */
public class TrapFragment extends ShareableObjectFragment<TrapWithDetails, TrapGroupWithDetails> implements CreateObjectGroupListener.CreateObjectGroupAdapterProvider<TrapWithDetails>, CreateObjectGroupListener.OnObjectCheckedListener, CreateObjectGroupListener.OnDismissedListener, CreateObjectGroupListener.OnNameChangedListener, CreateObjectGroupListener.OnActionListener {
    /**
     * Tags the chooser's result so onActivityResult reacts only to it.
     */
    private static final int REQUEST_CODE_CHOOSE_FILES = 2;

    /**
     * Only one details dialog is kept; each new one dismisses the previous one.
     */
    private AlertDialog detailsDialog = null;

    public TrapFragment() {
        // Trap-specific resources for the base class: the legend, the empty texts, the group
        // labels and the group row layout.
        super(
            R.layout.dialog_legend_trap,
            R.string.no_traps_available,
            R.string.no_trap_groups_available,
            R.string.trap_groups,
            R.plurals.number_of_traps,
            R.layout.listitem_trapgroup);
    }

    @Override
    protected LiveData<List<Pair<TrapWithDetails, Boolean>>> getData1() {
        return viewModel.getTrapDisplayData();
    }

    @Override
    protected LiveData<List<UaObjectGroup<TrapWithDetails>>> getData2() {
        // Copied into a new ArrayList typed as the base group list on every emission.
        return Transformations.map(viewModel.getTrapGroupsWithDetails(), ArrayList::new);
    }

    @Override
    protected NotifiableRecyclerViewAdapter<Pair<TrapWithDetails, Boolean>, ?> createAdapter1() {
        TrapAdapter adapter = new TrapAdapter(requireContext(), R.layout.listitem_trap);
        // The rows show the last reception, which cannot be formatted before this is set.
        adapter.setUseUtc(useUtc());
        return adapter;
    }

    @Override
    public NotifiableRecyclerViewAdapter<Pair<TrapWithDetails, Boolean>, ? extends RecyclerView.ViewHolder> getCreateObjectGroupAdapter() {
        // A separate adapter with the group-selection row layout. CreateObjectGroupListener gets
        // it through this fragment as provider, and it is not given the UTC setting.
        return new TrapAdapter(requireContext(), R.layout.listitem_trap_for_trapgroup);
    }

    @Override
    protected RecyclerItemClickListener createRecyclerItemClickListener1(NotifiableRecyclerViewAdapter<Pair<TrapWithDetails, Boolean>, ?> adapter1) {
        // A tap on a row whose pair or trap is null opens nothing and returns false.
        return new RecyclerItemClickListener(requireContext(), position -> {
            Pair<TrapWithDetails, Boolean> pair = adapter1.getItemAt(position);
            if (pair == null || pair.a == null) {
                return false;
            }

            // The old dialog is dismissed before its reference is replaced, since afterwards it
            // could no longer be closed from here.
            UiUtil.dismissDialog(detailsDialog);
            detailsDialog = showTrapDetailsDialog(pair.a);
            return true;
        });
    }

    @Override
    protected RecyclerItemClickListener createRecyclerItemClickListener2(NotifiableRecyclerViewAdapter<UaObjectGroup<TrapWithDetails>, ?> adapter2) {
        return new RecyclerItemClickListener(requireContext(), position -> {
            // Null when no group sits at the tapped position, and then nothing opens.
            UaObjectGroup<TrapWithDetails> trapGroup = adapter2.getItemAt(position);
            if (trapGroup == null) {
                return false;
            }

            UiUtil.dismissDialog(detailsDialog);

            // Builds the HTML for the group: name, description and private label, then a heading
            // followed by one trap name per line. E.g. a group of two traps gives two name lines,
            // and an empty group gives just the heading.
            StringBuilder builder = new StringBuilder();
            builder.append("<b>").append(getString(R.string.name)).append(":</b> ").append(DataToDisplayTranslator.defaultText(trapGroup.getName(), requireContext())).append("<br />")
                .append("<b>").append(getString(R.string.description)).append(":</b> ").append(DataToDisplayTranslator.defaultText(trapGroup.getDescription(), requireContext())).append("<br />")
                .append("<b>").append(getString(R.string.private_label)).append(":</b> ").append(DataToDisplayTranslator.defaultText(trapGroup.getPrivateLabel(), requireContext())).append("<br />")
                .append("<b>").append(getString(R.string.traps)).append(":</b> <br />");
            for (TrapWithDetails trap : trapGroup.getObjects()) {
                builder.append(DataToDisplayTranslator.name(trap, requireContext())).append("<br />");
            }

            // Has only a close button, so a group offers no download or deployment action here.
            detailsDialog = new AlertDialog.Builder(requireContext())
                .setTitle(trapGroup.getName() == null ? getString(R.string.trap_group) : trapGroup.getName())
                .setMessage(Html.fromHtml(builder.toString()))
                .setNeutralButton(R.string.close, null)
                .show();
            return true;
        });
    }

    private AlertDialog showTrapDetailsDialog(TrapWithDetails trap) {
        // Unlike the collar details, there is no animal line, and the trap event count takes the
        // place of positions. The UTC setting is read when the dialog is built.
        String details = "<b>" + getString(R.string.name) + ":</b> " + DataToDisplayTranslator.defaultText(trap.name, requireContext()) + "<br />"
            + "<b>" + getString(R.string.com_type) + ":</b> " + DataToDisplayTranslator.defaultText(trap.comType == null ? null : trap.comType.getName(), requireContext()) + "<br />"
            + "<b>" + getString(R.string.com_id) + ":</b> " + DataToDisplayTranslator.defaultText(trap.comId, requireContext()) + "<br />"
            + "<b>" + getString(R.string.beacon_frequency) + ":</b> " + DataToDisplayTranslator.beaconFrequency(trap.beaconFrequency, requireContext()) + "<br />"
            + "<b>" + getString(R.string.last_reception) + ":</b> " + DataToDisplayTranslator.datetime(trap.lastReception, requireContext(), useUtc()) + "<br />"
            + "<b>" + getString(R.string.event_type) + ":</b> " + DataToDisplayTranslator.defaultText(LastReceptionAdapter.getString(requireContext(), trap.lastReceptionDataEventType), requireContext()) + "<br />"
            + "<b>" + getString(R.string.trap_events) + ":</b> " + DataToDisplayTranslator.defaultText(trap.trapEventCount, requireContext()) + "<br />"
            + "<b>" + getString(R.string.private_label) + ":</b> " + DataToDisplayTranslator.defaultText(trap.label, requireContext()) + "<br />"
            + "<b>" + getString(R.string.description) + ":</b> " + DataToDisplayTranslator.defaultText(trap.description, requireContext());

        // There is no positive button, as traps have no deployments. The download casts the host
        // to MainActivity for its callback, so the host must be one.
        return new AlertDialog.Builder(requireContext())
            .setTitle(trap.name == null ? getString(R.string.trap) : trap.name)
            .setMessage(Html.fromHtml(details))
            .setNegativeButton(R.string.download_all_data, (dialog, which) ->
                viewModel.downloadAllForTrap(trap.trapId, new DownloadDataCallback((MainActivity) requireActivity())))
            .setNeutralButton(R.string.close, null)
            .show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each list hides itself and shows its own empty text when its data is empty.
        getData1().observe(getViewLifecycleOwner(), new ObjectsObserverToControlVisibility(binding.textviewObjects1Empty, binding.recyclerviewObjects1));
        getData2().observe(getViewLifecycleOwner(), new ObjectsObserverToControlVisibility(binding.textviewObjects2Empty, binding.recyclerviewObjects2));
    }

    @Override
    public void onStart() {
        super.onStart();

        // The file chooser only opens once read access is granted; otherwise access is asked for,
        // and the user must tap again after granting.
        binding.createObject1.setOnClickListener(v -> {
            // Checked on every tap, so access revoked since the last tap is noticed; request code
            // 1 tags the permission request.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                chooseFileForTrapRegistration();
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        });
        // Set on each start and tied to the view's lifecycle. The listener gets list 1's data as
        // the objects to check, and the view model's LiveData for enough checked objects and for
        // the name error. This fragment is passed for each listener role it implements.
        binding.createObject2.setOnClickListener(new CreateObjectGroupListener<>(
            getViewLifecycleOwner(),
            requireContext(),
            R.string.create_trap_group,
            getData1(),
            this,
            this,
            viewModel.getEnoughObjectsCheckedForGroupCreation(),
            viewModel.getObjectGroupNameError(),
            this,
            this,
            this));
    }

    private void chooseFileForTrapRegistration() {
        // Uses the same XML chooser as collar registration.
        startActivityForResult(CollarFragment.chooseXmlFilesIntent(), REQUEST_CODE_CHOOSE_FILES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE_FILES && resultCode == Activity.RESULT_OK && data != null) {
            // Same extraction as for collars: clip data for several files, otherwise the single
            // data URI, and possibly an empty list.
            List<Uri> uris = CollarFragment.getUris(data);
            ContentResolver contentResolver = requireContext().getContentResolver();
            MainActivity activity = (MainActivity) requireActivity();
            // Traps get no animals or deployments, so autogeneration is not offered.
            viewModel.registerTraps(contentResolver, uris,
                new CreateDevicesCallbackImpl<>(contentResolver, uris, activity, viewModel, false),
                new DownloadDataCallback(activity));
        }
        // Called in every case so other results still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void objectChecked(long objectId) {
        // The fragment keeps no selection itself; each checked id goes to the view model.
        viewModel.clickedForGroupCreation(objectId);
    }

    @Override
    public void onNameChanged(String name) {
        // Each name change goes to the view model, whose name error LiveData was handed to the
        // listener.
        viewModel.objectGroupNameEntered(name);
    }

    @Override
    public void onDismissed() {
        // Dismissal is passed on so the view model can clear the dialog's state.
        viewModel.clearCreateObjectGroupDialog();
    }

    @Override
    public void onAction(String description) {
        // Only the description travels here, because the name was already handed over through
        // onNameChanged. The outcome is reported through MainActivity with the success or error
        // text.
        viewModel.createTrapGroup(description, new ResultCallback((MainActivity) requireActivity(), R.string.create_object_group_success, R.string.create_object_group_error));
    }

    private boolean useUtc() {
        // Reads the per-account preference on each call; UTC is on unless the user turned it off.
        return Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(getString(R.string.user_preference_use_utc), true);
    }
}
