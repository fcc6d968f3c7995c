/*
 * Base station that holds the sensors attached to it. It is stored in the same "trap" collection
 * as Trap, and the stored "_class" value tells the two types apart when documents are read.
 */
package de.brasara.wildlife.inventa.model.device.longrange;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.wildlife.inventa.model.device.externalsensor.TT4Sensor;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Document(collection = "trap")
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "_class", defaultImpl = TT4BaseStation.class)
@Data
public class TT4BaseStation extends Trap {

    /**
     * Each sensor is stored as a DBRef to its own document, so editing a sensor does not rewrite
     * this station.
     */
    @DBRef
    private List<TT4Sensor> sensors;
}
