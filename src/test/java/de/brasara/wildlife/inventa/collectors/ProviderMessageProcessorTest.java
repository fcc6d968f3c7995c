/*
 * Feeds hand-built raw collar messages to ProviderMessageProcessor.GenerateWildlifeMsgDTO and
 * checks the parsed events. The inputs are a 17-byte position record, a 64-byte ASCII trap alarm,
 * and a trap alarm whose status character is unknown and must be rejected. The payload and message
 * builders are public and static, so GdxGeneratorTest reuses the same inputs and can expect the
 * same values after its XML round trip.
 */
package de.brasara.wildlife.inventa.collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import de.brasara.wildlife.inventa.dto.WildlifeMsgDTO;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;
import de.brasara.wildlife.inventa.model.wildlife.TrapEvent;
import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType;
import de.brasara.wildlife.inventa.types.dataevent.PositionFixType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;

import org.apache.commons.lang3.ArrayUtils;
import org.junit.Test;

/**
 * Raw collar messages, made by hand from the byte layouts the parsers read, turned into events.
 */
public class ProviderMessageProcessorTest {

    /**
     * One 17-byte position record: 31 bits of seconds since 2000 (top bit: mortality flag), three
     * 24-bit ECEF coordinates whose low bits hold the mortality status, then fix type and DOP,
     * main and backup voltage (80 mV steps) and temperature (+103).
     */
    public static final byte[] POSITION_17_BYTE = {
            (byte) 0xAD, (byte) 0xC4, (byte) 0xEB, 0x40, // 2024-05-01T12:00:00Z, mortality flag
            0x39, (byte) 0xB9, 0x59,                      // x 3783000, status bit 0 set
            0x0D, (byte) 0xB7, (byte) 0xB8,               // y 899000
            0x4C, (byte) 0xDF, (byte) 0xB0,               // z 5038000
            0x5C,                                         // 3D fix validated, DOP present
            0x6D,                                         // main 45 * 80 mV
            0x26,                                         // backup 38 * 80 mV
            (byte) 0x80                                   // 128 - 103 = 25 degrees
    };

    /**
     * 64 ASCII bytes: status at 12, device id at 17-26, remaining lifetime in days at 31-35,
     * sequence number at 41-45, minutes since trigger at 51-57.
     */
    public static String trapAlarm(char status) {
        // Padded with spaces to 64 characters, with only the status character varying.
        String text = "TRAP EVENT: " + status + " ID=0000012345 LT=00120 SEQ=00007 TST=0000090      ";
        // Fails at once if an edit to the text changes the length that the 64-byte message type
        // needs.
        assertEquals(64, text.length());
        return text;
    }

    public static CollectorMessage message(CollectorMessageType type, byte[] payload) {
        // Created as an empty anonymous subclass that adds no behaviour of its own.
        CollectorMessage message = new CollectorMessage() {
        };
        message.setCollectorMessageType(type);
        // The payload is held as boxed Byte values, which is why ArrayUtils.toObject converts the
        // primitive array.
        message.setPayload(ArrayUtils.toObject(payload));
        // 12345 is also the ID field in trapAlarm, so the trap test's id assertion holds whichever
        // of the two the parser uses.
        message.setIdDevice(12345);
        return message;
    }

    @Test
    public void positionMessageGivesPosition() throws Exception {
        WildlifeMsgDTO dto = ProviderMessageProcessor.GenerateWildlifeMsgDTO(
                message(CollectorMessageType.POSITION_MESSAGE_17_BYTE, POSITION_17_BYTE));

        assertEquals(1, dto.getGpsPositions().size());
        GPSPosition position = dto.getGpsPositions().get(0);
        // The seconds count from 2000 and the top bit is the mortality flag, so the flag has to be
        // masked off for this time to match.
        assertEquals(Instant.parse("2024-05-01T12:00:00Z"), position.getAcquisitionTime());
        assertEquals(Integer.valueOf(3783000), position.getEcefX());
        assertEquals(Integer.valueOf(899000), position.getEcefY());
        assertEquals(Integer.valueOf(5038000), position.getEcefZ());
        assertEquals(PositionMortalityStatus.NOTHING_DETECTED, position.getMortalityStatus());
        assertEquals(PositionFixType.THREE_D_FIX_VALIDATED, position.getFixType());
        assertEquals(2.0f, position.getDop(), 0.0001f);
        // From the record's comments, 45 × 80 mV = 3.6 V main and 38 × 80 mV = 3.04 V backup.
        assertEquals(3.6f, position.getMainVoltage(), 0.0001f);
        assertEquals(3.04f, position.getBackupVoltage(), 0.0001f);
        assertEquals(25.0f, position.getTemperature(), 0.0001f);
    }

    @Test
    public void trapAlarmGivesTrapEvent() throws Exception {
        WildlifeMsgDTO dto = ProviderMessageProcessor.GenerateWildlifeMsgDTO(message(
                CollectorMessageType.TRAP_ALARM_64_BYTE, trapAlarm('1').getBytes(StandardCharsets.US_ASCII)));

        TrapEvent trap = dto.getTrapEvents().get(0);
        assertEquals(Integer.valueOf(12345), trap.getIdDevice());
        // Status character '1' must mean triggered.
        assertEquals(Boolean.TRUE, trap.getTriggered());
        // LT=00120 is read as 120 days, SEQ=00007 as 7 and TST=0000090 as 90 minutes, with the
        // leading zeros only filling the fixed widths.
        assertEquals(Duration.ofDays(120), trap.getRemainingLifetime());
        assertEquals(Integer.valueOf(7), trap.getSequenceNumber());
        assertEquals(Duration.ofMinutes(90), trap.getTimeSinceTrigger());
    }

    @Test
    public void trapAlarmWithUnknownStatusIsRejected() {
        // Any exception type is accepted, but the message is pinned to the parser's exact wording.
        Exception e = assertThrows(Exception.class, () -> ProviderMessageProcessor.GenerateWildlifeMsgDTO(message(
                CollectorMessageType.TRAP_ALARM_64_BYTE, trapAlarm('X').getBytes(StandardCharsets.US_ASCII))));
        assertEquals("Unexpected satuts: X", e.getMessage());
    }
}
