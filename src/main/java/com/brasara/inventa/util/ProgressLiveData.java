package com.brasara.inventa.util;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Can increase number of progress-events and keeps track of them
 */
public class ProgressLiveData extends MutableLiveData<Integer> {
    /**
     * The counter is held apart from the posted value so increases from many threads add up
     * without being lost between posts.
     */
    private final AtomicInteger realValue = new AtomicInteger();

    /**
     * Posts from any thread; rapid posts may merge, but the delivered value is always the latest
     * count.
     */
    public void postIncrease() {// value is delivered on the main thread
        postValue(realValue.addAndGet(1));
    }

    public void reset() {
        realValue.set(0);
        postValue(realValue.get());
    }

}
