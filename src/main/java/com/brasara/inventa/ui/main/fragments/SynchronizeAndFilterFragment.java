/*
 * Adds filter and synchronize actions to a main screen's options menu. Filter opens FilterActivity
 * with the view model's current wildlife filter, then writes the returned filter back into the
 * same LiveData so its observers see the change. Synchronize starts a wildlife update reported
 * through a DownloadDataCallback. Subclasses only pass their layout resource.
 */
package com.brasara.inventa.ui.main.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brasara.inventa.R;
import com.brasara.inventa.filter.DefaultWildlifeFilter;
import com.brasara.inventa.ui.ErrorDialogHandler;
import com.brasara.inventa.ui.filter.FilterActivity;
import com.brasara.inventa.ui.main.DownloadDataCallback;
import com.brasara.inventa.ui.main.MainActivity;

public abstract class SynchronizeAndFilterFragment extends MainFragment {
    public SynchronizeAndFilterFragment(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // These entries are inflated before the base class adds its own.
        inflater.inflate(R.menu.main_synchronize_and_filter_options, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Opens FilterActivity for result with the current filter and user account id. The request
        // code must match the check in onActivityResult.
        if (item.getItemId() == R.id.action_filter) {
            MutableLiveData<DefaultWildlifeFilter> filter = viewModel.getWildlifeFilter();
            // Without a filter LiveData the item is reported as not handled, and the base class is
            // not asked.
            if (filter == null) return false;
            Intent intent = new Intent(requireContext(), FilterActivity.class);
            // The same extra key is read back from the result in onActivityResult.
            intent.putExtra("com.brasara.inventa.FILTER", filter.getValue());
            intent.putExtra("com.brasara.inventa.USER_ACCOUNT", viewModel.getUserAccountId());
            startActivityForResult(intent, MainActivity.REQUEST_CODE_FILTER);
            return true;
        } else if (item.getItemId() == R.id.action_synchronize) {
            // Requires the host activity to be a MainActivity; the cast throws ClassCastException
            // otherwise.
            viewModel.runWildlifeUpdate(new DownloadDataCallback((MainActivity) requireActivity()));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //FilterActivity result
        if (requestCode == MainActivity.REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            // A missing intent, a missing filter extra and a missing filter LiveData all lead to
            // the same error dialog; cancelled or other results skip this block.
            if (data == null) {
                ErrorDialogHandler.showDefaultErrorDialogInMain(viewModel,
                        getString(R.string.dialog_error_unable_to_set_filter), requireContext());
                return;
            }
            DefaultWildlifeFilter filter = data.getParcelableExtra("com.brasara.inventa.FILTER");
            if (filter == null) {
                ErrorDialogHandler.showDefaultErrorDialogInMain(viewModel,
                        getString(R.string.dialog_error_unable_to_set_filter), requireContext());
                return;
            }
            MutableLiveData<DefaultWildlifeFilter> filterMutableLiveData = viewModel.getWildlifeFilter();
            if (filterMutableLiveData != null) {
                // setValue notifies the filter's observers; onActivityResult runs on the main
                // thread, which setValue requires.
                filterMutableLiveData.setValue(filter);
            } else {
                ErrorDialogHandler.showDefaultErrorDialogInMain(viewModel,
                        getString(R.string.dialog_error_unable_to_set_filter), requireContext());
            }
        }
        // Reached for every result except the two early returns above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
