/*
 * Shows mortality records in a table and builds the HTML shown in a record's details dialog. The
 * base WildlifeTableFragment handles the rest; this subclass supplies the adapter, the MORTALITY
 * view type and the detail text.
 */
package com.brasara.inventa.ui.main.fragments;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.main.adapters.MortalityTableAdapter;
import com.brasara.inventa.viewmodel.ViewType;

public class MortalityTableFragment extends WildlifeTableFragment<Mortality, MortalityTableAdapter.MortalityViewHolder> implements FragmentCanShowOnMap {
    @Override
    protected MainTableAdapter<Mortality, DataWithUserAccountObjectName<Mortality>, MortalityTableAdapter.MortalityViewHolder> createAndGetAdapter() {
        return new MortalityTableAdapter(requireContext());
    }

    @Override
    public ViewType getViewType() {
        return ViewType.MORTALITY;
    }

    @Override
    protected String getDetailsString(DataWithUserAccountObjectName<Mortality> object, boolean utc, boolean utm) {
        // Lists the collar-or-animal label with the name, acquisition time and SCTS formatted per
        // the utc flag (utm is ignored), then the mortality kind. The kind is a string resource id
        // chosen by mortalityStatus from the record's status.
        return "<b>" + getString(object.userAccountObjectIsDevice ? R.string.collar : R.string.animal) + ":</b> " + object.userAccountObjectName + "<br />"
            + "<b>" + getString(R.string.acquisition_time) + ":</b> " + DataToDisplayTranslator.datetime(object.getData().getAcquisitionTime(), requireContext(), utc) + "<br />"
            + "<b>" + getString(R.string.scts) + ":</b> " + DataToDisplayTranslator.datetime(object.getData().getScts(), requireContext(), utc) + "<br />"
            + "<b>" + getString(R.string.mortality_kind) + ":</b> " + getString(DataToDisplayTranslator.mortalityStatus(object.getData().getStatus()));
    }
}
