package com.brasara.inventa.repository.subscribers;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Keeps up to ten items requested at a time: ten at start, then one more per item received.
 */
public abstract class BackpressureSubscriber<T> extends DisposableSubscriber<T> {
    @Override
    protected void onStart() {
        // If we don't request here, then the source would never emit anything
        request(10);
    }

    @Override
    public void onNext(T t) {
        // request one more item for every item received
        request(1);
    }
}
