package de.brasara.wildlife.inventa.dto.notifications;

import de.brasara.wildlife.inventa.types.NotificationAddressType;

import lombok.Data;

/**
 * Represents the address of a certain recipient of a notification.
 *
 */
@Data
public class NotificationAddressDto {
  /**
   * Links rules to this address through their notification address id.
   */
  private Long addressId;
  private String value;
  private String description;
  private NotificationAddressType type;
}
