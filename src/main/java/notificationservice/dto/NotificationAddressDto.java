/*
 * Lombok data holder for one notification address: its id, value, description and type.
 */
package notificationservice.dto;

import lombok.Data;
import notificationservice.type.NotificationAddressType;

@Data
public class NotificationAddressDto {
    private Long addressId;
    private String value;
    private String description;
    private NotificationAddressType type;
}
