/*
 * Carries a collar's web-facing data on top of the inherited long-range device fields, and Lombok
 * generates accessors plus equals, hashCode and toString that also include the superclass state.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.devicestorageservice.httpapi.model.Schedule;
import de.brasara.devicestorageservice.httpapi.model.VirtualFenceConstructionRule;
import de.brasara.useraccount.httpapi.dto.DeploymentDto;
import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CollarExtendedDto extends LongRangeDeviceDto {

    private String colorRgbCode;
    private List<DeploymentDto> deployments;
    private Double distanceLastPosition;
    /**
     * Primitive, so it reads as zero rather than null when no count is set, unlike the boxed
     * distanceLastPosition above.
     */
    private int positionCount = 0;

    private List<Schedule> schedules;

    /**
     * VirtualFence construction rules of this collar
     */
    private List<VirtualFenceConstructionRule> virtualFenceConstructionRules;

    /**
     * Boxed Integer ids stay null until assigned.
     */
    private Integer externalDropOffId;
    private Integer internalDropOffId;

    private Integer vhfBeaconTransmitterId;

    private GPSPosition lastPosition;

    /**
     * Defaults to zero as a primitive int.
     */
    private int availableEventUploadCount;

    private String internalDropOffRadioFiringParameterData;
    private String externalDropOffRadioFiringParameterData;
}
