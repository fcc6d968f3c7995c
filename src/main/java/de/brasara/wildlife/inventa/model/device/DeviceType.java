/*
 * Describes a device model and its class, stored in the deviceType collection with the class held
 * as a Mongo reference. Its name must be unique, while identifier has no index, so the database
 * does not reject duplicates there.
 */
package de.brasara.wildlife.inventa.model.device;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.brasara.wildlife.inventa.model.device.parameter.DeviceParameterConfig;
import de.brasara.wildlife.inventa.types.DeviceClassWithOwnIdPool;
import de.brasara.wildlife.inventa.types.ShortRangeComType;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "deviceType")
public class DeviceType implements Serializable {
    private static final long serialVersionUID = 4506250427805297968L;

    @Id
    private String id;
    @Indexed(unique = true)
    private String name;
    private Integer identifier;
    @DBRef
    private DeviceClass deviceClass;
    /**
     * The parameter configuration list stays out of JSON and toString output, so it is reachable
     * only through its getter.
     */
    @JsonIgnore
    @ToString.Exclude
    private List<DeviceParameterConfig> availableParameters;
    private List<ShortRangeComType> shortRangeComTypes;
    private DeviceClassWithOwnIdPool deviceClassWithOwnIdPool;
}
