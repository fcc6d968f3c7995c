/*
 * Shows the deployments of one collar or animal as a list fixed when the adapter is built. Each
 * row holds the label of the other side's object type with its name, the start and end dates, and
 * the comment. The list is kept as passed and never reloaded; the adapter has no way to change it.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithObject;
import com.brasara.inventa.databinding.ListitemObjectShowDeploymentsBinding;
import com.brasara.inventa.ui.DataToDisplayTranslator;

import java.util.List;

/**
 * Fixed list of the deployments of one collar or animal, shown in the object's deployments dialog.
 * Each row names the object on the other end of the deployment: the collar for an animal, the
 * animal for a collar.
 */
public class ObjectShowDeploymentsAdapter<T extends DeploymentWithObject> extends RecyclerView.Adapter<ObjectShowDeploymentsAdapter.ObjectShowDeploymentsViewHolder> {
    /**
     * Held as given; rows reflect later changes to the list only if the adapter is notified
     * elsewhere.
     */
    private final List<? extends T> deployments;
    /**
     * True when the object is an animal, so each row labels its other side as the collar.
     */
    private final boolean isAnimalFragment;

    public ObjectShowDeploymentsAdapter(List<? extends T> deployments, boolean isAnimalFragment) {
        this.deployments = deployments;
        this.isAnimalFragment = isAnimalFragment;
    }

    @NonNull
    @Override
    public ObjectShowDeploymentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return new ObjectShowDeploymentsViewHolder(ListitemObjectShowDeploymentsBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectShowDeploymentsViewHolder holder, int position) {
        T deployment = deployments.get(position);
        Context context = holder.binding.getRoot().getContext();
        // The label tells which kind of object the name belongs to.
        holder.binding.collarOrAnimal.setText(context.getString(isAnimalFragment ? R.string.collar : R.string.animal) + ": "
                + DataToDisplayTranslator.defaultText(deployment.getObjectName(), context));
        holder.binding.start.setText(DataToDisplayTranslator.date(deployment.getStart(), context));
        holder.binding.end.setText(DataToDisplayTranslator.date(deployment.getEnd(), context));
        holder.binding.comment.setText(DataToDisplayTranslator.defaultText(deployment.getComment(), context));
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; an empty list shows no rows.
        return deployments.size();
    }

    public static class ObjectShowDeploymentsViewHolder extends RecyclerView.ViewHolder {
        private final ListitemObjectShowDeploymentsBinding binding;

        public ObjectShowDeploymentsViewHolder(ListitemObjectShowDeploymentsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
