/*
 * Converts mortality records between the Inventa model and the GDX type. Outward, the status is
 * written as its numeric legacy code. Inward, the shared event fields are filled via
 * CommonGdxTransformer, and the GDX kind, given as a name or a number, is turned back into a
 * MortalityStatus.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.Mortality;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.MortalityStatus;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxMortalityBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxMortality;

import java.time.ZoneId;

import java.util.Date;

public class MortalityGdxTransformer {

    public static GdxMortality transformInventaMortality(Mortality mortality){
        // The kind string is the legacy code in decimal, so a code of 2 becomes "2", which the
        // numeric branch of transformMortality parses back. The time is interpreted in UTC.
        return new GdxMortalityBuilder().
                setKind(String.valueOf(mortality.getStatus().getLegacyCode())).
                setUtcTime(Date.from(mortality.
                        getAcquisitionTime().atZone(ZoneId.of("Z")).toInstant())).
                createGdxMortality();
    }

    public static Mortality transformMortality(GdxMortality mortality, String comType, Integer deviceId, Date utcTime, Long rawDataId, DataUploadSource dataUploadSource){
        Mortality inventaMortality = new Mortality();

        CommonGdxTransformer.setCommonPropertiesInDataEvent(comType, deviceId, utcTime, rawDataId, dataUploadSource, inventaMortality);

        inventaMortality.setAcquisitionTime(mortality.getUtcTime().toInstant());

        // A null kind leaves the status unset.
        if(mortality.getKind()!= null) {
            // Names match case-insensitively, so "lateral" selects LATERAL.
            switch (mortality.getKind().toUpperCase()) {
                case "LOW ACTIVITY":
                    inventaMortality.setStatus(MortalityStatus.LOW_ACTIVITY);
                    break;
                case "LATERAL":
                    inventaMortality.setStatus(MortalityStatus.LATERAL);
                    break;
                case "MORTALITY":
                    inventaMortality.setStatus(MortalityStatus.MORTALITY);
                    break;
                default:
                    try {
                        // A kind that is not a short number, such as "dead" or "70000", raises
                        // NumberFormatException and falls back to MORTALITY.
                        short statusCode = Short.parseShort(mortality.getKind());
                        inventaMortality.setStatus(MortalityStatus.getByLegacyCode(statusCode));
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                        inventaMortality.setStatus(MortalityStatus.MORTALITY);
                    }
                    break;
            }
        }

        return inventaMortality;
    }

}
