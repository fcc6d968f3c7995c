package com.brasara.inventa.ui.main;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.repository.CreateDevicesCallback;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.adapters.CreateCollarAdapter;
import com.brasara.inventa.util.Callback;
import com.brasara.inventa.util.Triple;
import com.brasara.inventa.viewmodel.ViewModel;

import de.brasara.useraccount.httpapi.dto.DeploymentDto;
import de.brasara.useraccount.httpapi.dto.ShareableDto;
import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;
import de.brasara.wildlife.inventa.dto.web.CollarExtendedDto;
import de.brasara.wildlife.inventa.dto.web.LongRangeDeviceDto;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link CreateDevicesCallback} that opens a dialog which reports the result of the collar file import.
 *
 * @param <REGISTER_DTO> the device that is parsed from file and used to register the actual device in the server from.
 * @param <WEB_DTO> the dto registered in the server
 */
public class CreateDevicesCallbackImpl<REGISTER_DTO extends ShareableDto, WEB_DTO extends LongRangeDeviceDto> implements CreateDevicesCallback<REGISTER_DTO, WEB_DTO> {

    /**
     * One slot per URI, in URI order; a slot holds the registered collar for that file, or null.
     */
    private final List<WEB_DTO> collarsRegisteredOrNull = new ArrayList<>();

    private final ContentResolver contentResolver;
    private final List<Uri> uris;
    private final MainActivity activity;
    private final ViewModel viewModel;
    private final boolean autogenerateAnimalsAndDeployments;

    /**
     * Static, so a new result dialog always dismisses the one shown before, even from another
     * instance.
     */
    private static AlertDialog createDevicesResultDialog;
    private CheckBox autogenerateCheckBox;

    /**
     * Constructs an instance.
     *
     * @param contentResolver contentResolver to resolve the filenames, if the URI is from a content
     * @param uris URIs to get data and filenames from
     * @param activity the {@link MainActivity}
     * @param viewModel viewmodel to perform operations
     * @param autogenerateAnimalsAndDeployments If true, the option to autogenerate animals and deployments for the
     *                                          registered collars is offered.
     */
    public CreateDevicesCallbackImpl(ContentResolver contentResolver, List<Uri> uris, MainActivity activity, ViewModel viewModel, boolean autogenerateAnimalsAndDeployments) {
        this.contentResolver = contentResolver;
        this.uris = uris;
        this.activity = activity;
        this.viewModel = viewModel;
        this.autogenerateAnimalsAndDeployments = autogenerateAnimalsAndDeployments;
    }

    /**
     * Reports the result for each URI in a dialog. The autogeneration checkbox is only shown if there is at least
     * one registered collar and the autogeneration setting is true.
     *
     * @param inputStreams input streams read from the URIs, may contain null entries
     * @param parsedCollars collars parsed from the input streams, null where parsing failed
     * @param registeredCollars collars registered in the server, null entries are ignored
     */
    @Override
    public void callback(List<InputStream> inputStreams, List<REGISTER_DTO> parsedCollars, List<WEB_DTO> registeredCollars) {
        //create CharSequence array that show a result for each collar
        //initiate the array of collars that were registered successful
        for(int i=0; i<uris.size(); i++) {
            // Fills one null per URI so set(index, ...) below works; the lists are read
            // index-aligned with uris, inputStreams and parsedCollars.
            collarsRegisteredOrNull.add(null);
        }
        CharSequence[] items = new CharSequence[uris.size()];
        //set registered collars
        int count = 0;
        // Registered collars are matched to files by id, not by position, so their order does not
        // matter.
        for(WEB_DTO collar : registeredCollars) {
            if(collar != null) {
                //index of the parsed collar with the same id, or -1
                int index = -1;
                for(int i=0; i< parsedCollars.size(); i++) {
                    // The first parsed collar with an equal non-null id wins; with duplicate ids
                    // in the files, later ones never get a match.
                    if(parsedCollars.get(i) != null && parsedCollars.get(i).getId() != null && parsedCollars.get(i).getId().equals(collar.getId())) {
                        index = i;
                        break;
                    }
                }
                if(index != -1) {
                    collarsRegisteredOrNull.set(index, collar);
                    // Counts only registered collars that matched a parsed file; those without a
                    // match are left out of the count.
                    count++;
                }
            }
        }

        for(int i=0; i< uris.size(); i++) {
            LongRangeDeviceDto webDto = collarsRegisteredOrNull.get(i);
            if(webDto != null) {
                // Each file's line is chosen in order: registered, parsed but not registered, or
                // not parsed at all.
                items[i] = webDto.getId() + ": " + activity.getString(R.string.register_devices_success);
            } else {
                ShareableDto parsedCollar = parsedCollars.get(i);
                if(parsedCollar != null) {
                    items[i] = parsedCollar.getId() + ": " + activity.getString(R.string.register_devices_failed_to_register_in_api);
                } else {
                    //collar was not parsed
                    //get filename
                    InputStream inputStream = inputStreams.get(i);
                    Uri uri = uris.get(i);
                    if (inputStream != null) {
                        //resolving the filename may throw a NullPointerException
                        try {
                            String filename = null;
                            //only content URIs can be resolved by the content resolver
                            if (uri.getScheme().equals("content")) {
                                try (Cursor cursor = contentResolver.query(uri, null, null, null, null)){
                                    if (cursor != null && cursor.moveToFirst()) {
                                        // getColumnIndexOrThrow throws IllegalArgumentException if
                                        // the column is missing, which the NullPointerException
                                        // catch does not handle.
                                        filename = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                                    }
                                }
                            }
                            if(filename == null) {
                                //if not resolvable or the uri is not a content uri, use the last path segment as fallback
                                filename = uri.getPath();
                                // Example: a path "/docs/collar.xml" becomes "collar.xml"; a null
                                // path throws and falls back to the full URI.
                                int cut = filename.lastIndexOf('/');
                                if (cut != -1) {
                                    filename = filename.substring(cut + 1);
                                }
                            }

                            items[i] = filename + ": " + activity.getString(R.string.register_devices_failed_to_parse_file);
                            continue;
                        }catch (NullPointerException exception) {
                            //fall back to the location below
                        }
                    }
                    //if the content or its filename could not be resolved, use its location
                    items[i] = uri.toString() + ": " + activity.getString(R.string.register_devices_failed_to_resolve_content);
                }
            }
        }
        // Copied to an effectively final local so the lambda can capture it.
        int finalCount = count;
        // The results are built on the calling thread; only the dialog work runs on the UI thread.
        activity.runOnUiThread(() -> {
            UiUtil.dismissDialog(createDevicesResultDialog);

            //define the layout with checkbox and recyclerview
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_create_devices, null);

            RecyclerView recyclerView = view.findViewById(R.id.devices_result);
            UiUtil.initRecyclerViewWithManager(recyclerView, activity);
            recyclerView.setAdapter(new CreateCollarAdapter(items));

            autogenerateCheckBox = view.findViewById(R.id.autogenerate_checkbox);
            //the autogenerate checkbox only shows up when we can actually autogenerate something
            if(finalCount == 0 || !autogenerateAnimalsAndDeployments) {
                // Unchecking before hiding makes sure the OK listener never autogenerates when
                // there is nothing to autogenerate or it is disabled.
                autogenerateCheckBox.setChecked(false);
                autogenerateCheckBox.setVisibility(View.GONE);
            }

            createDevicesResultDialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getResources().getQuantityString(R.plurals.register_devices_finished, uris.size(), finalCount, uris.size()))
                    .setView(view)
                    .setNeutralButton(R.string.ok, new ActionListener())
                    .show();
        });
    }

    /**
     * Listener for when the "ok" button is clicked in the create devices result dialog. If the autogeneration checkbox is checked,
     * the devices are autogenerated into animal and deployment, otherwise nothing happens.
     */
    private class ActionListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            //when the user presses "ok" and the checkbox was checked, autogenerate and assign
            if(autogenerateCheckBox.isChecked()) {
                // The list passed still holds null slots for files that were not registered.
                viewModel.createAnimalsAndDeploymentsForCollars((List<CollarExtendedDto>) (List<?>) collarsRegisteredOrNull, new ActionCallback());
            }
        }
    }

    /**
     * Callback after the autogeneration checkbox was pressed and the autogeneration action was completed.
     * Tells the user if the autogeneration action was completed successfully or not.
     */
    private class ActionCallback implements Callback<List<Triple<CollarExtendedDto, AnimalExtendedDto, DeploymentDto>>> {

        @Override
        public void callback(List<Triple<CollarExtendedDto, AnimalExtendedDto, DeploymentDto>> collarAnimalDeploymentTuplesOrNull) {
            //all fields must exist and have an id - aka be at least created in the server
            boolean overallResult = collarAnimalDeploymentTuplesOrNull != null && collarAnimalDeploymentTuplesOrNull.stream()
                    .allMatch((animalOrNull) -> animalOrNull.a != null && animalOrNull.a.getId() != null
                            && animalOrNull.b != null && animalOrNull.b.getId() != null
                            && animalOrNull.c != null && animalOrNull.c.getId() != null);

            Callback<Boolean> resultCallback = new ResultCallback(activity, R.string.create_autogenerate_success, R.string.create_autogenerate_failed);
            resultCallback.callback(overallResult);
        }
    }
}
