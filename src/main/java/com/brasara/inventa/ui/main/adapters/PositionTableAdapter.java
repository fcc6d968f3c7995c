/*
 * Shows position fixes as table rows. The adapter inflates one ListitemPositionBinding per holder
 * and supplies the legend layout, while the holder fills each cell from a
 * DataWithUserAccountObjectName<Position> through DataToDisplayTranslator. Each bind runs the base
 * holder's bind, stores the useUtm flag, and then writes either one UTM string or separate
 * latitude and longitude strings. After that it fills height, fix type, mortality, both voltages
 * and dop. The stored flag also decides which coordinate views getTextViewsToMakeVisible returns.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.databinding.ListitemPositionBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;

/**
 * Row diffing uses the getDiffCallback inherited from MainTableAdapter rather than a
 * Position-specific callback.
 */
public class PositionTableAdapter extends MainTableAdapter<Position, DataWithUserAccountObjectName<Position>, PositionTableAdapter.PositionViewHolder> {
    public PositionTableAdapter(Context context) {
        super(getDiffCallback(), context);
    }

    @NonNull
    @Override
    public PositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root's layout params resolve against it.
        ListitemPositionBinding binding = ListitemPositionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PositionViewHolder(binding);
    }

    @Override
    public int getLegendResource() {
        // Layout resource id of the legend belonging to the position table.
        return R.layout.dialog_legend_position;
    }

    public static class PositionViewHolder extends MainTableViewHolder<Position, DataWithUserAccountObjectName<Position>> {
        private final ListitemPositionBinding binding;
        // Whether the last bind showed UTM instead of latitude/longitude
        private boolean useUtm = false;

        public PositionViewHolder(ListitemPositionBinding binding) {
            // Hands the root, the loading background and progress bar roots, and the collar,
            // animal and time views to the base holder; the coordinate and sensor cells stay in
            // this binding.
            super(binding.getRoot(), binding.loadingBackground.getRoot(), binding.loadingProgressbar.getRoot(), binding.collar, binding.animal, binding.time);
            this.binding = binding;
        }

        @Override
        protected TextView[] getAllTextViews() {
            // Lists both coordinate forms, latitude/longitude and utm, so every cell that either
            // mode can fill is included whatever the current mode is.
            return new TextView[]{device, animal, time, binding.latitude, binding.longitude, binding.utm, binding.height, binding.fixtype, binding.mortality, binding.mainVoltage, binding.backupVoltage, binding.dop};
        }

        @Override
        public TextView[] getTextViewsToMakeVisible(DataWithUserAccountObjectName<Position> data) {
            // Only one of device or animal is listed, chosen by userAccountObjectIsDevice, plus
            // the coordinate views of the current mode: with useUtm true the array has nine views
            // and leaves out latitude/longitude, otherwise ten views and leaves out utm.
            if (useUtm) {
                return new TextView[]{data.userAccountObjectIsDevice ? device : animal, time, binding.utm, binding.height, binding.fixtype, binding.mortality, binding.mainVoltage, binding.backupVoltage, binding.dop};
            }
            return new TextView[]{data.userAccountObjectIsDevice ? device : animal, time, binding.latitude, binding.longitude, binding.height, binding.fixtype, binding.mortality, binding.mainVoltage, binding.backupVoltage, binding.dop};
        }

        @Override
        public void bind(DataWithUserAccountObjectName<Position> data, Context context, boolean useUtc, boolean useUtm) {
            super.bind(data, context, useUtc, useUtm);

            // Kept so getTextViewsToMakeVisible can pick the utm cell or the latitude/longitude
            // pair.
            this.useUtm = useUtm;
            if (useUtm) {
                // Easting, northing, zone and letter are merged into a single string because UTM
                // mode shows only one coordinate cell.
                String utmCoordinateString = DataToDisplayTranslator.utmCoordinates(data.getData().utmEasting, data.getData().utmNorthing,
                        data.getData().utmZone, data.getData().utmLetter, context);
                binding.utm.setText(utmCoordinateString);
                // INVISIBLE rather than GONE keeps the space of the unused coordinate cells, so
                // the row keeps its layout when the mode switches.
                binding.latitude.setVisibility(View.INVISIBLE);
                binding.longitude.setVisibility(View.INVISIBLE);
            } else {
                binding.utm.setVisibility(View.INVISIBLE);
                // Latitude and longitude are formatted separately with the same translator, one
                // per cell.
                String latitudeString = DataToDisplayTranslator.geodeticCoordinate(data.getData().latitude, context);
                binding.latitude.setText(latitudeString);
                String longitudeString = DataToDisplayTranslator.geodeticCoordinate(data.getData().longitude, context);
                binding.longitude.setText(longitudeString);
            }
            String heightString = DataToDisplayTranslator.defaultText(data.getData().altitude, context);
            binding.height.setText(heightString);
            // fixType returns a string resource id, which getString resolves; mortality below
            // follows the same pattern.
            String fixTypeString = context.getString(DataToDisplayTranslator.fixType(data.getData().fixType));
            binding.fixtype.setText(fixTypeString);
            String mortalityStatusString = context.getString(DataToDisplayTranslator.positionMortalityStatus(data.getData().mortalityStatus));
            binding.mortality.setText(mortalityStatusString);
            String mainVoltageString = DataToDisplayTranslator.defaultText(data.getData().mainVoltage, context);
            binding.mainVoltage.setText(mainVoltageString);
            String backupVoltageString = DataToDisplayTranslator.defaultText(data.getData().backupVoltage, context);
            binding.backupVoltage.setText(backupVoltageString);
            String dopString = DataToDisplayTranslator.defaultText(data.getData().dop, context);
            binding.dop.setText(dopString);
            // The left drawable is a fixed event icon and the right one is chosen from
            // lightCondition; the zeros leave the top and bottom slots empty.
            time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.outline_event_black_20, 0,
                    DataToDisplayTranslator.lightIcon(data.getData().lightCondition), 0);
        }
    }
}
