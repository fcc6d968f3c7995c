/*
 * Converts implanted-sensor mortality records between the Inventa model and the GDX type. Outward,
 * all fields go to GdxMortalityImplantBuilder with the time interpreted in UTC. Inward, the shared
 * event fields are set via CommonGdxTransformer and present values are copied; whether the
 * reserved field is present decides between a mortality and a status message.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.MortalityImplant;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxMortalityImplantBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxMortalityImplant;

import java.time.ZoneId;

import java.util.Date;

public class MortalityImplantGdxTransformer {

    public static GdxMortalityImplant transformInventaMortalityImplant(MortalityImplant mortalityImplant){
        // The transmitter id is taken from the Inventa sensor id, the same pairing that
        // transformMortalityImplant reverses.
        return new GdxMortalityImplantBuilder().
                setUtcTime(Date.from(mortalityImplant.getAcquisitionTime().atZone(ZoneId.of("Z")).toInstant())).
                setHeartRate(mortalityImplant.getHeartRate()).
                setTemperature(mortalityImplant.getTemperature()).
                setTransmitterID(mortalityImplant.getIdSensor()).
                setReserved(mortalityImplant.getReserved()).
                createGdxMortalityImplant();
    }

    public static MortalityImplant transformMortalityImplant(GdxMortalityImplant mortalityImplant, String comType, Integer deviceId, Date utcTime, Long rawDataId, DataUploadSource dataUploadSource){

        MortalityImplant inventaMortalityImplant = new MortalityImplant();

        CommonGdxTransformer.setCommonPropertiesInDataEvent(comType, deviceId, utcTime, rawDataId, dataUploadSource, inventaMortalityImplant);

        // Each null GDX value is skipped, so the Inventa object keeps whatever value it had
        // instead of receiving null; the transmitter id below is copied even when null.
        if(mortalityImplant.getHeartRate() != null) inventaMortalityImplant.setHeartRate(mortalityImplant.getHeartRate());
        if(mortalityImplant.getReserved() != null) inventaMortalityImplant.setReserved(mortalityImplant.getReserved());
        if(mortalityImplant.getTemperature() != null) inventaMortalityImplant.setTemperature(mortalityImplant.getTemperature());
        // This time comes from the GDX element itself, while the utcTime parameter goes to scts in
        // setCommonPropertiesInDataEvent.
        if(mortalityImplant.getUtcTime() != null) inventaMortalityImplant.setAcquisitionTime(mortalityImplant.getUtcTime().toInstant());
        inventaMortalityImplant.setIdSensor(mortalityImplant.getTransmitterID());

        //No reserved field: mortality message
        if(mortalityImplant.getReserved() == null) inventaMortalityImplant.setExtendedMessageType(ExtendedMessageType.MORTALITY);
        //Reserved field present: status message
        else inventaMortalityImplant.setExtendedMessageType(ExtendedMessageType.STATUS);

        return inventaMortalityImplant;
    }

}
