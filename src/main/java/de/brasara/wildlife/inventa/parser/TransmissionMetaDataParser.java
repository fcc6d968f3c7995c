/*
 * Decodes transmission metadata from the first two payload bytes of a collector message and stores
 * it on that message. Only the compact position message type is accepted. It expands those bytes
 * into a bit stream, then reads three unsigned fields from fixed bit ranges.
 */
package de.brasara.wildlife.inventa.parser;

import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.types.collectorMessage.CollectorMessageType;
import de.brasara.wildlife.inventa.util.ProcessorUtil;

import org.apache.commons.lang3.ArrayUtils;

public class TransmissionMetaDataParser {

    public static void writeTransmissionMetaData2ProviderMessage(CollectorMessage collectorMessage) throws Exception {
        // Any other message type reaches the else branch and throws, with the type named in the
        // text.
        if (collectorMessage.getCollectorMessageType().equals(CollectorMessageType.COMPACT_POSITION_MESSAGE_V1_SOLEX)) {
            // ArrayUtils.subarray clamps to the array length, so a payload shorter than two bytes
            // gives fewer than 16 bits.
            boolean[] transmissionMetaBits = ProcessorUtil.getBitStreamFromByteArray(ArrayUtils.toPrimitive(ArrayUtils.subarray(collectorMessage.getPayload(), 0, 2)));

            // Six bits give a value from 0 to 63, so the cast to byte keeps it unchanged. The same
            // holds for the next six bits.
            collectorMessage.setMessageCount((byte) ProcessorUtil.getUnsignedLongFromBitStream(ArrayUtils.subarray(transmissionMetaBits, 0, 6)));
            collectorMessage.setGpsErrorCount((byte) ProcessorUtil.getUnsignedLongFromBitStream(ArrayUtils.subarray(transmissionMetaBits, 6, 12)));
            // The last four bits, 12 to 15, give a range from 0 to 15.
            collectorMessage.setRelativePositionRange((byte) ProcessorUtil.getUnsignedLongFromBitStream(ArrayUtils.subarray(transmissionMetaBits, 12, 16)));

        } else {
            throw new Exception("No Transmission meta data to parse for this provider message type: " + collectorMessage.getCollectorMessageType());
        }
    }
}
