/*
 * Reuses DeploymentAdapter and its DeploymentViewHolder, changing only the row layout to
 * listitem_deployment_with_dates; binding and diffing come from the parent class.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;

public class OverlappingDeploymentAdapter extends DeploymentAdapter {
    public OverlappingDeploymentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DeploymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_deployment_with_dates, parent, false);
        return new DeploymentViewHolder(listItem);
    }
}
