/*
 * Returns the trampoline scheduler for all three roles, so work sent to any of them runs on the
 * calling thread in queue order, which makes Rx chains synchronous and deterministic when this
 * provider is installed.
 */
package com.brasara.inventa.util.scheduler;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class TestSchedulerProvider implements SchedulerProvider {

    @NonNull
    @Override
    public Scheduler mainThread() {
        return Schedulers.trampoline();
    }

    @NonNull
    @Override
    public Scheduler parallelBackground() {
        return Schedulers.trampoline();
    }

    @NonNull
    @Override
    public Scheduler singleBackground() {
        return Schedulers.trampoline();
    }
}
