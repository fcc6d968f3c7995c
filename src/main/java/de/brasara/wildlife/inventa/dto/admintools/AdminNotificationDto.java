/*
 * Pairs one notification address with one notification rule for admin listings, and Lombok @Data
 * supplies accessors, equality and toString.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import de.brasara.wildlife.inventa.dto.notifications.NotificationAddressDto;
import de.brasara.wildlife.inventa.dto.notifications.NotificationRuleDto;

import lombok.Data;

@Data
public class AdminNotificationDto {
    private NotificationAddressDto notificationAddress;
    private NotificationRuleDto notificationRule;
}
