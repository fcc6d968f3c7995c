/*
 * Resolves or verifies the long-range device id of a CollectorMessage through
 * LongRangeDeviceClient and records the outcome on the message itself. Both public methods set
 * idDeviceFound before they return or throw, so a caller can still read the flag after catching
 * the exception. The orgUId and path arguments go to the client unchanged.
 */
package de.brasara.wildlife.inventa.httpclients;

import de.brasara.devicestorageservice.httpapi.client.LongRangeDeviceClient;
import de.brasara.wildlife.inventa.model.CollectorMessage;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceStorageContainer {
    private static final Logger log = LoggerFactory.getLogger(
        DeviceStorageContainer.class
    );

    private final LongRangeDeviceClient longRangeDeviceClient;

    protected DeviceStorageContainer(LongRangeDeviceClient longRangeDeviceClient) {
        this.longRangeDeviceClient = longRangeDeviceClient;
    }

    public void setLongRangeDeviceIdFromComId(
        CollectorMessage message,
        String orgUId,
        String path
    )
        throws Exception {
        try {
            // Any exception from the client call or from the Integer conversion jumps to the catch
            // block before setIdDevice runs, so idDevice keeps its earlier value on failure.
            message.setIdDevice(
                Integer.valueOf(longRangeDeviceClient.getLongRangeDeviceIdByComId(
                    orgUId,
                    path,
                    message.getComId()
                ))
            );
            message.setIdDeviceFound(true);
        } catch (Exception e) {
            // The com id branch below runs only on failure, so ignoreIdDeviceNotFound is set only
            // for messages whose lookup failed and is never cleared here.
            message.setIdDeviceFound(false);

            //set ignore id device not found, if device missing for gsm collector and com id pattern match
            if (
                Objects.equals(orgUId, "GSM Collector") &&
                message.getComId().startsWith("+33152")
            ) {
                message.setIgnoreIdDeviceNotFound(true);
            }
            // The original exception is kept as the cause so the caller can tell a missing device
            // from a client error.
            throw new Exception(
                "Unable to get longrange device by com id " + message.getComId(),
                e
            );
        }
    }

    public void checkLongRangeDeviceExistsById(
        CollectorMessage message,
        String orgUId,
        String path
    )
        throws Exception {
        try {
            // A null idDevice reaches the client as the string "null", because
            // String.valueOf(Object) turns a null Integer into that text.
            if (
                longRangeDeviceClient.longRangeDeviceExists(
                    orgUId,
                    path,
                    String.valueOf(message.getIdDevice())
                )
            ) {
                message.setIdDeviceFound(true);
                return;
            }
        } catch (Exception e) {
            // Client errors are logged and swallowed, so an error and a "does not exist" answer
            // both fall through to the same not-found path, and the exception thrown there has no
            // cause.
            log.error("error while requesting dss for long range device id", e);
        }

        message.setIdDeviceFound(false);
        throw new Exception(
            "Unable to find longrange device by id " + message.getIdDevice()
        );
    }
}
