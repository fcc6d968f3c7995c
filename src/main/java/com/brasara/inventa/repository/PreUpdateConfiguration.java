/*
 * Holds two values fixed at construction: a flag named downloadAll and a map from each DataEvent
 * subclass to the list of update sources given for it.
 */
package com.brasara.inventa.repository;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.util.List;
import java.util.Map;

public class PreUpdateConfiguration {
    public final boolean downloadAll;
    public final Map<Class<?extends DataEvent>, List<UpdateObjectSource>> updateMapping;


    public PreUpdateConfiguration(boolean downloadAll, Map<Class<? extends DataEvent>, List<UpdateObjectSource>> updateMapping) {
        this.downloadAll = downloadAll;
        this.updateMapping = updateMapping;
    }
}
