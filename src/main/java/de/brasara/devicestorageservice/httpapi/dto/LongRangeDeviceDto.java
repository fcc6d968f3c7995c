/*
 * Long-range device DTO that adds communication, provider, data plan and network fields to the
 * device DTO. Jackson writes the fully qualified class name into a "_class" property, and reads a
 * payload that lacks that property as this class.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.devicestorageservice.httpapi.type.ComProvider;
import de.brasara.devicestorageservice.httpapi.type.ComType;
import de.brasara.devicestorageservice.httpapi.type.DataPlan;
import de.brasara.devicestorageservice.httpapi.type.NetworkStatus;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "_class", use = JsonTypeInfo.Id.CLASS, defaultImpl = LongRangeDeviceDto.class)
public class LongRangeDeviceDto extends DeviceDto {

  private ComType comType;
  private String ComId;
  /**
   * Primitive, so a missing value is false rather than null.
   */
  private boolean knownToSendBrokenMessages = false;
  private ComProvider comProvider;
  private DataPlan dataPlan;
  private NetworkStatus networkStatus;
  private Integer paymentAccountID;

  // Uses the "get" prefix instead of the "is" prefix Lombok would generate
  public boolean getKnownToSendBrokenMessages() {
    return knownToSendBrokenMessages;
  }
}
