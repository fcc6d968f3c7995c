/*
 * Table screen for position records: it supplies the position adapter and reports the POSITION
 * view type. It also renders one record as an HTML-style detail text, using bold labels and <br />
 * line breaks.
 */
package com.brasara.inventa.ui.main.fragments;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.main.adapters.PositionTableAdapter;
import com.brasara.inventa.viewmodel.ViewType;

public class PositionTableFragment extends WildlifeTableFragment<Position, PositionTableAdapter.PositionViewHolder> implements FragmentCanShowOnMap {
    @Override
    protected MainTableAdapter<Position, DataWithUserAccountObjectName<Position>, PositionTableAdapter.PositionViewHolder> createAndGetAdapter() {
        // A new adapter is created on each call, using the attached context.
        return new PositionTableAdapter(requireContext());
    }

    @Override
    public ViewType getViewType() {
        return ViewType.POSITION;
    }

    /**
     * The first label is collar when the account object is a device, otherwise animal. Both times
     * follow useUtcTime. With useUtm one UTM line is written (easting, northing, zone, letter);
     * otherwise two lines, latitude then longitude. Both branches end in <br />, so the height
     * line always starts on its own line. For example, with useUtm false the middle reads
     * "<b>latitude:</b> x<br /><b>longitude:</b> y<br /><b>height:</b> …". Fix type and mortality
     * status are first mapped to string resource ids, then resolved with getString. Each
     * requireContext call needs the fragment to be attached.
     */
    @Override
    protected String getDetailsString(DataWithUserAccountObjectName<Position> item, boolean useUtcTime, boolean useUtm) {
        return "<b>" + getString(item.userAccountObjectIsDevice ? R.string.collar : R.string.animal) + ":</b> " +
                item.userAccountObjectName +
                "<br /><b>" + getString(R.string.acquisition_time) + ":</b> " + DataToDisplayTranslator.datetime(item.getData().getAcquisitionTime(), requireContext(), useUtcTime) +
                "<br /><b>" + getString(R.string.scts) + ":</b> " + DataToDisplayTranslator.datetime(item.getData().getScts(), requireContext(), useUtcTime) +
                "<br />" + (useUtm ?
                "<b>" + getString(R.string.utm_coordinates) + ":</b> " + DataToDisplayTranslator.utmCoordinates(item.getData().utmEasting, item.getData().utmNorthing, item.getData().utmZone, item.getData().utmLetter, requireContext()) + "<br />" :
                "<b>" + getString(R.string.latitude) + ":</b> " + DataToDisplayTranslator.geodeticCoordinate(item.getData().latitude, requireContext()) + "<br /><b>" + getString(R.string.longitude) + ":</b> " + DataToDisplayTranslator.geodeticCoordinate(item.getData().longitude, requireContext()) + "<br />") +
                "<b>" + getString(R.string.height) + ":</b> " + DataToDisplayTranslator.defaultText(item.getData().altitude, requireContext()) +
                "<br /><b>" + getString(R.string.dop) + ":</b> " + DataToDisplayTranslator.defaultText(item.getData().dop, requireContext()) +
                "<br /><b>" + getString(R.string.fixtype) + ":</b> " + getString(DataToDisplayTranslator.fixType(item.getData().fixType)) +
                "<br /><b>" + getString(R.string.mortality) + ":</b> " + getString(DataToDisplayTranslator.positionMortalityStatus(item.getData().mortalityStatus)) +
                "<br /><b>" + getString(R.string.main_voltage) + ":</b> " + DataToDisplayTranslator.defaultText(item.getData().mainVoltage, requireContext()) +
                "<br /><b>" + getString(R.string.backup_voltage) + ":</b> " + DataToDisplayTranslator.defaultText(item.getData().backupVoltage, requireContext()) +
                "<br /><b>" + getString(R.string.temperature) + ":</b> " + DataToDisplayTranslator.defaultText(item.getData().temperature, requireContext()) +
                "<br /><b>" + getString(R.string.light) + ":</b> " + DataToDisplayTranslator.light(item.getData().lightCondition, requireContext());
    }
}
