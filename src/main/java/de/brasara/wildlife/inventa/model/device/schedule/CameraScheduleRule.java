/*
 * Plain data holder for one camera schedule rule, pairing a rule type and main trigger with timing
 * values, condition flags, a video mode and a referenced camera format.
 */
package de.brasara.wildlife.inventa.model.device.schedule;

import de.brasara.wildlife.inventa.model.device.externalsensor.CameraFormat;
import de.brasara.wildlife.inventa.types.command.CameraScheduleRuleMainTrigger;
import de.brasara.wildlife.inventa.types.command.CameraScheduleRuleType;

import java.time.Instant;

import lombok.Data;
import org.springframework.data.mongodb.core.mapping.DBRef;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from all fields below.
 */
@Data
public class CameraScheduleRule {

    /**
     * Every field uses a wrapper type, so an unset value stays null instead of zero or false.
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
    private Boolean ruleOnlyValidOnProximityState;
    private Boolean ruleOnlyValidOnNoProximityState;
    private Boolean ruleOnlyValidInsideVirtualFence;
    private Boolean ruleOnlyValidOutsideVirtualFence;
    private Short videoRecordMode;
    /**
     * Stored as a MongoDB reference to a separate document rather than embedded in this rule.
     */
    @DBRef
    private CameraFormat cameraFormat;
    private Boolean ruleOnlyValidVitNotExpelledState;
    private Boolean ruleOnlyValidVitExpelledState;
    private Boolean ruleOnlyValidVitContactState;
    private Boolean ruleOnlyValidVitNoContactState;

}
