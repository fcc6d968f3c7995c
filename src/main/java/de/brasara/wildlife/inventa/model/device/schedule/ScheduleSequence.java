/*
 * A rule's slot: offset and duration, whose setters reject null, plus an optional fix rate.
 */
package de.brasara.wildlife.inventa.model.device.schedule;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
public class ScheduleSequence {
    @NonNull
    private Integer offset;

    @NonNull
    private Integer duration;

    private Integer fixRate;
}
