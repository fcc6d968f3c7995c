/*
 * Shows mortality implant records in a table and describes one record as HTML for the details
 * dialog. The base WildlifeTableFragment supplies the data; this subclass provides the adapter,
 * the MORTALITY_IMPLANT view type and the detail markup.
 */
package com.brasara.inventa.ui.main.fragments;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.main.adapters.MortalityImplantTableAdapter;
import com.brasara.inventa.viewmodel.ViewType;

public class MortalityImplantTableFragment extends WildlifeTableFragment<MortalityImplant, MortalityImplantTableAdapter.MortalityImplantViewHolder> implements FragmentCanShowOnMap {
    @Override
    protected MainTableAdapter<MortalityImplant, DataWithUserAccountObjectName<MortalityImplant>, MortalityImplantTableAdapter.MortalityImplantViewHolder> createAndGetAdapter() {
        // Each call creates a new adapter bound to the current context.
        return new MortalityImplantTableAdapter(requireContext());
    }

    @Override
    public ViewType getViewType() {
        return ViewType.MORTALITY_IMPLANT;
    }

    @Override
    protected String getDetailsString(DataWithUserAccountObjectName<MortalityImplant> object, boolean utc, boolean utm) {
        // The first label reads collar or animal depending on userAccountObjectIsDevice.
        // Acquisition time and SCTS follow the utc flag; utm is ignored. The event type is a
        // string resource id resolved by extendedMessageType. Sensor id and heart rate pass
        // through defaultText, and temperature through the translator's temperature formatter.
        return "<b>" + getString(object.userAccountObjectIsDevice ? R.string.collar : R.string.animal) + ":</b> " + object.userAccountObjectName + "<br />"
            + "<b>" + getString(R.string.acquisition_time) + ":</b> " + DataToDisplayTranslator.datetime(object.getData().getAcquisitionTime(), requireContext(), utc) + "<br />"
            + "<b>" + getString(R.string.scts) + ":</b> " + DataToDisplayTranslator.datetime(object.getData().getScts(), requireContext(), utc) + "<br />"
            + "<b>" + getString(R.string.transmitter) + ":</b> " + DataToDisplayTranslator.defaultText(object.getData().getIdSensor(), requireContext()) + "<br />"
            + "<b>" + getString(R.string.heart_rate) + ":</b> " + DataToDisplayTranslator.defaultText(object.getData().getHeartRate(), requireContext()) + "<br />"
            + "<b>" + getString(R.string.event_type) + ":</b> " + requireContext().getString(DataToDisplayTranslator.extendedMessageType(object.getData().getExtendedMessageType())) + "<br />"
            + "<b>" + getString(R.string.temperature) + ":</b> " + DataToDisplayTranslator.temperature(object.getData().getTemperature(), requireContext());
    }
}
