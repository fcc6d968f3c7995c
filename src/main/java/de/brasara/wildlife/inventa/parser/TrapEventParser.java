/*
 * Decodes a 64-byte ASCII trap message into a TrapEvent by reading numeric text from fixed
 * character positions.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.model.wildlife.TrapEvent;

import java.time.Duration;

import org.apache.commons.lang3.ArrayUtils;

public class TrapEventParser {

    public static TrapEvent ParseTrapEvent(Byte[] bytes) throws Exception {
        TrapEvent one = new TrapEvent();
        int l = bytes.length;

        if (l!=64)
            throw new Exception("Input byte length for trapEvent must be 64 bytes but is "+l);

        // Fields: status at char 12 ('0' or '1', anything else throws), device id at 17-26,
        // remaining lifetime in days at 31-35, sequence number at 41-45, and minutes since trigger
        // at 51-57. Integer.parseInt throws on non-digit text or on a value outside int range.
        String decoded = new String(ArrayUtils.toPrimitive(bytes));

        // device id
        one.setIdDevice(Integer.parseInt(decoded.substring(17,27)));

        // status
        String stat = decoded.substring(12,13);
        if (stat.equals("0"))
            one.setTriggered(false);
        else if (stat.equals("1"))
            one.setTriggered(true);
        else
            throw new Exception("Unexpected satuts: " + stat);

        // remainingLifetime
        one.setRemainingLifetime(Duration.ofDays(Integer.parseInt(decoded.substring(31,36))));

        // sequenceNumber
        one.setSequenceNumber(Integer.parseInt(decoded.substring(41, 46)));

        // timeSinceTrigger
        one.setTimeSinceTrigger(Duration.ofMinutes(Integer.parseInt(decoded.substring(51, 58))));

        return one;
    }
}
