/*
 * Admin device query that adds name, user, notification-address and forwarding-address filters to
 * the comIdsFilter inherited from the storage request.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AdminLongRangeDeviceExternalRequestDto extends AdminLongRangeDeviceStorageRequestDto {
    private String nameFilter;
    private List<String> userFilter;
    private List<String> notificationAddressesFilter;
    private List<String> forwardingEmailAddressesFilter;
}
