/*
 * Shows, for each device, how long ago its last reception was and what kind of event it was. The
 * base MainTableAdapter drives the rows. Each LastReceptionViewHolder wraps a view binding and
 * lists its text views for the base class. In bind it lets the base fill the shared parts, then
 * writes the time pair, the event label with its icon, and either the collar or the trap name
 * depending on isCollar. The static getString and getDrawableRes map each DataEventType to a label
 * and a start icon, and getLegendResource points at this table's legend dialog layout.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.DeviceWithLastReception;
import com.brasara.inventa.databinding.ListitemLastReceptionBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.util.ColorUtil;
import com.brasara.inventa.util.Pair;

import de.brasara.dataaggregator.api.type.DataEventType;

public class LastReceptionAdapter extends MainTableAdapter<DeviceWithLastReception, DeviceWithLastReception, LastReceptionAdapter.LastReceptionViewHolder> {
    public LastReceptionAdapter(Context context) {
        super(MainTableAdapter.getDiffCallback(), context);
    }

    @NonNull
    @Override
    public LastReceptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListitemLastReceptionBinding binding = ListitemLastReceptionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LastReceptionViewHolder(binding);
    }

    @Override
    public int getLegendResource() {
        return R.layout.dialog_legend_last_reception;
    }

    public static class LastReceptionViewHolder extends MainTableAdapter.MainTableViewHolder<DeviceWithLastReception, DeviceWithLastReception> {
        private final ListitemLastReceptionBinding binding;

        public LastReceptionViewHolder(ListitemLastReceptionBinding binding) {
            // Passes the binding's root, the two loading views and the time view to the base
            // holder. The two remaining base arguments are null for this row type.
            super(binding.getRoot(), binding.loadingBackground.getRoot(),
                    binding.loadingProgressbar.getRoot(), null, null,
                    binding.time);
            this.binding = binding;
        }

        @Override
        protected TextView[] getAllTextViews() {
            // Every text view the row can show, including both the collar and the trap view.
            return new TextView[]{binding.timeValue, binding.timeUnit, binding.collar, binding.trap,
                    time, binding.eventType};
        }

        @Override
        public TextView[] getTextViewsToMakeVisible(DeviceWithLastReception data) {
            // Like getAllTextViews, but with only whichever of collar or trap applies to this
            // device, so a collar row never lists the trap view.
            return new TextView[]{binding.timeValue, binding.timeUnit, data.isCollar ?
                    binding.collar : binding.trap, time, binding.eventType};
        }

        @Override
        public void bind(DeviceWithLastReception data, Context context, boolean useUtc, boolean useUtm) {
            super.bind(data, context, useUtc, useUtm);
            // lastReception splits the elapsed time into a value and a unit: a goes to timeValue
            // and b goes to timeUnit.
            Pair<String, String> flatTime = DataToDisplayTranslator.lastReception(
                    data.lastReception, context);
            binding.timeValue.setText(flatTime.a);
            binding.timeUnit.setText(flatTime.b);
            // getString yields null for a null or unmapped event type, which defaultText then
            // handles.
            binding.eventType.setText(DataToDisplayTranslator.defaultText(getString(context, data.lastReceptionDataEventType), context));
            binding.eventType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getDrawableRes(data.lastReceptionDataEventType), 0, 0, 0
            );
            // The view that does not apply is made INVISIBLE rather than GONE, so it keeps its
            // space in the row layout.
            if (data.isCollar) {
                binding.trap.setVisibility(View.INVISIBLE);
                // The color block is appended only when the object has an RGB code; otherwise the
                // name is set as plain text.
                if (data.userAccountObjectColorRGBCode() != null) {
                    binding.collar.setText(ColorUtil.getSpannableWithColorBlockAtTheEnd(
                            DataToDisplayTranslator.defaultText(data.userAccountObjectName(), context),
                            data.userAccountObjectColorRGBCode()
                    ), TextView.BufferType.SPANNABLE);
                } else {
                    binding.collar.setText(DataToDisplayTranslator.defaultText(data.userAccountObjectName(), context));
                }
            } else {
                binding.collar.setVisibility(View.INVISIBLE);
                binding.trap.setText(DataToDisplayTranslator.defaultText(data.name, context));
            }
        }
    }

    /**
     * Maps an event type to its localized label. A null type, or any type not listed in the
     * switch, gives null, which callers must handle.
     */
    public static String getString(Context context, @Nullable DataEventType dataEventType) {
        if (dataEventType == null) {
            return null;
        }
        // There is no default branch, so unlisted values fall through to the return after the
        // switch.
        switch (dataEventType) {
            case MORTALITY_IMPLANT:
                return context.getString(R.string.mortality_implant);
            case MORTALITY:
                return context.getString(R.string.mortality);
            case GPS_POSITION:
                return context.getString(R.string.position);
            case VIRTUAL_FENCE:
                return context.getString(R.string.virtual_fence);
            case PROXIMITY:
                return context.getString(R.string.proximity);
            case SEPARATION:
                return context.getString(R.string.separation);
            case TRAP_EVENT:
                return context.getString(R.string.trap_event);
            case VAGINAL_IMPLANT:
                return context.getString(R.string.vaginal_implant);
            case ACTIVITY:
                return context.getString(R.string.activity);
            case COLLAR_LOG:
                return context.getString(R.string.collar_log);
        }
        return null;
    }

    /**
     * Maps an event type to the start icon of the event label. 0 means no drawable to
     * setCompoundDrawablesRelativeWithIntrinsicBounds, so the label shows without an icon for null
     * or unlisted types.
     */
    @DrawableRes
    private static int getDrawableRes(@Nullable DataEventType dataEventType) {
        if (dataEventType == null) {
            return 0;
        }
        switch (dataEventType) {
            // Paired cases share one icon each: both mortality kinds share one, and position and
            // virtual fence share another.
            case MORTALITY_IMPLANT:
            case MORTALITY:
                return R.drawable.ic_skull_20_black;
            case GPS_POSITION:
            case VIRTUAL_FENCE:
                return R.drawable.outline_place_black_20;
            case PROXIMITY:
                return R.drawable.outline_compress_black_20;
            case SEPARATION:
                return R.drawable.outline_expand_black_20;
            case TRAP_EVENT:
                return R.drawable.outline_calendar_view_week_black_20;
            case VAGINAL_IMPLANT:
                return R.drawable.outline_child_care_black_20;
            case ACTIVITY:
                return R.drawable.sprint_20dp;
            case COLLAR_LOG:
                return R.drawable.ic_circle_notch;
            default:
                return 0;
        }
    }
}
