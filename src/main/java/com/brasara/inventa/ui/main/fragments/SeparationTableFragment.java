/*
 * Table screen for separation records: it supplies the separation adapter, reports the SEPARATION
 * view type and formats one record as an HTML-style detail text for the base table fragment.
 */
package com.brasara.inventa.ui.main.fragments;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.main.adapters.SeparationTableAdapter;
import com.brasara.inventa.viewmodel.ViewType;

public class SeparationTableFragment extends WildlifeTableFragment<Separation, SeparationTableAdapter.SeparationViewHolder> implements FragmentCanShowOnMap {
    @Override
    protected MainTableAdapter<Separation, DataWithUserAccountObjectName<Separation>, SeparationTableAdapter.SeparationViewHolder> createAndGetAdapter() {
        return new SeparationTableAdapter(requireContext());
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SEPARATION;
    }

    /**
     * Builds seven label/value lines joined by <br />: the collar or animal name, acquisition time
     * and SCTS (per useUtcTime), then transmitter id, received status, alive status and event
     * type. The received status, alive status and extended message type are each mapped to a
     * string resource id and resolved with getString. useUtm is not used.
     */
    @Override
    protected String getDetailsString(DataWithUserAccountObjectName<Separation> item, boolean useUtcTime, boolean useUtm) {
        return "<b>" + getString(item.userAccountObjectIsDevice ? R.string.collar : R.string.animal) + ":</b> " +
                item.userAccountObjectName +
                "<br /><b>" + getString(R.string.acquisition_time) + ":</b> " + DataToDisplayTranslator.datetime(item.getData().getAcquisitionTime(), requireContext(), useUtcTime) +
                "<br /><b>" + getString(R.string.scts) + ":</b> " + DataToDisplayTranslator.datetime(item.getData().getScts(), requireContext(), useUtcTime) +
                "<br /><b>" + getString(R.string.transmitter) + ":</b> " + DataToDisplayTranslator.defaultText(item.getData().getIdSensor(), requireContext()) +
                "<br /><b>" + getString(R.string.received) + ":</b> " + getString(DataToDisplayTranslator.separationReceived(item.getData().getReceived())) +
                "<br /><b>" + getString(R.string.alive) + ":</b> " + getString(DataToDisplayTranslator.alive(item.getData().getAlive())) +
                "<br /><b>" + getString(R.string.event_type) + ":</b> " + getString(DataToDisplayTranslator.extendedMessageType(item.getData().getExtendedMessageType()));
    }
}
