/*
 * Table screen for proximity records: it supplies the proximity adapter, reports the PROXIMITY
 * view type and formats one record as an HTML-style detail text for the base table fragment.
 */
package com.brasara.inventa.ui.main.fragments;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.main.adapters.ProximityTableAdapter;
import com.brasara.inventa.viewmodel.ViewType;

public class ProximityTableFragment extends WildlifeTableFragment<Proximity, ProximityTableAdapter.ProximityViewHolder> implements FragmentCanShowOnMap {
    @Override
    protected MainTableAdapter<Proximity, DataWithUserAccountObjectName<Proximity>, ProximityTableAdapter.ProximityViewHolder> createAndGetAdapter() {
        return new ProximityTableAdapter(requireContext());
    }

    @Override
    public ViewType getViewType() {
        return ViewType.PROXIMITY;
    }

    /**
     * Builds five label/value lines joined by <br />: the collar or animal name, acquisition time
     * and SCTS (both formatted per useUtcTime), transmitter id and alive status. useUtm is not
     * used. The alive value is mapped to a string resource id before getString resolves it.
     */
    @Override
    protected String getDetailsString(DataWithUserAccountObjectName<Proximity> item, boolean useUtcTime, boolean useUtm) {
        return "<b>" + getString(item.userAccountObjectIsDevice ? R.string.collar : R.string.animal) + ":</b> " +
                item.userAccountObjectName +
                "<br /><b>" + getString(R.string.acquisition_time) + ":</b> " + DataToDisplayTranslator.datetime(item.getData().getAcquisitionTime(), requireContext(), useUtcTime) +
                "<br /><b>" + getString(R.string.scts) + ":</b> " + DataToDisplayTranslator.datetime(item.getData().getScts(), requireContext(), useUtcTime) +
                "<br /><b>" + getString(R.string.transmitter) + ":</b> " + DataToDisplayTranslator.defaultText(item.getData().getIdSensor(), requireContext()) +
                "<br /><b>" + getString(R.string.alive) + ":</b> " + getString(DataToDisplayTranslator.alive(item.getData().getAlive()));
    }
}
