/*
 * Admin view of a collar that extends the long-range device DTO, typed by CollarType, with its
 * schedules, command bookkeeping, comments, belt, both drop-offs, attached camera and animal
 * species. Every field is a plain mutable property filled by the caller; nothing here derives or
 * checks a value.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.wildlife.inventa.model.device.AnimalSpecies;
import de.brasara.wildlife.inventa.model.device.DropOff;
import de.brasara.wildlife.inventa.model.device.belt.Belt;
import de.brasara.wildlife.inventa.model.device.externalsensor.Camera;
import de.brasara.wildlife.inventa.model.device.longrange.CollarType;
import de.brasara.wildlife.inventa.model.device.schedule.Schedule;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * equals, hashCode and toString also cover the fields of AdminLongRangeDeviceDto; a JSON body
 * lacking "_class" is read as an AdminCollarDto.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class", defaultImpl = AdminCollarDto.class)
public class AdminCollarDto extends AdminLongRangeDeviceDto<CollarType> {
    private List<Schedule> schedules;
    private Instant lastReceivedCommandTime;
    /**
     * Boxed, so it may be null as distinct from zero; it holds at most 32767.
     */
    private Short commandCount;
    private List<String> comments;
    private Belt beltInformation;
    private DropOff internalDropOff;
    private DropOff externalDropOff;
    private Camera camera;
    private AnimalSpecies animalSpecies;

    /**
     * Explicit setters take the place of the ones Lombok would generate and store the given list
     * reference as is, without copying.
     */
    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public void setLastReceivedCommandTime(Instant lastReceivedCommandTime) {
        this.lastReceivedCommandTime = lastReceivedCommandTime;
    }

    public void setCommandCount(Short commandCount) {
        this.commandCount = commandCount;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    public void setBeltInformation(Belt beltInformation) {
        this.beltInformation = beltInformation;
    }

    public void setInternalDropOff(DropOff internalDropOff) {
        this.internalDropOff = internalDropOff;
    }

    public void setExternalDropOff(DropOff externalDropOff) {
        this.externalDropOff = externalDropOff;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setAnimalSpecies(AnimalSpecies animalSpecies) {
        this.animalSpecies = animalSpecies;
    }
}
