/*
 * Reuses the password transformation type but returns the source text unchanged, so what is typed
 * stays visible.
 */
package com.brasara.inventa.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class NumericKeyboardTransformationMethod extends PasswordTransformationMethod {
	@Override
	public CharSequence getTransformation(CharSequence source, View view) {
		return source;
	}
}
