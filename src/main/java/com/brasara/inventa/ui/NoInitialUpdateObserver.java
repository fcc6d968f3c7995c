/*
 * Wraps an observer and discards only the first value delivered, forwarding every later value to
 * it; the flag belongs to each wrapper instance.
 */
package com.brasara.inventa.ui;

import androidx.lifecycle.Observer;

public class NoInitialUpdateObserver<T> implements Observer<T> {
	private boolean initial = true;
	private final Observer<T> observer;

	public NoInitialUpdateObserver(Observer<T> observer) {
		this.observer = observer;
	}

	@Override
	public void onChanged(T value) {
		if (initial) {
			initial = false;
		} else {
			observer.onChanged(value);
		}
	}
}
