/*
 * Holds a device schedule as data: a type plus time, virtual fence and camera rule lists, each
 * starting empty, not null.
 */
package de.brasara.wildlife.inventa.model.device.schedule;

import de.brasara.wildlife.inventa.types.command.ScheduleType;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
public class Schedule {
    private List<ScheduleRule> rules = new ArrayList<>();

    /**
     * Starts null; only the generated setter rejects null, throwing NullPointerException.
     */
    @NonNull
    private ScheduleType scheduleType;

    private Boolean withSkipCount;

    private List<VirtualFenceConstructionRule> virtualFenceConstructionRules = new ArrayList<>();

    private List<CameraScheduleRule> cameraScheduleRules = new ArrayList<>();

    private boolean userDefined = false;
}
