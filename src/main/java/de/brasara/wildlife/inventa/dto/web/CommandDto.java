/*
 * Holds one device command's state as a mutable bean for the web layer. It combines device-storage
 * HTTP API types with an OriginCode. Lombok's @Data supplies accessors, equals, hashCode and
 * toString, so the class has no logic of its own.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.devicestorageservice.httpapi.model.DeviceCommand;
import de.brasara.devicestorageservice.httpapi.model.ParameterData;
import de.brasara.devicestorageservice.httpapi.model.Schedule;
import de.brasara.devicestorageservice.httpapi.model.VirtualFenceConstructionRule;
import de.brasara.devicestorageservice.httpapi.type.CommandState;
import de.brasara.devicestorageservice.httpapi.type.DeviceClassWithOwnIdPool;
import de.brasara.devicestorageservice.httpapi.type.DeviceResponse;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import java.time.Instant;

import java.util.List;

import lombok.Data;

@Data
public class CommandDto {

  private String idCommand;
  private String creator;
  private String idDevice;
  private DeviceClassWithOwnIdPool deviceClassWithOwnIdPool;
  private OriginCode originCode;
  private Instant sendToDeviceTime;
  private Instant receivedResponseTime;
  private List<ParameterData> parameterDataList;
  private List<Schedule> schedules;
  private DeviceCommand deviceCommand;
  private List<VirtualFenceConstructionRule> virtualFenceConstructionRules;
  private List<DeviceResponse> deviceResponses;
  private CommandState commandState;
  /**
   * The boxed Boolean and Integer fields may be null, so callers that unbox them must treat an
   * unset value as distinct from false or zero.
   */
  private Boolean initialCommand;
  private Integer remoteSendAttempts;
  private Instant remoteLastSendAttempt;
  private Instant appliedOnDeviceTime;
  private Boolean readoutCommand;
}
