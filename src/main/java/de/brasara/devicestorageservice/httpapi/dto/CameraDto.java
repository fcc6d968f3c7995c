/*
 * Camera variant of the device payload; Jackson picks the concrete class from a "_class" property
 * and falls back to CameraDto when that property is absent.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.CLASS,
        include = JsonTypeInfo.As.PROPERTY,
        property = "_class",
        defaultImpl = CameraDto.class
)
@Data
@ToString(callSuper = true)
public class CameraDto extends DeviceDto {
    private Integer cameraExtension;
    /**
     * Primitive, so it reads false when the JSON omits it.
     */
    private boolean cameraSideView;

    // Exposed with a "get" prefix instead of Lombok's default "is" prefix
    public boolean getCameraSideView() {
        return cameraSideView;
    }
}
