/*
 * Shows implant mortality records in the paged main table. The base adapter handles paging,
 * placeholders, diffing and the name and time columns. This view holder adds the transmitter,
 * heart-rate and event-type columns from the row's record, and the binding's collar view serves as
 * the device column.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.databinding.ListitemMortalityImplantBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;

public class MortalityImplantTableAdapter extends MainTableAdapter<MortalityImplant, DataWithUserAccountObjectName<MortalityImplant>, MortalityImplantTableAdapter.MortalityImplantViewHolder> {
    public MortalityImplantTableAdapter(Context context) {
        // Uses the shared id-based diff callback from the base class.
        super(getDiffCallback(), context);
    }

    @NonNull
    @Override
    public MortalityImplantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListitemMortalityImplantBinding binding = ListitemMortalityImplantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MortalityImplantViewHolder(binding);
    }

    @Override
    public int getLegendResource() {
        return R.layout.dialog_legend_mortality_implant;
    }

    public static class MortalityImplantViewHolder extends MainTableAdapter.MainTableViewHolder<MortalityImplant, DataWithUserAccountObjectName<MortalityImplant>> {
        private final ListitemMortalityImplantBinding binding;

        public MortalityImplantViewHolder(ListitemMortalityImplantBinding binding) {
            // Argument order must match the base constructor: root, loading overlay, progress bar,
            // device column, animal column, time.
            super(binding.getRoot(), binding.loadingBackground.getRoot(), binding.loadingProgressbar.getRoot(), binding.collar, binding.animal, binding.time);
            this.binding = binding;
        }

        @Override
        protected TextView[] getAllTextViews() {
            // All six columns, so a placeholder row hides each of them.
            return new TextView[]{device, animal, time, binding.transmitter, binding.heartRate, binding.eventType};
        }

        @Override
        public TextView[] getTextViewsToMakeVisible(DataWithUserAccountObjectName<MortalityImplant> data) {
            // Lists just one name column, picked by the device flag, so the base loop never
            // reveals the column that bind hid.
            return new TextView[]{data.userAccountObjectIsDevice ? device : animal, time, binding.transmitter, binding.heartRate, binding.eventType};
        }

        @Override
        public void bind(DataWithUserAccountObjectName<MortalityImplant> data, Context context, boolean useUtc, boolean isUtm) {
            // The base fills name and time first; then the record's sensor id, heart rate and
            // extended message type are translated for display. The base adapter calls bind only
            // for a non-null item.
            super.bind(data, context, useUtc, isUtm);
            binding.transmitter.setText(DataToDisplayTranslator.defaultText(data.getData().getIdSensor(), context));
            binding.heartRate.setText(DataToDisplayTranslator.defaultText(data.getData().getHeartRate(), context));
            binding.eventType.setText(DataToDisplayTranslator.extendedMessageType(data.getData().getExtendedMessageType()));
        }
    }
}
