/*
 * Converts proximity events between the application's Proximity model and the GDX proximity event.
 * Outbound, the acquisition time is read as UTC and RSSI is narrowed to short before being boxed
 * as Integer. Inbound, the common upload fields are stamped first and the remaining fields are
 * copied.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.Proximity;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxProximityEventBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxProximityEvent;

import java.time.ZoneId;

import java.util.Date;

public class ProximityGdxTransformer {

    public static GdxProximityEvent transformInventaProxmityEvent(Proximity proximity){
        var builder = new GdxProximityEventBuilder();

        // The acquisition time must be non-null here. A null RSSI stays null instead of throwing.
        return builder.setAlive(proximity.getAlive())
                .setTransmitterID(proximity.getIdSensor())
                .setUtcTime(Date.from(proximity.getAcquisitionTime().atZone(ZoneId.of("Z")).toInstant()))
        .setRssi(proximity.getRssi() != null ? Integer.valueOf(proximity.getRssi().shortValue()) : null)
                .createGdxProximityEvent();
    }

    public static Proximity transformProxmity(GdxProximityEvent proximity_event, String creator, Integer version, Date uploadDate, Long UploadId, DataUploadSource uploadSource) {
        var proximity = new Proximity();
        CommonGdxTransformer.setCommonPropertiesInDataEvent(creator, version, uploadDate, UploadId, uploadSource, proximity);

        proximity.setAlive(proximity_event.getAlive());


        if(proximity_event.getRssi() != null) {
            proximity.setRssi(proximity_event.getRssi().shortValue());
        }

        // The upload date serves as a fallback acquisition time and is replaced when the event
        // carries its own UTC time, so uploadDate must be non-null.
        proximity.setAcquisitionTime(uploadDate.toInstant());
        if(proximity_event.getUtcTime() != null) {
            proximity.setAcquisitionTime(proximity_event.getUtcTime().toInstant());
        }

        proximity.setIdSensor(proximity_event.getTransmitterID());

        return proximity;
    }
}
