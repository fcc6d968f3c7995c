package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.type.DeviceClassWithOwnIdPool;
import lombok.Data;

import j$.time.YearMonth;

@Data
public class ShippedDevicesStatisticDto {

  /**
   * Uses the j$.time YearMonth rather than java.time, so serializers must handle that type.
   */
  private YearMonth yearMonth;

  private DeviceClassWithOwnIdPool deviceClassWithOwnIdPool;

  private int shippedThisMonth;
}
