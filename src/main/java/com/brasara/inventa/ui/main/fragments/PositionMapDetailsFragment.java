/*
 * Shows one selected wildlife record in a details panel (info_view) on a map screen and observes
 * the track data fetched for that record. observeData reads the selection from the shared view
 * model and goes back when there is none. Otherwise it builds the panel through fillInfoView, then
 * swaps the LiveData it observes for the record's track. The panel's time and coordinate formats
 * come from the current user account's preferences, and clustering is kept off for this map.
 */
package com.brasara.inventa.ui.main.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.databinding.ListitemMortalityBinding;
import com.brasara.inventa.databinding.ListitemMortalityImplantBinding;
import com.brasara.inventa.databinding.ListitemPositionBinding;
import com.brasara.inventa.databinding.ListitemProximityBinding;
import com.brasara.inventa.databinding.ListitemSeparationBinding;
import com.brasara.inventa.databinding.ListitemVaginalImplantBinding;
import com.brasara.inventa.settings.MapClustering;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.main.adapters.MortalityImplantTableAdapter;
import com.brasara.inventa.ui.main.adapters.MortalityTableAdapter;
import com.brasara.inventa.ui.main.adapters.PositionTableAdapter;
import com.brasara.inventa.ui.main.adapters.ProximityTableAdapter;
import com.brasara.inventa.ui.main.adapters.SeparationTableAdapter;
import com.brasara.inventa.ui.main.adapters.VaginalImplantTableAdapter;
import com.brasara.inventa.viewmodel.MapData;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.util.List;

public class PositionMapDetailsFragment extends MapFragment {
    /**
     * Track LiveData currently observed, kept so that a later observeData call can detach this
     * fragment from the previous selection's track before observing the new one.
     */
    LiveData<List<MapData>> detailsTrackData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen contributes no options menu entries.
        setHasOptionsMenu(false);
    }

    @Override
    protected MapClustering getInitialMapClustering(SharedPreferences userPreferences) {
        // Clustering is always off here; the passed preferences are not consulted.
        return MapClustering.OFF;
    }

    @Override
    protected void observeData() {
        final MainTableAdapter.MainTableContent<? extends DataEvent> data = viewModel.getDetailsShowOnMapData();
        // With no selected record there is nothing to show, so the fragment asks the activity to
        // go back. requireActivity throws IllegalStateException when the fragment is not attached;
        // that case is caught and only logged, and the method returns either way without touching
        // the view.
        if (data == null) {
            try {
                requireActivity().onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // fillInfoView reads the fragment's view through getView(), so observeData only works
        // while the view exists.
        fillInfoView(data);

        // Without this, a repeated call would leave the previous selection's track still
        // delivering to this fragment alongside the new one.
        if (detailsTrackData != null) {
            detailsTrackData.removeObservers(getViewLifecycleOwner());
        }
        detailsTrackData = viewModel.getDetailsTrack(data);
        // Tying the track to the view lifecycle stops updates when the view is destroyed; this
        // fragment is the observer that receives the MapData list.
        detailsTrackData.observe(getViewLifecycleOwner(), this);
    }

    /**
     * Picks the list-item layout and view holder that match the record's exact runtime class. It
     * binds the record with the user's time and coordinate settings, then shows each text view the
     * holder returns. Only the six listed classes match; a subclass or any other class leaves the
     * panel empty but visible.
     */
    private void fillInfoView(MainTableAdapter.MainTableContent<?> data) {
        FrameLayout infoView = getView().findViewById(R.id.info_view);
        // Clearing first keeps repeated calls from stacking one inflated layout on top of another.
        infoView.removeAllViews();
        infoView.setVisibility(View.VISIBLE);
        // Even a no-op listener makes the panel clickable, so taps on it are consumed by the panel
        // rather than reaching views beneath it.
        infoView.setOnClickListener(view -> {});

        SharedPreferences userPreferences = Settings.getPreferences(requireContext(),
                viewModel.getUserAccountId());
        // Defaults when unset: times in UTC (true), and latitude/longitude rather than UTM
        // (false).
        boolean useUtcTime = userPreferences.getBoolean(getString(R.string.user_preference_use_utc),
                true);
        boolean useUtm = userPreferences.getBoolean(getString(R.string.user_preference_use_utm), false);

        // Exact class comparison, not instanceof. The unchecked casts below rely on the content
        // being a DataWithUserAccountObjectName of the matched type.
        if (data.getData().getClass() == Position.class) {
            // Passing true attaches the inflated layout directly to infoView.
            ListitemPositionBinding binding = ListitemPositionBinding.inflate(
                    LayoutInflater.from(requireContext()), infoView, true);
            PositionTableAdapter.PositionViewHolder viewHolder =
                    new PositionTableAdapter.PositionViewHolder(binding);
            DataWithUserAccountObjectName<Position> dataWithUaObjectName =
                    (DataWithUserAccountObjectName<Position>) data;
            viewHolder.bind(dataWithUaObjectName, requireContext(), useUtcTime, useUtm);

            //make all text views visible
            for (TextView textView : viewHolder.getTextViewsToMakeVisible(dataWithUaObjectName)) {
                textView.setVisibility(View.VISIBLE);
            }
        } else if (data.getData().getClass() == Mortality.class) {
            ListitemMortalityBinding binding = ListitemMortalityBinding
                    .inflate(LayoutInflater.from(requireContext()), infoView, true);
            MortalityTableAdapter.MortalityViewHolder viewHolder =
                    new MortalityTableAdapter.MortalityViewHolder(binding);
            DataWithUserAccountObjectName<Mortality> dataWithUaObjectName =
                    (DataWithUserAccountObjectName<Mortality>) data;
            viewHolder.bind(dataWithUaObjectName, requireContext(), useUtcTime, useUtm);

            //make all text views visible
            for (TextView textView : viewHolder.getTextViewsToMakeVisible(dataWithUaObjectName)) {
                textView.setVisibility(View.VISIBLE);
            }
        } else if (data.getData().getClass() == MortalityImplant.class) {
            ListitemMortalityImplantBinding binding = ListitemMortalityImplantBinding
                    .inflate(LayoutInflater.from(requireContext()), infoView, true);
            MortalityImplantTableAdapter.MortalityImplantViewHolder viewHolder =
                    new MortalityImplantTableAdapter.MortalityImplantViewHolder(binding);
            DataWithUserAccountObjectName<MortalityImplant> dataWithUaObjectName =
                    (DataWithUserAccountObjectName<MortalityImplant>) data;
            viewHolder.bind(dataWithUaObjectName, requireContext(), useUtcTime, useUtm);

            //make all text views visible
            for (TextView textView : viewHolder.getTextViewsToMakeVisible(dataWithUaObjectName)) {
                textView.setVisibility(View.VISIBLE);
            }
        } else if (data.getData().getClass() == VaginalImplant.class) {
            ListitemVaginalImplantBinding binding = ListitemVaginalImplantBinding
                    .inflate(LayoutInflater.from(requireContext()), infoView, true);
            VaginalImplantTableAdapter.VaginalImplantViewHolder viewHolder =
                    new VaginalImplantTableAdapter.VaginalImplantViewHolder(binding);
            DataWithUserAccountObjectName<VaginalImplant> dataWithUaObjectName =
                    (DataWithUserAccountObjectName<VaginalImplant>) data;
            viewHolder.bind(dataWithUaObjectName, requireContext(), useUtcTime, useUtm);

            //make all text views visible
            for (TextView textView : viewHolder.getTextViewsToMakeVisible(dataWithUaObjectName)) {
                textView.setVisibility(View.VISIBLE);
            }
        } else if (data.getData().getClass() == Separation.class) {
            ListitemSeparationBinding binding = ListitemSeparationBinding
                    .inflate(LayoutInflater.from(requireContext()), infoView, true);
            SeparationTableAdapter.SeparationViewHolder viewHolder =
                    new SeparationTableAdapter.SeparationViewHolder(binding);
            DataWithUserAccountObjectName<Separation> dataWithUaObjectName =
                    (DataWithUserAccountObjectName<Separation>) data;
            viewHolder.bind(dataWithUaObjectName, requireContext(), useUtcTime, useUtm);

            //make all text views visible
            for (TextView textView : viewHolder.getTextViewsToMakeVisible(dataWithUaObjectName)) {
                textView.setVisibility(View.VISIBLE);
            }
        } else if (data.getData().getClass() == Proximity.class) {
            ListitemProximityBinding binding = ListitemProximityBinding
                    .inflate(LayoutInflater.from(requireContext()), infoView, true);
            ProximityTableAdapter.ProximityViewHolder viewHolder =
                    new ProximityTableAdapter.ProximityViewHolder(binding);
            DataWithUserAccountObjectName<Proximity> dataWithUaObjectName =
                    (DataWithUserAccountObjectName<Proximity>) data;
            viewHolder.bind(dataWithUaObjectName, requireContext(), useUtcTime, useUtm);

            //make all text views visible
            for (TextView textView : viewHolder.getTextViewsToMakeVisible(dataWithUaObjectName)) {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Answers false to the base class's resume-time view type hook.
     */
    @Override
    protected boolean setCurrentViewTypeOnResume() {
        return false;
    }
}
