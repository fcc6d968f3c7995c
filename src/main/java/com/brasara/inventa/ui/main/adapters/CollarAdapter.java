/*
 * Binds collar rows on top of ObjectAdapter, showing the name with a color block, the
 * communication type, the deployment link and, in layouts that have it, the last reception time.
 * The UTC choice is kept in useUtc and applied when rows are bound. setUseUtc forces a full rebind
 * only when the value actually changes and the last bound row had a last reception view.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.CollarWithDetails;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.util.ColorUtil;

public class CollarAdapter extends ObjectAdapter<CollarWithDetails, CollarAdapter.CollarViewHolder> {
    /**
     * Both stay null until first set, which lets setUseUtc tell the first assignment from a real
     * change.
     */
    private Boolean useUtc;
    private Boolean showLastReception;

    public CollarAdapter(Context context, @LayoutRes int layout) {
        super(context, layout);
    }

    public void setUseUtc(boolean useUtc) {
        // Comparing the Boolean field with the boolean argument unboxes it, so this compares
        // values. For example, null then true gives no redraw, and a later false after true does.
        boolean needsRedraw = this.useUtc != null && this.useUtc != useUtc;
        this.useUtc = useUtc;
        if (showLastReception != null && showLastReception && needsRedraw) {
            notifyDataSetChanged();
        }
    }

    @Override
    protected CollarViewHolder createObjectViewHolder(View view) {
        return new CollarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollarViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (differ.getCurrentList().size() > position) {
            CollarWithDetails collar = differ.getCurrentList().get(position).a;

            holder.name.setText(ColorUtil.getSpannableWithColorBlockAtTheEnd(
                    DataToDisplayTranslator.defaultText(collar.name, context), collar.colorRGBCode),
                    TextView.BufferType.SPANNABLE);
            holder.comType.setText(DataToDisplayTranslator.defaultText(
                    collar.comType == null ? null : collar.comType.getName(), context));

            if (holder.animal != null) {
                holder.animal.setText(DataToDisplayTranslator
                        .deploymentConnectionObject(collar.deployments, context));
            }
            // Recomputed on every bind from whether this layout has a last reception view, since
            // only that column depends on useUtc.
            showLastReception = false;
            if (holder.lastReception != null) {
                showLastReception = true;
                holder.lastReception.setText(DataToDisplayTranslator.datetime(
                        collar.lastReception, context, useUtc));
            }
        }
    }

    public static class CollarViewHolder extends ObjectAdapter.ObjectViewHolder {
        private final TextView name;
        private final TextView comType;
        private final TextView animal;
        private final TextView lastReception;

        public CollarViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            comType = itemView.findViewById(R.id.comtype);
            animal = itemView.findViewById(R.id.animal);
            lastReception = itemView.findViewById(R.id.last_reception);
        }
    }
}
