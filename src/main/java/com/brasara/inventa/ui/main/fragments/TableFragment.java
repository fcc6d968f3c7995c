/*
 * Base for screens that show one paged table. Subclasses supply the data, the adapter, the row tap
 * handling and the details text, and this class wires them to the list. onViewCreated creates the
 * adapter, attaches the tap listener and observes the data. onResume, which always follows,
 * re-reads the time and coordinate settings and re-observes the synchronization timestamps of the
 * current view type. The binding is null outside the view's lifetime, so none of these methods may
 * run then.
 */
package com.brasara.inventa.ui.main.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.ObjectNameWithLastTimestamp;
import com.brasara.inventa.databinding.FragmentMainRecyclerviewBinding;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.AdapterNotifyObserver;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.ObjectsObserverToControlVisibility;
import com.brasara.inventa.ui.main.OnLastUpdateTimestampClickListener;
import com.brasara.inventa.ui.main.RecyclerItemClickListener;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;

import java.time.Instant;
import java.util.List;

/**
 * Base for the paged tables: one list with an empty text, a legend, a details dialog per row and,
 * for wildlife data, the time of the last synchronization, which opens the per-object timestamps.
 */
public abstract class TableFragment<WT extends MainTableAdapter.MainTableWildlifeContent,
        T extends MainTableAdapter.MainTableContent<WT>,
        VH extends MainTableAdapter.MainTableViewHolder<WT, T>> extends SynchronizeAndFilterFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView; subclasses may use it only while the view
     * exists.
     */
    protected FragmentMainRecyclerviewBinding binding;
    protected AlertDialog detailsDialog = null;

    /**
     * Created in onViewCreated; onResume and the legend item rely on it being set.
     */
    private MainTableAdapter<WT, T, VH> adapter;
    /**
     * Kept so that opening the legend again first dismisses the earlier one.
     */
    private AlertDialog legendDialog = null;
    /**
     * Holds the latest timestamps and the UTC setting for the dialog it opens on a tap; onResume
     * refreshes both.
     */
    private OnLastUpdateTimestampClickListener onLastUpdateTimestampClickListener;
    /**
     * Kept so a later onResume detaches the observer from the timestamps of an earlier view type.
     */
    private LiveData<List<ObjectNameWithLastTimestamp>> lastTimestamps;

    public TableFragment() {
        super(R.layout.fragment_main_recyclerview);
    }

    /**
     * Called once per view; the returned LiveData is observed twice in onViewCreated.
     */
    protected abstract LiveData<PagedList<T>> getData();

    protected abstract MainTableAdapter<WT, T, VH> createAndGetAdapter();

    /**
     * Runs only for rows whose data has loaded.
     */
    protected abstract void handleOnClick(T data);

    protected abstract String getDetailsString(T data, boolean utc, boolean utm);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the destroyed views while the fragment itself may live on.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtil.initRecyclerViewWithManagerAndDivider(binding.recyclerviewMain, requireContext());
        adapter = createAndGetAdapter();
        // Rows can bind before onResume, and the adapter cannot bind a row without the time setting.
        adapter.setUseUtc(getPreferences().getBoolean(getString(R.string.user_preference_use_utc), true));
        binding.recyclerviewMain.setAdapter(adapter);
        // The position comes from the touched row; returning false reports that no row was
        // handled.
        binding.recyclerviewMain.addOnItemTouchListener(new RecyclerItemClickListener(requireContext(), position -> {
            // Null while no list has been submitted yet. The size check below also rejects a
            // position past the end, e.g. position 50 in a 50-row list.
            PagedList<T> list = adapter.getCurrentList();
            // A row still loading has no data yet, so nothing opens.
            T data = list == null || list.size() <= position ? null : list.get(position);
            if (data == null) {
                return false;
            }
            handleOnClick(data);
            return true;
        }));

        LiveData<PagedList<T>> data = getData();
        // Both observers follow the view's lifecycle: one hands each list to the adapter, and the
        // other switches between the list and the no-data text.
        data.observe(getViewLifecycleOwner(), new AdapterNotifyObserver<>(adapter));
        data.observe(getViewLifecycleOwner(), new ObjectsObserverToControlVisibility(binding.fragmentMainRecyclerviewNoData, binding.recyclerviewMain));

        // Starts with the setting in effect at view creation; onResume keeps it current.
        onLastUpdateTimestampClickListener = new OnLastUpdateTimestampClickListener(requireContext(), getPreferences().getBoolean(getString(R.string.user_preference_use_utc), true));
        binding.fragmentMainRecyclerviewTimestamp.setOnClickListener(onLastUpdateTimestampClickListener);
        // Tables without a view type have no synchronization timestamps.
        binding.fragmentMainRecyclerviewTimestamp.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // super sets the current view type, which the timestamps below are read for.
        super.onResume();

        SharedPreferences preferences = getPreferences();
        boolean utc = preferences.getBoolean(getString(R.string.user_preference_use_utc), true);
        // Both are set on every resume, since the settings may have changed meanwhile; the adapter
        // rebinds only on a real change.
        adapter.setUseUtc(utc);
        adapter.setUseUtm(preferences.getBoolean(getString(R.string.user_preference_use_utm), false));
        onLastUpdateTimestampClickListener.setUseUtc(utc);

        // The view lifecycle owner stays the same across resumes. Without this, each resume would
        // add another observer, and an older view type's timestamps could overwrite the text.
        if (lastTimestamps != null) {
            lastTimestamps.removeObservers(getViewLifecycleOwner());
        }
        // Fetched anew on each resume for the view type now in effect.
        lastTimestamps = viewModel.getLastTimestamps();
        // Decided once per resume and captured by the observer; with no view type, the timestamp
        // stays hidden.
        boolean showTimestamp = getViewType() != null && preferences.getBoolean(getString(R.string.user_preference_show_last_update_timestamp), true);
        lastTimestamps.observe(getViewLifecycleOwner(), timestamps -> {
            onLastUpdateTimestampClickListener.setData(timestamps, getViewType());
            // The oldest timestamp is shown: all objects are synchronized at least up to then.
            Instant oldest = null;
            if (timestamps != null) {
                for (ObjectNameWithLastTimestamp timestamp : timestamps) {
                    // Null timestamps are skipped; e.g. 10:00, null and 09:30 give 09:30. When all
                    // are null or the list is empty, null is passed to the formatter.
                    if (timestamp.timestamp != null && (oldest == null || timestamp.timestamp.isBefore(oldest))) {
                        oldest = timestamp.timestamp;
                    }
                }
            }
            binding.fragmentMainRecyclerviewTimestamp.setText(getString(R.string.last_synchronization, DataToDisplayTranslator.datetime(oldest, requireContext(), utc)));
            // An empty list still shows the line; only a null list hides it.
            binding.fragmentMainRecyclerviewTimestamp.setVisibility(showTimestamp && timestamps != null ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.legend_options, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_legend) {
            // Keeps only one legend open at a time.
            UiUtil.dismissDialog(legendDialog);
            // The adapter names its legend layout, so each table shows its own. It is inflated
            // without a parent because the dialog hosts it.
            View view = LayoutInflater.from(requireContext()).inflate(adapter.getLegendResource(), null);
            legendDialog = new AlertDialog.Builder(requireContext())
                    .setView(view)
                    .show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares the row as plain text. The flag handed to toShareString is the UTM setting, which is
     * what the share texts switch on; their times are always given in UTC.
     */
    protected void share(T data) {
        boolean utm = getPreferences().getBoolean(getString(R.string.user_preference_use_utm), false);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, data.toShareString(requireContext(), utm));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }

    public void scrollRecyclerViewToTop() {
        // Jumps without animation and needs the view to exist.
        binding.recyclerviewMain.scrollToPosition(0);
    }

    private SharedPreferences getPreferences() {
        // Reads per-account preferences, so viewModel must already be set up.
        return Settings.getPreferences(requireContext(), viewModel.getUserAccountId());
    }
}
