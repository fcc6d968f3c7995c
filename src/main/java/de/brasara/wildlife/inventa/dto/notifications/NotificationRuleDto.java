package de.brasara.wildlife.inventa.dto.notifications;

import de.brasara.wildlife.inventa.types.NotificationAddressType;

import lombok.Data;

/**
 * Represents a rule that determines when to send a notification to a certain
 * {@link NotificationAddressDto}.
 *
 */
@Data
public class NotificationRuleDto {
  private Long id;
  private Integer collarId;
  /**
   * Refers to the address id of a notification address.
   */
  private Long notificationAddressId;
  private String notificationAddressValue;
  private NotificationAddressType notificationAddressType;
  /**
   * Each flag is a boxed Boolean, so it may be null as well as true or false; check for null
   * before unboxing.
   */
  private Boolean activity;
  private Boolean gpsPosition;
  private Boolean gsmQuality;
  private Boolean mortality;
  private Boolean mortalityImplant;
  private Boolean proximity;
  private Boolean separation;
  private Boolean trapEvent;
  private Boolean vaginalImplant;
  private Boolean virtualFence;
  private Boolean command;
}
