/*
 * Shows a paged table of devices with their last reception, taken from the shared view model.
 * Tapping a row opens a dialog that shows the device type, name, reception time and event type,
 * and offers sharing. Collars also get a show-on-map button. That button narrows the selection to
 * the collar and asks the view model to check and download its last three positions. On success it
 * navigates to the map; on failure it shows a snackbar.
 */
package com.brasara.inventa.ui.main.fragments;

import android.content.DialogInterface;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.google.android.material.snackbar.Snackbar;
import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.DeviceWithLastReception;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.MainActivity;
import com.brasara.inventa.ui.main.adapters.LastReceptionAdapter;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.viewmodel.ViewType;

public class LastReceptionFragment extends TableFragment<DeviceWithLastReception, DeviceWithLastReception, LastReceptionAdapter.LastReceptionViewHolder> {
    /**
     * The one dialog currently open. Each tap dismisses it before showing a new one, so dialogs
     * never stack.
     */
    private AlertDialog clickDialog;

    @Override
    protected MainTableAdapter<DeviceWithLastReception, DeviceWithLastReception, LastReceptionAdapter.LastReceptionViewHolder> createAndGetAdapter() {
        return new LastReceptionAdapter(requireContext());
    }

    @Override
    protected LiveData<PagedList<DeviceWithLastReception>> getData() {
        return viewModel.getLastReceptions();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hides the filter and synchronize items that the inherited menu inflation adds.
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.findItem(R.id.action_synchronize).setVisible(false);
    }

    @Override
    public ViewType getViewType() {
        // Returns null instead of a ViewType constant.
        return null;
    }

    @Override
    protected void handleOnClick(DeviceWithLastReception data) {
        UiUtil.dismissDialog(clickDialog);

        // Preferences are read on every tap, so a changed setting applies to the next dialog. UTC
        // defaults to true and UTM to false. utm is passed on but unused by getDetailsString here.
        boolean utc = Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(getString(R.string.user_preference_use_utc), true);
        boolean utm = Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(getString(R.string.user_preference_use_utm), false);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.last_reception))
            .setMessage(Html.fromHtml(getDetailsString(data, utc, utm)))
            .setNeutralButton(R.string.share, (DialogInterface di, int i) -> share(data));
        // Only collars get the map button; traps offer just share.
        if (data.isCollar) {
            builder.setPositiveButton(R.string.show_collar_on_map, (DialogInterface di, int i) -> showOnMap(data));
        }
        clickDialog = builder.show();
    }

    private void showOnMap(DeviceWithLastReception object) {
        // The selection filter is set before the download check, so the map opens already filtered
        // to this one collar.
        viewModel.setSelectionFilterToSingleCollar(object.deviceId);
        // The first callback handles success and the second handles a download error. Either may
        // run after the fragment has detached, which is why each checks getActivity for null.
        viewModel.checkDownloadLastThreePositions(object, () -> {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                ((MainActivity) activity).navigateToMap();
            }, () -> {
                // The error snackbar stays until dismissed because LENGTH_INDEFINITE never times
                // out. As above, a detached fragment shows none.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The snackbar is anchored to the activity's drawer layout rather than the
                // fragment view, so it stays visible after navigation.
                Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.drawer_layout_main), activity.getString(R.string.data_downloading_error), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(
                    R.string.dismiss,
                    v -> snackbar.dismiss());
                snackbar.show();
            }
        );
    }

    @Override
    protected String getDetailsString(DeviceWithLastReception object, boolean utc, boolean utm) {
        // Builds three bold-labelled lines: the collar-or-trap label with the name, the last
        // reception time (formatted in UTC when utc is true) and the event type string, passed
        // through defaultText.
        return "<b>" + getString(object.isCollar ? R.string.collar : R.string.trap) + ":</b> " + object.name + "<br />"
            + "<b>" + getString(R.string.last_reception) + ":</b> " + DataToDisplayTranslator.datetime(object.lastReception, requireContext(), utc) + "<br />"
            + "<b>" + getString(R.string.event_type) + ":</b> " + DataToDisplayTranslator.defaultText(LastReceptionAdapter.getString(requireContext(), object.lastReceptionDataEventType), requireContext());
    }
}
