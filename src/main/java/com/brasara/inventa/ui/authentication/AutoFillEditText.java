/*
 * Extends the Material text input field so that values filled in by the Android autofill framework
 * are also passed to an optional callback. The callback is plain mutable state, set through the
 * accessor pair, and may stay null.
 */
package com.brasara.inventa.ui.authentication;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.textfield.TextInputEditText;
import com.brasara.inventa.util.Callback;

/**
 * A TextInputEditText that additionally forwards calls from the autofill service
 * to a callback.
 */
public class AutoFillEditText extends TextInputEditText {

    /**
     * Stays null until setCallback is called; while it is null, autofill behaves exactly as in the
     * parent class.
     */
    private Callback<AutofillValue> callback = null;

    public AutoFillEditText(@NonNull Context context) {
        super(context);
    }

    public AutoFillEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFillEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Callback<AutofillValue> getCallback() {
        return callback;
    }

    public void setCallback(Callback<AutofillValue> callback) {
        this.callback = callback;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @CallSuper
    @Override
    public void autofill(AutofillValue value) {
        // The parent runs first, so the field's text already holds the autofilled value when the
        // callback receives it.
        super.autofill(value);
        if (callback != null) {
            callback.callback(value);
        }
    }
}
