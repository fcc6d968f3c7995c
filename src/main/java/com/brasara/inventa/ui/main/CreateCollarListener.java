/*
 * Click handler that starts collar registration from a file: if read access to external storage is
 * already granted, the collar fragment opens its file chooser; otherwise the fragment requests
 * that permission, with request code 1.
 */
package com.brasara.inventa.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brasara.inventa.ui.main.fragments.CollarFragment;

public class CreateCollarListener implements View.OnClickListener {

    private final CollarFragment collarFragment;

    public CreateCollarListener(CollarFragment collarFragment) {
        this.collarFragment = collarFragment;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(collarFragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            collarFragment.chooseFileForCollarRegistration();

        } else {
            // request for permission
            collarFragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
}
