/*
 * Shows deployments in two lists, current ones first and inactive ones below a divider. Each time
 * the shared view model emits its full deployment list, DeploymentsObserver splits it by date and
 * writes the two halves into DeploymentViewModel. Those halves feed the two adapters through
 * getData1 and getData2, and they also drive the visibility observers registered in onViewCreated.
 * deploymentViewModel is created in onCreate, so it must exist before onViewCreated and onStart
 * read it.
 */
package com.brasara.inventa.ui.main.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;
import com.brasara.inventa.ui.main.CreateDeploymentListener;
import com.brasara.inventa.ui.main.DeploymentClickListener;
import com.brasara.inventa.ui.main.MainActivity;
import com.brasara.inventa.ui.main.ObjectsObserverToControlVisibility;
import com.brasara.inventa.ui.main.RecyclerItemClickListener;
import com.brasara.inventa.ui.main.adapters.DeploymentAdapter;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.viewmodel.DeploymentViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Hilt injects this fragment through Hilt_DeploymentFragment, which extends the
 * UserAccountFragment named in the annotation.
 */
@AndroidEntryPoint(UserAccountFragment.class)
public class DeploymentFragment extends Hilt_DeploymentFragment<DeploymentWithDetails, DeploymentWithDetails> {
    /**
     * Fragment-scoped holder of the split active and inactive lists. It is assigned in onCreate
     * and is null before that.
     */
    private DeploymentViewModel deploymentViewModel;

    /**
     * Passes the legend layout, the text for an empty first list, no resource for the third slot
     * and the heading for the second list. The second list's empty text is hidden anyway in
     * onViewCreated.
     */
    public DeploymentFragment() {
        super(
            R.layout.dialog_legend_deployment,
            R.string.no_current_deployments_available,
            null,
            R.string.inactive_deployments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Use the ViewModelProvider to associate the ViewModel with this fragment
        deploymentViewModel = new ViewModelProvider(this).get(DeploymentViewModel.class);
    }

    @Override
    protected DeploymentAdapter createAdapter1() {
        return new DeploymentAdapter(requireContext());
    }

    @Override
    protected DeploymentAdapter createAdapter2() {
        return new DeploymentAdapter(requireContext());
    }

    @Override
    protected RecyclerItemClickListener createRecyclerItemClickListener1(NotifiableRecyclerViewAdapter<DeploymentWithDetails, ?> adapter1) {
        // The click listener wraps the same adapter as its list, so a tapped position resolves
        // against that list's items.
        return new RecyclerItemClickListener(requireContext(), new DeploymentClickListener(adapter1, requireContext()));
    }

    @Override
    protected RecyclerItemClickListener createRecyclerItemClickListener2(NotifiableRecyclerViewAdapter<DeploymentWithDetails, ?> adapter2) {
        // Same as the first list, but bound to adapter2 so taps look up inactive deployments.
        return new RecyclerItemClickListener(requireContext(), new DeploymentClickListener(adapter2, requireContext()));
    }

    @Override
    protected LiveData<List<DeploymentWithDetails>> getData1() {
        // Returns the filtered active half written by DeploymentsObserver, not the raw query
        // result.
        return deploymentViewModel.activeDeployments;
    }

    @Override
    protected LiveData<List<DeploymentWithDetails>> getData2() {
        return deploymentViewModel.inactiveDeployments;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // the second list has no create button and no empty text
        binding.createObject2.setVisibility(View.GONE);
        binding.textviewObjects2Empty.setVisibility(View.GONE);

        // For the first list, ObjectsObserverToControlVisibility switches between the empty text
        // and the recycler view.
        deploymentViewModel.activeDeployments.observe(getViewLifecycleOwner(), new ObjectsObserverToControlVisibility(binding.textviewObjects1Empty, binding.recyclerviewObjects1));
        // The second list has no empty text, so an empty or null inactive list hides both its
        // recycler view and the divider. For example, when every deployment is current, the
        // divider disappears.
        deploymentViewModel.inactiveDeployments.observe(getViewLifecycleOwner(), deployments -> {
            if (deployments != null && !deployments.isEmpty()) {
                binding.recyclerviewObjects2.setVisibility(View.VISIBLE);
                binding.layoutDivider.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerviewObjects2.setVisibility(View.GONE);
                binding.layoutDivider.setVisibility(View.GONE);
            }
        });

        // This is the single entry point that fills both lists: each emission replaces them
        // completely. Because the observer is tied to the view lifecycle, it stops when the view
        // is destroyed.
        viewModel.getDeploymentsWithDetails().observe(getViewLifecycleOwner(), new DeploymentsObserver());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The click listener is attached on every start. It receives both view models and this
        // fragment.
        binding.createObject1.setOnClickListener(new CreateDeploymentListener((MainActivity) requireActivity(), deploymentViewModel, viewModel, this));
    }

    private class DeploymentsObserver implements Observer<List<DeploymentWithDetails>> {
        @Override
        public void onChanged(List<DeploymentWithDetails> deployments) {
            List<DeploymentWithDetails> activeDeployments = new ArrayList<>();
            List<DeploymentWithDetails> inactiveDeployments = new ArrayList<>();

            // Today is taken in UTC and recomputed on each emission. The split does not change
            // when the date rolls over until new data arrives.
            LocalDate today = ZonedDateTime.now(ZoneOffset.UTC).toLocalDate();
            for (DeploymentWithDetails deployment : deployments) {
                // isBefore and isAfter are strict. A deployment ending yesterday or starting
                // tomorrow is inactive. One ending today, starting today, or with no end date and
                // a past start is active.
                if ((deployment.endDate != null && deployment.endDate.isBefore(today)) || deployment.startDate.isAfter(today)) {
                    inactiveDeployments.add(deployment);
                } else {
                    activeDeployments.add(deployment);
                }
            }

            // setValue runs on the main thread and immediately triggers the adapters and the
            // visibility observers for both lists.
            deploymentViewModel.activeDeployments.setValue(activeDeployments);
            deploymentViewModel.inactiveDeployments.setValue(inactiveDeployments);
        }
    }
}
