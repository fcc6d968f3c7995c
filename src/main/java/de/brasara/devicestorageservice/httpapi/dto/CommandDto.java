/*
 * Holds one command record as flat mutable fields: identifiers, creator, device and origin
 * details, send and response times, payload lists, state and flags. Lombok generates the
 * accessors, equals, hashCode and toString, so the class has no logic of its own.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.model.DeviceCommand;
import de.brasara.devicestorageservice.httpapi.model.ParameterData;
import de.brasara.devicestorageservice.httpapi.model.Schedule;
import de.brasara.devicestorageservice.httpapi.model.VirtualFenceConstructionRule;
import de.brasara.devicestorageservice.httpapi.type.CommandState;
import de.brasara.devicestorageservice.httpapi.type.DeviceClassWithOwnIdPool;
import de.brasara.devicestorageservice.httpapi.type.DeviceResponse;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import java.time.Instant;

import java.util.List;

import lombok.Data;

/**
 * The generated equals and hashCode cover every field, lists included, so mutating an instance
 * used as a map key changes its hash.
 */
@Data
public class CommandDto {
    private String idCommand;
    private Instant insertTs;
    private Integer createdBy;
    private Boolean adminCreator;
    private String idDevice;
    private Integer perDeviceRemoteCommandIdentifier;
    private DeviceClassWithOwnIdPool deviceClassWithOwnIdPool;
    private OriginCode originCode;
    private DataUploadSource dataUploadSource;
    private Long remoteReceiveFromDeviceRawMessageId;
    private Instant sendToDeviceTime;
    private Instant receivedResponseTime;
    private List<ParameterData> parameterDataList;
    private List<Schedule> schedules;
    private DeviceCommand deviceCommand;
    private List<VirtualFenceConstructionRule> virtualFenceConstructionRules;
    private List<DeviceResponse> deviceResponses;
    /**
     * A new instance reports false here, while every other Boolean starts null.
     */
    private Boolean appliedOnDeviceDB = false;
    private CommandState commandState;
    /**
     * Wrapper-typed flags and counters may be null, so unboxing one unchecked throws
     * NullPointerException.
     */
    private Boolean ignoreFailedCommandStateWhenCounting;
    private Boolean initialCommand;
    private Integer remoteSendAttempts;
    private Instant remoteLastSendAttempt;
    private Instant appliedOnDeviceTime;
    private Boolean readoutCommand;
    private Boolean configDataStatus;
    private Boolean wildlifeEventCommand;
}
