/*
 * Passes every list the observer receives straight to a NotifiableAdapter through submitList, so
 * the adapter shows the most recent list.
 */
package com.brasara.inventa.ui;

import androidx.lifecycle.Observer;

import com.brasara.inventa.util.NotifiableAdapter;

import java.util.List;

public class AdapterNotifyObserver<T extends List> implements Observer<T> {
	public final NotifiableAdapter<T> adapter;

	public AdapterNotifyObserver(NotifiableAdapter<T> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onChanged(T newList) {
		adapter.submitList(newList);
	}
}
