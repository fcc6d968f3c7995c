/*
 * Decodes proximity status payloads into lists of Proximity readings. Both public methods cut the
 * payload into fixed slices (2 bytes for the standard message, 3 for the extended one) and pass
 * each slice to parseProximity for the sensor id and alive flag. They then drop id 0 and keep one
 * reading per sensor id. A slice that fails is logged and skipped, and the call throws only when
 * no reading is left.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.model.wildlife.Proximity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProximityParser {
    private static final Logger log = LoggerFactory.getLogger(ProximityParser.class);

    /**
     * Reads exactly 64 two-byte slices, the first 128 bytes, and ignores any bytes beyond that.
     * With a shorter payload the later slices fail, because copyOfRange throws or pads with nulls
     * that fail on unboxing, and those failures are only logged.
     */
    public static List<Proximity> ParseProximityStatusMessage(Byte[] payload) throws Exception {
        final short bytesPerProximity = 2;
        List<Proximity> proximities = new ArrayList<>();
        int numberOfProx = 64;

        for (int prox=0; prox<numberOfProx; prox++){
            int start = 0 + prox*bytesPerProximity;
            int end = start + bytesPerProximity;
            Byte[] proxBytes;
            Proximity one;

            try{
                proxBytes = Arrays.copyOfRange(payload, start, end);
                one = parseProximity(proxBytes);

                // skip empty values (sensor id 0)
                if (one.getIdSensor() !=0){
                    // override any previous observation belonging to the same IDENT sensor code
                    proximities.stream()
                            .filter(p -> one.getIdSensor().equals(p.getIdSensor()))
                            .findAny()
                            .ifPresent(proximities::remove);

                    // Removing the earlier match and then appending moves a repeated sensor to the
                    // end of the list, so for any id the last slice in the payload wins.
                    proximities.add(one);
                }

            }catch (Exception e){
                log.error("ProximityStatus: "+e);
            }
        }
        // An empty result, such as a payload whose ids are all zero, is reported as an exception
        // rather than as an empty list.
        if (proximities.size()>0){
            return proximities;
        }else{throw new Exception("No proximity event could be parsed");}
    }

    public static List<Proximity> ParseExtendedProximityStatusMessage(Byte[] payload) throws Exception {
        final short bytesPerProximity = 3;
        List<Proximity> proximities = new ArrayList<>();
        // Integer division drops trailing bytes: a 10-byte payload gives 3 slices, and its last
        // byte is never read.
        int numberOfProx = payload.length/bytesPerProximity;

        for (int prox=0; prox < numberOfProx; prox++){
            int start = 0 + prox*bytesPerProximity;
            int end = start + bytesPerProximity;
            Byte[] proxBytes;
            Proximity one;

            try{
                proxBytes = Arrays.copyOfRange(payload, start, end);
                one = parseProximity(proxBytes);

                // skip empty values (sensor id 0)
                if (one.getIdSensor() !=0){
                    // override any previous observation belonging to the same IDENT sensor code
                    proximities.stream()
                            .filter(p -> one.getIdSensor().equals(p.getIdSensor()))
                            .findAny()
                            .ifPresent(proximities::remove);

                    // add new/latest observation
                    proximities.add(one);
                }

            }catch (Exception e){
                log.error("ExtendedProximityStatus: "+e);
            }
        }
        if (proximities.size()>0){
            return proximities;
        }else{throw new Exception("No proximity event could be parsed");}
    }

    /**
     * The top bit of the first byte is a dead flag and is masked out of the id. The rest is read
     * big-endian as an unsigned id of 15 bits (2 bytes) or 23 bits (3 bytes). Example: 0x81 0x02
     * gives id 0x0102 = 258 with alive false.
     */
    private static Proximity parseProximity(Byte[] bytes) throws Exception {
        int l = bytes.length;
        Proximity one = new Proximity();

        if(l==2){
            //                           array[0]    [1]     [2]  [3]
            ByteBuffer b = ByteBuffer.wrap(new byte[]{0, 0, (byte) (bytes[0] & 0x7F), bytes[1]});
            one.setIdSensor(b.getInt());
            one.setAlive((bytes[0] & 0x80) != 0x80);
        }else if (l==3){
            //                            array[0]                [1]     [2]     [3]
            ByteBuffer b = ByteBuffer.wrap(new byte[]{0, (byte) (bytes[0] & 0x7F), bytes[1], bytes[2]});
            one.setIdSensor(b.getInt());
            one.setAlive((bytes[0] & 0x80) != 0x80);
        }else{
            throw new Exception("Input byte length for proximity must be 2 or 3 bytes but is "+l);
        }
        return one;
    }
}
