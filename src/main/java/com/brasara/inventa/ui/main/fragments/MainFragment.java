/*
 * Base for the main screen's fragments. It turns on the options menu and fetches the ViewModel
 * scoped to the parent activity, so all fragments share its state. On every resume it reports
 * getViewType to that ViewModel unless a subclass overrides setCurrentViewTypeOnResume to return
 * false.
 */
package com.brasara.inventa.ui.main.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brasara.inventa.viewmodel.ViewModel;
import com.brasara.inventa.viewmodel.ViewType;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public abstract class MainFragment extends Hilt_MainFragment {
    /**
     * The activity-wide ViewModel, assigned in onCreate and null before it.
     */
    protected ViewModel viewModel;

    public MainFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract ViewType getViewType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // grab the shared View Model from the parent activity
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (setCurrentViewTypeOnResume()) {
            // This runs on each resume, so returning to the fragment re-selects its view type in
            // the shared ViewModel.
            viewModel.setCurrentViewType(getViewType());
        }
    }

    /**
     * Subclasses return false here to keep their view type from being reported on resume.
     */
    protected boolean setCurrentViewTypeOnResume() {
        return true;
    }
}
