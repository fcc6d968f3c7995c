/*
 * Classifies an incoming collector message by its payload bytes and, for some formats, trims the
 * payload down to its data part. identifyMessageAndPayload decodes the hex user data and picks a
 * check path from the device's format features. While the type is still UNKNOWN, it falls back to
 * trying both trailing-CRC byte orders and then the length-based legacy rules. The legacy rules
 * hand 140-byte and 64-byte payloads to their own helpers, or test for a leading CRC. Every helper
 * writes the type and payload straight onto the passed message, and any failure leaves it INVALID
 * and rethrows the error wrapped.
 */
package de.brasara.wildlife.inventa.collectors;

import de.brasara.devicestorageservice.httpapi.client.LongRangeDeviceClient;
import de.brasara.devicestorageservice.httpapi.type.DeviceFeatureType;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType;
import de.brasara.wildlife.inventa.types.collectorMessage.VAS_MessageType;
import de.brasara.wildlife.inventa.util.ProcessorUtil;

import java.util.Objects;

import java.nio.ByteBuffer;
import java.util.Arrays;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.ArrayUtils;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class ProviderMessageIdentifier {

    /**
     * Queried once or twice per message: the second feature lookup happens only when the first
     * feature is absent.
     */
    private final LongRangeDeviceClient longRangeDeviceClient;

    public ProviderMessageIdentifier(LongRangeDeviceClient longRangeDeviceClient) {
        this.longRangeDeviceClient = longRangeDeviceClient;
    }

    /**
     * Overwrites both the payload and the type of the given message. The tenant and application
     * ids are only passed through to the feature lookups.
     */
    public void identifyMessageAndPayload(CollectorMessage collectorMessage, String tenantId, String applicationId) throws Collector.IdentifyAndSetPayloadException {

        try {
            collectorMessage.setPayload(ProcessorUtil.HexStringToByteObjectArray(collectorMessage.getUserData()));

            // UNKNOWN means "not yet classified". A feature path that fails its length or CRC
            // check leaves this value, which routes the message into the fallback below.
            collectorMessage.setCollectorMessageType(CollectorMessageType.UNKNOWN);
            // Short-header payloads carry a CRC over all but the last two bytes, stored low byte
            // first: a payload ending 0x34 0x12 expects CRC 0x1234.
            if (longRangeDeviceClient.getFeatureAvailableByLongRangeDeviceId(tenantId,
                    applicationId, collectorMessage.getIdDevice(), DeviceFeatureType.SHORT_HEADER_MESSAGE_FORMAT)) {
                if (collectorMessage.getPayload().length >= 3) {
                    // "3" is because we are comparing there last 2 bytes so we need at least 3 bytes, at least 1 data byte

                    if (ProcessorUtil.VerifyCRC(Arrays.copyOfRange(collectorMessage.getPayload(), 0, collectorMessage.getPayload().length - 2),
                            ByteBuffer.wrap(new byte[]{
                                    collectorMessage.getPayload()[collectorMessage.getPayload().length - 1],
                                    collectorMessage.getPayload()[collectorMessage.getPayload().length - 2]
                            }).getShort())) {
                        // The payload is not trimmed here, so the trailing CRC bytes stay in it.
                        collectorMessage.setCollectorMessageType(CollectorMessageType.SHORT_HEADER_MESSAGE);
                    }
                }
            }else if (  longRangeDeviceClient.getFeatureAvailableByLongRangeDeviceId(tenantId,
                    applicationId, collectorMessage.getIdDevice(),
                    DeviceFeatureType.ONLY_POSITION_SHORT_HEADER_MESSAGE_FORMAT)){

                if (collectorMessage.getPayload().length >= 3) {

                    // Here the CRC bytes are read in stored order, high byte first, so a payload
                    // ending 0x12 0x34 expects 0x1234, the opposite of the short-header path.
                    if (ProcessorUtil.VerifyCRC(Arrays.copyOfRange(collectorMessage.getPayload(), 0, collectorMessage.getPayload().length - 2),
                            ByteBuffer.wrap(new byte[]{
                                    collectorMessage.getPayload()[collectorMessage.getPayload().length - 2],
                                    collectorMessage.getPayload()[collectorMessage.getPayload().length - 1]
                            }).getShort())) {

                        // Only a first byte of 1 is accepted. The copy keeps bytes 1 up to the
                        // CRC, so a 6-byte payload leaves indices 1 to 3, three bytes. Any other
                        // first byte with a valid CRC becomes INVALID without any fallback.
                        if (collectorMessage.getPayload()[0] == 1) {
                            if (collectorMessage.getPayload().length >= 2)
                                collectorMessage.setPayload(Arrays.copyOfRange(collectorMessage.getPayload(), 1, collectorMessage.getPayload().length - 2));
                            else
                                collectorMessage.setPayload(new Byte[0]);
                            collectorMessage.setCollectorMessageType(CollectorMessageType.COMPACT_POSITION_MESSAGE_V1_LITE);
                        } else
                            collectorMessage.setCollectorMessageType(CollectorMessageType.INVALID);

                    }

                }

            } else {
                // Devices with neither feature go straight to the length rules.
                identifyLegacyProviderMessage(collectorMessage);
            }

            // Reached when a feature path failed its checks, or when the legacy rules gave
            // UNKNOWN; in that last case the legacy rules run a second time once both CRC orders
            // fail.
            if (collectorMessage.getCollectorMessageType().equals(CollectorMessageType.UNKNOWN)) {
                if (collectorMessage.getPayload().length >= 3) {
                    // "3" is because we are comparing there last 2 bytes so we need at least 3 bytes, at least 1 data byte

                    if (ProcessorUtil.VerifyCRC(Arrays.copyOfRange(collectorMessage.getPayload(), 0, collectorMessage.getPayload().length - 2),
                            ByteBuffer.wrap(new byte[]{
                                    collectorMessage.getPayload()[collectorMessage.getPayload().length - 1],
                                    collectorMessage.getPayload()[collectorMessage.getPayload().length - 2]
                            }).getShort())) {
                        // The low-byte-first order is tried first, so a CRC whose two bytes match
                        // in both orders is taken as a short-header message.
                        collectorMessage.setCollectorMessageType(CollectorMessageType.SHORT_HEADER_MESSAGE);
                    } else if (ProcessorUtil.VerifyCRC(Arrays.copyOfRange(collectorMessage.getPayload(), 0, collectorMessage.getPayload().length - 2),
                            ByteBuffer.wrap(new byte[]{
                                    collectorMessage.getPayload()[collectorMessage.getPayload().length - 2],
                                    collectorMessage.getPayload()[collectorMessage.getPayload().length - 1]
                            }).getShort())) {

                        // Same marker rule and trimming as the position-only path above.
                        if (collectorMessage.getPayload()[0] == 1) {
                            if (collectorMessage.getPayload().length >= 2)
                                collectorMessage.setPayload(Arrays.copyOfRange(collectorMessage.getPayload(), 1, collectorMessage.getPayload().length - 2));
                            else
                                collectorMessage.setPayload(new Byte[0]);
                            collectorMessage.setCollectorMessageType(CollectorMessageType.COMPACT_POSITION_MESSAGE_V1_LITE);
                        } else
                            collectorMessage.setCollectorMessageType(CollectorMessageType.INVALID);

                    } else {
                        // Neither trailing CRC matched, so the length rules decide, and they may
                        // still end in UNKNOWN.
                        identifyLegacyProviderMessage(collectorMessage);
                    }
                } else {
                    // Fewer than three bytes cannot hold a two-byte CRC and a data byte.
                    identifyLegacyProviderMessage(collectorMessage);
                }
            }

        } catch (Exception ex) {
            // Helper exceptions and the NullPointerException from an unlisted VAS byte also land
            // here, and each is wrapped once more.
            collectorMessage.setCollectorMessageType(CollectorMessageType.INVALID);
            throw new Collector.IdentifyAndSetPayloadException(ex);
        }

    }

    /**
     * Length decides first; the leading-CRC compact format is tried only for lengths that no other
     * rule claims.
     */
    private static void identifyLegacyProviderMessage(CollectorMessage collectorMessage) throws Collector.IdentifyAndSetPayloadException {
        int len = collectorMessage.getPayload().length;

        if (len == 0) {
            collectorMessage.setCollectorMessageType(CollectorMessageType.MISC_MESSAGE);
        } else if ((len % 17 == 0) && ((len / 17) < 17)) {
            collectorMessage.setCollectorMessageType(CollectorMessageType.POSITION_MESSAGE_17_BYTE);
        } else if ((len == 306) || (len == 324)) {
            collectorMessage.setCollectorMessageType(CollectorMessageType.POSITION_MESSAGE_18_BYTE);
        } else if (len == 140)
            identify140ByteMessage(collectorMessage);
        else if (len == 64)
            identify64ByteAlarmMessage(collectorMessage);
        else {
            // Here the CRC comes first: bytes 0 and 1, high byte first, are checked against
            // everything from byte 2 on. For example, a payload starting 0xAB 0xCD expects CRC
            // 0xABCD.
            if (collectorMessage.getPayload().length >= 3 &&
                    ProcessorUtil.VerifyCRC(Arrays.copyOfRange(collectorMessage.getPayload(), 2, collectorMessage.getPayload().length),
                            ByteBuffer.wrap(new byte[]{collectorMessage.getPayload()[0], collectorMessage.getPayload()[1]}).getShort())) {
                // A valid CRC with something other than 1 at index 2 sets no type here, so the
                // type stays UNKNOWN from the caller.
                if (collectorMessage.getPayload()[2] == 1) {
                    // Drops both CRC bytes and the marker; a 3-byte payload becomes empty.
                    if (collectorMessage.getPayload().length >= 4)
                        collectorMessage.setPayload(Arrays.copyOfRange(collectorMessage.getPayload(), 3, collectorMessage.getPayload().length));
                    else
                        collectorMessage.setPayload(new Byte[0]);
                    collectorMessage.setCollectorMessageType(CollectorMessageType.COMPACT_POSITION_MESSAGE_V1_SOLEX);
                }
            } else {
                collectorMessage.setCollectorMessageType(CollectorMessageType.UNKNOWN);
            }
        }
    }

    /**
     * Decodes the bytes with the platform default charset and matches fixed text markers. Markers
     * at offset 9 are checked before those at offset 7, so a payload with markers at both offsets
     * gets the extended type.
     */
    private static void identify64ByteAlarmMessage(CollectorMessage message) throws Collector.IdentifyAndSetPayloadException {
        var payloadAsString = new String(ArrayUtils.toPrimitive(message.getPayload()));

        if ((payloadAsString.startsWith("MIT", 9)) ||
                (payloadAsString.startsWith("VIT", 9)) ||
                (payloadAsString.startsWith("SEP", 9)))
            message.setCollectorMessageType(CollectorMessageType.EXTENDED_EXTERNAL_SENSOR_ALARM_64_BYTE);
        else if ((payloadAsString.startsWith("MIT", 7)) ||
                (payloadAsString.startsWith("VIT", 7)) ||
                (payloadAsString.startsWith("SEP", 7)))
            message.setCollectorMessageType(CollectorMessageType.EXTERNAL_SENSOR_ALARM_64_BYTE);
        else if (payloadAsString.startsWith("VFE-"))
            message.setCollectorMessageType(CollectorMessageType.VIRTUAL_FENCE_ALARM_64_BYTE);
        else if ((payloadAsString.startsWith("Mortality event detected")) ||
                (payloadAsString.startsWith("LowActiv. event detected")))
            message.setCollectorMessageType(CollectorMessageType.MORTALITY_ALARM_64_BYTE);
        else if (payloadAsString.startsWith("Trap Status:"))
            message.setCollectorMessageType(CollectorMessageType.TRAP_ALARM_64_BYTE);
        else
            throw new Collector.IdentifyAndSetPayloadException("Unexpected message with payload length 64 " + message.getUserData());
    }

    /**
     * The header check in ProcessorUtil must pass before byte 6 is read as the message kind.
     */
    private static void identify140ByteMessage(CollectorMessage collectorMessage) throws Collector.IdentifyAndSetPayloadException {
        if (!ProcessorUtil.ProveFirstBytesOfStatusAndRemoteMsg(collectorMessage.getPayload()))
            throw new Collector.IdentifyAndSetPayloadException("Payload of length 140 should have 'VAS_' in its header and command byte must be inverted. ");

        // If getByByte yields null, requireNonNull throws, and the caller's catch marks the
        // message INVALID.
        switch (Objects.requireNonNull(VAS_MessageType.getByByte(collectorMessage.getPayload()[6]))) {
            case PROXIMITY_STATUS_MESSAGE:
                collectorMessage.setCollectorMessageType(CollectorMessageType.PROXIMITY_STATUS_140_BYTE);
                // Proximity status keeps the bytes from index 11 on, so 140 bytes become 129.
                collectorMessage.setPayload(Arrays.copyOfRange(collectorMessage.getPayload(), 11, collectorMessage.getPayload().length));
                break;
            case EXTENDED_PROXIMITY_STATUS_MESSAGE:
                collectorMessage.setCollectorMessageType(CollectorMessageType.EXTENDED_PROXIMITY_STATUS_140_BYTE);
                collectorMessage.setPayload(Arrays.copyOfRange(collectorMessage.getPayload(), 11, collectorMessage.getPayload().length));
                break;
            case EXTERNAL_SENSOR_STATUS_MESSAGE:
                collectorMessage.setCollectorMessageType(CollectorMessageType.EXTERNAL_SENSOR_STATUS_140_BYTE);
                // External sensor status strips 9 bytes instead, leaving 131.
                collectorMessage.setPayload(Arrays.copyOfRange(collectorMessage.getPayload(), 9, collectorMessage.getPayload().length));
                break;
            case EXTENDED_EXTERNAL_SENSOR_STATUS_MESSAGE:
                collectorMessage.setCollectorMessageType(CollectorMessageType.EXTENDED_EXTERNAL_SENSOR_STATUS_140_BYTE);
                collectorMessage.setPayload(Arrays.copyOfRange(collectorMessage.getPayload(), 9, collectorMessage.getPayload().length));
                break;
            case DOSIMETER_STATUS_MESSAGE:
                // Dosimeter and both remote-message groups keep the full 140-byte payload, header
                // included.
                collectorMessage.setCollectorMessageType(CollectorMessageType.DOSIMETER_MESSAGE_140_BYTE);
                break;
            case SET_DESTINATION_ADDRESS_GSM:
            case SET_SERVICE_CENTER_ADDRESS_GSM:
            case MODIFY_FLASH:
            case SEND_50_BYTE_DUMMY_DATA:
            case SEND_GPS_SCHEDULE:
            case SEND_VHF_SCHEDULE:
            case SEND_GSM_COMMUNICATION_SCHEDULE:
            case SEND_VIRTUAL_FENCE_POLYGON:
            case SEND_PROXIMITY_SCHEDULE:
                collectorMessage.setCollectorMessageType(CollectorMessageType.GPS_PLUS_REMOTE_MESSAGE_140_BYTE);
                break;
            case SET_PARAMETER:
            case SET_LONG_PARAMETER:
            case SET_GPS_SCHEDULE:
            case SET_VHF_SCHEDULE:
            case SET_COMMUNICATION_SCHEDULE:
            case SET_VIRTUAL_FENCE:
            case SET_PROXIMITY_GPS_SCHEDULE:
            case SET_EXTERNAL_SENSOR_RECEIVER_SCHEDULE:
            case SET_CAMERA_SCHEDULE:
            case DEVICE_COMMAND:
            case SET_ACTIVITY_GPS_SCHEDULE:
                collectorMessage.setCollectorMessageType(CollectorMessageType.VERTEX_PLUS_REMOTE_MESSAGE_140_BYTE);
                break;
            // Any other kind is rejected; the kind is looked up a second time only to build the
            // error text.
            default:
                throw new Collector.IdentifyAndSetPayloadException("Unhandled VAS message type: " + Objects.requireNonNull(VAS_MessageType.getByByte(collectorMessage.getPayload()[6])));
        }
    }
}
