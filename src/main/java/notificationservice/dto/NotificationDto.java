/*
 * Pairs one notification address with one notification rule in a single payload.
 */
package notificationservice.dto;

import lombok.Data;

@Data
public class NotificationDto {
    private NotificationAddressDto notificationAddress;
    private NotificationRuleDto notificationRule;
}
