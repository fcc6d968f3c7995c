/*
 * Supplies the trap-event variant of the wildlife table: a TrapEventTableAdapter for the rows, the
 * TRAP_EVENT view type, and the HTML text for a tapped row. WildlifeTableFragment uses the view
 * type to fetch the paged data and to title the details dialog, then calls getDetailsString from
 * its click handler and renders the result with Html.fromHtml. The class does not implement
 * FragmentCanShowOnMap, so its details dialog offers no map button.
 */
package com.brasara.inventa.ui.main.fragments;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.ui.main.adapters.TrapEventTableAdapter;
import com.brasara.inventa.viewmodel.ViewType;

public class TrapEventTableFragment
        extends WildlifeTableFragment<TrapEvent, TrapEventTableAdapter.TrapEventViewHolder> {
    @Override
    protected MainTableAdapter<TrapEvent, DataWithUserAccountObjectName<TrapEvent>, TrapEventTableAdapter.TrapEventViewHolder> createAndGetAdapter() {
        // The adapter is built with the fragment's context, so this has to run while the fragment
        // is attached; requireContext throws otherwise.
        return new TrapEventTableAdapter(requireContext());
    }

    @Override
    public ViewType getViewType() {
        // WildlifeTableFragment passes this value to the view model to pick which wildlife rows
        // are loaded, and uses its data event type for the dialog title.
        return ViewType.TRAP_EVENT;
    }

    @Override
    protected String getDetailsString(DataWithUserAccountObjectName<TrapEvent> dataWithUserAccountObjectName, boolean showUtc, boolean showUtm) {
        StringBuilder b = new StringBuilder();
        // Each field is a bold localized label, a colon and a value, and fields are separated by
        // <br />. The owner label reads "device" when userAccountObjectIsDevice is true and
        // "animal" otherwise. Values go through DataToDisplayTranslator: timestamps follow
        // showUtc, the triggered flag becomes a string resource resolved by getString, and both
        // durations are formatted with the context.
        b.append("<b>")
                .append(getString(dataWithUserAccountObjectName.userAccountObjectIsDevice ? R.string.device : R.string.animal))
                .append(":</b> ")
                .append(dataWithUserAccountObjectName.userAccountObjectName)
                .append("<br /><b>")
                .append(getString(R.string.scts))
                .append(":</b> ")
                .append(DataToDisplayTranslator.datetime(dataWithUserAccountObjectName.getData().getScts(), requireContext(), showUtc))

                .append("<br /><b>")
                .append(getString(R.string.sensor))
                .append(":</b> ")
                .append(DataToDisplayTranslator.defaultText(dataWithUserAccountObjectName.getData().getIdSensor(), requireContext()))

                .append("<br /><b>")
                .append(getString(R.string.triggered))
                .append(":</b> ")
                .append(getString(DataToDisplayTranslator.triggered(dataWithUserAccountObjectName.getData().getTriggered())))

                .append("<br /><b>")
                .append(getString(R.string.time_since_trigger))
                .append(":</b> ")
                .append(DataToDisplayTranslator.duration(dataWithUserAccountObjectName.getData().getTimeSinceTrigger(), requireContext()))

                .append("<br /><b>")
                .append(getString(R.string.remaining_lifetime))
                .append(":</b> ")
                .append(DataToDisplayTranslator.duration(dataWithUserAccountObjectName.getData().getRemainingLifetime(), requireContext()))

                .append("<br /><b>")
                .append(getString(R.string.sequence_number))
                .append(":</b> ")
                .append(DataToDisplayTranslator.defaultText(dataWithUserAccountObjectName.getData().getSequenceNumber(), requireContext()));

        // The result is HTML markup, not plain text, so it must be rendered, as handleOnClick
        // does, before it is shown.
        return b.toString();
    }
}
