/*
 * Admin view of one long-range device: the device fields inherited from LongRangeDevice plus its
 * name, shares, notifications, email forwarding rules, meta information and Movebank entries.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.wildlife.inventa.dto.dataforwarding.DataForwardingRuleDto;
import de.brasara.wildlife.inventa.dto.web.DeviceMetaInformationDto;
import de.brasara.wildlife.inventa.dto.web.ShareDto;
import de.brasara.wildlife.inventa.model.device.longrange.LongRangeDevice;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class", defaultImpl = AdminLongRangeDeviceDto.class)
public class AdminLongRangeDeviceDto<DeviceType extends de.brasara.wildlife.inventa.model.device.DeviceType> extends LongRangeDevice<DeviceType> {
    private String name;
    private List<ShareDto> shares;
    private List<AdminNotificationDto> notifications;
    private List<DataForwardingRuleDto> emailForwarding;
    private DeviceMetaInformationDto deviceMetaInformation;
    private List<AdminDeviceMovebankInformationDto> movebankInformation;
}
