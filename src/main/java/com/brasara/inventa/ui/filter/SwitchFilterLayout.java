/*
 * Wraps a single SwitchCompat, labelled from a string resource given at construction, as an on/off
 * filter input. set and get write and read its checked state, and setEnabled passes the flag on to
 * it. Only this code constructor exists, so the view cannot be inflated from XML.
 */
package com.brasara.inventa.ui.filter;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchFilterLayout extends FrameLayout {
    private SwitchCompat aSwitch;

    public SwitchFilterLayout(Context context, int labelRes) {
        super(context);
        init(context, labelRes);
    }

    private void init(Context context, int labelRes) {
        aSwitch = new SwitchCompat(context);
        // Wrap-content sizing keeps the switch at its natural size in the frame's start corner
        // instead of stretching it across the frame.
        aSwitch.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(aSwitch);

        aSwitch.setText(context.getString(labelRes));
    }

    public void set(boolean b) {
        aSwitch.setChecked(b);
    }

    public boolean get() {
        return aSwitch.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        aSwitch.setEnabled(enabled);
    }
}
