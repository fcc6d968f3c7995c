/*
 * Edits a comparison made of a direction (greater than or less than) and a float value, using a
 * button and a text field inflated from filter_dop. A tap on the button flips the direction, and
 * the text watcher parses each edit into compareValue. set pushes new values in and calls
 * refreshUi, get reads the fields out as a pair. refreshUi rewrites the text field, which runs the
 * watcher again, so the stored value is always the parse of what is shown.
 */
package com.brasara.inventa.ui.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.brasara.inventa.R;
import com.brasara.inventa.filter.DopFilter.CompareType;
import com.brasara.inventa.util.AfterTextChangedWatcher;
import com.brasara.inventa.util.Pair;

public class DopFilterLayout extends FrameLayout {
    private CompareType compareType;
    private Button compareTypeButton;
    private Float compareValue;
    private EditText compareValueEditText;

    public DopFilterLayout(Context context) {
        super(context);
        init(context);
    }

    public DopFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DopFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View layout = inflate(context, R.layout.filter_dop, this);
        compareTypeButton = layout.findViewById(R.id.compare_type);
        compareValueEditText = layout.findViewById(R.id.compare_value);

        // Any direction other than GREATER_THAN, null included, becomes GREATER_THAN, so the first
        // tap on a null direction selects greater than.
        compareTypeButton.setOnClickListener(view -> {
            if (compareType == CompareType.GREATER_THAN) {
                compareType = CompareType.LESS_THAN;
            } else {
                compareType = CompareType.GREATER_THAN;
            }

            refreshUi();
        });

        // Cleared text counts as 0, and so does text that is no float yet, such as a lone ".".
        compareValueEditText.addTextChangedListener(new AfterTextChangedWatcher(s -> {
            if (s.toString().equals("")) {
                compareValue = 0F;
            } else {
                try {
                    compareValue = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    compareValue = 0F;
                }
            }
        }));
    }

    /**
     * The text written by refreshUi is parsed back by the watcher. For example, set(LESS_THAN, 5f)
     * shows "5.0", and the watcher stores 5.0 again.
     */
    public void set(CompareType compareType, Float compareValue) {
        this.compareType = compareType;
        this.compareValue = compareValue;
        this.refreshUi();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        compareTypeButton.setEnabled(enabled);
        compareValueEditText.setEnabled(enabled);
    }

    private void refreshUi() {
        // Any direction other than GREATER_THAN, null included, gets the less-than label.
        this.compareTypeButton.setText(
                (this.compareType == CompareType.GREATER_THAN)
                        ? R.string.dop_compare_gt : R.string.dop_compare_lt
        );
        // A null value shows as the text "null", which the watcher then takes as 0.
        this.compareValueEditText.setText(String.valueOf(compareValue));
    }

    /**
     * Returns the live fields, so both can be null if neither set nor any edit has happened yet.
     */
    public Pair<CompareType, Float> get() {
        return new Pair<>(compareType, compareValue);
    }
}
