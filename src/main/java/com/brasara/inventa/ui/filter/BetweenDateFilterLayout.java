/*
 * Stacks two DatePicker views vertically so the user can pick a date range, one labelled with the
 * "from" string and one with the "until" string. The pickers exist only after initDatePickers has
 * run, so that call must come before setEnabled, which passes the flag on to both picker fields.
 */
package com.brasara.inventa.ui.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brasara.inventa.R;

import java.time.LocalDate;

public class BetweenDateFilterLayout extends LinearLayout {
    public DatePicker datePicker1;
    public DatePicker datePicker2;

    public BetweenDateFilterLayout(Context context) {
        super(context);
        init();
    }

    public BetweenDateFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BetweenDateFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * New pickers are built and appended on each call, so a second call adds a second pair of
     * views while the fields point only at the newest pair.
     */
    public void initDatePickers(Context context, LocalDate date1, LocalDate date2) {
        datePicker1 = new DatePicker(context);
        datePicker1.initDatePicker(date1, context.getString(R.string.from));

        datePicker2 = new DatePicker(context);
        datePicker2.initDatePicker(date2, context.getString(R.string.until));

        this.addView(datePicker1);
        this.addView(datePicker2);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        datePicker1.setEnabled(enabled);
        datePicker2.setEnabled(enabled);
    }
}
