/*
 * Holds one device command as a MongoDB document in the "commands" collection and converts it to
 * and from transfer objects. A full CommandDto is copied field by field into the entity, and toDto
 * copies the same 21 fields back. A RemoteCommandAcknowledgeDto instead yields a partly filled
 * command that is already in the ACKNOWLEDGED state. Lombok generates the accessors, equals,
 * hashCode and toString.
 */
package de.brasara.wildlife.inventa.model.device;

import de.brasara.wildlife.inventa.dto.command.CommandDto;
import de.brasara.wildlife.inventa.dto.command.RemoteCommandAcknowledgeDto;
import de.brasara.wildlife.inventa.model.device.parameter.ParameterData;
import de.brasara.wildlife.inventa.model.device.schedule.Schedule;
import de.brasara.wildlife.inventa.types.DeviceClassWithOwnIdPool;
import de.brasara.wildlife.inventa.types.command.CommandState;
import de.brasara.wildlife.inventa.types.command.DeviceResponse;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import java.time.Instant;
import java.util.List;

import lombok.Data;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "commands")
public class Command {
    @Id
    private String idCommand;

    /**
     * Spring Data fills this on insert when auditing is enabled; the CommandDto constructor also
     * copies a value from the DTO.
     */
    @CreatedDate
    private Instant insertTs;

    private String createdBy;

    /**
     * From this annotation Spring Data can build a MongoDB index on the device id when automatic
     * index creation is on.
     */
    @Indexed
    private String idDevice;

    private DeviceClassWithOwnIdPool deviceClassWithOwnIdPool;

    private OriginCode originCode;

    private DataUploadSource dataUploadSource;

    /**
     * raw message id of the remote acknowledge this command was created from
     */
    private Long remoteReceiveFromDeviceRawMessageId;

    private DeviceResponse deviceResponse;

    private Instant sendToDeviceTime;

    // response is received from device
    private Instant receivedResponseTime;

    private List<ParameterData> parameterDataList;
    private List<Schedule> schedules;

    private DeviceCommand deviceCommand;

    private Short numberOnDevice;

    /**
     * Stays false only for commands built by the no-argument or acknowledge constructor; the
     * CommandDto constructor overwrites it with whatever the DTO holds, null included.
     */
    private Boolean appliedOnDeviceDB = false;

    /**
     * state of the command; set to ACKNOWLEDGED when the acknowledge from the device arrives
     */
    private CommandState commandState;

    /**
     * Like the other Boolean fields, this wrapper can be null, so unboxing it without a check
     * throws a NullPointerException.
     */
    private Boolean ignoreFailedCommandStateWhenCounting;

    private Boolean initialCommand;
    private Integer remoteSendAttempts;
    private Instant remoteLastSendAttempt;

    /**
     * When a no-argument constructor exists, Spring Data uses it to create instances while reading
     * documents, then sets the fields.
     */
    public Command() { }

    /**
     * Copies all 21 fields one to one, with no checks or defaults; a field added to the class must
     * be added here and in toDto, or it is lost in conversion.
     */
    public Command(final CommandDto dto) {
        this.idCommand = dto.getIdCommand();
        this.insertTs = dto.getInsertTs();
        this.createdBy = dto.getCreatedBy();
        this.idDevice = dto.getIdDevice();
        this.deviceClassWithOwnIdPool = dto.getDeviceClassWithOwnIdPool();
        this.originCode = dto.getOriginCode();
        this.dataUploadSource = dto.getDataUploadSource();
        this.remoteReceiveFromDeviceRawMessageId = dto.getRemoteReceiveFromDeviceRawMessageId();
        this.deviceResponse = dto.getDeviceResponse();
        this.sendToDeviceTime = dto.getSendToDeviceTime();
        this.receivedResponseTime = dto.getReceivedResponseTime();
        this.parameterDataList = dto.getParameterDataList();
        this.schedules = dto.getSchedules();
        this.deviceCommand = dto.getDeviceCommand();
        this.numberOnDevice = dto.getNumberOnDevice();
        this.appliedOnDeviceDB = dto.getAppliedOnDeviceDB();
        this.commandState = dto.getCommandState();
        this.ignoreFailedCommandStateWhenCounting = dto.getIgnoreFailedCommandStateWhenCounting();
        this.initialCommand = dto.getInitialCommand();
        this.remoteSendAttempts = dto.getRemoteSendAttempts();
        this.remoteLastSendAttempt = dto.getRemoteLastSendAttempt();
    }

    /**
     * Only the device id, raw message id, upload source, response time and origin code come from
     * the acknowledge. idCommand stays null so MongoDB assigns an id when the command is saved,
     * and the state is fixed to ACKNOWLEDGED.
     */
    public Command(final RemoteCommandAcknowledgeDto dto) {
        // The null check keeps idDevice null, because String.valueOf would otherwise store the
        // text "null" for a missing id.
        if (dto.getIdDevice() != null) {
            this.idDevice = String.valueOf(dto.getIdDevice());
        }
        this.remoteReceiveFromDeviceRawMessageId = dto.getRawMessageId();
        this.dataUploadSource = dto.getDataUploadSource();
        // The acknowledge's scts timestamp becomes the time the device response was received.
        this.receivedResponseTime = dto.getScts();
        this.originCode = dto.getOriginCode();
        this.commandState = CommandState.ACKNOWLEDGED;
    }

    /**
     * Mirror of the CommandDto constructor: it sets the same 21 fields in the same order on a new
     * DTO, so the two must be changed together.
     */
    public CommandDto toDto() {
        final CommandDto dto = new CommandDto();

        dto.setIdCommand(this.idCommand);
        dto.setInsertTs(this.insertTs);
        dto.setCreatedBy(this.createdBy);
        dto.setIdDevice(this.idDevice);
        dto.setDeviceClassWithOwnIdPool(this.deviceClassWithOwnIdPool);
        dto.setOriginCode(this.originCode);
        dto.setDataUploadSource(this.dataUploadSource);
        dto.setRemoteReceiveFromDeviceRawMessageId(this.remoteReceiveFromDeviceRawMessageId);
        dto.setDeviceResponse(this.deviceResponse);
        dto.setSendToDeviceTime(this.sendToDeviceTime);
        dto.setReceivedResponseTime(this.receivedResponseTime);
        dto.setParameterDataList(this.parameterDataList);
        dto.setSchedules(this.schedules);
        dto.setDeviceCommand(this.deviceCommand);
        dto.setNumberOnDevice(this.numberOnDevice);
        dto.setAppliedOnDeviceDB(this.appliedOnDeviceDB);
        dto.setCommandState(this.commandState);
        dto.setIgnoreFailedCommandStateWhenCounting(this.ignoreFailedCommandStateWhenCounting);
        dto.setInitialCommand(this.initialCommand);
        dto.setRemoteSendAttempts(this.remoteSendAttempts);
        dto.setRemoteLastSendAttempt(this.remoteLastSendAttempt);

        return dto;
    }
}
