package de.brasara.wildlife.inventa.dto.command;

import de.brasara.wildlife.inventa.model.device.DeviceCommand;
import de.brasara.wildlife.inventa.model.device.parameter.ParameterData;
import de.brasara.wildlife.inventa.model.device.schedule.Schedule;
import de.brasara.wildlife.inventa.types.DeviceClassWithOwnIdPool;
import de.brasara.wildlife.inventa.types.command.CommandState;
import de.brasara.wildlife.inventa.types.command.DeviceResponse;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;
import lombok.Data;

import java.time.Instant;
import java.util.List;

@Data
public class CommandDto {
    /**
     * id / uuid of this command
     */
    private String idCommand;
    /**
     * insert timestamp
     */
    private Instant insertTs;
    /**
     * created by
     */
    private String createdBy;
    /**
     * id of device that this command refers to
     */
    private String idDevice;
    /**
     * type of device id pool
     */
    private DeviceClassWithOwnIdPool deviceClassWithOwnIdPool;
    /**
     * code identifying the origin of command
     */
    private OriginCode originCode;
    /**
     * how did the data of this command reach inventa
     */
    private DataUploadSource dataUploadSource;
    /**
     * if coming from device, reference to raw db message from device
     */
    private Long remoteReceiveFromDeviceRawMessageId;
    /**
     * Response reported by the device for this command; stays null until a response has been
     * received, matching receivedResponseTime.
     */
    private DeviceResponse deviceResponse;
    /**
     * time the command was sent to the device
     */
    private Instant sendToDeviceTime;
    /**
     * time the response was received
     */
    private Instant receivedResponseTime;

    /**
     * parameter data
     */
    private List<ParameterData> parameterDataList;
    /**
     * schedules
     */
    private List<Schedule> schedules;
    /**
     * Device command this DTO carries; parameterDataList and schedules hold the parameter and
     * schedule content belonging to it.
     */
    private DeviceCommand deviceCommand;
    /**
     * number of this command on the device
     */
    private Short numberOnDevice;

    /**
     * flag if the command was already applied to the db (schedules/params)
     */
    private Boolean appliedOnDeviceDB = false;

    /**
     * command state at the time the object was serialized, possibly outdated at any time
     */
    private CommandState commandState;
    /**
     * should a failed state of this command be ignored when counting?
     */
    private Boolean ignoreFailedCommandStateWhenCounting;
    /**
     * Was this the initial command for the device?
     */
    private Boolean initialCommand;
    /**
     * count, how often this command was attempted for being sent by Inventa
     */
    private Integer remoteSendAttempts;
    /**
     * last time, the command was attempted for being sent
     */
    private Instant remoteLastSendAttempt;
}
