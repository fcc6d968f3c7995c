/*
 * Converts vaginal implant messages between the application's VaginalImplant model and the GDX
 * implant record. The field mapping crosses over: the GDX reserved value carries the activity
 * level, and the GDX activity level encodes the expelled flag, with 0 meaning expelled. Inbound,
 * the message type is derived from which GDX fields are present.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.VaginalImplant;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxVaginalImplantBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxVaginalImplant;

import java.time.ZoneId;

import java.util.Date;

public class VaginalImplantGdxTransformer {

    /***
     * Converts a GDX vaginal implant message into an Inventa vaginal implant.
     */
    public static VaginalImplant transformVaginalImplant(GdxVaginalImplant implant, String creator, Integer version, Date uploadDate, Long UploadId, DataUploadSource uploadSource) {
        // The common upload fields are set first, and the UTC time must be non-null.
        var vaginal_implant = new VaginalImplant();
        CommonGdxTransformer.setCommonPropertiesInDataEvent(creator, version, uploadDate, UploadId, uploadSource, vaginal_implant);

        vaginal_implant.setIdSensor(implant.getTransmitterID());
        vaginal_implant.setAcquisitionTime(implant.getUtcTime().toInstant());

        if(implant.getTemperature() != null) {
            vaginal_implant.setTemperature(implant.getTemperature());
        }

        // GDX reserved is narrowed to short and stored as the activity level.
        if(implant.getReserved() != null) {
            vaginal_implant.setActivityLevel(implant.getReserved().shortValue());
        }

        // An activity level of 0 means expelled, while any other value, such as 255, means not
        // expelled.
        if(implant.getActivityLevel() != null){
            vaginal_implant.setExpelled(implant.getActivityLevel().shortValue() == 0);
        }

        // With neither temperature nor reserved present, a lone activity level gives EXPELLED and
        // nothing at all gives NO_CONTACT. Any temperature or reserved value gives STATUS.
        if(implant.getReserved() == null && implant.getTemperature() == null){
            if(implant.getActivityLevel() != null){
                vaginal_implant.setExtendedMessageType(ExtendedMessageType.EXPELLED);
            }else {
                vaginal_implant.setExtendedMessageType(ExtendedMessageType.NO_CONTACT);
            }
        }else{
            vaginal_implant.setExtendedMessageType(ExtendedMessageType.STATUS);
        }

        return vaginal_implant;
    }

    /***
     * Converts an Inventa vaginal implant into a GDX vaginal implant message.
     */
    public static GdxVaginalImplant transformInventaVaginalImplant(VaginalImplant vaginal_implant){

        var builder = new GdxVaginalImplantBuilder();

        if(vaginal_implant.getActivityLevel() != null) {
            builder.setReserved(vaginal_implant.getActivityLevel().intValue());
        }

        // Expelled writes 0x00. False or null writes 0xFF, which the inbound method reads as not
        // expelled.
        if(vaginal_implant.getExpelled() == Boolean.TRUE){
            builder.setActivityLevel((short) 0x00);
        }else{
            builder.setActivityLevel((short) 0xFF);
        }

        // The acquisition time must be non-null, and it is read as UTC.
        return builder.setTemperature(vaginal_implant.getTemperature())
                .setTransmitterID(vaginal_implant.getIdSensor())
                .setUtcTime(Date.from(vaginal_implant.getAcquisitionTime().atZone(ZoneId.of("Z")).toInstant()))
                .createGdxVaginalImplant();
    }
}
