/*
 * Builds one row in code for a limit filter: a label, a numeric EditText capped at four
 * characters, and a Spinner listing every LimitFilter.LimitType. The spinner's selection callback
 * copies the chosen unit into the public type field. The number is read by callers directly from
 * the public value field as text. The shorter constructors chain down to the five-argument one,
 * passing nulls that pick the defaults.
 */
package com.brasara.inventa.ui.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.ui.NumericKeyboardTransformationMethod;

public class LimitFilterLayout extends LinearLayout implements AdapterView.OnItemSelectedListener {
    private final TextView label;
    public final EditText value;
    private final Spinner spinner;

    public LimitFilterLayout(Context context) {
        this(context, null);
    }

    public LimitFilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitFilterLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, null);
    }

    /**
     * A null val starts the field at "2" and a null lim starts the spinner on WEEKS.
     */
    public LimitFilterLayout(Context context, AttributeSet attrs, int defStyle, Integer val, LimitFilter.LimitType lim) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);

        this.label = new TextView(context);
        label.setText(R.string.limit_last_label);
        this.addView(label);

        this.value = new EditText(context);
        value.setEms(3);
        value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        value.setTransformationMethod(new NumericKeyboardTransformationMethod());
        value.setText(val == null ? String.valueOf(2) : String.valueOf(val));
        value.setGravity(Gravity.CENTER_HORIZONTAL);
        // Four characters cap the entry at 9999, but the field can still be emptied, so readers of
        // value must cope with empty text.
        value.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(4) });
        this.addView(value);

        this.spinner = new Spinner(context);
        ArrayAdapter<LimitFilter.LimitType> spinnerAdapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_item, LimitFilter.LimitType.values());
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);
        // Spinner positions match enum ordinals because the adapter lists values() in declaration
        // order. type is filled by onItemSelected, not by this line.
        spinner.setSelection((lim == null) ? LimitFilter.LimitType.WEEKS.ordinal() : lim.ordinal());
        this.addView(spinner);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item is a LimitType, so this cast always holds.
        type = (LimitFilter.LimitType) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Null until the spinner reports its first selection.
     */
    public LimitFilter.LimitType type;

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.label.setEnabled(enabled);
        this.value.setEnabled(enabled);
        this.spinner.setEnabled(enabled);
    }
}
