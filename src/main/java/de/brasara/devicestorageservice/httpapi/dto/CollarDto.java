/*
 * Carries a collar's data over the HTTP API, adding schedules, command tracking, belt, drop-off
 * and beacon identifiers, species, virtual fence rules and a roof test time to the inherited
 * long-range device fields. Lombok generates accessors, and equality and toString also cover the
 * parent's fields.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import de.brasara.devicestorageservice.httpapi.model.Belt;
import de.brasara.devicestorageservice.httpapi.model.Schedule;
import de.brasara.devicestorageservice.httpapi.model.VirtualFenceConstructionRule;

import java.time.Instant;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "_class", defaultImpl = CollarDto.class)
@JsonTypeName("de.brasara.devicestorageservice.httpapi.dto.CollarDto")
public class CollarDto extends LongRangeDeviceDto {

    private List<Schedule> schedules;

    private Instant lastReceivedCommandTime;

    private Short commandCount;

    private Belt belt;

    private String internalDropOffId;

    private String externalDropOffId;

    private String vhfBeaconTransmitterId;

    private String animalSpeciesId;

    private List<VirtualFenceConstructionRule> virtualFenceConstructionRules;

    private Instant roofTestCompleted;

}
