/*
 * Reduces TextWatcher to a single callback that receives the text after each change, and ignores
 * the two earlier notifications.
 */
package com.brasara.inventa.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that only forwards the text after each change to a callback.
 */
public class AfterTextChangedWatcher implements TextWatcher {
    private final Callback<Editable> callback;

    public AfterTextChangedWatcher(Callback<Editable> callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is the live buffer, so it keeps changing with later edits.
        callback.callback(s);
    }
}
