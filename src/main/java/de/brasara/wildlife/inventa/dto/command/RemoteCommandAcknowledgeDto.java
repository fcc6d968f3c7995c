/*
 * Builds a remote-command acknowledge from an incoming CollectorMessage. It copies the device,
 * message id, scts and type from the message and takes the upload source, origin code and optional
 * iridiumMomsn from the caller. Only the two 140-byte remote message types are accepted. Their
 * payload must pass the CRC check and be 120 or 140 bytes long before it is kept as rawData.
 */
package de.brasara.wildlife.inventa.dto.command;

import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;
import de.brasara.wildlife.inventa.util.ProcessorUtil;

import java.time.Instant;

import jakarta.annotation.Nullable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RemoteCommandAcknowledgeDto {
    private Integer idDevice;
    /**
     * ID of the incoming message to which this acknowledge is related.
     */
    private Long rawMessageId;
    private DataUploadSource dataUploadSource;

    private Instant scts;

    private OriginCode originCode;

    /**
     * The bytes in binary form extracted from the incoming/outgoing message.
     */
    private Byte[] rawData;

    private CollectorMessageType collectorMessageType;
    @Nullable
    private Integer iridiumMomsn;

    /**
     * Fields are assigned before validation, but any failure aborts construction, so a half-filled
     * object is never returned.
     */
    public RemoteCommandAcknowledgeDto(CollectorMessage message, DataUploadSource dataUploadSource, OriginCode originCode, @Nullable Integer iridiumMomsn) throws Exception {
        try {
            this.idDevice = message.getIdDevice();
            this.dataUploadSource = dataUploadSource;
            this.originCode = originCode;
            this.rawMessageId = message.getId();
            this.scts = message.getScts();
            this.collectorMessageType = message.getCollectorMessageType();
            this.iridiumMomsn = iridiumMomsn;

            switch (message.getCollectorMessageType()) {
                case VERTEX_PLUS_REMOTE_MESSAGE_140_BYTE, GPS_PLUS_REMOTE_MESSAGE_140_BYTE -> {
                    if (!ProcessorUtil.ProveCRCOfStatusAndRemoteMsg(message.getPayload()))
                        throw new Exception("Wrong CRC in status message");

                    int byteLength = message.getPayload().length;
                    // The 140-byte type names still admit 120-byte payloads; a 130-byte payload,
                    // for example, is rejected here.
                    if (byteLength != 140 && byteLength != 120) {
                        throw new Exception("Input byte length for remote command must be 120 or 140 bytes but is " + byteLength);
                    }
                    this.rawData = message.getPayload();
                }
                // Every other CollectorMessageType is rejected, so only the two listed cases yield
                // an acknowledge.
                default -> throw new Exception("Unexpected CollectorMessageType for RC-acknowledges");
            }
        } catch (Exception ex) {
            // Every failure, including those thrown above, is rewrapped with the message's
            // toString, so the cause and the offending message appear together.
            throw new Exception("Error while constructing RemoteCommandAcknowledgeDto from provider message (" + message.toString() + "): ", ex);
        }
    }
}
