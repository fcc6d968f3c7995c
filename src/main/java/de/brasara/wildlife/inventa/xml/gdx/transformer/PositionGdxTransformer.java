/*
 * Converts position fixes between the application's GPSPosition and the GDX position model, in
 * both directions. transformInventaPosition fills a GdxPositionBuilder: it packs two labelled
 * voltages into a list, wraps the temperature under the label "Collar", widens the coordinates to
 * Double and turns fix type and mortality status into legacy integer codes. transformPosition
 * first stamps the upload metadata through CommonGdxTransformer and then copies each GDX field
 * that is present, narrowing numbers and resolving legacy codes back to enum values. Both methods
 * use the same "Main"/"Backup" voltage labels, so a round trip keeps both voltages. Satellite
 * channels are only read from GDX, never written to it.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.PositionFixType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxPositionBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxPosition;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxEcef;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxTemperature;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxVoltage;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxWgs84;

import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Date;

public class PositionGdxTransformer {

    /**
     * Reads the acquisition time as a UTC wall-clock time: ZoneId "Z" adds no offset, so 12:00
     * stays 12:00Z. The acquisition time must therefore be non-null, while the coordinate fields
     * may be null and then pass through as null.
     */
    public static GdxPosition transformInventaPosition(GPSPosition position){
        var builder = new GdxPositionBuilder();

        // The list always holds two entries, Backup first and Main second, even when a voltage
        // value is null. The reverse switch in transformPosition matches these exact labels.
        var voltage = new ArrayList<GdxVoltage>();
        voltage.add(new GdxVoltage("Backup", position.getBackupVoltage()));
        voltage.add(new GdxVoltage("Main", position.getMainVoltage()));



        builder.setActivity(position.getActivity())
                .setDop(position.getDop())
                .setEcef(GdxEcef.createEcef(position.getEcefX(), position.getEcefY(), position.getEcefZ()))
                .setTemperature(GdxTemperature.createGdxTemperature("Collar", position.getTemperature()))
                .setUtcTime(Date.from(position.getAcquisitionTime().atZone(ZoneId.of("Z")).toInstant()))
                .setVoltage(voltage)
                .setWgs84(GdxWgs84.createWgs84(position.getLatitude() != null ? position.getLatitude().doubleValue() : null, position.getLongitude() != null ? position.getLongitude().doubleValue() : null, position.getAltitude() != null ? position.getAltitude().doubleValue() : null));

        // The fix type is written only when present, and its legacy code is cast to int. Mortality
        // status below is handled the same way.
        if(position.getFixType() != null){
            builder.setFixType((int) position.getFixType().getLegacyCode());
        }


        if(position.getMortalityStatus() != null){
            builder.setMortalityStatus((int) position.getMortalityStatus().getLegacyCode());
        }

        return builder.createPosition();
    }

    /**
     * Applies the common upload fields before any GDX data. Any GDX field that is absent leaves
     * the matching GPSPosition field untouched, except mortality status, which gets a default.
     */
    public static GPSPosition transformPosition(GdxPosition position, String creator, Integer version, Date uploadDate, Long UploadId, DataUploadSource uploadSource) {
        var gpsPosition = new GPSPosition();

        CommonGdxTransformer.setCommonPropertiesInDataEvent(creator, version, uploadDate, UploadId, uploadSource, gpsPosition);

        if(position.getUtcTime() != null) {
            gpsPosition.setAcquisitionTime(position.getUtcTime().toInstant());
        }


        // ECEF coordinates are copied only when the whole ECEF block exists.
        if (position.getGdxEcef() != null) {
            gpsPosition.setEcefX(position.getGdxEcef().getX());
            gpsPosition.setEcefY(position.getGdxEcef().getY());
            gpsPosition.setEcefZ(position.getGdxEcef().getZ());
        }

        if (position.getGdxWgs84() != null) {

            // Latitude and longitude are narrowed from double to float. Altitude goes through
            // shortValue, which drops the fraction, so 123.9 becomes 123.
            if(position.getGdxWgs84().getLat() !=null){
                gpsPosition.setLatitude(position.getGdxWgs84().getLat().floatValue());
            }

            if(position.getGdxWgs84().getLon() != null) {
                gpsPosition.setLongitude(position.getGdxWgs84().getLon().floatValue());
            }

            if(position.getGdxWgs84().getAlt() != null) {
                gpsPosition.setAltitude(position.getGdxWgs84().getAlt().shortValue());
            }
        }

        // A missing mortality status becomes NOT_AVAILABLE, while a missing fix type further down
        // leaves the field unset.
        if(position.getMortalityStatus() != null){
            gpsPosition.setMortalityStatus(PositionMortalityStatus.getByLegacyCode(position.getMortalityStatus().shortValue()));
        }else{
            gpsPosition.setMortalityStatus(PositionMortalityStatus.NOT_AVAILABLE);
        }

        gpsPosition.setDop(position.getDop());
        if (position.getFixType() != null) {
            gpsPosition.setFixType(PositionFixType.getByLegacyCode(position.getFixType().shortValue()));
        }

        if(position.getPositionError() != null){
            gpsPosition.setPositionError(Float.valueOf(position.getPositionError()));
        }

        gpsPosition.setActivity(position.getActivity());

        if(position.getGdxVoltage() != null) {
            for (var voltage : position.getGdxVoltage()) {

                // Each voltage entry needs a non-null type, because a String switch dereferences
                // it. Types other than "Main" and "Backup" are ignored, and if a label appears
                // twice, the later entry overwrites the earlier one.
                switch (voltage.getType()) {
                    case "Main": {
                        gpsPosition.setMainVoltage(voltage.getVolt());
                        break;
                    }

                    case "Backup": {
                        gpsPosition.setBackupVoltage(voltage.getVolt());
                        break;
                    }

                }
            }
        }

        if(position.getGdxTemperature() != null){
            gpsPosition.setTemperature(position.getGdxTemperature().getTemperature());
        }

        // Satellite channels by list index
        if(position.getSatellites() != null) {
            // List index 0..11 fills channels 1..12, so a list of 12 entries fills all twelve
            // channels. Entries past index 11 are dropped.
            for (int i = 0; i < position.getSatellites().size(); i++) {

                // For example, list index 3 selects case 4 and fills channel 04. Every satellite
                // entry within the first twelve needs a non-null CNR, because shortValue is called
                // on it.
                switch (i + 1) {
                    case 1:
                        gpsPosition.setCh01SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh01SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 2:
                        gpsPosition.setCh02SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh02SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 3:
                        gpsPosition.setCh03SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh03SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 4:
                        gpsPosition.setCh04SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh04SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 5:
                        gpsPosition.setCh05SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh05SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 6:
                        gpsPosition.setCh06SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh06SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 7:
                        gpsPosition.setCh07SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh07SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 8:
                        gpsPosition.setCh08SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh08SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 9:
                        gpsPosition.setCh09SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh09SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 10:
                        gpsPosition.setCh10SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh10SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 11:
                        gpsPosition.setCh11SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh11SatId(position.getSatellites().get(i).getSatid());
                        break;

                    case 12:
                        gpsPosition.setCh12SatCnr(position.getSatellites().get(i).getCnr().shortValue());
                        gpsPosition.setCh12SatId(position.getSatellites().get(i).getSatid());
                        break;

                }
            }
        }



        return gpsPosition;
    }
}
