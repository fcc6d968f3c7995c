/*
 * Supplies the vaginal-implant variant of the wildlife table: a VaginalImplantTableAdapter, the
 * VAGINAL_IMPLANT view type that selects the data and the dialog title, and the HTML details text
 * for a tapped row. Because it implements FragmentCanShowOnMap, WildlifeTableFragment adds a
 * show-on-map button to its details dialog, which hands the row to the view model and shows the
 * map fragment.
 */
package com.brasara.inventa.ui.main.fragments;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.main.adapters.VaginalImplantTableAdapter;
import com.brasara.inventa.viewmodel.ViewType;

public class VaginalImplantTableFragment
        extends WildlifeTableFragment<VaginalImplant, VaginalImplantTableAdapter.VaginalImplantViewHolder>
        implements FragmentCanShowOnMap {

    @Override
    protected MainTableAdapter<VaginalImplant, DataWithUserAccountObjectName<VaginalImplant>, VaginalImplantTableAdapter.VaginalImplantViewHolder> createAndGetAdapter() {
        // The adapter needs the fragment's context, so this has to run while the fragment is
        // attached.
        return new VaginalImplantTableAdapter(requireContext());
    }

    @Override
    public ViewType getViewType() {
        // Passed by WildlifeTableFragment to the view model to load implant rows, and used for the
        // dialog title.
        return ViewType.VAGINAL_IMPLANT;
    }

    @Override
    protected String getDetailsString(DataWithUserAccountObjectName<VaginalImplant> dataWithUserAccountObjectName, boolean showUtc, boolean showUtm) {
        StringBuilder b = new StringBuilder();
        // Builds bold labels, each followed by a colon and a value, with fields joined by <br />;
        // the owner label reads "collar" when userAccountObjectIsDevice is true and "animal"
        // otherwise. Acquisition time and SCTS both follow showUtc. Event type and expelled are
        // mapped by DataToDisplayTranslator to string resource ids, which are then resolved
        // through the context. Activity uses the default text formatting, and temperature has its
        // own formatter.
        b.append("<b>")
                .append(getString(dataWithUserAccountObjectName.userAccountObjectIsDevice ? R.string.collar : R.string.animal))
                .append(":</b> ")
                .append(dataWithUserAccountObjectName.userAccountObjectName)

                .append("<br /><b>")
                .append(getString(R.string.acquisition_time))
                .append(":</b> ")
                .append(DataToDisplayTranslator.datetime(dataWithUserAccountObjectName.getData().getAcquisitionTime(), requireContext(), showUtc))

                .append("<br /><b>")
                .append(getString(R.string.scts))
                .append(":</b> ")
                .append(DataToDisplayTranslator.datetime(dataWithUserAccountObjectName.getData().getScts(), requireContext(), showUtc))

                .append("<br /><b>")
                .append(getString(R.string.transmitter))
                .append(":</b> ")
                .append(DataToDisplayTranslator.defaultText(dataWithUserAccountObjectName.getData().getIdSensor(), requireContext()))

                .append("<br /><b>")
                .append(getString(R.string.event_type))
                .append(":</b> ")
                .append(requireContext().getString(DataToDisplayTranslator.extendedMessageType(dataWithUserAccountObjectName.getData().getExtendedMessageType())))

                .append("<br /><b>")
                .append(getString(R.string.expelled))
                .append(":</b> ")
                .append(requireContext().getString(DataToDisplayTranslator.expelled(dataWithUserAccountObjectName.getData().getExpelled())))

                .append("<br /><b>")
                .append(getString(R.string.activity))
                .append(":</b> ")
                .append(DataToDisplayTranslator.defaultText(dataWithUserAccountObjectName.getData().getActivityLevel(), requireContext()))

                .append("<br /><b>")
                .append(getString(R.string.temperature))
                .append(":</b> ")
                .append(DataToDisplayTranslator.temperature(dataWithUserAccountObjectName.getData().getTemperature(), requireContext()));

        // The returned HTML is parsed with Html.fromHtml in handleOnClick before it is shown.
        return b.toString();
    }
}
