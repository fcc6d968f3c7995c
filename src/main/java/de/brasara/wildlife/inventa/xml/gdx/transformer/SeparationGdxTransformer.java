/*
 * Converts separation messages between the application's Separation model and the GDX separation
 * record. The outbound method fills every builder field, putting a fixed default in place of each
 * null. The inbound method copies identifiers, flags and time, then derives ExtendedMessageType
 * from the GDX description text. For an "Alarm Message", the type is worked out from the received
 * and alive flags.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.Separation;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxSeparationBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxSeparation;

import java.time.ZoneId;

import java.util.Date;

public class SeparationGdxTransformer {

    public static GdxSeparation transformInventaSeparation(Separation separation){
        var builder = new GdxSeparationBuilder();

        // Null defaults are an ID of -1, false for both flags, the epoch (new Date(0)) for time,
        // and "N/A" for the description. Otherwise the description is the enum constant name, such
        // as "STATUS".
        return builder.setTransmitterID(separation.getIdSensor() != null ? separation.getIdSensor() : -1)
                .setReceived(separation.getReceived() != null ? separation.getReceived() : false)
                .setAlive(separation.getAlive() != null ? separation.getAlive() : false)
                .setUtcTime(separation.getAcquisitionTime() != null ? Date.from(separation.getAcquisitionTime().atZone(ZoneId.of("Z")).toInstant()) : new Date(0))
                .setDescription(separation.getExtendedMessageType() != null ? separation.getExtendedMessageType().name() : "N/A")
                .createGdxSeparation();
    }

    public static Separation transformSeparation(GdxSeparation separation, String creator, Integer version, Date uploadDate, Long UploadId, DataUploadSource uploadSource) {
        var inventa_separation = new Separation();

        CommonGdxTransformer.setCommonPropertiesInDataEvent(creator, version, uploadDate, UploadId, uploadSource, inventa_separation);

        inventa_separation.setIdSensor(separation.getTransmitterID());
        inventa_separation.setReceived(separation.getReceived());
        inventa_separation.setAlive(separation.getAlive());
        // The GDX record must carry a UTC time and a description, since both are dereferenced
        // without a null check.
        inventa_separation.setAcquisitionTime(separation.getUtcTime().toInstant());

        // Only the four labels below set a message type; any other text leaves it unset.
        switch(separation.getDescription()) {
            case "Status Message" -> {
                inventa_separation.setExtendedMessageType(ExtendedMessageType.STATUS);
            }

            case "Mortality Event" ->  {
                inventa_separation.setExtendedMessageType(ExtendedMessageType.MORTALITY);
            }

            case "No Contact Event" -> {
                inventa_separation.setExtendedMessageType(ExtendedMessageType.NO_CONTACT);
            }

            // Not received gives NO_CONTACT, received but not alive gives MORTALITY, and received
            // and alive gives STATUS. Both flags must be non-null because they are unboxed here.
            case "Alarm Message" -> {
                if(!separation.getReceived()) {
                    inventa_separation.setExtendedMessageType(ExtendedMessageType.NO_CONTACT);
                }else{

                    if(!separation.getAlive()){
                        inventa_separation.setExtendedMessageType(ExtendedMessageType.MORTALITY);
                    }else{
                        inventa_separation.setExtendedMessageType(ExtendedMessageType.STATUS);
                    }
                }
            }
        }





        return inventa_separation;
    }
}
