/*
 * Decodes a 64-byte message that begins with the ASCII text VFE- into a VirtualFence. Time,
 * crossing direction and position are read from fixed binary offsets. Byte 10 is 1 for entered and
 * 2 for left, and any other value leaves the direction null.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.model.wildlife.VirtualFence;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import java.nio.ByteBuffer;

import org.apache.commons.lang3.ArrayUtils;

public class VirtualFenceParser {

    public static VirtualFence ParseVirtualFence(Byte[] bytes) throws Exception {
        VirtualFence vf = new VirtualFence();
        int l = bytes.length;
        if (l!=64)
            throw new Exception("Input byte length for Virtual Fence must be 64 bytes but is " + l);

        String decoded = new String(ArrayUtils.toPrimitive(bytes));

        if (decoded.startsWith("VFE-") == false)
            throw new Exception("Input byte length for Virtual Fence must be 64 bytes but is " + l);

        // Zero-padding the four time bytes reads them as an unsigned count of 0 to 2^32-1 seconds.
        ByteBuffer timeBuffer = ByteBuffer.wrap(new byte[]{0,0,0,0, bytes[6], bytes[7], bytes[8], bytes[9]});
        // seconds since 2000-01-01 UTC
        long seconds = timeBuffer.getLong();
        OffsetDateTime aq = OffsetDateTime.of(2000, 1,1, 0, 0, 0, 0, ZoneOffset.UTC).plusSeconds(seconds);
        vf.setAcquisitionTime(aq.toInstant());

        // VF entered / left
        if (bytes[10] == 0x01)
            vf.setVfEntered(true);
        else if (bytes[10] == 0x02)
            vf.setVfEntered(false);
        else
            vf.setVfEntered(null);

        // Longitude
        ByteBuffer bLon = ByteBuffer.wrap(new byte[]{bytes[11], bytes[12], bytes[13], bytes[14]});
        // Longitude and latitude are signed 32-bit values in units of 1e-7, e.g. 134050000 gives
        // 13.405. The division is done in float, so only about seven significant digits survive.
        vf.setLongitude(bLon.getInt()/10000000F);

        // Latitude
        ByteBuffer bLat = ByteBuffer.wrap(new byte[]{bytes[15], bytes[16], bytes[17], bytes[18]});
        vf.setLatitude(bLat.getInt()/10000000F);

        return vf;
    }
}
