/*
 * Abstract base holding the version, feature changes and release details shared by the version
 * DTOs.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.model.Version;
import de.brasara.devicestorageservice.httpapi.type.DeviceFeatureType;

import java.time.LocalDate;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
public abstract class HardwareVersionDto {

  private String id;
  /**
   * Lombok's setter throws on null, but the no-args constructor still leaves this null until it is
   * set.
   */
  @NonNull
  private Version version;
  private List<DeviceFeatureType> addedDeviceFeatures;
  private List<DeviceFeatureType> removedDeviceFeatures;
  private String otherChanges;
  private LocalDate releaseDate;
  private String releaseDescription;
}
