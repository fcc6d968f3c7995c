/*
 * Decodes vaginal implant messages into VaginalImplant records and picks the format by length. Ten
 * bytes is a binary status with temperature, an expelled byte, activity and time. Sixty-four bytes
 * is an ASCII alarm in one of two fixed layouts, told apart like the separation alarms. Status
 * results are typed STATUS, and alarms are typed EXPELLED or NO_CONTACT.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.model.wildlife.VaginalImplant;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import java.nio.ByteBuffer;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VaginalImplantParser {
    private static final Logger log = LoggerFactory.getLogger(VaginalImplantParser.class);

    public static VaginalImplant ParseVaginalImplant(Byte[] bytes) throws Exception {
        VaginalImplant one;
        int l = bytes.length;
        if (l==10){
            // fixed length, binary coded message
            one = parseVaginalImplantStatus(bytes);
        }else if(l==64){
            // fixed length, ASCII coded message
            one = parseVaginalImplantAlarm(bytes);
        }else{
            throw new Exception("Input byte length for VIT must be 10 or 64 bytes but is "+l);
        }
        return one;
    }

    private static VaginalImplant parseVaginalImplantAlarm(Byte[] bytes) throws Exception {
        VaginalImplant one = new VaginalImplant();

        // Two layouts, told apart by the position of the "VIT" marker

        String decoded = new String(ArrayUtils.toPrimitive(bytes));

        // Long layout: a 7-digit device id at chars 1-7, a 7-digit sensor id at 12-18, the
        // timestamp at 20-38 and the type code at 40. The bytes are decoded with the platform
        // default charset, and malformed numbers or dates throw to the caller.
        if (decoded.startsWith("VIT", 9)){
            // dev id
            one.setIdDevice(Integer.parseInt(decoded.substring(1,8)));

            // sensor id
            one.setIdSensor(Integer.parseInt(decoded.substring(12,19)));

            // time
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
            // The formatter's UTC zone supplies the offset that the text lacks.
            OffsetDateTime aq = OffsetDateTime.parse(decoded.substring(20,39), formatter);
            one.setAcquisitionTime(aq.toInstant());

            // extendedMessageType
            if (decoded.startsWith("MO", 40)){
                // An MO code maps to EXPELLED here. NC sets only the type and leaves the expelled
                // flag at its default.
                one.setExtendedMessageType(ExtendedMessageType.EXPELLED);
                one.setExpelled(true);

            }else if(decoded.startsWith("NC", 40)){
                one.setExtendedMessageType(ExtendedMessageType.NO_CONTACT);

            }else{
                throw new Exception("Unknown message type in alarm message");
            }

        }else if (decoded.startsWith("VIT", 7)) {
            // dev id
            one.setIdDevice(Integer.parseInt(decoded.substring(1,6)));

            // sensor id
            one.setIdSensor(Integer.parseInt(decoded.substring(10,15)));

            // time
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
            // Short layout, tried only when the marker is not at 9: a 5-digit device id at chars
            // 1-5, a 5-digit sensor id at 10-14 taken as is with no offset removed, the timestamp
            // at 16-34 and the type code at 36.
            OffsetDateTime aq = OffsetDateTime.parse(decoded.substring(16,35), formatter);
            one.setAcquisitionTime(aq.toInstant());

            // extendedMessageType
            if (decoded.startsWith("MO", 36)){
                one.setExtendedMessageType(ExtendedMessageType.EXPELLED);
                one.setExpelled(true);

            }else if(decoded.startsWith("NC", 36)){
                one.setExtendedMessageType(ExtendedMessageType.NO_CONTACT);

            }else{
                throw new Exception("Unknown message type in alarm message");
            }

        }else{
            throw new Exception("Unexpected characters in mortality implant alarm message");
        }

        return one;
    }

    private static VaginalImplant parseVaginalImplantStatus(Byte[] bytes){
        // Bytes 0-1 form an unsigned 16-bit sensor id. Unlike the other binary layouts, no bit is
        // kept back as an alive flag.
        VaginalImplant one = new VaginalImplant();

        //                         byte[0]  [1]
        one.setIdSensor(ByteBuffer.wrap(new byte[]{0,0, bytes[0], bytes[1]}).getInt());
        //                                   byte[2]  [3]
        ByteBuffer temperatureBuffer = ByteBuffer.wrap(new byte[]{bytes[2], bytes[3]});
        // Bytes 2-3 are a signed 16-bit value in steps of 1/128: 0x0C80 = 3200 gives 25.0, and
        // 0xFF80 = -128 gives -1.0.
        one.setTemperature(temperatureBuffer.getShort()/128f);

        //Values must be 0, 255 or 128.
        //                         array[0]  array[1]
        ByteBuffer reservedBuffer = ByteBuffer.wrap(new byte[]{0, bytes[4]});
        // The zero byte in front reads byte 4 as unsigned, 0 to 255.
        short expelledState = reservedBuffer.getShort();
        // Only 0 means expelled. 128 and 255 mean not expelled, and any other value is logged but
        // still treated as not expelled.
        one.setExpelled(expelledState == 0);
        if (expelledState != (short) 0x00 && expelledState != (short) 0xFF && expelledState != (short) 0x80){
            log.error("Unexpected expelledState (GPS+X name = activityLevel). Should be 0, 128 or 255 but is "+expelledState);
        }

        // activity level, unsigned 8 bit
        //                         byte[5]
        ByteBuffer c = ByteBuffer.wrap(new byte[]{0, bytes[5]});
        // The zero byte in front reads byte 5 as unsigned, so 0xFF gives 255 rather than -1.
        one.setActivityLevel(c.getShort());

        //                         byte[6]   [7]   [8]     [9]
        ByteBuffer timeBuffer = ByteBuffer.wrap(new byte[]{0,0,0,0, bytes[6], bytes[7], bytes[8], bytes[9]});
        // seconds since 2000-01-01 UTC, read as long: a signed int would overflow after about 68 years
        long seconds = timeBuffer.getLong();
        // Bytes 6-9 are unsigned seconds from 2000-01-01T00:00Z; e.g. 3600 gives 01:00 on that
        // day.
        OffsetDateTime aq = OffsetDateTime.of(2000, 1,1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(seconds);
        one.setAcquisitionTime(aq.toInstant());

        one.setExtendedMessageType(ExtendedMessageType.STATUS);

        return one;
    }
}
