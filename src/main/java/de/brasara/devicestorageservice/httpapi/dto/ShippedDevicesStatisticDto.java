/*
 * One statistic row giving how many devices of one DeviceClassWithOwnIdPool value were shipped in
 * a given month.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.type.DeviceClassWithOwnIdPool;
import lombok.Data;

import java.time.YearMonth;

@Data
public class ShippedDevicesStatisticDto {

  private YearMonth yearMonth;

  private DeviceClassWithOwnIdPool deviceClassWithOwnIdPool;

  private int shippedThisMonth;
}
