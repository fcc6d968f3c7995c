/*
 * Supplies the production RxJava schedulers: the Android main thread for delivering results, one
 * fixed pool of LEVEL_OF_PARALLELISM threads for parallel work, and RxJava's shared single worker
 * for serialized background work.
 */
package com.brasara.inventa.util.scheduler;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

/** Implementation of the {@link SchedulerProvider}. */
public class AppSchedulerProvider implements SchedulerProvider {

    /**
     * Built once per provider instance, so every caller of parallelBackground shares the same
     * ten-thread pool.
     */
    @NonNull
    private final Scheduler parallelBackground = Schedulers
            .from(Executors.newFixedThreadPool(LEVEL_OF_PARALLELISM, new BackgroundThreadFactory()));

    @NonNull
    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @NonNull
    @Override
    public Scheduler parallelBackground() {
        return parallelBackground;
    }

    @NonNull
    @Override
    public Scheduler singleBackground() {
        // RxJava's single scheduler runs queued tasks one at a time, in order.
        return Schedulers.single();
    }
}
