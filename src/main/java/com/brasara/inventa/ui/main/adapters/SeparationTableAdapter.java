/*
 * Shows separation records as table rows with transmitter, received, alive and event type cells
 * next to the shared device or animal and time columns. The adapter inflates a row binding and
 * supplies the legend layout. The holder calls the base bind first, then turns each field into
 * text: it uses defaultText for the sensor id and resolves string resource ids for received, alive
 * and event type. It also picks the alive icon from the same value.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.databinding.ListitemSeparationBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;

public class SeparationTableAdapter extends MainTableAdapter<Separation, DataWithUserAccountObjectName<Separation>, SeparationTableAdapter.SeparationViewHolder> {
    public SeparationTableAdapter(Context context) {
        super(getDiffCallback(), context);
    }

    @NonNull
    @Override
    public SeparationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        ListitemSeparationBinding binding = ListitemSeparationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SeparationViewHolder(binding);
    }

    @Override
    public int getLegendResource() {
        // Layout resource id of the legend belonging to the separation table.
        return R.layout.dialog_legend_separation;
    }

    public static class SeparationViewHolder extends MainTableViewHolder<Separation, DataWithUserAccountObjectName<Separation>> {
        private final ListitemSeparationBinding binding;

        public SeparationViewHolder(ListitemSeparationBinding binding) {
            super(binding.getRoot(), binding.loadingBackground.getRoot(), binding.loadingProgressbar.getRoot(), binding.collar, binding.animal, binding.time);
            this.binding = binding;
        }

        @Override
        protected TextView[] getAllTextViews() {
            // Every cell the row can fill, including both device and animal.
            return new TextView[]{device, animal, time, binding.transmitter, binding.received, binding.alive, binding.eventType};
        }

        @Override
        public TextView[] getTextViewsToMakeVisible(DataWithUserAccountObjectName<Separation> data) {
            // Six views: whichever of device or animal userAccountObjectIsDevice selects, plus
            // time and the four separation cells.
            return new TextView[]{data.userAccountObjectIsDevice ? device : animal, time, binding.transmitter, binding.received, binding.alive, binding.eventType};
        }

        @Override
        public void bind(DataWithUserAccountObjectName<Separation> data, Context context, boolean useUtc, boolean useUtm) {
            super.bind(data, context, useUtc, useUtm);

            String transmitterString = DataToDisplayTranslator.defaultText(data.getData().getIdSensor(), context);
            binding.transmitter.setText(transmitterString);

            // separationReceived returns a string resource id for the received value, and
            // getString resolves it.
            String receivedString = context.getString(DataToDisplayTranslator.separationReceived(data.getData().getReceived()));
            binding.received.setText(receivedString);

            String aliveString = context.getString(DataToDisplayTranslator.alive(data.getData().getAlive()));
            binding.alive.setText(aliveString);
            // Only an explicit false shows the skull icon; true and null fall through to the vital
            // signs icon because Boolean.FALSE.equals never throws on null.
            if (Boolean.FALSE.equals(data.getData().getAlive())) {
                binding.alive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_skull_20_black, 0, 0, 0);
            } else {
                binding.alive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vital_signs_20_black, 0, 0, 0);
            }

            // The extended message type is shown in the event type cell through a string resource
            // id.
            String eventTypeString = context.getString(DataToDisplayTranslator.extendedMessageType(data.getData().getExtendedMessageType()));
            binding.eventType.setText(eventTypeString);
        }
    }
}
