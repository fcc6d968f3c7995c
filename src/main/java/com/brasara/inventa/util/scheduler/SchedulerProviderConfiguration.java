/*
 * Holds the global scheduler provider, set to the production implementation when the class loads.
 */
package com.brasara.inventa.util.scheduler;

public class SchedulerProviderConfiguration {

    public static SchedulerProvider INSTANCE;

    static {
        INSTANCE = new AppSchedulerProvider();
    }
}
