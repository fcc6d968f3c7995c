/*
 * Converts activity records between the Inventa model and the GDX activity type in both
 * directions. The outward path collects up to three numbered channels and the optional mode,
 * interval and temperature into a GdxActivityBuilder. The inward path first fills the shared
 * data-event fields through CommonGdxTransformer, then copies the GDX values back and maps
 * channels by id.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.Activity;
import de.brasara.wildlife.inventa.types.dataevent.ActivityMode;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxActivityBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxActivity;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxActivityChannel;

import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityGdxTransformer {

    public static GdxActivity transformInventaActivity(Activity inventaActivity){

        GdxActivityBuilder builder = new GdxActivityBuilder();

        List<GdxActivityChannel> channels = new ArrayList<>();

        // Only non-null activity values become channels, so a missing value yields no channel
        // rather than a zero; Math.toIntExact throws ArithmeticException for a value outside the
        // int range.
        if(inventaActivity.getActivity1() != null){
            channels.add(GdxActivityChannel.createGdxActivityChannel(1, Math.toIntExact(inventaActivity.getActivity1())));
        }

        if(inventaActivity.getActivity2() != null){
            channels.add(GdxActivityChannel.createGdxActivityChannel(2,Math.toIntExact(inventaActivity.getActivity2())));
        }

        if(inventaActivity.getActivity3() != null){
            channels.add(GdxActivityChannel.createGdxActivityChannel(3,Math.toIntExact(inventaActivity.getActivity3())));
        }

        if(inventaActivity.getActivityModeCode() != null){
            // The mode enum travels as its numeric legacy code, which ActivityMode.getByLegacyCode
            // reverses on the way in.
            builder.setActivityMode((int) inventaActivity.getActivityModeCode().getLegacyCode());
        }

        if(inventaActivity.getActivityModeDt() != null) {
            // The interval is narrowed to short before widening to int, so it stays within the
            // short range.
            builder.setActivityDt((int) inventaActivity.getActivityModeDt().shortValue());
        }

        if(inventaActivity.getTemperature() != null) {
            builder.setTemperature(inventaActivity.getTemperature().floatValue());
        }

        // The acquisition time is interpreted in UTC ("Z") before conversion to a Date.
        builder.setAcquisitionTime(Date.from(inventaActivity.getAcquisitionTime().atZone(ZoneId.of("Z")).toInstant()));

        return builder.setChannels(channels).createGdxActivity();

    }

    public static Activity transformActivity(GdxActivity gdxActivity, String comType, Integer deviceId, Date utcTime, Long rawDataId, DataUploadSource dataUploadSource){
        Activity inventaActivity = new Activity();

        CommonGdxTransformer.setCommonPropertiesInDataEvent(comType, deviceId, utcTime, rawDataId, dataUploadSource, inventaActivity);

        inventaActivity.setActivityModeDt(gdxActivity.getActivityDt().shortValue());
        inventaActivity.setTemperature(gdxActivity.getTemperature().shortValue());
        inventaActivity.setActivityModeCode(ActivityMode.getByLegacyCode(gdxActivity.getActivityMode().shortValue()));
        inventaActivity.setAcquisitionTime(gdxActivity.getAcquisitionTime().toInstant());

        // Channel ids other than 1, 2 and 3 are ignored, and a repeated id overwrites the value
        // set by an earlier channel.
        for(GdxActivityChannel channel : gdxActivity.getChannels()){
            switch (channel.getChannelId()) {
                case 1:
                    // shortValue keeps the low 16 bits, so a value of 70000 becomes 4464.
                    inventaActivity.setActivity1(channel.getChannelValue().shortValue());
                    break;
                case 2:
                    inventaActivity.setActivity2(channel.getChannelValue().shortValue());
                    break;
                case 3:
                    inventaActivity.setActivity3(channel.getChannelValue().shortValue());
                    break;
            }
        }

        return inventaActivity;
    }
}
