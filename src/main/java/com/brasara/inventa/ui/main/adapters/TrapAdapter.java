/*
 * Lists traps in a RecyclerView, filling each row's name, comType and, when the row layout has
 * one, the last reception time. The layout passed to the constructor decides whether a
 * last_reception view exists. Binding records that in showLastReception, and setUseUtc combines it
 * with the previous UTC setting to decide whether rows must be rebound so times are reformatted.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.TrapWithDetails;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.util.Pair;

public class TrapAdapter extends ObjectAdapter<TrapWithDetails, TrapAdapter.TrapViewHolder> {
    /**
     * Null until the first bind; afterwards it reflects whether the last bound holder had a
     * last_reception view.
     */
    private Boolean showLastReception;
    /**
     * Null until setUseUtc is first called; it is passed to datetime when the reception time is
     * formatted.
     */
    private Boolean useUtc;

    public TrapAdapter(Context context, int layout) {
        super(context, layout);
    }

    public void setUseUtc(boolean useUtc) {
        // Only rebind when the setting actually changed and reception times are shown
        boolean changes = this.useUtc != null && this.useUtc != useUtc;
        this.useUtc = useUtc;
        if (showLastReception != null && showLastReception && changes) {
            notifyDataSetChanged();
        }
    }
    @Override
    protected TrapViewHolder createObjectViewHolder(View view) {
        return new TrapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrapViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Skips the trap-specific cells when the position lies past the current list, which can
        // lag behind during a diff.
        if (differ.getCurrentList().size() <= position) {
            return;
        }
        // Items in the differ are Pair objects whose a field holds the TrapWithDetails.
        Pair<?, ?> pair = (Pair<?, ?>) differ.getCurrentList().get(position);
        TrapWithDetails trap = (TrapWithDetails) pair.a;
        String nameString = trap.name;
        holder.name.setText(nameString);

        // A missing comType passes null to defaultText instead of calling getName on null.
        String comTypeString = DataToDisplayTranslator.defaultText(trap.comType == null ? null : trap.comType.getName(), context);
        holder.comType.setText(comTypeString);

        // findViewById returns null when the inflated layout has no last_reception id, so this
        // branch depends on the layout passed to the constructor.
        if (holder.lastReception != null) {
            showLastReception = true;
            String lastReceptionString = DataToDisplayTranslator.datetime(trap.lastReception, context, useUtc);
            holder.lastReception.setText(lastReceptionString);
        } else {
            showLastReception = false;
        }
    }

    public static class TrapViewHolder extends ObjectViewHolder {
        private final TextView name;
        private final TextView comType;
        private final TextView lastReception;

        /**
         * Looks up the cells by id once per holder; lastReception may be null, as described above.
         */
        public TrapViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.comType = itemView.findViewById(R.id.comtype);
            this.lastReception = itemView.findViewById(R.id.last_reception);
        }
    }
}
