/*
 * Stores one device feature in the "deviceFeatures" collection, with an optional description; the
 * constructor fills only the type and leaves the id for MongoDB to assign on save.
 */
package de.brasara.wildlife.inventa.model.device.feature;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "deviceFeatures")
@ToString
@Data
@NoArgsConstructor
public class DeviceFeature {

    @Id
    private String id;

    /**
     * The unique index allows at most one feature document per type, so saving a second one with
     * the same type fails. The setter that Lombok generates rejects null.
     */
    @NonNull
    @Indexed(unique = true)
    private DeviceFeatureType deviceFeatureType;

    private String description;

    public DeviceFeature(DeviceFeatureType deviceFeatureType) {
        this.deviceFeatureType = deviceFeatureType;
    }

}
