/*
 * Lombok data holder for a notification rule that ties a collar id to an address, with one Boolean
 * flag per event kind.
 */
package notificationservice.dto;

import lombok.Data;
import notificationservice.type.NotificationAddressType;

@Data
public class NotificationRuleDto {
    private Long id;
    private Integer collarId;
    private Long notificationAddressId;
    private String notificationAddressValue;
    private NotificationAddressType notificationAddressType;
    /**
     * These are boxed Booleans, so each flag may be null as well as true or false.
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
