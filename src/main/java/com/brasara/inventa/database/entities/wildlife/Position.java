/*
 * A position event type that extends the library DataEvent base directly and adds its own location
 * and sensor fields. It holds geodetic latitude and longitude, UTM parts, altitude, fix type and
 * quality, mortality status, two voltages, temperature, light condition and a validity flag.
 * displayContentEquals compares all of these together with device id and acquisition time.
 * toShareString renders them as lines of text, choosing geodetic or UTM output by flag and ending
 * with the share_location_gmaps_string resource formatted with latitude and longitude.
 */
package com.brasara.inventa.database.entities.wildlife;

import android.content.Context;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import de.brasara.wildlife.inventa.model.DataEvent;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.LightCondition;
import de.brasara.wildlife.inventa.types.dataevent.PositionFixType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;

import java.time.Instant;

public class Position extends DataEvent implements MainTableAdapter.MainTableWildlifeContent {

    /**
     * Latitude and longitude are boxed Floats that may be null. They feed geodeticCoordinate and
     * the final formatted share string.
     */
    public Float latitude;
    public Float longitude;
    /**
     * Shown under the height label via defaultText.
     */
    public Short altitude;
    public PositionFixType fixType;
    public PositionMortalityStatus mortalityStatus;
    public Float mainVoltage;
    public Float backupVoltage;
    /**
     * Shown under the DOP label via defaultText.
     */
    public Float dop;
    public Float temperature;
    public LightCondition lightCondition;
    /**
     * The four UTM parts are printed only together, in the UTM branch of toShareString.
     */
    public Integer utmEasting;
    public Integer utmNorthing;
    public Byte utmZone;
    public Character utmLetter;
    /**
     * Boxed so it can be null. It is only compared in displayContentEquals and never printed.
     */
    public Boolean isValid;


    /**
     * Reads the inherited acquisitionTime field, the same time DataEventUtil.getPrimaryTime picks
     * for non-trap events.
     */
    @Override
    public Instant getTime() {
        return acquisitionTime;
    }

    @Override
    public Long getId() {
        return idData;
    }

    @Override
    public void setIdSensor(Integer idSensor) {
        super.setIdSensor(idSensor);
    }

    @Override
    public void setExtendedMessageType(ExtendedMessageType extendedMessageType) {
        super.setExtendedMessageType(extendedMessageType);
    }

    /**
     * Like the other two setter overrides here, it only delegates to the superclass.
     */
    @Override
    public void setAcquisitionTime(Instant acquisitionTime) {
        super.setAcquisitionTime(acquisitionTime);
    }

    /**
     * Null or a non-Position argument gives false. Otherwise every declared field plus device id
     * and acquisition time must match through NullSafeObjectEquals, checked in declaration order
     * with && so the first mismatch stops the comparison.
     */
    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableWildlifeContent other) {
        if (!(other instanceof Position)) {
            return false;
        }
        Position otherPosition = (Position) other;
        return NullSafeObjectEquals.equals(getIdDevice(), otherPosition.getIdDevice())
                && NullSafeObjectEquals.equals(getAcquisitionTime(), otherPosition.getAcquisitionTime())
                && NullSafeObjectEquals.equals(latitude, otherPosition.latitude)
                && NullSafeObjectEquals.equals(longitude, otherPosition.longitude)
                && NullSafeObjectEquals.equals(altitude, otherPosition.altitude)
                && NullSafeObjectEquals.equals(fixType, otherPosition.fixType)
                && NullSafeObjectEquals.equals(mortalityStatus, otherPosition.mortalityStatus)
                && NullSafeObjectEquals.equals(mainVoltage, otherPosition.mainVoltage)
                && NullSafeObjectEquals.equals(backupVoltage, otherPosition.backupVoltage)
                && NullSafeObjectEquals.equals(dop, otherPosition.dop)
                && NullSafeObjectEquals.equals(temperature, otherPosition.temperature)
                && NullSafeObjectEquals.equals(lightCondition, otherPosition.lightCondition)
                && NullSafeObjectEquals.equals(utmEasting, otherPosition.utmEasting)
                && NullSafeObjectEquals.equals(utmNorthing, otherPosition.utmNorthing)
                && NullSafeObjectEquals.equals(utmZone, otherPosition.utmZone)
                && NullSafeObjectEquals.equals(utmLetter, otherPosition.utmLetter)
                && NullSafeObjectEquals.equals(isValid, otherPosition.isValid);
    }

    /**
     * A true useUTMFormat yields one line built from easting, northing, zone and letter. False
     * yields separate latitude and longitude lines. Each block ends with a newline so the height
     * line starts cleanly. The final formatted string always takes latitude and longitude, so it
     * appears even in UTM mode and receives nulls when they are absent.
     */
    @Override
    public String toShareString(Context context, boolean useUTMFormat) {
        return DataEventUtil.toShareString(this, context) +
                "\n" +
                (useUTMFormat ?
                        context.getString(R.string.utm_coordinates) + ": " +
                                DataToDisplayTranslator.utmCoordinates(this.utmEasting, this.utmNorthing, this.utmZone, this.utmLetter, context) + "\n" :
                        context.getString(R.string.latitude) + ": " +
                                DataToDisplayTranslator.geodeticCoordinate(this.latitude, context) + "\n" +
                                context.getString(R.string.longitude) + ": " +
                                DataToDisplayTranslator.geodeticCoordinate(this.longitude, context) + "\n"
                ) +
                context.getString(R.string.height) + ": " + DataToDisplayTranslator.defaultText(this.altitude, context) + "\n" +
                context.getString(R.string.dop) + ": " + DataToDisplayTranslator.defaultText(this.dop, context) + "\n" +
                context.getString(R.string.fixtype) + ": " + context.getString(DataToDisplayTranslator.fixType(this.fixType)) + "\n" +
                context.getString(R.string.mortality) + ": " + context.getString(DataToDisplayTranslator.positionMortalityStatus(this.mortalityStatus)) + "\n" +
                context.getString(R.string.main_voltage) + ": " + DataToDisplayTranslator.defaultText(this.mainVoltage, context) + "\n" +
                context.getString(R.string.backup_voltage) + ": " + DataToDisplayTranslator.defaultText(this.backupVoltage, context) + "\n" +
                context.getString(R.string.temperature) + ": " + DataToDisplayTranslator.temperature(this.temperature, context) + "\n" +
                context.getString(R.string.light) + ": " + DataToDisplayTranslator.light(this.lightCondition, context) + "\n" +
                context.getString(R.string.share_location_gmaps_string, this.latitude, this.longitude);
    }
}
