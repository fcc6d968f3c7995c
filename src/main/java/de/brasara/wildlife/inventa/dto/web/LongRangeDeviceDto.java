/*
 * Extends DeviceDto with communication, blacklist, last-reception, notification-rule and beacon
 * fields; equals and hashCode also compare inherited fields because callSuper is true.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.devicestorageservice.httpapi.type.ComType;

import java.time.Instant;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import notificationservice.dto.NotificationRuleDto;

@EqualsAndHashCode(callSuper = true)
@Data
public class LongRangeDeviceDto extends DeviceDto {
	private ComType comType;
	private String comId;
	/**
	 * Boxed types let blacklisted and beaconFrequency hold null, unlike primitives.
	 */
	private Boolean blacklisted;
	private Instant lastReception;
	private DataEventType lastReceptionDataEventType;
	private List<NotificationRuleDto> notifications;
	private Integer beaconFrequency;
}
