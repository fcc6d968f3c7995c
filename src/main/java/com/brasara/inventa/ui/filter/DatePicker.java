/*
 * Provides a horizontal row with a text label and a button, for picking one date. initDatePicker
 * sets the starting date and label; the button opens the platform date dialog on the current date,
 * and a choice updates the public date field and the button text. setEnabled greys out both
 * children together.
 */
package com.brasara.inventa.ui.filter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasara.inventa.ui.DataToDisplayTranslator;

import java.time.LocalDate;

/**
 * One row: a label and a button showing the chosen date; the button opens a date dialog whose
 * choice is kept in {@link #date}.
 */
public class DatePicker extends LinearLayout {
    /**
     * Must be set through initDatePicker before the button is pressed, because the click reads its
     * year, month and day.
     */
    public LocalDate date;
    private final TextView label;
    private final Button button;

    public DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        label = new TextView(context);
        addView(label);

        button = new Button(context);
        // DatePickerDialog counts months from 0, LocalDate from 1.
        button.setOnClickListener(v -> new DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> {
                    // For example, the dialog reports month 0, which becomes month 1, January.
                    date = LocalDate.of(year, month + 1, dayOfMonth);
                    refreshButton();
                },
                date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()).show());
        addView(button);
    }

    public void initDatePicker(LocalDate date, String label) {
        this.date = date;
        this.label.setText(label);
        refreshButton();
    }

    private void refreshButton() {
        // The button always shows the stored date, after init and after every pick.
        button.setText(DataToDisplayTranslator.date(date, getContext()));
    }

    /**
     * A LinearLayout does not pass its enabled state to its children, so the label and button are
     * set explicitly.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        label.setEnabled(enabled);
        button.setEnabled(enabled);
    }
}
