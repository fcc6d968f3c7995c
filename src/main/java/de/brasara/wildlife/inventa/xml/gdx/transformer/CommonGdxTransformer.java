/*
 * Maps GDX communication type names to Inventa origin codes. It also copies the metadata shared by
 * every GDX-derived data event onto an event passed in by the specific transformers.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.DataEvent;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;


import java.util.Date;
import java.util.Locale;

public class CommonGdxTransformer {
    public static OriginCode getOriginCodeByGdxComType(String comType) {
        // Lower-casing with Locale.US makes matching case-insensitive whatever the default locale.
        // For example, "GSM-7bit" maps to GSM_SMS, while any unlisted name throws
        // IllegalArgumentException.
        switch (comType.toLowerCase(Locale.US)) {
            case "collar":
                return OriginCode.COLLAR;
            case "iridium":
                return OriginCode.IRIDIUM;
            case "gsm":
            case "gsm-6bit":
            case "gsm-7bit":
            case "gsm-8bit":
                return OriginCode.GSM_SMS;
            case "gsm-ftp":
                return OriginCode.GSM_FTP;
            case "terminal":
                return OriginCode.TERMINAL;
            case "globalstar":
                return OriginCode.GLOBALSTAR;
            default:
                throw new IllegalArgumentException("unknown gdx com type " + comType);
        }
    }

    public static void setCommonPropertiesInDataEvent(String comType, Integer deviceId, Date utcTime, Long rawDataId, DataUploadSource dataUploadSource, DataEvent dev) {
        // A null com type or time leaves the existing origin code or scts untouched, whereas
        // device id, raw message id and upload source are assigned even when null.
        if(comType != null) {
            dev.setOriginCode(getOriginCodeByGdxComType(comType));
        }
        if(utcTime != null) {
            dev.setScts(utcTime.toInstant());
        }
        dev.setIdDevice(deviceId);
        dev.setRawMessageId(rawDataId);
        dev.setDataUploadSource(dataUploadSource);
    }
}
