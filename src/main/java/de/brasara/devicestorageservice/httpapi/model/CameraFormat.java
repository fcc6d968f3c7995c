/*
 * Serializable data object for one camera format, with Lombok-generated accessors, equals,
 * hashCode and toString and a no-argument constructor.
 */
package de.brasara.devicestorageservice.httpapi.model;

import de.brasara.devicestorageservice.httpapi.type.CameraScheduleRuleType;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
public class CameraFormat implements Serializable {
    private static final long serialVersionUID = 4901032539997272328L;
    private Short formatId;
    private CameraScheduleRuleType cameraScheduleRuleType;

    /**
     * Lombok makes the generated setter throw NullPointerException on null, but the no-args
     * constructor leaves this field null until it is set.
     */
    @NonNull
    private String information;

    private Short currentPhaseOne;
    private Short currentPhaseTwoHQ;
    private Short currentPhaseTwoMQ;
    private Short currentPhaseTwoLQ;
    private Integer dataRateHQ;
    private Integer dataRateMQ;
    private Integer dataRateLQ;
    private Integer dataStorage;

}
