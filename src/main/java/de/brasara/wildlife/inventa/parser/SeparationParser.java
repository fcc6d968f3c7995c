/*
 * Turns separation sensor messages into Separation records and picks the layout by payload length.
 * Messages of 6 and 7 bytes are binary status messages that differ only in the width of the sensor
 * id, and 64 bytes is an ASCII alarm. Status results are typed STATUS and have received set.
 * Alarms add a device id, a text timestamp and a MORTALITY or NO_CONTACT type.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.model.wildlife.Separation;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import java.nio.ByteBuffer;

import org.apache.commons.lang3.ArrayUtils;

public class SeparationParser {

    /**
     * Any other length, including 0, is rejected before any byte is read.
     */
    public static Separation ParseSeparation (Byte[] bytes) throws Exception {
        int l = bytes.length;
        Separation one;

        if (l==6){
            one = parse6ByteStatusMessageSeparation(bytes);
        }else if(l==7){
            one = parse7ByteStatusMessageSeparation(bytes);
        }else if(l==64){
            one = parseAlarmMessageSeparation(bytes);
        }else{
            throw new Exception("Input byte length for separation must be 6, 7 or 64 bytes but is "+l);
        }
        return one;
    }

    private static Separation parse6ByteStatusMessageSeparation(Byte[] bytes) {
        Separation one = new Separation();

        // Bit 7 of byte 0 marks a dead sensor and is masked out, leaving a 15-bit id; e.g. 0x80
        // 0x05 gives id 5 with alive false.
        ByteBuffer b =  ByteBuffer.wrap(new byte[]{0, 0, (byte) (bytes[0] & 0x7F), bytes[1]});
        one.setIdSensor(b.getInt());
        one.setAlive((bytes[0] & 0x80) != 0x80);

        // The four leading zero bytes make the long unsigned, so the range is 0 to 2^32-1 seconds;
        // e.g. 0x00015180 = 86400 gives 2000-01-02T00:00Z.
        ByteBuffer c = ByteBuffer.wrap(new byte[]{0, 0, 0, 0, bytes[2], bytes[3], bytes[4], bytes[5]});
        long seconds = c.getLong();
        // seconds since 2000-01-01 UTC, read as long: a signed int would overflow after about 68 years
        OffsetDateTime aq = OffsetDateTime.of(2000, 1,1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(seconds);
        one.setAcquisitionTime(aq.toInstant());

        one.setReceived(true);
        one.setExtendedMessageType(ExtendedMessageType.STATUS);

        return one;
    }

    private static Separation parse7ByteStatusMessageSeparation(Byte[] bytes) {
        Separation one = new Separation();

        // Same flag bit as the 6-byte layout, but three id bytes give a 23-bit id, which shifts
        // the time field to bytes 3 to 6.
        ByteBuffer b =  ByteBuffer.wrap(new byte[]{0, (byte) (bytes[0] & 0x7F), bytes[1], bytes[2]});
        one.setIdSensor(b.getInt());
        one.setAlive((bytes[0] & 0x80) != 0x80);

        ByteBuffer c = ByteBuffer.wrap(new byte[]{0, 0, 0, 0, bytes[3], bytes[4], bytes[5], bytes[6]});
        long seconds = c.getLong();
        // seconds since 2000-01-01 UTC
        OffsetDateTime aq = OffsetDateTime.of(2000, 1,1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(seconds);
        one.setAcquisitionTime(aq.toInstant());

        one.setReceived(true);
        one.setExtendedMessageType(ExtendedMessageType.STATUS);

        return one;
    }

    private static Separation parseAlarmMessageSeparation(Byte[] bytes) throws Exception {
        Separation one = new Separation();

        // Two layouts, told apart by the position of the "SEP" marker

        String decoded = new String(ArrayUtils.toPrimitive(bytes));

        // Long layout: a 7-digit device id at chars 1-7, a 7-digit sensor id at 12-18, a
        // 19-character timestamp at 20-38 and the type code at 40. The bytes are decoded with the
        // platform default charset. Malformed digits or dates throw to the caller.
        if (decoded.startsWith("SEP", 9)){
            // dev id
            one.setIdDevice(Integer.parseInt(decoded.substring(1,8)));

            // sensor id
            one.setIdSensor(Integer.parseInt(decoded.substring(12,19)));

            // time
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
            // The text has no offset, so the UTC zone on the formatter supplies it.
            OffsetDateTime aq = OffsetDateTime.parse(decoded.substring(20, 39), formatter);
            one.setAcquisitionTime(aq.toInstant());

            // extendedMessageType
            if (decoded.startsWith("MO", 40)){
                one.setExtendedMessageType(ExtendedMessageType.MORTALITY);
                one.setReceived(true);
                // MORTALITY marks the sensor as received and not alive. NO_CONTACT marks it as not
                // received and leaves alive null, since no state is known.
                one.setAlive(false);

            }else if(decoded.startsWith("NC", 40)){
                one.setExtendedMessageType(ExtendedMessageType.NO_CONTACT);
                one.setReceived(false);
                one.setAlive(null);

            }else{
                throw new Exception("Unknown message type in alarm message");
            }

        }else if (decoded.startsWith("SEP", 7)) {
            // dev id
            one.setIdDevice(Integer.parseInt(decoded.substring(1,6)));

            // sensor id
            int rawSensorId = Integer.parseInt(decoded.substring(10,15));
            // remove the 32768 offset
            if (rawSensorId >= 32768){
                // A raw id of 32768 or more has that offset removed, e.g. 32770 becomes 2. Smaller
                // values pass unchanged.
                rawSensorId = rawSensorId - 32768;
            }
            one.setIdSensor(rawSensorId);

            // time
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
            // Short layout, tried only when the long marker is absent: a 5-digit device id at
            // chars 1-5, a 5-digit sensor id at 10-14, the timestamp at 16-34 and the type code at
            // 36.
            OffsetDateTime aq = OffsetDateTime.parse(decoded.substring(16,35), formatter);
            one.setAcquisitionTime(aq.toInstant());

            // extendedMessageType
            if (decoded.startsWith("MO", 36)){
                one.setExtendedMessageType(ExtendedMessageType.MORTALITY);
                one.setReceived(true);
                one.setAlive(false);

            }else if(decoded.startsWith("NC", 36)){
                one.setExtendedMessageType(ExtendedMessageType.NO_CONTACT);
                one.setReceived(false);
                one.setAlive(null);

            }else{
                throw new Exception("Unknown message type in alarm message");
            }

        }else{
            throw new Exception("Unexpected characters in mortality implant alarm message");
        }

        return one;
    }
}
