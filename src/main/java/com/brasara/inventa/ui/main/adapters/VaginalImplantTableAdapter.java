/*
 * Shows vaginal implant records as table rows with transmitter, event type and expelled cells next
 * to the shared device or animal and time columns. The adapter inflates a row binding and supplies
 * the legend layout. The holder calls the base bind first, then writes the sensor id through
 * defaultText and resolves string resource ids for the extended message type and the expelled
 * state.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.databinding.ListitemVaginalImplantBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;

public class VaginalImplantTableAdapter extends MainTableAdapter<VaginalImplant, DataWithUserAccountObjectName<VaginalImplant>, VaginalImplantTableAdapter.VaginalImplantViewHolder> {
    public VaginalImplantTableAdapter(Context context) {
        super(getDiffCallback(), context);
    }

    @NonNull
    @Override
    public VaginalImplantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        ListitemVaginalImplantBinding binding = ListitemVaginalImplantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VaginalImplantViewHolder(binding);
    }

    @Override
    public int getLegendResource() {
        // Layout resource id of the legend belonging to the vaginal implant table.
        return R.layout.dialog_legend_vaginal_implant;
    }

    public static class VaginalImplantViewHolder extends MainTableViewHolder<VaginalImplant, DataWithUserAccountObjectName<VaginalImplant>> {
        private final ListitemVaginalImplantBinding binding;

        public VaginalImplantViewHolder(ListitemVaginalImplantBinding binding) {
            super(binding.getRoot(), binding.loadingBackground.getRoot(), binding.loadingProgressbar.getRoot(), binding.collar, binding.animal, binding.time);
            this.binding = binding;
        }

        @Override
        protected TextView[] getAllTextViews() {
            // Every cell the row can fill, including both device and animal.
            return new TextView[]{device, animal, time, binding.transmitter, binding.eventType, binding.expelled};
        }

        @Override
        public TextView[] getTextViewsToMakeVisible(DataWithUserAccountObjectName<VaginalImplant> data) {
            // Five views: the device or animal cell picked by userAccountObjectIsDevice, time, and
            // the three implant cells.
            return new TextView[]{data.userAccountObjectIsDevice ? device : animal, time, binding.transmitter, binding.eventType, binding.expelled};
        }

        @Override
        public void bind(DataWithUserAccountObjectName<VaginalImplant> data, Context context, boolean useUtc, boolean useUtm) {
            super.bind(data, context, useUtc, useUtm);

            // getIdSensor is shown in the transmitter cell.
            String transmitterString = DataToDisplayTranslator.defaultText(data.getData().getIdSensor(), context);
            binding.transmitter.setText(transmitterString);

            // The extended message type is shown as event type through a string resource id.
            String eventTypeString = context.getString(DataToDisplayTranslator.extendedMessageType(data.getData().getExtendedMessageType()));
            binding.eventType.setText(eventTypeString);

            // expelled maps the expelled value to a string resource id, which getString resolves
            // to text.
            String expelledString = context.getString(DataToDisplayTranslator.expelled(data.getData().getExpelled()));
            binding.expelled.setText(expelledString);
        }
    }
}
