/*
 * Shows proximity records as table rows with transmitter and alive cells beside the shared device
 * or animal and time columns. The adapter inflates a binding for each row and supplies the legend
 * layout. The holder's bind calls the base bind first, then writes the sensor id through
 * defaultText, the alive state as a resolved string resource, and an icon chosen from that same
 * alive value.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.databinding.ListitemProximityBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;

public class ProximityTableAdapter extends MainTableAdapter<Proximity, DataWithUserAccountObjectName<Proximity>, ProximityTableAdapter.ProximityViewHolder> {
    public ProximityTableAdapter(Context context) {
        super(getDiffCallback(), context);
    }

    @NonNull
    @Override
    public ProximityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        ListitemProximityBinding binding = ListitemProximityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProximityViewHolder(binding);
    }

    @Override
    public int getLegendResource() {
        // Layout resource id of the legend belonging to the proximity table.
        return R.layout.dialog_legend_proximity;
    }

    public static class ProximityViewHolder extends MainTableViewHolder<Proximity, DataWithUserAccountObjectName<Proximity>> {
        private final ListitemProximityBinding binding;

        public ProximityViewHolder(ListitemProximityBinding binding) {
            super(binding.getRoot(), binding.loadingBackground.getRoot(), binding.loadingProgressbar.getRoot(), binding.collar, binding.animal, binding.time);
            this.binding = binding;
        }

        @Override
        protected TextView[] getAllTextViews() {
            // All five cells the row can show, including both device and animal.
            return new TextView[]{device, animal, time, binding.transmitter, binding.alive};
        }

        @Override
        public TextView[] getTextViewsToMakeVisible(DataWithUserAccountObjectName<Proximity> data) {
            // Only one of device or animal is included, picked by userAccountObjectIsDevice, so
            // the array always holds four views.
            return new TextView[]{data.userAccountObjectIsDevice ? device : animal, time, binding.transmitter, binding.alive};
        }

        @Override
        public void bind(DataWithUserAccountObjectName<Proximity> data, Context context, boolean useUtc, boolean useUtm) {
            super.bind(data, context, useUtc, useUtm);

            // getIdSensor is shown as the transmitter value.
            String transmitterString = DataToDisplayTranslator.defaultText(data.getData().getIdSensor(), context);
            binding.transmitter.setText(transmitterString);

            // alive maps the Boolean to a string resource id, which getString turns into text.
            String aliveString = context.getString(DataToDisplayTranslator.alive(data.getData().getAlive()));
            binding.alive.setText(aliveString);
            // Boolean.FALSE.equals is null-safe: only an explicit false gets the skull icon, while
            // true and null both get the vital signs icon.
            if (Boolean.FALSE.equals(data.getData().getAlive())) {
                binding.alive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_skull_20_black, 0, 0, 0);
            } else {
                binding.alive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vital_signs_20_black, 0, 0, 0);
            }
        }
    }
}
