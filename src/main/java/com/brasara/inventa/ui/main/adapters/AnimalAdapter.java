/*
 * Binds animal rows for a list built on ObjectAdapter. The base class creates holders through
 * createObjectViewHolder and keeps the current list in differ. onBindViewHolder fills in name and
 * sex, and fills collar and comment only when the inflated layout has them. The same adapter
 * serves layouts that lack some views, so those optional TextViews are null-checked.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.AnimalWithDetails;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.util.ColorUtil;

import de.brasara.useraccount.httpapi.type.AnimalSex;

public class AnimalAdapter extends ObjectAdapter<AnimalWithDetails, AnimalAdapter.AnimalViewHolder> {
    public AnimalAdapter(Context context, @LayoutRes int layout) {
        super(context, layout);
    }

    @Override
    protected AnimalViewHolder createObjectViewHolder(View view) {
        return new AnimalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimalViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The size check guards against a position beyond the differ's current list. In that case
        // the row keeps only what the base bind set.
        if (differ.getCurrentList().size() > position) {
            // Each list entry carries the animal in its a field.
            AnimalWithDetails animal = differ.getCurrentList().get(position).a;

            // The name is shown with a color block appended for the animal's RGB code, so the text
            // must be set as SPANNABLE for the span to render.
            holder.name.setText(ColorUtil.getSpannableWithColorBlockAtTheEnd(
                    DataToDisplayTranslator.defaultText(animal.name, context), animal.colorRGBCode),
                    TextView.BufferType.SPANNABLE);
            holder.gender.setText(DataToDisplayTranslator.defaultText(
                    animal.animalSex == null ? null : animal.animalSex.getName(), context)
            );

            // Every branch sets the start drawable, so a recycled row never keeps the icon of the
            // animal it showed before. A null or unmatched sex falls to the last icon.
            if (animal.animalSex == AnimalSex.MALE) {
                holder.gender.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_male_20_black, 0, 0, 0
                );
            } else if (animal.animalSex == AnimalSex.FEMALE) {
                holder.gender.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_female_20_black, 0, 0, 0
                );
            } else {
                holder.gender.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_transgender_20_black, 0, 0, 0
                );
            }

            // collar and comment come from findViewById and are null when the inflated layout has
            // no such id.
            if (holder.collar != null) {
                holder.collar.setText(DataToDisplayTranslator
                        .deploymentConnectionObject(animal.deployments, context));
            }
            if (holder.comment != null) {
                holder.comment.setText(DataToDisplayTranslator
                        .defaultText(animal.description, context));
            }
        }
    }

    public static class AnimalViewHolder extends ObjectAdapter.ObjectViewHolder {
        private final TextView name;
        private final TextView gender;
        private final TextView collar;
        private final TextView comment;

        /**
         * Looks up all four views once per holder. The name and gender ids must exist in the
         * layout, because those views are used without null checks.
         */
        public AnimalViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            gender = itemView.findViewById(R.id.gender);
            collar = itemView.findViewById(R.id.collar);
            comment = itemView.findViewById(R.id.comment);
        }
    }
}
