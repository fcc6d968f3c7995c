/*
 * Input form of a housing type, without an id; bean validation rejects a null or empty name.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

import org.springframework.lang.Nullable;

@Data
public class HousingTypeInputDto {

  @NotEmpty
  private String name;
  @Nullable
  private List<String> availableDeviceTypeIds;
  @Nullable
  private Integer circumference;
}
