/*
 * Base for a screen with two RecyclerView lists of different item types; for each list, subclasses
 * supply the LiveData, the adapter and the item-click listener. The constructor fixes the legend
 * layout and optional text resources. onCreateView inflates the binding, onViewCreated gives both
 * lists their layout managers and texts, and onStart builds new adapters, re-subscribes to the
 * data and replaces the touch listeners. A legend menu item opens a dialog. Because the binding is
 * cleared in onDestroyView, all view work has to happen between onCreateView and onDestroyView.
 */
package com.brasara.inventa.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import com.brasara.inventa.R;
import com.brasara.inventa.databinding.FragmentObjectBinding;
import com.brasara.inventa.ui.AdapterNotifyObserver;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.RecyclerItemClickListener;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.viewmodel.ViewType;

import java.util.List;

public abstract class UserAccountFragment<T1, T2> extends MainFragment {
    /**
     * Non-null only from onCreateView until onDestroyView; it is protected so subclasses can reach
     * the views.
     */
    protected FragmentObjectBinding binding;

    private NotifiableRecyclerViewAdapter<T1, ?> adapter1;
    private NotifiableRecyclerViewAdapter<T2, ?> adapter2;
    private LiveData<List<T1>> data1;
    private LiveData<List<T2>> data2;

    /**
     * Layout inflated as the content of the legend dialog each time the legend item is chosen.
     */
    private final int legendLayoutRes;
    /**
     * Kept between starts so the listener added in an earlier onStart can be removed before a new
     * one is added; otherwise each restart would stack another listener on the same list.
     */
    private RecyclerItemClickListener recyclerItemClickListener1 = null;
    private RecyclerItemClickListener recyclerItemClickListener2 = null;

    /**
     * Holds the open legend dialog so that choosing the item again dismisses the old dialog before
     * a new one is shown.
     */
    private AlertDialog legendDialog = null;

    /**
     * When null, the empty-list text from the layout is kept as it is.
     */
    private final @Nullable Integer objects1EmptyStringRes;
    private final @Nullable Integer objects2EmptyStringRes;
    private final @Nullable Integer dividerStringRes;

    public UserAccountFragment(int legendLayoutRes,
                               @Nullable Integer objects1EmptyStringRes,
                               @Nullable Integer objects2EmptyStringRes,
                               @Nullable Integer dividerStringRes) {
        super(R.layout.fragment_object);
        this.legendLayoutRes = legendLayoutRes;

        this.objects1EmptyStringRes = objects1EmptyStringRes;
        this.objects2EmptyStringRes = objects2EmptyStringRes;
        this.dividerStringRes = dividerStringRes;
    }

    /**
     * Called on every onStart; the returned LiveData is observed with the view lifecycle owner.
     */
    protected abstract LiveData<List<T1>> getData1();

    protected abstract LiveData<List<T2>> getData2();

    protected abstract NotifiableRecyclerViewAdapter<T1, ?> createAdapter1();

    protected abstract NotifiableRecyclerViewAdapter<T2, ?> createAdapter2();

    /**
     * Receives the adapter that the same onStart has just set on the first list.
     */
    protected abstract RecyclerItemClickListener createRecyclerItemClickListener1(NotifiableRecyclerViewAdapter<T1, ?> adapter);

    protected abstract RecyclerItemClickListener createRecyclerItemClickListener2(NotifiableRecyclerViewAdapter<T2, ?> adapter);

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_legend) {
            UiUtil.dismissDialog(legendDialog);
            // Inflated without a parent because the AlertDialog provides the container through
            // setView.
            View view = LayoutInflater.from(requireContext()).inflate(legendLayoutRes, null);

            legendDialog = new AlertDialog.Builder(requireContext())
                    .setView(view)
                    .show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds the legend item whose selection is handled in onOptionsItemSelected under
        // R.id.action_legend.
        inflater.inflate(R.menu.legend_options, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentObjectBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the binding so the destroyed view hierarchy is not kept alive; any later access to
        // binding would hit null.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Layout managers are set here once per view, before onStart assigns adapters.
        UiUtil.initRecyclerViewWithManager(binding.recyclerviewObjects1, requireContext());
        UiUtil.initRecyclerViewWithManager(binding.recyclerviewObjects2, requireContext());

        if (objects1EmptyStringRes != null) {
            binding.textviewObjects1Empty.setText(objects1EmptyStringRes);
        }

        if (objects2EmptyStringRes != null) {
            binding.textviewObjects2Empty.setText(objects2EmptyStringRes);
        }

        if (dividerStringRes != null) {
            binding.textviewDivider.setText(dividerStringRes);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fresh adapters on every start replace the ones set on the lists by an earlier start.
        adapter1 = createAdapter1();
        adapter2 = createAdapter2();

        binding.recyclerviewObjects1.setAdapter(adapter1);
        binding.recyclerviewObjects2.setAdapter(adapter2);

        // Observers from an earlier start are removed first; the subclasses return a new LiveData
        // on each call, so the observed instances are kept.
        if (data1 != null) data1.removeObservers(getViewLifecycleOwner());
        if (data2 != null) data2.removeObservers(getViewLifecycleOwner());
        data1 = getData1();
        data2 = getData2();
        // Both observers use the view lifecycle, so they stop with the view, and each one feeds
        // the adapter created in this same start.
        data1.observe(getViewLifecycleOwner(), new AdapterNotifyObserver<>(adapter1));
        data2.observe(getViewLifecycleOwner(), new AdapterNotifyObserver<>(adapter2));

        // On the first start both fields are null and nothing is removed; on later starts the
        // previous listeners are removed by reference.
        if (recyclerItemClickListener1 != null) binding.recyclerviewObjects1.removeOnItemTouchListener(recyclerItemClickListener1);
        if (recyclerItemClickListener2 != null) binding.recyclerviewObjects2.removeOnItemTouchListener(recyclerItemClickListener2);

        recyclerItemClickListener1 = createRecyclerItemClickListener1(adapter1);
        recyclerItemClickListener2 = createRecyclerItemClickListener2(adapter2);

        binding.recyclerviewObjects1.addOnItemTouchListener(recyclerItemClickListener1);
        binding.recyclerviewObjects2.addOnItemTouchListener(recyclerItemClickListener2);
    }

    @Override
    public ViewType getViewType() {
        // This screen has no ViewType of its own, so the method returns null.
        return null;
    }
}
