package com.brasara.inventa.util;

/**
 * Receives progress updates: the maximum progress and each single step.
 */
public interface ProgressCallback {

    /**
     * Sets the total number of steps.
     */
    void setMaxProgress(int maxProgress);
    /**
     * Advances progress by one step.
     */
    void increaseProgress();

}
