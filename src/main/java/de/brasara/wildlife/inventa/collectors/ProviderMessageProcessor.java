/*
 * Turns raw collector messages into a WildlifeMsgDTO holding GPS positions, proximities, implants,
 * separations, mortalities, trap events, virtual-fence events and activities.
 * GenerateWildlifeMsgDTO handles fixed-format message types by picking one parser from the message
 * type and filling a single list on a fresh DTO. processShortHeaderMessage walks a short-header
 * payload record by record, appending to a DTO and an acknowledgement list that the caller passes
 * in. It also rewrites the message's type when a record marks it unknown, invalid or
 * compact-position. checkAvailable guards the length-prefixed records, and
 * setMessageData2CommandAcknoledgeDto copies message header fields onto an acknowledgement.
 */
package de.brasara.wildlife.inventa.collectors;

import de.brasara.wildlife.inventa.dto.WildlifeMsgDTO;
import de.brasara.wildlife.inventa.dto.command.RemoteCommandAcknowledgeDto;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.model.wildlife.Activity;
import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;
import de.brasara.wildlife.inventa.model.wildlife.Mortality;
import de.brasara.wildlife.inventa.model.wildlife.MortalityImplant;
import de.brasara.wildlife.inventa.model.wildlife.Proximity;
import de.brasara.wildlife.inventa.model.wildlife.Separation;
import de.brasara.wildlife.inventa.model.wildlife.VaginalImplant;
import de.brasara.wildlife.inventa.model.wildlife.VirtualFence;
import de.brasara.wildlife.inventa.parser.ExternalSensorMessageParser;
import de.brasara.wildlife.inventa.parser.MortalityImplantParser;
import de.brasara.wildlife.inventa.parser.MortalityParser;
import de.brasara.wildlife.inventa.parser.PositionParser;
import de.brasara.wildlife.inventa.parser.ProximityParser;
import de.brasara.wildlife.inventa.parser.SeparationParser;
import de.brasara.wildlife.inventa.parser.TrapEventParser;
import de.brasara.wildlife.inventa.parser.VaginalImplantParser;
import de.brasara.wildlife.inventa.parser.VirtualFenceParser;
import de.brasara.wildlife.inventa.parser.model.ExternalSensorStatusMessage;
import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType;
import de.brasara.wildlife.inventa.types.collectorMessage.ShortHeaderMessageIdentifier;
import de.brasara.wildlife.inventa.types.dataevent.ActivityMode;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.MortalityStatus;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Spring component with no instance fields, so one instance can be shared between callers;
 * GenerateWildlifeMsgDTO and checkAvailable are static and need no instance.
 */
@Component
public class ProviderMessageProcessor {

  private static final Logger log = LoggerFactory.getLogger(ProviderMessageProcessor.class);

  /**
   * Builds a new DTO for one message, choosing the parser from getCollectorMessageType; UNKNOWN,
   * INVALID and any type without a case raise a plain Exception, and a tag-less sensor alarm
   * raises Collector.ProcessException.
   */
  public static WildlifeMsgDTO GenerateWildlifeMsgDTO(CollectorMessage collectorMessage) throws Exception {
    WildlifeMsgDTO msgDto = new WildlifeMsgDTO();

    // Each case fills at most one kind of list, apart from the external sensor status cases, which
    // can fill implants and separations together; every other list on the DTO stays unset.
    switch (collectorMessage.getCollectorMessageType()) {
      case POSITION_MESSAGE_17_BYTE:
        msgDto.setGpsPositions(PositionParser.Parse17BytePositions(collectorMessage.getPayload()));
        break;
      case POSITION_MESSAGE_18_BYTE:
        msgDto.setGpsPositions(PositionParser.Parse18BytePositions(collectorMessage.getPayload()));
        break;
      case POSITION_MESSAGE_20_BYTE:
        msgDto.setGpsPositions(PositionParser.Parse20BytePositions(collectorMessage.getPayload()));
        break;
      // The compact V1 parsers get the whole message rather than only the payload, so they can
      // read more than the raw bytes.
      case COMPACT_POSITION_MESSAGE_V1_SOLEX:
        msgDto.setGpsPositions(PositionParser.parseCompactPositionsV1Solex(collectorMessage));
        break;
      case COMPACT_POSITION_MESSAGE_V1_LITE:
        msgDto.setGpsPositions(PositionParser.parseCompactPositionsV1Lite(collectorMessage));
        break;
      case EXTENDED_PROXIMITY_STATUS_140_BYTE:
        msgDto.setProximities(ProximityParser.ParseExtendedProximityStatusMessage(collectorMessage.getPayload()));
        break;
      case PROXIMITY_STATUS_140_BYTE:
        msgDto.setProximities(ProximityParser.ParseProximityStatusMessage(collectorMessage.getPayload()));
        break;
      // The parser's boolean is false here and true in the extended case below; the two blocks
      // differ only in that argument.
      case EXTERNAL_SENSOR_STATUS_140_BYTE: {
        ExternalSensorStatusMessage sensorMessage = ExternalSensorMessageParser
            .parseExternalSensorStatusMessage(collectorMessage.getPayload(), false);
        if(sensorMessage.getMortalityImplant() != null) {
          msgDto.setMortalityImplants(List.of(sensorMessage.getMortalityImplant()));
        }
        if(sensorMessage.getVaginalImplant() != null) {
          msgDto.setVaginalImplants(List.of(sensorMessage.getVaginalImplant()));
        }
        // Assigned exactly as the parser returns it, without the null check used for the two
        // implant fields above.
        msgDto.setSeparations(sensorMessage.getSeparationList());
        break;
      }
      // Extended variant of the status message above; the result is unpacked the same way.
      case EXTENDED_EXTERNAL_SENSOR_STATUS_140_BYTE: {
        ExternalSensorStatusMessage sensorMessage = ExternalSensorMessageParser
            .parseExternalSensorStatusMessage(collectorMessage.getPayload(), true);
        if (sensorMessage.getMortalityImplant() != null) {
          msgDto.setMortalityImplants(List.of(sensorMessage.getMortalityImplant()));
        }
        if (sensorMessage.getVaginalImplant() != null) {
          msgDto.setVaginalImplants(List.of(sensorMessage.getVaginalImplant()));
        }
        msgDto.setSeparations(sensorMessage.getSeparationList());
        break;
      }
      case EXTERNAL_SENSOR_ALARM_64_BYTE:
      case EXTENDED_EXTERNAL_SENSOR_ALARM_64_BYTE:
        // The boxed payload is unboxed and decoded with the platform default charset so the sensor
        // tag can be found as text.
        String str = new String(ArrayUtils.toPrimitive(collectorMessage.getPayload()));
        // The three-letter tag may start at offset 9 or offset 7; startsWith returns false rather
        // than throwing when the offset is past the end, so short payloads fall through to the
        // exception. MIT is tested first, then VIT, then SEP.
        if (str.startsWith("MIT", 9) || str.startsWith("MIT", 7)) {
          msgDto.setMortalityImplants(List.of(MortalityImplantParser.ParseMortalityImplant(collectorMessage.getPayload())));
        } else if (str.startsWith("VIT", 9) || str.startsWith("VIT", 7)) {
          msgDto.setVaginalImplants(List.of(VaginalImplantParser.ParseVaginalImplant(collectorMessage.getPayload())));
        } else if (str.startsWith("SEP", 9) || str.startsWith("SEP", 7)) {
          msgDto.setSeparations(List.of(SeparationParser.ParseSeparation(collectorMessage.getPayload())));
        } else {
          // The whole decoded payload goes into the message to show which tag was missing.
          throw new Collector.ProcessException("Unhandled ExternalSensor Alarm: " + str);
        }
        break;
      case TRAP_ALARM_64_BYTE:
        msgDto.setTrapEvents(List.of(TrapEventParser.ParseTrapEvent(collectorMessage.getPayload())));
        break;
      case MORTALITY_ALARM_64_BYTE:
        msgDto.setMortalities(List.of(MortalityParser.ParseMortality(collectorMessage.getPayload())));
        break;
      case VIRTUAL_FENCE_ALARM_64_BYTE:
        msgDto.setVirtualFences(List.of(VirtualFenceParser.ParseVirtualFence(collectorMessage.getPayload())));
        break;
      // No payload to parse: only logs, and the returned DTO has every list unset.
      case MISC_MESSAGE:

        System.out.println("Message with no MOpayload - Misc Message" + collectorMessage);
        log.info("Message with no MOpayload - Misc Message: " + collectorMessage);
        break;
      // These two raise a plain Exception, not Collector.ProcessException, so callers catching
      // only the latter will not catch them.
      case UNKNOWN:
        throw new Exception("Unknown message");
      case INVALID:
        throw new Exception("Invalid message");
      default:
        throw new Exception("Unhandled providermessagetype :" + collectorMessage.getCollectorMessageType());
    }
    return msgDto;
  }

  /**
   * Parses a payload made of back-to-back records, each an identifier byte followed by a body
   * whose layout depends on that identifier, and ends with two bytes that are not parsed. Results
   * are appended to msgDto, and acknowledgements to remoteAcks, so both must be non-null and may
   * already hold entries; anything added before an exception stays in them.
   */
  public void processShortHeaderMessage(CollectorMessage collectorMessage, WildlifeMsgDTO msgDto, List<RemoteCommandAcknowledgeDto> remoteAcks
  ) throws Collector.ProcessException {
    // Read cursor into the payload; every case must advance it past exactly the bytes of its
    // record, or the next identifier is read from the wrong place.
    int pos = 0;
    // Stops once only the final two bytes remain; a payload of two bytes or fewer runs no
    // iteration.
    while (pos < collectorMessage.getPayload().length - 2) {
      ShortHeaderMessageIdentifier shmIdent =
          ShortHeaderMessageIdentifier.getByByte(collectorMessage.getPayload()[pos++]);

      // The message is tagged UNKNOWN before throwing so the caller can see why it was rejected;
      // pos has already been advanced, so the byte printed is the one after the identifier.
      if (shmIdent == null) {
        collectorMessage.setCollectorMessageType(CollectorMessageType.UNKNOWN);
        throw new Collector.ProcessException(
            "ShortHeaderMessage Identifier not found: " + collectorMessage.getPayload()[pos]);
      }

      switch (shmIdent) {
        case MORTALITY: {
          // Record body is a 4-byte timestamp only. Fixed-size records like this one are read
          // without checkAvailable, so a truncated one ends in ArrayIndexOutOfBoundsException.
          Mortality mortality = new Mortality();

          mortality.setStatus(MortalityStatus.MORTALITY);

          // The 4 timestamp bytes are little-endian; they are reversed into the low half of an
          // 8-byte big-endian buffer, giving an unsigned 32-bit count of seconds. For example
          // bytes 3C 00 00 00 give 60, added to the fixed UTC epoch the next line builds.
          long lScts = ByteBuffer
              .wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          mortality.setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts)
              .toInstant());
          pos += 4;

          // Lists are created lazily and then appended to, so several records of one kind in a
          // payload, or entries already in msgDto, are kept together.
          if (msgDto.getMortalities() == null) {
            msgDto.setMortalities(new ArrayList<>());
          }
          msgDto.getMortalities().add(mortality);
          break;
        }
        // Body is a 4-byte timestamp followed by a 2-byte sensor id, 6 bytes in all.
        case MIT_MORTALITY: {
          MortalityImplant mortalityImplant = new MortalityImplant();

          mortalityImplant.setExtendedMessageType(ExtendedMessageType.MORTALITY);

          long lScts = ByteBuffer
              .wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          mortalityImplant
              .setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts).toInstant());
          pos += 4;
          // Little-endian 2-byte id, zero-extended to an int: bytes 34 12 give 0x1234 = 4660,
          // never negative.
          int mortImplantId = ByteBuffer.wrap(new byte[]{0, 0, collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos]}).getInt();
          mortalityImplant.setIdSensor(mortImplantId);
          pos += 2;

          if (msgDto.getMortalityImplants() == null) {
            msgDto.setMortalityImplants(new ArrayList<>());
          }
          msgDto.getMortalityImplants().add(mortalityImplant);
          break;
        }
        // Same 6-byte layout as MIT_MORTALITY; the expelled flag is set because the identifier
        // itself carries that meaning.
        case VIT_EXPELLED: {
          VaginalImplant vaginalImplant = new VaginalImplant();

          vaginalImplant.setExtendedMessageType(ExtendedMessageType.EXPELLED);
          vaginalImplant.setExpelled(true);

          long lScts = ByteBuffer
              .wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          vaginalImplant
              .setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts).toInstant());
          pos += 4;
          int vaginalImplantId = ByteBuffer.wrap(new byte[]{0, 0, collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos]}).getInt();
          vaginalImplant.setIdSensor(vaginalImplantId);
          pos += 2;

          if (msgDto.getVaginalImplants() == null) {
            msgDto.setVaginalImplants(new ArrayList<>());
          }
          msgDto.getVaginalImplants().add(vaginalImplant);
          break;
        }
        // Same 6-byte layout as VIT_EXPELLED, but the expelled flag is left as the constructor set
        // it.
        case VIT_NO_CONTACT: {
          VaginalImplant vaginalImplant = new VaginalImplant();
          vaginalImplant.setExtendedMessageType(ExtendedMessageType.NO_CONTACT);

          long lScts = ByteBuffer
              .wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          vaginalImplant
              .setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts).toInstant());
          pos += 4;
          int vaginalImplantId = ByteBuffer.wrap(new byte[]{0, 0, collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos]}).getInt();
          vaginalImplant.setIdSensor(vaginalImplantId);
          pos += 2;

          if (msgDto.getVaginalImplants() == null) {
            msgDto.setVaginalImplants(new ArrayList<>());
          }
          msgDto.getVaginalImplants().add(vaginalImplant);
          break;
        }
        // Body is a 4-byte timestamp then a 4-byte sensor id; the sensor is marked received and
        // not alive.
        case SEP_MORTALITY: {
          Separation separation = new Separation();
          separation.setExtendedMessageType(ExtendedMessageType.MORTALITY);
          separation.setAlive(false);
          separation.setReceived(true);

          long lScts = ByteBuffer
              .wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          separation
              .setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts).toInstant());
          pos += 4;
          // Full 4-byte little-endian id read as a signed int, so a high byte of 0x80 or more
          // gives a negative id.
          int sepId = ByteBuffer.wrap(new byte[]{collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2], collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos]}).getInt();
          separation.setIdSensor(sepId);
          pos += 4;

          if (msgDto.getSeparations() == null) {
            msgDto.setSeparations(new ArrayList<>());
          }
          msgDto.getSeparations().add(separation);
          break;
        }
        // Same 8-byte layout as SEP_MORTALITY; alive is null because with no contact the state
        // cannot be known.
        case SEP_NO_CONTACT: {
          Separation separation = new Separation();
          separation.setExtendedMessageType(ExtendedMessageType.NO_CONTACT);
          separation.setAlive(null);
          separation.setReceived(false);

          long lScts = ByteBuffer
              .wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          separation
              .setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts).toInstant());
          pos += 4;
          int sepId = ByteBuffer.wrap(new byte[]{collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2], collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos]}).getInt();
          separation.setIdSensor(sepId);
          pos += 4;

          if (msgDto.getSeparations() == null) {
            msgDto.setSeparations(new ArrayList<>());
          }
          msgDto.getSeparations().add(separation);
          break;
        }
        // Body is only the 4-byte timestamp; the identifier alone tells entered from left.
        case VIRTUAL_FENCE_ENTERED: {
          VirtualFence vaf = new VirtualFence();
          vaf.setVfEntered(true);

          long lScts = ByteBuffer
              .wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          vaf.setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts).toInstant());
          pos += 4;

          if (msgDto.getVirtualFences() == null) {
            msgDto.setVirtualFences(new ArrayList<>());
          }
          msgDto.getVirtualFences().add(vaf);
          break;
        }
        // Same 4-byte body as VIRTUAL_FENCE_ENTERED, with the entered flag false.
        case VIRTUAL_FENCE_LEFT: {
          VirtualFence vaf = new VirtualFence();
          vaf.setVfEntered(false);

          long lScts = ByteBuffer
              .wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          vaf.setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts).toInstant());
          pos += 4;

          if (msgDto.getVirtualFences() == null) {
            msgDto.setVirtualFences(new ArrayList<>());
          }
          msgDto.getVirtualFences().add(vaf);
          break;
        }
        // Same 8-byte layout as the SEP records: timestamp then signed 4-byte sensor id; no alive
        // flag is set.
        case PROXIMITY_EVENT: {
          Proximity proximity = new Proximity();

          long lScts = ByteBuffer
              .wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          proximity
              .setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts).toInstant());
          pos += 4;

          int sepId = ByteBuffer.wrap(new byte[]{collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2], collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos]}).getInt();
          proximity.setIdSensor(sepId);
          pos += 4;

          if (msgDto.getProximities() == null) {
            msgDto.setProximities(new ArrayList<>());
          }
          msgDto.getProximities().add(proximity);
          break;
        }
        // 9-byte body: 2-byte id with a flag in its top bit, 4-byte timestamp, 2-byte temperature,
        // 1 reserved byte.
        case MIT_STATUS: {
          MortalityImplant mortalityImplant = new MortalityImplant();
          mortalityImplant.setExtendedMessageType(ExtendedMessageType.STATUS);

          // Only the low 15 bits form the id; the top bit of the high byte is masked off here and
          // read separately below.
          mortalityImplant.setIdSensor(ByteBuffer
              .wrap(new byte[]{0x00, 0x00, (byte)(collectorMessage.getPayload()[pos + 1] & 0x7F), collectorMessage.getPayload()[pos]}).getInt());
          pos += 2;

          // heart rate flag is the top bit of the sensor id's high byte
          mortalityImplant
              .setHeartRate(ByteBuffer.wrap(new byte[]{0x00, (byte)(collectorMessage.getPayload()[pos - 1] & 0x80)}).getShort());

          // Same little-endian seconds decoding as in MORTALITY, starting right after the id.
          long lScts =
              ByteBuffer.wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          mortalityImplant
              .setAcquisitionTime(
                  OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts)
                      .toInstant());
          pos += 4;

          // Signed little-endian value in 1/128 degree steps: bytes 00 0C give 0x0C00 = 3072, and
          // 3072 / 128.0 = 24.0.
          mortalityImplant.setTemperature(
              ByteBuffer.wrap(new byte[]{collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getShort()
                  / 128.0f);
          pos += 2;

          // Stored as an unsigned value 0..255 by putting the byte in the low half of a short.
          mortalityImplant
              .setReserved(ByteBuffer.wrap(new byte[]{0x00, collectorMessage.getPayload()[pos + 0]}).getShort());
          pos++;

          if (msgDto.getMortalityImplants() == null) {
            msgDto.setMortalityImplants(new ArrayList<>());
          }
          msgDto.getMortalityImplants().add(mortalityImplant);
          break;
        }
        // Same 9-byte layout as MIT_STATUS, except the flag bit means expelled and the last byte
        // is an activity level.
        case VIT_STATUS: {
          VaginalImplant vaginalImplant = new VaginalImplant();
          vaginalImplant.setExtendedMessageType(ExtendedMessageType.STATUS);

          vaginalImplant.setIdSensor(ByteBuffer
              .wrap(new byte[]{0x00, 0x00, (byte)(collectorMessage.getPayload()[pos + 1] & 0x7F), collectorMessage.getPayload()[pos]}).getInt());
          pos += 2;

          // expelled flag is the top bit of the sensor id's high byte
          vaginalImplant.setExpelled(((collectorMessage.getPayload()[pos - 1] & 0x80) != 0x80));

          // Timestamp follows the 2-byte id, decoded as in MORTALITY.
          long lScts =
              ByteBuffer.wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                  collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
          vaginalImplant
              .setAcquisitionTime(
                  OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts)
                      .toInstant());
          pos += 4;

          vaginalImplant.setTemperature(
              ByteBuffer.wrap(new byte[]{collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getShort()
                  / 128.0f);
          pos += 2;

          // Unsigned byte, 0..255.
          vaginalImplant
              .setActivityLevel(ByteBuffer.wrap(new byte[]{0x00, collectorMessage.getPayload()[pos + 0]}).getShort());
          pos++;

          if (msgDto.getVaginalImplants() == null) {
            msgDto.setVaginalImplants(new ArrayList<>());
          }
          msgDto.getVaginalImplants().add(vaginalImplant);
          break;
        }
        // Body is a count byte followed by that many 8-byte entries: 3-byte id, 4-byte timestamp,
        // 1 status byte.
        case SEP_STATUS: {
          // Get number of SEP Sensors included in the Status message
          short nrSensors =
              ByteBuffer.wrap(new byte[]{0x00, collectorMessage.getPayload()[pos++]}).getShort();
          // The count is read unsigned (0..255), so the whole block is at most 255 * 8 = 2040
          // bytes and is checked before any entry is read.
          checkAvailable(collectorMessage, pos, nrSensors * 8);

          for (int i = 0; i < nrSensors; ++i) {
            Separation separation = new Separation();
            separation.setExtendedMessageType(ExtendedMessageType.STATUS);

            // 3-byte little-endian id zero-extended, range 0..16777215.
            separation.setIdSensor(ByteBuffer.wrap(new byte[]{0x00, collectorMessage.getPayload()[pos + 2],
                collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getInt());
            pos += 3;

            long lScts =
                ByteBuffer.wrap(new byte[]{0, 0, 0, 0, collectorMessage.getPayload()[pos + 3], collectorMessage.getPayload()[pos + 2],
                    collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getLong();
            separation
                .setAcquisitionTime(
                    OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts)
                        .toInstant());
            pos += 4;

            // Status byte bit 0 set means not alive and bit 1 set means not received; for example
            // 0x2 gives alive and not received.
            switch (collectorMessage.getPayload()[pos++]) {
              case 0x0:
                separation.setAlive(true);
                separation.setReceived(true);
                break;
              case 0x1:
                separation.setAlive(false);
                separation.setReceived(true);
                break;
              case 0x2:
                separation.setAlive(true);
                separation.setReceived(false);
                break;
              case 0x3:
                separation.setAlive(false);
                separation.setReceived(false);
                break;
              default:
                // Any other value stops parsing, and entries already added from this block stay in
                // msgDto.
                throw new Collector.ProcessException("Unhandled SEP Status byte: " + collectorMessage.getPayload()[pos - 1]);
            }

            if (msgDto.getSeparations() == null) {
              msgDto.setSeparations(new ArrayList<>());
            }
            msgDto.getSeparations().add(separation);
          }
          break;
        }

        // Body is a count byte followed by that many 3-byte entries, each a sensor id with an
        // alive flag in its top bit.
        case PROXIMITY_STATUS: {
          // Get number of Sensors included in the Status message
          byte nrSensors = collectorMessage.getPayload()[pos++];
          // The count is a signed byte, so 0x80 and above are negative; the check then asks for
          // zero bytes and the loop below adds nothing, leaving the entries unread.
          checkAvailable(collectorMessage, pos, Math.max(nrSensors, 0) * 3);

          for (int i = 0; i < nrSensors; ++i) {
            Proximity proximity = new Proximity();

            // Top bit of the third byte is masked off, giving a 23-bit id.
            proximity.setIdSensor(ByteBuffer.wrap(new byte[]{0x00, (byte) (collectorMessage.getPayload()[pos + 2] & 0x7F),
                collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos + 0]}).getInt());
            pos += 3;

            // alive flag is the top bit of the sensor id's high byte
            int lAlive = 0x80 & collectorMessage.getPayload()[pos - 1];
            // A cleared top bit means alive; bytes 01 00 80 give id 1, not alive.
            proximity.setAlive(lAlive != 0x80);

            if (msgDto.getProximities() == null) {
              msgDto.setProximities(new ArrayList<>());
            }
            msgDto.getProximities().add(proximity);
          }
          break;
        }

        // Body is a 2-byte little-endian length followed by that many raw bytes, kept unparsed.
        case REMOTE_COMMAND_ACKNOWLEDGE: {
          RemoteCommandAcknowledgeDto rca = new RemoteCommandAcknowledgeDto();
          rca.setCollectorMessageType(CollectorMessageType.SHORT_HEADER_REMOTE_COMMAND_ACKNOWLEDGE);
          checkAvailable(collectorMessage, pos, 2);
          // Unsigned length: bytes 05 00 give 5, so the next 5 bytes are copied.
          int nrDataBytes = ByteBuffer.wrap(new byte[]{0x00, 0x00, collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos]}).getInt();
          pos += 2;
          // Checked against the full payload length, so the copied range may reach into the final
          // two bytes; the loop then ends without reading them as an identifier.
          checkAvailable(collectorMessage, pos, nrDataBytes);
          rca.setRawData(Arrays.copyOfRange(collectorMessage.getPayload(), pos, pos + nrDataBytes));
          pos += nrDataBytes;

          // Goes to remoteAcks, not msgDto; only the type and raw data are set here, and
          // setMessageData2CommandAcknoledgeDto can add the header fields.
          remoteAcks.add(rca);
          break;
        }

        // Retags the whole message as compact position V2 before parsing.
        case COMPACT_POSITION_SINGLE_PAKET: {
          collectorMessage.setCollectorMessageType(CollectorMessageType.SHORT_HEADER_COMPACT_POSITION_V2);
          // Parse compact position packets
          int len = collectorMessage.getPayload().length - 3;
          if (msgDto.getGpsPositions() == null) {
            msgDto.setGpsPositions(new ArrayList<>());
          }
          // With false the parser handles a single packet; only the position list of the returned
          // pair is used.
          List<GPSPosition> parsedList =
              PositionParser.parseCompactPositionPaketV2(collectorMessage,
                  ArrayUtils.subarray(collectorMessage.getPayload(), pos, pos + len),
                  false).getLeft();
          msgDto.getGpsPositions().addAll(parsedList);
          // Consumes the rest of the payload up to the final two bytes, so this record ends the
          // loop.
          pos += len;
          break;
        }
        // Hands the parser everything from the cursor to the end, including the final two bytes;
        // the parser reports how many bytes it used.
        case COMPACT_POSITION_MULTI_PAKET: {
          if (msgDto.getGpsPositions() == null) {
            msgDto.setGpsPositions(new ArrayList<>());
          }
          // Parse compact position packets
          int len = collectorMessage.getPayload().length;
          Pair<List<GPSPosition>, Integer> pairResult =
              PositionParser.parseCompactPositionPaketV2(collectorMessage,
                  ArrayUtils.subarray(collectorMessage.getPayload(), pos, len),
                  true);

          msgDto.getGpsPositions().addAll(pairResult.getLeft());
          // Advancing by the consumed count lets another record follow the position packets.
          pos += pairResult.getRight();
          break;
        }

        // Same length-prefixed layout as REMOTE_COMMAND_ACKNOWLEDGE, only tagged as configuration
        // data status.
        case CONFIGURATION_DATA_STATUS: {
          RemoteCommandAcknowledgeDto rca = new RemoteCommandAcknowledgeDto();
          rca.setCollectorMessageType(CollectorMessageType.SHORT_HEADER_CONFIG_DATA_STATUS);
          checkAvailable(collectorMessage, pos, 2);
          int nrDataBytes = ByteBuffer.wrap(new byte[]{0x00, 0x00, collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos]}).getInt();
          pos += 2;
          checkAvailable(collectorMessage, pos, nrDataBytes);
          rca.setRawData(Arrays.copyOfRange(collectorMessage.getPayload(), pos, pos + nrDataBytes));
          pos += nrDataBytes;

          remoteAcks.add(rca);
          break;
        }

        // Body is a 2-byte length followed by 8-byte activity entries.
        case ACTIVITY_DATA_LONG:
          int nrDataBytes;

          if (msgDto.getActivities() == null) {
            msgDto.setActivities(new ArrayList<>());
          }

          checkAvailable(collectorMessage, pos, 2);
          // Unsigned 2-byte little-endian byte count, for example 10 00 gives 16, which is two
          // entries.
          nrDataBytes = ByteBuffer.wrap(new byte[]{0x00, 0x00, collectorMessage.getPayload()[pos + 1], collectorMessage.getPayload()[pos]}).getInt();
          pos += 2;
          // Only whole 8-byte chunks are checked and consumed; with a count of 20, 16 bytes are
          // read and the other 4 are read next as a new record.
          checkAvailable(collectorMessage, pos, (nrDataBytes / 8) * 8);

          // Parse activities in 8 bytes chunks until the end of the data
          for (int i = 0; i < nrDataBytes / 8; ++i) {
            // Boxed copy of one 8-byte entry: 4-byte timestamp, three activity bytes, one
            // temperature byte.
            Byte[] barr = ArrayUtils.subarray(collectorMessage.getPayload(), pos, pos + 8);
            pos += 8;
            // Filter out data with no activity data content encoded as 0x81 bytes
            if (barr[0] != (byte) 0x81 || barr[1] != (byte) 0x81 || barr[2] != (byte) 0x81 || barr[3] != (byte) 0x81) {
              // Chunks whose first four bytes are all 0x81 are skipped but their 8 bytes still
              // count as consumed.
              Activity activity = new Activity();

              // copy data from  collectorMessage
              activity.setScts(collectorMessage.getScts());
              activity.setIdDevice(collectorMessage.getIdDevice());
              activity.setRawMessageId(collectorMessage.getId());
              activity.setDataUploadSource(DataUploadSource.PROVIDER);

              // Timestamp from the chunk's first four bytes, decoded little-endian as in
              // MORTALITY.
              long lScts = ByteBuffer
                  .wrap(new byte[]{0, 0, 0, 0, barr[3], barr[2], barr[1], barr[0]}).getLong();
              activity
                  .setAcquisitionTime(OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(lScts).toInstant());

              // Each activity value is an unsigned byte, 0..255.
              activity.setActivity1(ByteBuffer
                  .wrap(new byte[]{0x00, barr[4]}).getShort());
              activity.setActivity2(ByteBuffer
                  .wrap(new byte[]{0x00, barr[5]}).getShort());
              activity.setActivity3(ByteBuffer
                  .wrap(new byte[]{0x00, barr[6]}).getShort());
              // Temperature is the signed byte, so 0xF6 gives -10.
              activity.setTemperature((short) barr[7].byteValue());

              // Every entry from this record gets the same fixed activity mode.
              activity.setActivityModeCode(ActivityMode.ACTIVITY_MEASUREMENT_300S);

              msgDto.getActivities().add(activity);
            }
          }
          break;

        // Marks the whole message INVALID and abandons the rest of the payload without throwing.
        case REMOTE_COMMAND:
          collectorMessage.setCollectorMessageType(CollectorMessageType.INVALID);
          // Moving the cursor to the end stops the loop; since it now differs from length - 2, the
          // final check also logs.
          pos = collectorMessage.getPayload().length;
          log.error("RemoteCommand detected! Marked as INVALID, because it is not expected to be sent to the server");
          break;

        // Identifiers that are known but have no case here also tag the message UNKNOWN and stop
        // parsing.
        default:
          collectorMessage.setCollectorMessageType(CollectorMessageType.UNKNOWN);
          throw new Collector.ProcessException(
              "Unhandled single paket short header message identifier: " + shmIdent);
      }
    }

    // Only the two CRC bytes are expected to remain
    if (pos != (collectorMessage.getPayload().length - 2)) {
      // Only logged: a cursor past or short of the final two bytes does not reject the message or
      // its parsed records.
      log.error("Remaining bytes to process != 2 (only CRC bytes are expected)");
    }
  }

  /**
   * Throws when fewer than count bytes remain from pos to the end of the whole payload, the final
   * two bytes included.
   */
  private static void checkAvailable(CollectorMessage collectorMessage, int pos, int count) throws Collector.ProcessException {
    // A negative count is rejected too; with a 10-byte payload, pos 6 and count 5 gives 11 > 10
    // and throws.
    if (count < 0 || pos + count > collectorMessage.getPayload().length) {
      throw new Collector.ProcessException(
          "Message payload too short: " + count + " bytes required at position " + pos);
    }
  }

  /**
   * Copies device id, raw message id and scts from the message, plus the given origin and upload
   * source, onto an acknowledgement; its type and raw data are left unchanged.
   */
  public void setMessageData2CommandAcknoledgeDto(CollectorMessage collectorMessage, RemoteCommandAcknowledgeDto remoteCommandAcknowledgeDto,
                                                  OriginCode originCode, DataUploadSource dataUploadSource) {
    remoteCommandAcknowledgeDto.setIdDevice(collectorMessage.getIdDevice());
    remoteCommandAcknowledgeDto.setDataUploadSource(dataUploadSource);
    remoteCommandAcknowledgeDto.setOriginCode(originCode);
    remoteCommandAcknowledgeDto.setRawMessageId(collectorMessage.getId());
    remoteCommandAcknowledgeDto.setScts(collectorMessage.getScts());
  }
}
