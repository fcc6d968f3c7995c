/*
 * Converts trap events between the application's TrapEvent model and the GDX trap record.
 * Outbound, the durations are rendered through VectronicTimespan, and a null value becomes a zero
 * duration. A null sensor ID is written as 0, and the SCTS is read as UTC. Inbound, the common
 * upload fields come first, a sensor ID of 0 maps back to null, and the duration strings are
 * parsed with java.time.Duration.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.TrapEvent;
import de.brasara.wildlife.inventa.types.VectronicTimespan;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxTrapEventBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxTrapEvent;

import java.time.Duration;
import java.time.ZoneId;

import java.util.Date;

public class TrapGdxTransformer {

    public static GdxTrapEvent transformInventaTrap(TrapEvent trap){
        var builder = new GdxTrapEventBuilder();

        // A missing lifetime is sent as the text for Duration.ZERO, so the GDX side always
        // receives a value.
        if(trap.getRemainingLifetime() != null) {
            builder.setRemainingLifetime(VectronicTimespan.toPeriodDurationString(trap.getRemainingLifetime()));
        }else{
            builder.setRemainingLifetime(VectronicTimespan.toPeriodDurationString(Duration.ZERO));
        }

        if(trap.getTimeSinceTrigger() != null) {
            builder.setTimeSinceTrigger(VectronicTimespan.toPeriodDurationString(trap.getTimeSinceTrigger()));
        } else {
            builder.setTimeSinceTrigger(VectronicTimespan.toPeriodDurationString(Duration.ZERO));
        }

        // SCTS must be non-null, because it is converted without a check.
        return builder.setSensorID(trap.getIdSensor() == null ? 0x00 : trap.getIdSensor())
                .setSequenceNumber(trap.getSequenceNumber())
                .setTriggered(trap.getTriggered())
                .setUtcTime(Date.from(trap.getScts().atZone(ZoneId.of("Z")).toInstant()))
                .createGdxTrapEvent();
    }
    public static TrapEvent transformTrapEvent(GdxTrapEvent trap, String creator, Integer version, Date uploadDate, Long UploadId, DataUploadSource uploadSource) {
        var trap_event = new TrapEvent();
        CommonGdxTransformer.setCommonPropertiesInDataEvent(creator, version, uploadDate, UploadId, uploadSource, trap_event);

        if(trap.getSensorID() != null) {
            // Zero means "no sensor" here, which mirrors the outbound default of 0.
            trap_event.setIdSensor(trap.getSensorID() == 0x00 ? null : trap.getSensorID());
        }

        if(trap.getUtcTime() != null) {
            trap_event.setScts(trap.getUtcTime().toInstant());
        }

        trap_event.setSequenceNumber(trap.getSequenceNumber());
        trap_event.setTriggered(trap.getTriggered());
        // Duration.parse accepts only ISO-8601 duration text, such as PT5M. Any other text throws
        // DateTimeParseException.
        trap_event.setTimeSinceTrigger(trap.getTimeSinceTrigger() != null ? Duration.parse(trap.getTimeSinceTrigger()) : null);
        trap_event.setRemainingLifetime(trap.getRemainingLifetime() != null ? Duration.parse(trap.getRemainingLifetime()) : null);

        return trap_event;

    }
}
