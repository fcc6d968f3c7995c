/*
 * Contract for processing a job entity, given a Procedure that may throw and a Logger.
 */
package de.brasara.wildlife.inventa.util;

import org.slf4j.Logger;

public interface ProcessingWorker<Entity> {
    void process (Entity jobEntity, Procedure procedure, Logger logger) throws Exception;
}
