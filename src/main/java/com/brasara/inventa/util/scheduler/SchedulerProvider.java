/*
 * Abstracts the three schedulers the view models use, so another implementation can replace them.
 */
package com.brasara.inventa.util.scheduler;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    /**
     * Thread count of the production parallel pool.
     */
    int LEVEL_OF_PARALLELISM = 10;

    @NonNull Scheduler mainThread();

    @NonNull Scheduler parallelBackground();

    @NonNull Scheduler singleBackground();
}
