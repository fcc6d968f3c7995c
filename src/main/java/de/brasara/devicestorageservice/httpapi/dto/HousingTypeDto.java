/*
 * Housing type as exposed by the API, with its id; the device type id list and the circumference
 * may be null.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import jakarta.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

import org.springframework.lang.Nullable;

@Data
public class HousingTypeDto {

  private String id;
  @NotNull
  private String name;
  @Nullable
  private List<String> availableDeviceTypeIds;
  @Nullable
  private Integer circumference;
}
