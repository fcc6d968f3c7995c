/*
 * Thread factory for executors whose tasks should give way to the user interface.
 */
package com.brasara.inventa.util.scheduler;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * Creates threads that run with background priority, so the work on them does not compete with
 * the main thread.
 */
public class BackgroundThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        return new Thread(() -> {
            // The priority is set from inside the new thread because setThreadPriority without a
            // thread id changes the calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        });
    }
}
