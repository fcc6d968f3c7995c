package com.brasara.inventa.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.rarepebble.colorpicker.ColorPickerView;
import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.CollarWithDetails;
import com.brasara.inventa.databinding.DialogCreateAnimalBinding;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.adapters.CreateAnimalCollarAdapter;
import com.brasara.inventa.util.AfterTextChangedWatcher;
import com.brasara.inventa.util.ColorUtil;
import com.brasara.inventa.viewmodel.AnimalViewModel;
import com.brasara.inventa.viewmodel.ViewModel;

import de.brasara.useraccount.httpapi.type.AnimalSex;
import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listener that initiates the creation of an animal by opening the dialog for the animal creation.
 *
 * <p>It holds the logic to control the display of the create animal dialog and its inputs. </p>
 */
public class CreateAnimalListener implements View.OnClickListener {
    /**
     * Guards against a second click starting another dialog build while the collars are still
     * being fetched; cleared only at the end of the fetch callback.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final Context context;
    private final AnimalViewModel animalViewModel;
    private final LifecycleOwner lifecycleOwner;
    private final MainActivity activity;
    private final ViewModel viewModel;

    /**
     * Static, so all instances share one dialog slot and a click on any listener dismisses
     * whatever dialog another instance left open.
     */
    private static AlertDialog createAnimalDialog;

    /**
     * Constructs an instance.
     *
     * @param context        the context in which to open the dialog window
     * @param animalViewModel viewmodel that tracks the user input into the animal creation dialog form
     * @param lifecycleOwner owner of the lifecycle in which to open the dialog
     * @param activity       the {@link MainActivity}
     * @param viewModel      viewmodel to perform operations
     */
    public CreateAnimalListener(Context context,
                                AnimalViewModel animalViewModel,
                                LifecycleOwner lifecycleOwner,
                                MainActivity activity,
                                ViewModel viewModel) {
        this.context = context;
        this.animalViewModel = animalViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // Dismissing runs before the running check, so even a click that is then ignored closes
        // the previous dialog and fires its dismiss cleanup.
        UiUtil.dismissDialog(createAnimalDialog);

        // getAndSet returns the old value, so only the first click sets the flag and continues;
        // later clicks return until running is reset.
        if (running.getAndSet(true)) { return; }
        viewModel.getCollarsWithDetails((collarsWithDetails) -> {
            //must inflate here, as its elements might be referenced by listeners of other buttons
            DialogCreateAnimalBinding binding = DialogCreateAnimalBinding.inflate(LayoutInflater.from(context), null, false);

            //listen to changes in text and forward them to the viewmodel
            binding.name.addTextChangedListener(new AfterTextChangedWatcher((appText) -> animalViewModel.nameChanged(appText.toString())));
            //nothing to be done here with description, as the viewmodel is not tracking anything on it

            //animal must have a color, so randomly set one
            Random rd = new Random();
            // Each channel is 0 to 255 inclusive, so any opaque color can come out, and each
            // opening of the dialog starts with a new one.
            animalViewModel.setAnimalCreationColor(Color.rgb(rd.nextInt(256), rd.nextInt(256), rd.nextInt(256)));
            //color code view is updated according to the value
            Observer<Integer> colorObserver = (colorInt) -> {
                binding.colorValue.setTextColor(colorInt);
                // The mask drops the alpha byte, so only six hex digits show, e.g. 0xFF12AB34
                // displays as "#12AB34".
                binding.colorValue.setText(String.format ("#%06X", (0xFFFFFF & colorInt)));
            };
            // Registered before the dialog exists; LiveData delivers the current value when the
            // owner is active, so the random color shows at once.
            animalViewModel.getAnimalCreationColor().observe(lifecycleOwner, colorObserver);
            //opens a dialog to select a color in
            ColorClickListener colorClickListener = new ColorClickListener();
            //allows both to open the dialog
            binding.color.setOnClickListener(colorClickListener);
            binding.colorValue.setOnClickListener(colorClickListener);

            //radio group with all gender options
            for(AnimalSex gender : AnimalSex.values()) {
                RadioButton radioButton = new RadioButton(context);
                //generated id required for the group to know which is which
                radioButton.setId(View.generateViewId());
                // The tag each radio button shows comes straight from the enum's getName().
                radioButton.setText(gender.getName());

                //callback for when any value checked
                radioButton.setOnCheckedChangeListener((button, wasChecked) -> {
                    if (wasChecked) {
                        //not null
                        animalViewModel.sexChanged(gender);
                    }
                });
                binding.genderGroup.addView(radioButton);
                //start with 'unknown' gender selected
                if(gender == AnimalSex.UNKNOWN) {
                    // Checking UNKNOWN fires its change listener, so the view model's sex is set
                    // without any user action.
                    binding.genderGroup.check(radioButton.getId());
                }
            }

            Observer<Boolean> nameErrorObserver = (errorActive) -> {
                if(errorActive) {
                    binding.name.setError(context.getString(R.string.enter_name));
                } else {
                    binding.name.setError(null);
                }
            };
            // This observer and the others are removed in the dismiss listener; without that they
            // would live as long as the lifecycle owner and keep references to old bindings.
            animalViewModel.getAnimalCreationNameError().observe(lifecycleOwner, nameErrorObserver);

            //show the "no gender selected" textview accordingly
            Observer<Boolean> sexErrorObserver = (errorActive) -> {
                if(errorActive) {
                    binding.noGenderTextview.setVisibility(View.VISIBLE);
                } else {
                    binding.noGenderTextview.setVisibility(View.GONE);
                }
            };
            animalViewModel.getAnimalCreationSexError().observe(lifecycleOwner, sexErrorObserver);

            //the collar dropdown is only enabled if the animal is to be connected with a collar
            Observer<Boolean> connectEnableObserver = binding.collars::setEnabled;
            animalViewModel.getAnimalCreationConnect().observe(lifecycleOwner, connectEnableObserver);
            binding.connectWithCollar.setOnCheckedChangeListener((toggle, newState) -> {
                animalViewModel.connectChanged(newState);
            });
            // Forcing unchecked pushes false to connectChanged, which also disables the collar
            // dropdown through the connect observer.
            binding.connectWithCollar.setChecked(false);

            //adapter for the dropdown
            binding.collars.setAdapter(new CreateAnimalCollarAdapter(context, collarsWithDetails));
            //to update our new value
            binding.collars.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    //note that in the case of the connectToCollar option, this can be a collar that is already in use
                    CollarWithDetails collarWithDetails = (CollarWithDetails) binding.collars.getItemAtPosition(position);
                    // The adapter's item at the given position is cast straight to
                    // CollarWithDetails, so the adapter must hold only those.
                    animalViewModel.connectionChanged(collarWithDetails);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // A null connection means no collar is chosen, which the connect error state
                    // relies on.
                    animalViewModel.connectionChanged(null);
                }
            });

            //connectToCollar is true, and no collar is selected
            Observer<Boolean> connectErrorObserver = (anError) -> {
                // INVISIBLE rather than GONE keeps the error's space reserved so the layout does
                // not shift as it toggles.
                binding.connectWithCollarError.setVisibility(anError ? View.VISIBLE : View.INVISIBLE);
            };
            animalViewModel.getAnimalCreationConnectError().observe(lifecycleOwner, connectErrorObserver);

            // Both buttons get null listeners here; the positive one gets its own click listener
            // below so a press does not close the dialog by default.
            createAnimalDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.create_animal_title)
                    .setView(binding.getRoot())
                    //for now, just close if the user presses cancel
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, null)
                    .show();

            //Add the listener after the dialog is shown so it does not close the dialog
            Button button = createAnimalDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            //one observer for all error states, the ok button is only enabled if none of them is active
            Observer<Boolean> inputErrorsObserver = (anError) -> {
                Boolean sex = animalViewModel.getAnimalCreationSexError().getValue();
                Boolean name = animalViewModel.getAnimalCreationNameError().getValue();
                Boolean connect = animalViewModel.getAnimalCreationConnectError().getValue();
                // Any error state not yet set counts as a failure and keeps OK disabled; it is
                // enabled only when all three are known to be false.
                button.setEnabled(!(sex==null || name==null || connect==null) && !sex && !name && !connect);
            };
            // Observed three times so the button state is recomputed whenever any one of the
            // errors changes, reading all three each time.
            animalViewModel.getAnimalCreationSexError().observe(lifecycleOwner, inputErrorsObserver);
            animalViewModel.getAnimalCreationNameError().observe(lifecycleOwner, inputErrorsObserver);
            animalViewModel.getAnimalCreationConnectError().observe(lifecycleOwner, inputErrorsObserver);
            //dialog action when pressing ok
            button.setOnClickListener(new ActionListener(binding));
            //or pressing enter on description
            binding.description.setOnEditorActionListener((textView, action, keyEvent) -> {
                // Enter only submits when OK is enabled, so the keyboard cannot skip the
                // validation the button enforces.
                if (action == EditorInfo.IME_ACTION_DONE && button.isEnabled()) {
                    button.callOnClick();
                    return true;
                }
                return false;
            });
            //clean up
            createAnimalDialog.setOnDismissListener((dialog) -> {
                animalViewModel.getAnimalCreationSexError().removeObserver(inputErrorsObserver);
                animalViewModel.getAnimalCreationNameError().removeObserver(inputErrorsObserver);
                animalViewModel.getAnimalCreationConnectError().removeObserver(inputErrorsObserver);
                //observer that makes the single field alert visible or invisible
                animalViewModel.getAnimalCreationSexError().removeObserver(sexErrorObserver);
                //observer that sets the error on the name field
                animalViewModel.getAnimalCreationNameError().removeObserver(nameErrorObserver);
                animalViewModel.getAnimalCreationColor().removeObserver(colorObserver);
                //observer that makes the "missing collar" alert visible or invisible
                animalViewModel.getAnimalCreationConnectError().removeObserver(connectErrorObserver);
                //observer that enables or disables the collar dropdown
                animalViewModel.getAnimalCreationConnect().removeObserver(connectEnableObserver);

                //reset all the values for a fresh restart of the dialog
                animalViewModel.resetAnimalCreationSex();
                // Reset after the observers are removed, so the reset values do not touch this
                // dialog's views.
                animalViewModel.resetAnimalCreationName();
                animalViewModel.resetAnimalCreationColor();
                animalViewModel.resetConnect();
                animalViewModel.resetConnection();
            });
            // Reset only after the dialog and listeners are in place, so a click during the fetch
            // is ignored instead of building a second dialog.
            running.set(false);
        });
    }

    /**
     * Class to handle the color change of the animal on the GUI upon clicking the icon or the hex-representation of the color.
     */
    private class ColorClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //dont do anything if we have no color to represent
            Integer color = animalViewModel.getAnimalCreationColor().getValue();
            // A null color means nothing is set yet, so the picker stays closed.
            if(color == null) { return; }

            ColorPickerView colorPickerView = new ColorPickerView(activity);
            colorPickerView.setColor(color);
            // Alpha is hidden because only the RGB part is displayed and stored.
            colorPickerView.showAlpha(false);

            new AlertDialog.Builder(activity)
                    .setView(colorPickerView)
                    .setNegativeButton(R.string.cancel, (actionDialog, which) -> actionDialog.dismiss())
                    .setPositiveButton(R.string.ok, (actionDialog, which) ->
                            animalViewModel.setAnimalCreationColor(colorPickerView.getColor()))
                    .show();
        }
    }

    /**
     * Listener for when the "ok" button is clicked in the animal creation module.
     *
     * <p>It closes the dialog and initiates the creation of the animal using the entered information.</p>
     */
    private class ActionListener implements View.OnClickListener {

        private final DialogCreateAnimalBinding binding;

        private ActionListener(DialogCreateAnimalBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {
            /*at this point all checks completed
              name was set, description may not or be free text
              we dont have to check if this was checked as some gender may always be selected before ok is available
              connection to collar may be null, if no collar
             */
            AnimalExtendedDto animalExtendedDto = new AnimalExtendedDto();
            animalExtendedDto.setName(binding.name.getText().toString());
            // Only a fallback; onClick always sets a random color before the dialog shows.
            if(animalViewModel.getAnimalCreationColor().getValue() == null) {
                //choose random color
                animalExtendedDto.setColorRgbCode(ColorUtil.createRandomRGBCode());
            } else {
                //set chosen color
                animalExtendedDto.setColorRgbCode(ColorUtil.formatColorIntegerToRGBCode(animalViewModel.getAnimalCreationColor().getValue()));
            }
            animalExtendedDto.setDescription(binding.description.getText().toString());
            animalExtendedDto.setAnimalSex(animalViewModel.getAnimalSex());

            // Hide rather than dismiss, so the dismiss cleanup and resets do not run yet and the
            // result callback can still use the dialog.
            createAnimalDialog.hide();
            viewModel.createAnimal(
                    animalExtendedDto,
                    animalViewModel.getAnimalCreationConnect().getValue(),
                    animalViewModel.getAnimalCreationConnection().getValue(),
                    new ResultCallbackWithDialog(activity, R.string.create_animal_success, R.string.create_animal_error, createAnimalDialog),
                    (ignore) -> {
                        // On a deployment failure the dialog is dismissed, which runs the cleanup,
                        // and a snackbar stays up until the user dismisses it.
                        createAnimalDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.drawer_layout_main), R.string.create_animal_deployment_error, Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(R.string.dismiss, v1 -> snackbar.dismiss());
                        snackbar.show();
                    });
        }
    }
}
