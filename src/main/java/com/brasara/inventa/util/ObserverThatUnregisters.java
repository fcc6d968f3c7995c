/*
 * Registers itself with observeForever at construction. On the first value delivered it removes
 * itself before running the executable, so the executable runs at most once.
 */
package com.brasara.inventa.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observes LiveData's update once and then unregisters itself.
 * @param <T> type parameter
 */
public final class ObserverThatUnregisters<T> implements Observer<T> {
    private final LiveData<T> liveData;
    private final Executable executable;

    /**
     * observeForever must be called on the main thread.
     */
    public ObserverThatUnregisters(LiveData<T> liveData, Executable executable) {
        this.liveData = liveData;
        this.executable = executable;
        liveData.observeForever(this);
    }

    @Override
    public void onChanged(T t) {
        liveData.removeObserver(this);
        executable.execute();
    }
}
