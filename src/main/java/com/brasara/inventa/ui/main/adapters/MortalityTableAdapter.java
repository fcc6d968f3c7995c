/*
 * Shows mortality records in the paged main table. The base adapter handles paging, placeholders,
 * diffing and the name and time columns, and this view holder adds one column with the translated
 * mortality status. The binding's collar view serves as the device column.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.databinding.ListitemMortalityBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;

public class MortalityTableAdapter extends MainTableAdapter<Mortality, DataWithUserAccountObjectName<Mortality>, MortalityTableAdapter.MortalityViewHolder> {

    public MortalityTableAdapter(Context context) {
        super(getDiffCallback(), context);
    }

    @NonNull
    @Override
    public MortalityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListitemMortalityBinding binding = ListitemMortalityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MortalityViewHolder(binding);
    }

    @Override
    public int getLegendResource() {
        return R.layout.dialog_legend_mortality;
    }

    public static class MortalityViewHolder extends MainTableAdapter.MainTableViewHolder<Mortality, DataWithUserAccountObjectName<Mortality>> {
        private final ListitemMortalityBinding binding;

        public MortalityViewHolder(ListitemMortalityBinding binding) {
            // Argument order must match the base constructor: root, loading overlay, progress bar,
            // device column, animal column, time.
            super(binding.getRoot(), binding.loadingBackground.getRoot(), binding.loadingProgressbar.getRoot(), binding.collar, binding.animal, binding.time);
            this.binding = binding;
        }

        @Override
        protected TextView[] getAllTextViews() {
            // All four columns, so a placeholder row hides each of them.
            return new TextView[]{device, animal, time, binding.mortalityKind};
        }

        @Override
        public TextView[] getTextViewsToMakeVisible(DataWithUserAccountObjectName<Mortality> data) {
            // Only the name column matching the device flag is listed, so the column hidden by
            // bind stays hidden.
            return new TextView[]{data.userAccountObjectIsDevice ? device : animal, time, binding.mortalityKind};
        }

        @Override
        public void bind(DataWithUserAccountObjectName<Mortality> data, Context context, boolean useUtc, boolean isUtm) {
            // The base sets name and time; the status from the row's record is then shown through
            // the translator.
            super.bind(data, context, useUtc, isUtm);
            binding.mortalityKind.setText(DataToDisplayTranslator.mortalityStatus(data.getData().getStatus()));
        }
    }
}
