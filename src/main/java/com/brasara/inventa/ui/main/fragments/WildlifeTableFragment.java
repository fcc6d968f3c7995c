/*
 * Shared behaviour for tables of wildlife data events. Rows come from the view model as a paged
 * list chosen by the subclass's ViewType, and a tap opens one details dialog whose body is the
 * subclass's HTML string, read with per-account UTC and UTM settings. If the subclass implements
 * FragmentCanShowOnMap, the dialog also shows a map button. That button stores the row in the view
 * model and adds or reveals a single PositionMapDetailsFragment in a child container, which is
 * found again by its tag. isShowingOnMap and hideFromMap let callers check and hide that map
 * without removing it.
 */
package com.brasara.inventa.ui.main.fragments;

import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.adapters.LastReceptionAdapter;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;

import de.brasara.wildlife.inventa.model.DataEvent;

/**
 * WT must be both a DataEvent and table content, and VH must be a view holder over the same row
 * wrapper, so the base table and the adapter agree on types.
 */
public abstract class WildlifeTableFragment<WT extends DataEvent & MainTableAdapter.MainTableWildlifeContent,
        VH extends MainTableAdapter.MainTableViewHolder<WT, DataWithUserAccountObjectName<WT>>>
        extends TableFragment<WT, DataWithUserAccountObjectName<WT>, VH> {
    /**
     * Tag under which the one child map fragment is stored, so later taps reuse it instead of
     * adding another.
     */
    private static final String MAP_DETAILS_FRAGMENT_TAG = "map_details_fragment_tag";

    @Override
    protected LiveData<PagedList<DataWithUserAccountObjectName<WT>>> getData() {
        // The subclass's view type selects which wildlife event rows the view model pages in.
        return viewModel.getWildlifeData(getViewType());
    }

    @Override
    protected void handleOnClick(DataWithUserAccountObjectName<WT> dataWithUserAccountObjectName) {
        // Any previous details dialog is dismissed first, so only one is open at a time.
        UiUtil.dismissDialog(detailsDialog);

        // Preferences are read per user account; UTC defaults to on and UTM to off when nothing
        // has been saved.
        boolean showUtc = Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(getString(R.string.user_preference_use_utc), true);
        boolean showUtm = Settings.getPreferences(requireContext(), viewModel.getUserAccountId()).getBoolean(getString(R.string.user_preference_use_utm), false);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(LastReceptionAdapter.getString(requireContext(), getViewType().getDataEventType()))
                .setMessage(Html.fromHtml(getDetailsString(dataWithUserAccountObjectName, showUtc, showUtm)))
                .setNeutralButton(R.string.share, (dialog, which) -> share(dataWithUserAccountObjectName));

        // A runtime interface check decides the map button: for example
        // VaginalImplantTableFragment gets it and TrapEventTableFragment does not.
        if (this instanceof FragmentCanShowOnMap) {
            builder.setPositiveButton(R.string.show_on_map, (dialog, which) -> showOnMap(dataWithUserAccountObjectName));
        }

        // Stored so that the next tap can dismiss this dialog.
        detailsDialog = builder.show();
    }

    protected void showOnMap(DataWithUserAccountObjectName<WT> dataWithUserAccountObjectName) {
        // The row is placed in the view model before the map fragment is added or shown, so the
        // fragment has the new row to read.
        viewModel.setDetailsShowOnMapData(dataWithUserAccountObjectName);
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(MAP_DETAILS_FRAGMENT_TAG);

        FragmentTransaction fragmentTransaction;
        // On the first use the fragment is created and added; after that the existing one, which
        // hideFromMap may have hidden, re-observes the data and is shown again.
        if (fragment == null) {
            Fragment mapDetailsFragment = new PositionMapDetailsFragment();

            fragmentTransaction = fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, mapDetailsFragment, MAP_DETAILS_FRAGMENT_TAG);
        } else {
            ((PositionMapDetailsFragment) fragment).observeData();
            fragmentTransaction = fragmentManager.beginTransaction()
                    .show(fragment);
        }

        // commit schedules the transaction, so the fragment is added or shown asynchronously
        // rather than at this line.
        fragmentTransaction.commit();
    }

    /**
     * True while the map fragment is shown; hideFromMap hides it without removing it.
     */
    public boolean isShowingOnMap() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(MAP_DETAILS_FRAGMENT_TAG);
        return fragment != null && !fragment.isHidden();
    }

    public void hideFromMap() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(MAP_DETAILS_FRAGMENT_TAG);

        // If the map was never opened there is no fragment, and nothing is hidden.
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    .commit();
        }
    }
}
