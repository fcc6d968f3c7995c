/*
 * Mutable data holder for one camera schedule rule; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString over all nineteen fields.
 */
package de.brasara.devicestorageservice.httpapi.model;

import de.brasara.devicestorageservice.httpapi.type.CameraScheduleRuleMainTrigger;
import de.brasara.devicestorageservice.httpapi.type.CameraScheduleRuleType;

import java.time.Instant;

import lombok.Data;

@Data
public class CameraScheduleRule {
    /**
     * Every field uses a wrapper type, so each starts as null and an unset value stays
     * distinguishable from zero or false.
     */
    private CameraScheduleRuleType cameraScheduleRuleType;
    private CameraScheduleRuleMainTrigger cameraScheduleRuleMainTrigger;
    private Integer mainTriggerValue;
    private Integer size;
    private Integer pictureInterval;
    private Instant startTime;
    private Instant endTime;
    private Long onTime;
    private Long cycleTime;
    /**
     * Each flag in these opposite-named pairs is a separate Boolean with no check linking the two.
     */
    private Boolean ruleOnlyValidOnProximityState;
    private Boolean ruleOnlyValidOnNoProximityState;
    private Boolean ruleOnlyValidInsideVirtualFence;
    private Boolean ruleOnlyValidOutsideVirtualFence;
    private Short videoRecordMode;
    private Short cameraFormatId;
    private Boolean ruleOnlyValidVitNotExpelledState;
    private Boolean ruleOnlyValidVitExpelledState;
    private Boolean ruleOnlyValidVitContactState;
    private Boolean ruleOnlyValidVitNoContactState;
}
