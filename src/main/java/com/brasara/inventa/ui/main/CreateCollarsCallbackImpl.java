/*
 * Turns the result of registering collars from a batch of files into one result dialog. The
 * callback lines up each registered collar with the file it came from by matching ids against the
 * parsed devices. It then builds one message per file URI and shows the messages in a list on the
 * UI thread. When the user confirms with the autogenerate box checked, the lined-up list goes to
 * the view model to create animals and deployments. The nested ActionCallback checks that result
 * and reports success or failure through ResultCallback.
 */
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
import com.brasara.inventa.repository.CreateCollarsCallback;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.adapters.CreateCollarAdapter;
import com.brasara.inventa.util.Callback;
import com.brasara.inventa.util.Triple;
import com.brasara.inventa.viewmodel.ViewModel;

import de.brasara.useraccount.httpapi.dto.DeploymentDto;
import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;
import de.brasara.wildlife.inventa.dto.web.CollarDto;
import de.brasara.wildlife.inventa.dto.web.CollarExtendedDto;
import de.brasara.wildlife.inventa.dto.web.RegisterDeviceDto;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A repository callback that processes the result of the method call and displays a corresponding dialog.
 */
public class CreateCollarsCallbackImpl implements CreateCollarsCallback {

    private final ContentResolver contentResolver;
    private final List<Uri> uris;
    /**
     * One slot per URI, filled in callback: the slot at index i holds the collar registered from
     * file i, or stays null; the OK button later hands this list to the view model.
     */
    private final List<CollarDto> collarsRegisteredOrNull = new ArrayList<>();
    private final MainActivity activity;
    private final ViewModel viewModel;

    /**
     * Assigned when the dialog is built on the UI thread and read by ActionListener when OK is
     * pressed.
     */
    private CheckBox autogenerateCheckBox;
    /**
     * Static, so a dialog shown by an earlier instance is dismissed before a newer instance shows
     * its own.
     */
    private static AlertDialog createCollarsResultDialog;

    public CreateCollarsCallbackImpl(ContentResolver contentResolver, List<Uri> uris, MainActivity activity, ViewModel viewModel) {
        this.contentResolver = contentResolver;
        this.uris = uris;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void callback(List<InputStream> devicesStream, List<RegisterDeviceDto> parsedResponse, List<CollarDto> registeredCollarsOrNull) {
        // Pre-filling with nulls makes the list as long as uris, so the set(index, ...) below
        // works for any file index.
        for (int i = 0; i < uris.size(); i++) {
            collarsRegisteredOrNull.add(null);
        }
        int numberSuccessful = 0;
        CharSequence[] messages = new CharSequence[uris.size()];
        for (CollarDto successfullyRegistered : registeredCollarsOrNull) {
            if (successfullyRegistered != null) {
                // find corresponding parsed device
                int indexFound = -1;
                // The index of a parsed device is treated as the index of its file in uris. For
                // example, parsed ids [A, null, C] and registered collar C put C into slot 2 and
                // count one success.
                for (int i = 0; i < parsedResponse.size(); i++) {
                    RegisterDeviceDto parsed = parsedResponse.get(i);
                    if (parsed != null && parsed.getId() != null && parsed.getId().equals(successfullyRegistered.getId())) {
                        indexFound = i;
                        break;
                    }
                }
                // A registered collar whose id matches no parsed device is neither stored nor
                // counted.
                if (indexFound != -1) {
                    numberSuccessful++;
                    collarsRegisteredOrNull.set(indexFound, successfullyRegistered);
                }
            }
        }
        // Each file gets the first message that applies: registered, then parsed but rejected by
        // the API, then opened but not parsed (named by file name), and otherwise not resolvable
        // (named by the URI string).
        for (int i = 0; i < uris.size(); i++) {
            CollarDto collarRegistered = collarsRegisteredOrNull.get(i);
            if (collarRegistered != null) {
                messages[i] = collarRegistered.getId() + ": " + activity.getString(R.string.register_collars_success);
            } else {
                RegisterDeviceDto collarParsed = parsedResponse.get(i);
                if (collarParsed != null) {
                    messages[i] = collarParsed.getId() + ": " + activity.getString(R.string.register_collars_failed_to_register_in_api);
                } else {
                    String name = null;
                    InputStream stream = devicesStream.get(i);
                    Uri uri = uris.get(i);
                    try {
                        if (stream != null) {
                            // For content URIs, the display name comes from the provider's
                            // OpenableColumns.DISPLAY_NAME column of the first row.
                            if (uri.getScheme().equals("content")) {
                                try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
                                    if (cursor != null && cursor.moveToFirst()) {
                                        name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                    }
                                }
                            }
                            // Fallback: the last segment of the URI path, so "/a/b/c.txt" gives
                            // "c.txt".
                            if (name == null) {
                                name = uri.getPath();
                                int cut = name.lastIndexOf('/');
                                if (cut != -1) {
                                    name = name.substring(cut + 1);
                                }
                            }
                            messages[i] = name + ": " + activity.getString(R.string.register_collars_failed_to_parse_file);
                            // Skips the "could not resolve content" message below, because a
                            // parse-failure message was already set.
                            continue;
                        }
                    } catch (NullPointerException e) {
                        // fall-through
                    }
                    // Reached when the stream is null, or when a null scheme or path raised the
                    // NullPointerException caught above.
                    messages[i] = uri.toString() + ": " + activity.getString(R.string.register_collars_failed_to_resolve_content);
                }
            }
        }
        // Copied into a variable that never changes, because numberSuccessful is modified and so
        // cannot be captured by the lambda.
        int numberOfSuccesses = numberSuccessful;
        // The view inflation and dialog calls run inside runOnUiThread, so they execute on the UI
        // thread.
        activity.runOnUiThread(() -> {
            UiUtil.dismissDialog(createCollarsResultDialog);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_create_collars, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.collars_result);
            UiUtil.initRecyclerViewWithManager(recyclerView, activity);
            recyclerView.setAdapter(new CreateCollarAdapter(messages));
            autogenerateCheckBox = (CheckBox) view.findViewById(R.id.autogenerate_checkbox);
            // With no successes, the autogenerate option is unchecked and hidden, so pressing OK
            // does nothing.
            if (numberOfSuccesses == 0) {
                autogenerateCheckBox.setChecked(false);
                autogenerateCheckBox.setVisibility(View.GONE);
            }
            // The plural form is chosen by the file count, and the arguments are successes and
            // total, e.g. 2 successes out of 3 files.
            createCollarsResultDialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getResources().getQuantityString(R.plurals.register_collars_finished, uris.size(), numberOfSuccesses, uris.size()))
                    .setView(view)
                    .setNeutralButton(R.string.ok, new ActionListener())
                    .show();
        });
    }

    private class ActionListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (autogenerateCheckBox.isChecked()) {
                // The whole list, null slots included, is passed through an unchecked cast, so the
                // view model gets one slot per file.
                viewModel.createAnimalsAndDeploymentsForCollars((List<CollarExtendedDto>) (List<?>) collarsRegisteredOrNull, new ActionCallback());
            }
        }
    }


    private class ActionCallback implements Callback<List<Triple<CollarExtendedDto, AnimalExtendedDto, DeploymentDto>>> {
        @Override
        public void callback(List<Triple<CollarExtendedDto, AnimalExtendedDto, DeploymentDto>> triples) {
            // Success needs a non-null list in which every triple has a collar, an animal and a
            // deployment, each with an id; an empty list counts as success.
            boolean successful = false;
            if (triples != null) {
                successful = true;
                for (Triple<CollarExtendedDto, AnimalExtendedDto, DeploymentDto> atom : triples) {
                    if (atom.a == null || atom.a.getId() == null || atom.b == null || atom.b.getId() == null || atom.c == null || atom.c.getId() == null) {
                        successful = false;
                    }
                }
            }
            new ResultCallback(activity, R.string.create_autogenerate_success, R.string.create_autogenerate_failed).callback(successful);
        }
    }
}
