/*
 * Device type for cameras, adding a camera id range and the formats the type supports.
 */
package de.brasara.wildlife.inventa.model.device.externalsensor;

import de.brasara.wildlife.inventa.model.device.DeviceType;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.data.mongodb.core.mapping.DBRef;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CameraType extends DeviceType {

    private Integer minCameraId;

    private Integer maxCameraId;

    /**
     * Held as references to cameraFormat documents, so several camera types can share one format.
     */
    @DBRef
    private List<CameraFormat> cameraFormats;

}
