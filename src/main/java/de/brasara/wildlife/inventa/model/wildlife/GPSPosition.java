/*
 * Maps one GPS fix record to the gps_position table as a subclass of DataEvent. It holds
 * coordinates in three systems, fix quality, up to twelve satellite channel readings, and sensor
 * values. The copy constructor duplicates every field, and copy() exposes it through the DataEvent
 * type. Equality rests on the inherited idData, so two objects match only when they share a
 * non-null id and the same Hibernate-resolved class.
 */
package de.brasara.wildlife.inventa.model.wildlife;

import de.brasara.wildlife.inventa.model.DataEvent;
import de.brasara.wildlife.inventa.types.dataevent.LightCondition;
import de.brasara.wildlife.inventa.types.dataevent.PositionFixType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;

import java.time.Instant;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.Hibernate;

/**
 * Lombok generates a getter and setter for each field declared here, and a toString that includes
 * the superclass output. The no-argument constructor is the one JPA needs to create instances when
 * loading rows.
 */
@Getter
@Setter

@ToString(callSuper = true)

@NoArgsConstructor

@Entity
@Table(name="gps_position")
public class GPSPosition extends DataEvent {
    /**
     * The ecef, latitude/longitude and UTM columns are stored independently. Nothing in this class
     * derives one set from another, so a writer must keep them consistent itself.
     */
    @Column(name="ecef_x")
    private Integer ecefX;

    @Column(name="ecef_y")
    private Integer ecefY;

    @Column(name="ecef_z")
    private Integer ecefZ;

    @Column(name="latitude")
    private Float latitude;

    @Column(name="longitude")
    private Float longitude;

    @Column(name="altitude")
    private Short altitude;

    @Column(name="dop")
    private Float dop;

    /**
     * columnDefinition INT2 makes a generated schema use a two-byte integer column for this enum,
     * and the same holds for the other two enum fields.
     */
    @Column(name="fix_type", columnDefinition = "INT2")
    private PositionFixType fixType;

    @Column(name="position_error")
    private Float positionError;

    @Column(name="sat_count")
    private Short satCount;

    /**
     * Twelve fixed channel slots follow, each a satellite id paired with a Cnr value. They are
     * nullable wrappers, so an unused slot can stay null.
     */
    @Column(name="ch01_sat_id")
    private Short ch01SatId;

    @Column(name="ch01_sat_cnr")
    private Short ch01SatCnr;

    @Column(name="ch02_sat_id")
    private Short ch02SatId;

    @Column(name="ch02_sat_cnr")
    private Short ch02SatCnr;

    @Column(name="ch03_sat_id")
    private Short ch03SatId;

    @Column(name="ch03_sat_cnr")
    private Short ch03SatCnr;

    @Column(name="ch04_sat_id")
    private Short ch04SatId;

    @Column(name="ch04_sat_cnr")
    private Short ch04SatCnr;

    @Column(name="ch05_sat_id")
    private Short ch05SatId;

    @Column(name="ch05_sat_cnr")
    private Short ch05SatCnr;

    @Column(name="ch06_sat_id")
    private Short ch06SatId;

    @Column(name="ch06_sat_cnr")
    private Short ch06SatCnr;

    @Column(name="ch07_sat_id")
    private Short ch07SatId;

    @Column(name="ch07_sat_cnr")
    private Short ch07SatCnr;

    @Column(name="ch08_sat_id")
    private Short ch08SatId;

    @Column(name="ch08_sat_cnr")
    private Short ch08SatCnr;

    @Column(name="ch09_sat_id")
    private Short ch09SatId;

    @Column(name="ch09_sat_cnr")
    private Short ch09SatCnr;

    @Column(name="ch10_sat_id")
    private Short ch10SatId;

    @Column(name="ch10_sat_cnr")
    private Short ch10SatCnr;

    @Column(name="ch11_sat_id")
    private Short ch11SatId;

    @Column(name="ch11_sat_cnr")
    private Short ch11SatCnr;

    @Column(name="ch12_sat_id")
    private Short ch12SatId;

    @Column(name="ch12_sat_cnr")
    private Short ch12SatCnr;

    @Column(name="mortality_status", columnDefinition = "INT2")
    private PositionMortalityStatus mortalityStatus;

    @Column(name="activity")
    private Short activity;

    @Column(name="main_voltage")
    private Float mainVoltage;

    @Column(name="backup_voltage")
    private Float backupVoltage;

    @Column(name="temperature")
    private Float temperature;

    @Column(name="light_condition", columnDefinition = "INT2")
    private LightCondition lightCondition;

    @Column(name="utm_easting")
    private Integer utmEasting;

    @Column(name="utm_northing")
    private Integer utmNorthing;

    @Column(name="utm_zone")
    private Byte utmZone;

    @Column(name="utm_letter")
    private Character utmLetter;

    /**
     * This is a Boolean wrapper rather than a primitive, so null (not recorded) stays distinct
     * from false.
     */
    @Column(name="is_valid")
    private Boolean isValid;

    /**
     * Every field is assigned by hand. A new column must get a line here too, or copy() will
     * silently drop its value. The wrapper types (Integer, Float, Short, Byte, Character, Boolean)
     * are immutable, so sharing their references is equivalent to copying them.
     */
    public GPSPosition(GPSPosition dataEvent) {
        super(dataEvent);
        this.ecefX = dataEvent.ecefX;
        this.ecefY = dataEvent.ecefY;
        this.ecefZ = dataEvent.ecefZ;
        this.latitude = dataEvent.latitude;
        this.longitude = dataEvent.longitude;
        this.altitude = dataEvent.altitude;
        this.dop = dataEvent.dop;
        this.fixType = dataEvent.fixType;
        this.positionError = dataEvent.positionError;
        this.satCount = dataEvent.satCount;
        this.ch01SatId = dataEvent.ch01SatId;
        this.ch01SatCnr = dataEvent.ch01SatCnr;
        this.ch02SatId = dataEvent.ch02SatId;
        this.ch02SatCnr = dataEvent.ch02SatCnr;
        this.ch03SatId = dataEvent.ch03SatId;
        this.ch03SatCnr = dataEvent.ch03SatCnr;
        this.ch04SatId = dataEvent.ch04SatId;
        this.ch04SatCnr = dataEvent.ch04SatCnr;
        this.ch05SatId = dataEvent.ch05SatId;
        this.ch05SatCnr = dataEvent.ch05SatCnr;
        this.ch06SatId = dataEvent.ch06SatId;
        this.ch06SatCnr = dataEvent.ch06SatCnr;
        this.ch07SatId = dataEvent.ch07SatId;
        this.ch07SatCnr = dataEvent.ch07SatCnr;
        this.ch08SatId = dataEvent.ch08SatId;
        this.ch08SatCnr = dataEvent.ch08SatCnr;
        this.ch09SatId = dataEvent.ch09SatId;
        this.ch09SatCnr = dataEvent.ch09SatCnr;
        this.ch10SatId = dataEvent.ch10SatId;
        this.ch10SatCnr = dataEvent.ch10SatCnr;
        this.ch11SatId = dataEvent.ch11SatId;
        this.ch11SatCnr = dataEvent.ch11SatCnr;
        this.ch12SatId = dataEvent.ch12SatId;
        this.ch12SatCnr = dataEvent.ch12SatCnr;
        this.mortalityStatus = dataEvent.mortalityStatus;
        this.activity = dataEvent.activity;
        this.mainVoltage = dataEvent.mainVoltage;
        this.backupVoltage = dataEvent.backupVoltage;
        this.temperature = dataEvent.temperature;
        this.lightCondition = dataEvent.lightCondition;
        this.utmEasting = dataEvent.utmEasting;
        this.utmNorthing = dataEvent.utmNorthing;
        this.utmZone = dataEvent.utmZone;
        this.utmLetter = dataEvent.utmLetter;
        this.isValid = dataEvent.isValid;
    }

    /**
     * This writes the inherited field directly instead of delegating to the superclass setter.
     */
    @Override
    public void setAcquisitionTime(Instant acquisitionTime) {
        super.acquisitionTime = acquisitionTime;
    }

    /**
     * Returning DataEvent lets callers duplicate any event without knowing its concrete type.
     */
    @Override
    public DataEvent copy() {
        return new GPSPosition(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Hibernate.getClass unwraps a lazy proxy to its entity class, so a proxy and a loaded
        // instance of the same row can compare equal. A GSMQuality with the same idData is still
        // unequal.
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) return false;
        GPSPosition dataEvent = (GPSPosition) o;
        // Requiring a non-null idData means two unsaved instances are equal only when they are the
        // same object. For example, two new fixes with idData null give false.
        return idData != null && Objects.equals(idData, dataEvent.idData);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the class, not on idData. It therefore stays the same when the
        // id is assigned on save, and the object is not lost from a HashSet it was added to before
        // persisting.
        return getClass().hashCode();
    }
}
