/*
 * Long-range collar device stored in the "collar" collection, with communication settings and type
 * inherited from LongRangeDevice. It adds schedules, command bookkeeping, comments, belt data and
 * references to drop-off and species documents. Jackson writes and reads its class name under
 * "_class".
 */
package de.brasara.wildlife.inventa.model.device.longrange;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.wildlife.inventa.model.device.AnimalSpecies;
import de.brasara.wildlife.inventa.model.device.DropOff;
import de.brasara.wildlife.inventa.model.device.belt.Belt;
import de.brasara.wildlife.inventa.model.device.schedule.Schedule;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document(collection = "collar")
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "_class", defaultImpl = Collar.class)
@CompoundIndexes({
        // These index paths reach into stored subdocuments; a "$id" suffix indexes the id inside a
        // stored DBRef, so lookups by referenced parameter or drop-off use an index.
        @CompoundIndex(name = "parameterDataList.data", def = "{'parameterDataList.data': 1}"),
        @CompoundIndex(name = "parameterDataList.parameter.id", def = "{'parameterDataList.parameter.$id': 1}"),
        @CompoundIndex(name = "internalDropOff.id", def = "{'internalDropOff.$id': 1}"),
        @CompoundIndex(name = "externalDropOff.id", def = "{'externalDropOff.$id': 1}")
})
@Data
public class Collar extends LongRangeDevice<CollarType> {

    private List<Schedule> schedules;

    private Instant lastReceivedCommandTime;

    private Short commandCount;

    private List<String> comments;

    private Belt beltInformation;

    // Kept as references to separate DropOff documents rather than embedded copies; Spring Data
    // loads the referenced documents when a collar is read.
    @DBRef
    private DropOff internalDropOff;

    @DBRef
    private DropOff externalDropOff;

    @DBRef
    private AnimalSpecies animalSpecies;
}
