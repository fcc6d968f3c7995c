/*
 * Shows trap events as table rows with sensor, time since trigger, triggered and sequence number
 * cells beside the shared device or animal and time columns. The adapter inflates a row binding
 * and supplies the legend layout. The holder calls the base bind first, then formats each field
 * through DataToDisplayTranslator: defaultText for ids and numbers, duration for the time since
 * trigger, and a string resource for the triggered flag.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.databinding.ListitemTrapEventBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;

public class TrapEventTableAdapter extends MainTableAdapter<TrapEvent, DataWithUserAccountObjectName<TrapEvent>, TrapEventTableAdapter.TrapEventViewHolder> {
    public TrapEventTableAdapter(Context context) {
        super(getDiffCallback(), context);
    }

    @NonNull
    @Override
    public TrapEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        ListitemTrapEventBinding binding = ListitemTrapEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TrapEventViewHolder(binding);
    }

    @Override
    public int getLegendResource() {
        // Layout resource id of the legend belonging to the trap event table.
        return R.layout.dialog_legend_trap_event;
    }

    public static class TrapEventViewHolder extends MainTableViewHolder<TrapEvent, DataWithUserAccountObjectName<TrapEvent>> {
        private final ListitemTrapEventBinding binding;

        public TrapEventViewHolder(ListitemTrapEventBinding binding) {
            // This row passes binding.trap in the slot where the other tables pass their collar
            // view, so the trap cell takes that column.
            super(binding.getRoot(), binding.loadingBackground.getRoot(), binding.loadingProgressbar.getRoot(), binding.trap, binding.animal, binding.time);
            this.binding = binding;
        }

        @Override
        protected TextView[] getAllTextViews() {
            // Every cell the row can fill, including both device and animal.
            return new TextView[]{device, animal, time, binding.sensor, binding.timeSinceTrigger, binding.triggered, binding.sequenceNumber};
        }

        @Override
        public TextView[] getTextViewsToMakeVisible(DataWithUserAccountObjectName<TrapEvent> data) {
            // Six views: the device or animal cell chosen by userAccountObjectIsDevice, time, and
            // the four event cells.
            return new TextView[]{data.userAccountObjectIsDevice ? device : animal, time, binding.sensor, binding.timeSinceTrigger, binding.triggered, binding.sequenceNumber};
        }

        @Override
        public void bind(DataWithUserAccountObjectName<TrapEvent> data, Context context, boolean useUtc, boolean useUtm) {
            super.bind(data, context, useUtc, useUtm);

            String sensorString = DataToDisplayTranslator.defaultText(data.getData().getIdSensor(), context);
            binding.sensor.setText(sensorString);

            // The time since trigger is formatted as a duration rather than passed through
            // defaultText.
            String timeSinceTriggerString = DataToDisplayTranslator.duration(data.getData().getTimeSinceTrigger(), context);
            binding.timeSinceTrigger.setText(timeSinceTriggerString);

            // triggered returns a string resource id, which getString resolves.
            String triggeredString = context.getString(DataToDisplayTranslator.triggered(data.getData().getTriggered()));
            binding.triggered.setText(triggeredString);

            // The sequence number goes through defaultText like the sensor id.
            String sequenceNumberString = DataToDisplayTranslator.defaultText(data.getData().getSequenceNumber(), context);
            binding.sequenceNumber.setText(sequenceNumberString);
        }
    }
}
