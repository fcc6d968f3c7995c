/*
 * Fills in the collar side of the object screen with deployments: it hands the base class the
 * collar list, the collar groups, their adapters and the collar details dialog. A second observer
 * on the collar list opens the details of a collar read over NFC once that collar appears, and
 * clears the pending id so this happens once. Registration runs from the file chooser through
 * onActivityResult into the view model, with results reported to MainActivity. Times follow the
 * account's UTC preference, which is read anew whenever a dialog or adapter is made.
 */
package com.brasara.inventa.ui.main.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.CollarWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.UaObjectGroup;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.CreateCollarListener;
import com.brasara.inventa.ui.main.CreateDevicesCallbackImpl;
import com.brasara.inventa.ui.main.DownloadDataCallback;
import com.brasara.inventa.ui.main.MainActivity;
import com.brasara.inventa.ui.main.ResultCallback;
import com.brasara.inventa.ui.main.adapters.CollarAdapter;
import com.brasara.inventa.ui.main.adapters.LastReceptionAdapter;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Collars in list 1 and collar groups in list 2. New collars are registered from XML files the user
 * picks; a collar id read over NFC opens that collar's details once the collars are loaded.
 */
public class CollarFragment extends ObjectWithDeploymentFragment<CollarWithDetails> {
    /**
     * Marks the chooser's result so onActivityResult acts on it and leaves every other result to
     * the base class.
     */
    private static final int REQUEST_CODE_CHOOSE_FILES = 2;

    public CollarFragment() {
        super(
            R.layout.dialog_legend_collar,
            R.string.no_collars_available,
            R.string.no_collar_groups_available,
            R.string.collar_groups,
            R.plurals.number_of_collars,
            R.layout.listitem_collargroup);
    }

    @Override
    protected LiveData<List<Pair<CollarWithDetails, Boolean>>> getData1() {
        return viewModel.getCollarDisplayData();
    }

    @Override
    protected LiveData<List<UaObjectGroup<CollarWithDetails>>> getData2() {
        // Each emitted group list is copied into a new ArrayList typed as the base group list, and
        // this copy is made on every emission.
        return Transformations.map(viewModel.getCollarGroupsWithDetails(), ArrayList::new);
    }

    @Override
    protected NotifiableRecyclerViewAdapter<Pair<CollarWithDetails, Boolean>, ?> createAdapter1() {
        CollarAdapter adapter = new CollarAdapter(requireContext(), R.layout.listitem_collar);
        // The rows show the last reception, which cannot be formatted before this is set.
        adapter.setUseUtc(useUtc());
        return adapter;
    }

    @Override
    public NotifiableRecyclerViewAdapter<Pair<CollarWithDetails, Boolean>, ? extends RecyclerView.ViewHolder> getCreateObjectGroupAdapter() {
        // A fresh adapter with the group-selection row layout, separate from list 1's adapter;
        // unlike that one, it is not given the UTC setting here.
        return new CollarAdapter(requireContext(), R.layout.listitem_collar_for_collargroup);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every emission of the collar list. While no collar matches the pending NFC id,
        // the id stays set, so a later emission that brings the collar still opens it. A null list
        // is skipped the same way.
        getData1().observe(getViewLifecycleOwner(), collars -> {
            Integer nfcDeviceId = viewModel.getNfcDeviceId();
            if (nfcDeviceId == null || collars == null) {
                return;
            }
            for (Pair<CollarWithDetails, Boolean> collar : collars) {
                // The null check comes first because collarId is unboxed for the comparison with
                // the primitive long; e.g. collarId 42 matches NFC id 42 by value. The id is
                // cleared before the dialog opens, so further emissions do not open it again.
                if (collar.a != null && collar.a.collarId != null && collar.a.collarId == nfcDeviceId.longValue()) {
                    viewModel.unsetNfcDeviceId();
                    showObjectDetailsDialog(collar.a);
                    return;
                }
            }
        });
    }

    @Override
    protected AlertDialog showObjectDetailsDialog(CollarWithDetails collar) {
        boolean utc = useUtc();
        // Each line is a bold label, a value from DataToDisplayTranslator and a break;
        // Html.fromHtml below turns the tags into styled text, and the last line has no trailing
        // break.
        String details = "<b>" + getString(R.string.name) + ":</b> " + DataToDisplayTranslator.defaultText(collar.name, requireContext()) + "<br />"
            + "<b>" + getString(R.string.com_type) + ":</b> " + DataToDisplayTranslator.defaultText(collar.comType == null ? null : collar.comType.getName(), requireContext()) + "<br />"
            + "<b>" + getString(R.string.com_id) + ":</b> " + DataToDisplayTranslator.defaultText(collar.comId, requireContext()) + "<br />"
            + "<b>" + getString(R.string.beacon_frequency) + ":</b> " + DataToDisplayTranslator.beaconFrequency(collar.beaconFrequency, requireContext()) + "<br />"
            + "<b>" + getString(R.string.animal) + ":</b> " + DataToDisplayTranslator.deploymentConnectionObject(collar.deployments, requireContext()) + "<br />"
            + "<b>" + getString(R.string.last_reception) + ":</b> " + DataToDisplayTranslator.datetime(collar.lastReception, requireContext(), utc) + "<br />"
            + "<b>" + getString(R.string.event_type) + ":</b> " + DataToDisplayTranslator.defaultText(LastReceptionAdapter.getString(requireContext(), collar.lastReceptionDataEventType), requireContext()) + "<br />"
            + "<b>" + getString(R.string.positions) + ":</b> " + DataToDisplayTranslator.defaultText(collar.positionCount, requireContext()) + "<br />"
            + "<b>" + getString(R.string.private_label) + ":</b> " + DataToDisplayTranslator.defaultText(collar.label, requireContext()) + "<br />"
            + "<b>" + getString(R.string.description) + ":</b> " + DataToDisplayTranslator.defaultText(collar.description, requireContext());

        // showDeploymentsDialog is called now and supplies the positive button's listener. The
        // negative button downloads all data of this collar and casts the host to MainActivity for
        // the callback, so the host must be one. The dialog is returned so the caller can keep it
        // and dismiss it.
        return new AlertDialog.Builder(requireContext())
            .setTitle(collar.name == null ? getString(R.string.collar) : collar.name)
            .setMessage(Html.fromHtml(details))
            .setPositiveButton(R.string.deployments, showDeploymentsDialog(collar))
            .setNegativeButton(R.string.download_all_data, (dialog, which) ->
                viewModel.downloadAllForCollar(collar.collarId, new DownloadDataCallback((MainActivity) requireActivity())))
            .setNeutralButton(R.string.close, null)
            .show();
    }

    @Override
    protected View.OnClickListener getCreateObjectListener() {
        // The listener for creating a collar is given this fragment.
        return new CreateCollarListener(this);
    }

    /**
     * Lets the user pick one or more collar XML files; the result arrives in onActivityResult.
     */
    public void chooseFileForCollarRegistration() {
        startActivityForResult(chooseXmlFilesIntent(), REQUEST_CODE_CHOOSE_FILES);
    }

    /**
     * Shared with TrapFragment. The wildcard type together with EXTRA_MIME_TYPES lets the chooser
     * offer only the two XML types, CATEGORY_OPENABLE asks for content that can be opened as a
     * stream, and EXTRA_ALLOW_MULTIPLE permits several files in one pick.
     */
    static Intent chooseXmlFilesIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"text/xml", "application/xml"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, a missing intent or another request code registers nothing.
        if (requestCode == REQUEST_CODE_CHOOSE_FILES && resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uris = getUris(data);
            ContentResolver contentResolver = requireContext().getContentResolver();
            MainActivity activity = (MainActivity) requireActivity();
            // The same resolver and URI list go to the callback; true offers autogeneration, which
            // trap registration leaves off.
            viewModel.registerCollars(contentResolver, uris,
                new CreateDevicesCallbackImpl<>(contentResolver, uris, activity, viewModel, true),
                new DownloadDataCallback(activity));
        }
        // Called in every case so results meant for the base class still reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Several picked files come as clip data, a single one as the intent's data.
     */
    static List<Uri> getUris(Intent data) {
        // Stays empty when the intent carries neither, and that empty list is passed on to
        // registration.
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            // Order follows the clip items; e.g. three picked files give three URIs, from items 0
            // to 2.
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    @Override
    public void onAction(String description) {
        // Only the description is passed here; the outcome is reported through MainActivity with
        // the success or error text.
        viewModel.createCollarGroup(description, new ResultCallback((MainActivity) requireActivity(), R.string.create_object_group_success, R.string.create_object_group_error));
    }

    @Override
    protected int getCreateObjectGroupDialogTitle() {
        return R.string.create_collar_group;
    }

    @Override
    protected int getObjectGroupString() {
        return R.string.collar_group;
    }

    @Override
    protected int getObjectsString() {
        return R.string.collars;
    }

    private boolean useUtc() {
        // Reads the per-account preferences; UTC is on unless the user turned it off. The value is
        // read again on each call, so a changed setting applies to the next dialog or adapter.
        return Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(getString(R.string.user_preference_use_utc), true);
    }
}
