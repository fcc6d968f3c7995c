/*
 * Screen that lists the stored record count per data type and the database file size, both fed
 * from DatabaseManagerViewModel live data. Counts go straight into a DatabaseCountAdapter. The
 * size is kept current by a FileObserver on the database file: every file event posts the file's
 * new length to the view model, and the observing lambda renders it in megabytes. Watching starts
 * in onCreate and stops in onDestroy.
 */
package com.brasara.inventa.ui.databasemanager;

import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.brasara.inventa.R;
import com.brasara.inventa.databinding.ActivityDatabaseManagerBinding;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.viewmodel.DatabaseManagerViewModel;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Activity showing a list of database data types with their count, as well as the current
 * database size and allowing to remove data of these database types.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class DatabaseManagerActivity extends Hilt_DatabaseManagerActivity {
    private DatabaseManagerViewModel viewModel;
    private DbFileObserver dbFileObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityDatabaseManagerBinding binding = ActivityDatabaseManagerBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel = new ViewModelProvider(this).get(DatabaseManagerViewModel.class);

        UiUtil.initRecyclerViewWithManager(binding.databaseManagerRecyclerView, this);
        var recyclerViewAdapter = new DatabaseCountAdapter(this, viewModel);
        binding.databaseManagerRecyclerView.setAdapter(recyclerViewAdapter);

        viewModel.getDatabaseCountData().observe(this, recyclerViewAdapter::submitList);

        String pathname = viewModel.getDatabasePath();
        // From Android Q the File constructor is used; older versions need the String constructor,
        // which is deprecated there, hence the deprecation suppression on the inner class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dbFileObserver = new DbFileObserver(new File(pathname));
        } else {
            dbFileObserver = new DbFileObserver(pathname);
        }
        dbFileObserver.startWatching();

        viewModel.getDatabaseFileSize().observe(this, bytes -> {
            // Bytes are divided by 1048576 to get megabytes; for example, 5242880 bytes give 5 in
            // the size string.
            var megaByte = bytes / 1048576f; // 1024 * 1024
            binding.totalSize.setText(getString(R.string.database_manager_size, megaByte));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Watching stops when the activity is destroyed, so file events no longer post sizes for a
        // finished screen.
        dbFileObserver.stopWatching();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the database file's current length after any watched event, without looking at the
     * event type or path.
     */
    @SuppressWarnings("deprecation") // Compatibility
    private class DbFileObserver extends FileObserver {
        private final File dbFile;

        private DbFileObserver(@NonNull String path) {
            super(path);
            this.dbFile = new File(path);
        }

        private DbFileObserver(@NonNull File file) {
            super(file);
            this.dbFile = file;
        }

        @Override
        public void onEvent(int event, @Nullable String path) {
            // postValue is used because FileObserver delivers events on a background thread, where
            // LiveData's setValue is not allowed.
            viewModel.getDatabaseFileSize().postValue(dbFile.length());
        }
    }
}
