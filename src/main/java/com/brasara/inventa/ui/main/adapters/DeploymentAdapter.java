/*
 * Lists deployments in a RecyclerView, one listitem_deployment row each, showing the animal name,
 * the collar and, where the layout has them, start and end dates. It extends
 * NotifiableRecyclerViewAdapter, which keeps the current list in differ. getDiffCallback decides
 * which rows changed when a new list arrives.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

public class DeploymentAdapter
        extends NotifiableRecyclerViewAdapter<DeploymentWithDetails, DeploymentAdapter.DeploymentViewHolder>
        {
    private final Context context;

    public DeploymentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DeploymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_deployment, parent, false);
        return new DeploymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeploymentViewHolder holder, int position) {
        // A position past the current list leaves the row untouched.
        if (differ.getCurrentList().size() > position) {
            DeploymentWithDetails deployment = differ.getCurrentList().get(position);
            holder.animal.setText(DataToDisplayTranslator.defaultText(deployment.animalName, context));
            // Without a collar or a collar name, the raw collarId is shown instead. For example, a
            // deployment with collarId 17 and no joined collar reads "17".
            holder.collar.setText(deployment.collar == null || deployment.collar.name == null ? String.valueOf(deployment.collarId) : deployment.collar.name);
            // start and end come from findViewById and are null in layouts without those ids.
            if (holder.start != null) {
                    holder.start.setText(DataToDisplayTranslator.date(deployment.startDate, context));
            }
            if (holder.end != null) {
                holder.end.setText(DataToDisplayTranslator.date(deployment.endDate, context));
            }
        }
    }

    @Override
    protected DiffUtil.ItemCallback<DeploymentWithDetails> getDiffCallback() {
        return new DiffUtil.ItemCallback<DeploymentWithDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull DeploymentWithDetails oldItem, @NonNull DeploymentWithDetails newItem) {
                // Rows count as the same deployment when their ids match, compared null-safely. A
                // matched row whose content changed is rebound in place rather than removed and
                // reinserted.
                return NullSafeObjectEquals.equals(oldItem.id, newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull DeploymentWithDetails oldItem, @NonNull DeploymentWithDetails newItem) {
                // displayContentEquals decides whether a matched row needs rebinding.
                return oldItem.displayContentEquals(newItem);
            }
        };
    }

    public static class DeploymentViewHolder extends RecyclerView.ViewHolder {
        private final TextView animal;
        private final TextView collar;
        private final TextView start;
        private final TextView end;

        public DeploymentViewHolder(View itemView) {
            super(itemView);
            animal = itemView.findViewById(R.id.animal);
            collar = itemView.findViewById(R.id.collar);
            start = itemView.findViewById(R.id.start);
            end = itemView.findViewById(R.id.end);
        }
    }
}
