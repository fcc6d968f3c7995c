/*
 * MongoDB-mapped settings for one parameter: a lazily loaded reference to the Parameter document,
 * a reference to the minimum firmware HardwareVersion, its own enum coding, a valid value range
 * and a note.
 */
package de.brasara.wildlife.inventa.model.device.parameter;

import de.brasara.wildlife.inventa.model.device.HardwareVersion;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

import org.springframework.data.mongodb.core.mapping.DBRef;

@Data
public class DeviceParameterConfig implements Serializable {

  private static final long serialVersionUID = 3794526933589079578L;

  @DBRef (lazy = true)
  private Parameter parameter;

  private String note;

  @DBRef
  private HardwareVersion minFirmwareVersion;

  private Map<Integer, String> enumCoding;
  private ValidValueRange validValueRange;
}
