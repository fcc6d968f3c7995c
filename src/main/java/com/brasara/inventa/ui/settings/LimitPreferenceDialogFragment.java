package com.brasara.inventa.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.ui.NumericKeyboardTransformationMethod;
import com.brasara.inventa.util.Pair;

/**
 * A {@link androidx.fragment.app.DialogFragment} that allows the user to enter how many days, weeks, months or years should be kept in the database.
 * Contains an {@link Spinner} with every type available listed in a dropdown list and an {@link EditText} where a number can be entered.
 * @see LimitPreference
 */
public class LimitPreferenceDialogFragment extends PreferenceDialogFragmentCompat {

  private Spinner type;
  private EditText value;

  /**
   * Creates a new instance of this dialog fragment and generates a bundle with the preference's key to identify the dialog.
   *
   * @param key the preference's key
   * @return the created PreferenceDialogFragment
   */
  public static LimitPreferenceDialogFragment newInstance(String key) {
    LimitPreferenceDialogFragment fragment = new LimitPreferenceDialogFragment();
    Bundle b = new Bundle(1);
    b.putString(ARG_KEY, key);
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  protected void onBindDialogView(@NonNull View view) {
    super.onBindDialogView(view);

    // A stored limit that cannot be parsed opens the dialog showing the default of 2 weeks.
    Pair<Integer, LimitFilter.LimitType> limit = ((LimitPreference)getPreference()).getPair();

    // The spinner is built first because the text field's editor action needs a reference to it.
    this.type = initTypeSpinner(view, limit.b, getContext());
    this.value = initValueEditText(view, limit.a, this.type);
  }

  /**
   * Initializes the {@link EditText} by setting the integer value received; the IME's next action hides the keyboard and opens the given type spinner.
   * @param view the root view the {@link EditText} is used in
   * @param initValue value shown in the {@link EditText}
   * @param typeSpinner {@link Spinner} containing the limit type (e.g. days, months, etc)
   * @return the initialized {@link EditText}
   */
  @NonNull
  public static EditText initValueEditText(@NonNull View view, int initValue, Spinner typeSpinner) {
    EditText valueEditText = view.findViewById(R.id.limit_value);
    valueEditText.setTransformationMethod(new NumericKeyboardTransformationMethod());
    // The transformation method is set before the text so that the initial number is shown through
    // it.
    valueEditText.setText(String.valueOf(initValue));
    valueEditText.setGravity(Gravity.CENTER_HORIZONTAL);

    valueEditText.setOnEditorActionListener((v, actionId, event) -> {
      if(actionId == EditorInfo.IME_ACTION_NEXT){
        InputMethodManager imm = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
        if (imm != null) imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);

        // Opening the spinner right after closing the keyboard lets the user pick the unit
        // straight away.
        typeSpinner.performClick();
        // Returning true consumes the action; any other IME action is left to the default
        // handling.
        return true;
      } else return false;
    });
    return valueEditText;
  }

  /**
   * Initializes the {@link Spinner} with the enum representing dates passed to the method.
   * @param view the root view {@link Spinner} is used in
   * @param value the value to be initially selected in the spinner from {@link LimitFilter.LimitType}
   * @param context the context used to construct an {@link ArrayAdapter}, which populates the {@link Spinner}
   * @return the initialized {@link Spinner}
   */
  @NonNull
  public static Spinner initTypeSpinner(@NonNull View view, LimitFilter.LimitType value, Context context) {
    Spinner spinner = view.findViewById(R.id.limit_type);
    ArrayAdapter<LimitFilter.LimitType> adapter = new ArrayAdapter<>(
            context, android.R.layout.simple_spinner_item, LimitFilter.LimitType.values());
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(adapter);
    // The selection uses the ordinal, which relies on the adapter listing LimitType.values() in
    // enum order.
    spinner.setSelection(value.ordinal());
    return spinner;
  }

  @Override
  public void onDialogClosed(boolean positiveResult) {
    if (positiveResult) {
      String v = value.getText().toString();
      // An empty field keeps the old limit, as does text that is not a number or is beyond the
      // int range.
      if (!v.equals("")) {
        try {
          ((LimitPreference) getPreference()).setPair(new Pair<>(Integer.parseInt(v), (LimitFilter.LimitType)type.getSelectedItem()));
        } catch (NumberFormatException ignored) {
          // Keep the old limit.
        }
      }
    }
  }
}
