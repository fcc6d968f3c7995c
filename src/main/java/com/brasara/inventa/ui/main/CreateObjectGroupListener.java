/*
 * Opens a dialog on each click in which the user names a new group, ticks objects in a list and
 * adds a description. The LiveData list of object/checked pairs feeds the adapter from the
 * provider. Tapping a row reports that object's id, and each name edit reports the full text, to
 * the matching listeners. The OK button follows two Boolean LiveData supplied from outside. OK
 * hands the description to the action listener and closes the dialog, and any dismissal detaches
 * the OK-button and name-error observers before notifying the dismissed listener.
 */
package com.brasara.inventa.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.UaObject;
import com.brasara.inventa.ui.AdapterNotifyObserver;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.util.AfterTextChangedWatcher;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.Pair;

import java.util.List;

public class CreateObjectGroupListener<T extends UaObject> implements View.OnClickListener {
	/**
	 * Static, so one slot is shared by every instance whatever T is; onClick dismisses the dialog
	 * held here before building a new one, so at most one such dialog stays open.
	 */
	private static AlertDialog createObjectGroupDialog;

	public interface CreateObjectGroupAdapterProvider<T extends UaObject> {
		NotifiableRecyclerViewAdapter<Pair<T, Boolean>, ? extends RecyclerView.ViewHolder> getCreateObjectGroupAdapter();
	}

	public interface OnActionListener {
		void onAction(String description);
	}

	public interface OnObjectCheckedListener {
		void objectChecked(long objectId);
	}

	public interface OnNameChangedListener {
		void onNameChanged(String newName);
	}

	public interface OnDismissedListener {
		void onDismissed();
	}

	private final LifecycleOwner lifecycleOwner;
	private final Context context;
	private final int title;
	private final LiveData<List<Pair<T, Boolean>>> data;
	private final CreateObjectGroupAdapterProvider<T> createObjectGroupAdapterProvider;
	private final OnObjectCheckedListener onObjectCheckedListener;
	private final LiveData<Boolean> enoughObjectsCheckedForGroupCreation;
	private final LiveData<Boolean> objectGroupNameError;
	private final OnNameChangedListener onNameChangedListener;
	private final OnActionListener onActionListener;
	private final OnDismissedListener onDismissedListener;

	/**
	 * Reassigned on each click to the views of the newest dialog; being protected, subclasses can
	 * read them.
	 */
	protected EditText name;
	protected EditText description;

	public CreateObjectGroupListener(final LifecycleOwner lifecycleOwner,
	                                 final Context context,
	                                 final int title,
	                                 final LiveData<List<Pair<T, Boolean>>> data,
	                                 final CreateObjectGroupAdapterProvider<T> createObjectGroupAdapterProvider,
	                                 final OnObjectCheckedListener onObjectCheckedListener,
	                                 final LiveData<Boolean> enoughObjectsCheckedForGroupCreation,
	                                 final LiveData<Boolean> objectGroupNameError,
	                                 final OnDismissedListener onDismissedListener,
	                                 final OnActionListener onActionListener,
	                                 final OnNameChangedListener onNameChangedListener) {
		this.lifecycleOwner = lifecycleOwner;
		this.context = context;
		this.title = title;
		this.data = data;
		this.createObjectGroupAdapterProvider = createObjectGroupAdapterProvider;
		this.onObjectCheckedListener = onObjectCheckedListener;
		this.enoughObjectsCheckedForGroupCreation = enoughObjectsCheckedForGroupCreation;
		this.objectGroupNameError = objectGroupNameError;
		this.onDismissedListener = onDismissedListener;
		this.onActionListener = onActionListener;
		this.onNameChangedListener = onNameChangedListener;
	}

	@Override
	public void onClick(final View v) {
		UiUtil.dismissDialog(createObjectGroupDialog);

		final LayoutInflater inflater = LayoutInflater.from(context);
		final View infoView = inflater.inflate(R.layout.dialog_create_objectgroup, null);
		name = infoView.findViewById(R.id.create_objectgroup_name);
		// Each change forwards the whole current text, not just the edited part, so the listener
		// always sees the complete name.
		name.addTextChangedListener(new AfterTextChangedWatcher(editable -> onNameChangedListener.onNameChanged(editable.toString())));
		description = infoView.findViewById(R.id.create_objectgroup_description);
		final RecyclerView recyclerView = infoView.findViewById(R.id.create_objectgroup_recyclerview);
		UiUtil.initRecyclerViewWithManager(recyclerView, context);
		final NotifiableRecyclerViewAdapter<Pair<T, Boolean>, ? extends RecyclerView.ViewHolder>
				createObjectGroupAdapter = createObjectGroupAdapterProvider.getCreateObjectGroupAdapter();
		recyclerView.setAdapter(createObjectGroupAdapter);
		data.observe(lifecycleOwner, new AdapterNotifyObserver<>(createObjectGroupAdapter));
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context,
				itemPosition -> {
					// A position with no item, or an item whose object is null, returns false so
					// the touch is not consumed; the row's checked flag is not changed here, only
					// the id is reported.
					final Pair<T, Boolean> objectAndChecked = createObjectGroupAdapter.getItemAt(itemPosition);
					if (objectAndChecked != null && objectAndChecked.a != null) {
						onObjectCheckedListener.objectChecked(objectAndChecked.a.getId());
						return true;
					} else
						return false;
				}));

		// The positive button gets a null listener here and its own click listener below, which
		// replaces AlertDialog's built-in dismiss-on-click; the dialog then closes only through
		// the explicit dismiss in that listener.
		createObjectGroupDialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setView(infoView)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, null)
				.show();
		// getButton only returns the button once the dialog has been shown, which is why show()
		// comes before this.
		final Button okButton = createObjectGroupDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		// The argument is ignored and both values are read fresh, so one observer can serve both
		// LiveData and re-check whenever either changes. OK is enabled only if both are non-null,
		// the name error is false and enough objects are checked; for example nameError=false with
		// enough=null leaves it disabled.
		final Observer<Boolean> changeOkButtonState = unused -> {
			final Boolean objectGroupHasNameError = objectGroupNameError.getValue();
			final Boolean enoughObjectsChecked = enoughObjectsCheckedForGroupCreation.getValue();
			okButton.setEnabled(objectGroupHasNameError != null
					&& !objectGroupHasNameError
					&& enoughObjectsChecked != null
					&& enoughObjectsChecked);
		};
		objectGroupNameError.observe(lifecycleOwner, changeOkButtonState);
		enoughObjectsCheckedForGroupCreation.observe(lifecycleOwner, changeOkButtonState);

		final Observer<Boolean> setNameError = hasError ->
				name.setError(hasError
						? context.getString(R.string.enter_name)
						: null);
		objectGroupNameError.observe(lifecycleOwner, setNameError);
		okButton.setOnClickListener(v1 -> {
			onActionListener.onAction(description.getText().toString());
			createObjectGroupDialog.dismiss();
		});
		// The keyboard's Done action in the description field acts like pressing OK, but only
		// while OK is enabled; returning false otherwise leaves the event to the default handling.
		description.setOnEditorActionListener((v12, actionId, event) -> {
			final boolean enterPressed = actionId == EditorInfo.IME_ACTION_DONE;
			if (enterPressed && okButton.isEnabled()) {
				okButton.callOnClick();
				return true;
			} else
				return false;
		});
		// Runs on every way out: Cancel, Back, touching outside or OK. The removed observers hold
		// this dialog's OK button and name field, so without this they would keep updating the
		// closed dialog's views on later LiveData changes.
		createObjectGroupDialog.setOnDismissListener(dialog -> {
			objectGroupNameError.removeObserver(changeOkButtonState);
			enoughObjectsCheckedForGroupCreation.removeObserver(changeOkButtonState);
			objectGroupNameError.removeObserver(setNameError);
			onDismissedListener.onDismissed();
		});
	}
}
