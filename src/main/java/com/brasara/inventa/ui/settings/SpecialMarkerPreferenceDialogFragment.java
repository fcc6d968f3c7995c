/*
 * Edits one of two special map marker settings, newest or oldest, chosen by the key argument.
 * onBindDialogView loads the saved settings through an activity-scoped view model and copies the
 * matching color and icon type into its two LiveData fields. Observers redraw the color label, the
 * color button and a tinted marker preview whenever either field changes. The spinner and the
 * color picker write back into the same fields, and onDialogClosed passes the edits to the view
 * model only on a positive result.
 */
package com.brasara.inventa.ui.settings;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.ui.IconGenerator;
import com.rarepebble.colorpicker.ColorPickerView;
import com.brasara.inventa.R;
import com.brasara.inventa.viewmodel.SpecialMarkerPreferenceViewModel;

import androidx.preference.PreferenceDialogFragmentCompat;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(PreferenceDialogFragmentCompat.class)
public class SpecialMarkerPreferenceDialogFragment extends Hilt_SpecialMarkerPreferenceDialogFragment implements AdapterView.OnItemSelectedListener {

    private Spinner type;
    private TextView colorLabel;
    private Button color;
    private ImageView result;

    private SpecialMarkerPreferenceViewModel viewModel;

    private IconGenerator iconGenerator;

    /**
     * The key must be one of the two marker preference keys, or onBindDialogView leaves the screen
     * instead of building the dialog.
     */
    public static SpecialMarkerPreferenceDialogFragment newInstance(String key) {
        SpecialMarkerPreferenceDialogFragment fragment = new SpecialMarkerPreferenceDialogFragment();
        Bundle args = new Bundle(1);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        type = view.findViewById(R.id.special_marker_preference_type);
        colorLabel = view.findViewById(R.id.special_marker_preference_color_label);
        color = view.findViewById(R.id.special_marker_preference_color);
        result = view.findViewById(R.id.special_marker_preference_result);

        if (getArguments() == null
                || getArguments().getString("key") == null
                || !(getString(R.string.preference_newest_marker).equals(getArguments().getString("key"))
                || getString(R.string.preference_oldest_marker).equals(getArguments().getString("key")))
        ) {
            requireActivity().onBackPressed();
            return;
        }

        // The view model is scoped to the activity rather than this dialog, so its color and type
        // LiveData belong to the activity.
        viewModel = new ViewModelProvider(requireActivity()).get(SpecialMarkerPreferenceViewModel.class);

        // The first lambda runs with the loaded settings; the second, on failure, shows an
        // indefinite snackbar on the settings layout and closes the dialog.
        viewModel.getUserPreferences(currentSettings -> {
            // initialize SpecialMarkerType spinner
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), R.array.special_marker_preference_types, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Spinner positions double as icon type codes, so the order of the array must match
            // the 0 to 3 cases in getBitmap.
            type.setAdapter(adapter);

            if (getString(R.string.preference_newest_marker).equals(getArguments().getString("key"))) {
                viewModel.color.setValue(currentSettings.newestMarkerColor);
                viewModel.type.setValue(currentSettings.newestMarkerIcon);
            }
            else if (getString(R.string.preference_oldest_marker).equals(getArguments().getString("key"))) {
                viewModel.color.setValue(currentSettings.oldestMarkerColor);
                viewModel.type.setValue(currentSettings.oldestMarkerIcon);
            }
            type.setSelection(viewModel.type.getValue());
            // Stored colors may lack the leading hash, so it is added before Color.parseColor,
            // which needs the #RRGGBB form.
            viewModel.color.observe(this, s -> {
                colorLabel.setText(getString(R.string.special_marker_preference_color, addHashtagToColorStringIfNecessary(s)));
                color.setBackgroundColor(Color.parseColor(addHashtagToColorStringIfNecessary(s)));
            });

            iconGenerator = new IconGenerator(requireContext());
            int size = (int) getResources().getDimension(R.dimen.special_marker_size);
            ImageView iconImageView = new ImageView(requireContext());
            iconImageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            // With no background the generated icon holds only the marker drawable, sized by
            // special_marker_size, so the tint in getBitmap covers just the shape.
            iconGenerator.setBackground(null);
            iconGenerator.setContentView(iconImageView);

            // One observer serves both fields and rebuilds the preview from the current values of
            // both, whichever one changed.
            Observer<Object> observer = s -> {
                Bitmap bitmap = getBitmap(iconGenerator, iconImageView, viewModel.type.getValue(), Color.parseColor(
                        addHashtagToColorStringIfNecessary(viewModel.color.getValue())));

                result.setImageBitmap(bitmap);
            };
            viewModel.color.observe(this, observer);
            viewModel.type.observe(this, observer);
            // Setting the color to itself notifies the color observers, so the label, button and
            // preview are drawn from the loaded settings right away.
            viewModel.color.setValue(viewModel.color.getValue());

            type.setOnItemSelectedListener(this);

            color.setOnClickListener((v) -> {
                int initialValue = Color.parseColor(addHashtagToColorStringIfNecessary(viewModel.color.getValue()));
                ColorPickerView colorPickerView = new ColorPickerView(requireActivity());
                colorPickerView.setColor(initialValue);
                colorPickerView.showAlpha(false);
                new AlertDialog.Builder(requireActivity())
                        .setView(colorPickerView)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            // Alpha is dropped and six hex digits are kept without a hash, e.g.
                            // 0xFF00FF80 becomes 00FF80. Cancelling leaves the color unchanged.
                            String hex = String.format("%06X", (0xFFFFFF & colorPickerView.getColor()));
                            viewModel.color.setValue(hex);
                        })
                        .show();
            });
        }, () -> {
            Snackbar snackbar = Snackbar.make(requireActivity().findViewById(R.id.layout_settings),
                    R.string.error_loading_marker_settings, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.dismiss, (v) -> snackbar.dismiss());
            snackbar.show();
            dismiss();
        });
    }

    /**
     * Picks the drawable for the type code, with unknown codes falling back to the bordered
     * square, and renders it through the IconGenerator, whose content view must be iconImageView.
     * It then replaces the RGB of every pixel with colorInt and keeps the alpha. For example, a
     * pixel of alpha 128 tinted pure red becomes argb(128, 255, 0, 0), so the shape and soft edges
     * survive in one color.
     */
    public static Bitmap getBitmap(IconGenerator iconGenerator, ImageView iconImageView, short type, int colorInt) {
        int iconId;
        switch (type) {
            case 0: iconId = R.drawable.map_marker_square; break; // SQUARE
            case 1: iconId = R.drawable.map_marker_square_border; break; // SQUARE BORDER
            case 2: iconId = R.drawable.map_marker_circle; break; // CIRCLE
            case 3: iconId = R.drawable.map_marker_circle_border; break; // CIRCLE BORDER
            default: iconId = R.drawable.map_marker_square_border;
        }

        iconImageView.setImageResource(iconId); // atnaujinam ikona
        Bitmap bitmap = iconGenerator.makeIcon(); // generuoja bitmap

        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                bitmap.setPixel(x, y, Color.argb(Color.alpha(bitmap.getPixel(x, y)), Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt)));
            }
        }

        return bitmap;
    }

    /**
     * A hash is added only when missing: 00FF80 becomes #00FF80, while #00FF80 is returned
     * unchanged.
     */
    public static String addHashtagToColorStringIfNecessary(String text) {
        if (!(text.startsWith("#"))) {
            text = "#" + text;
        }
        return text;
    }

    /**
     * Nothing is saved unless the positive button closed the dialog. The boolean is true for the
     * oldest marker and false for the newest. Results go to drawSpecialMarkers or
     * specialMarkerApplyFailed, so the host must be a SettingsActivity.
     */
    @Override
    public void onDialogClosed(boolean positiveResult) {
        Activity activity = requireActivity();
        if (positiveResult) {
            viewModel.apply(getString(R.string.preference_oldest_marker).equals(getArguments().getString("key")),
                    (settings) -> ((SettingsActivity) activity).drawSpecialMarkers(),
                    ((SettingsActivity) activity)::specialMarkerApplyFailed
            );
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position becomes the icon type code, which the shared observer turns into a new
        // preview.
        viewModel.type.setValue((short) position);
    }
    /**
     * The type keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

}
