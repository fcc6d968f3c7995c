/*
 * Carries a battery's id, type id and production month; Lombok's setter rejects a null type id.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import java.time.YearMonth;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
public class BatteryDto {

  private String id;

  @NonNull
  private String batteryTypeId;

  private YearMonth productionDate;

}
