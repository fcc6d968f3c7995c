/*
 * Stores one implant reading (heart rate, temperature and a reserved short value) as a DataEvent
 * subtype in the mortality_implant table. copy() goes through the copy constructor: DataEvent
 * first copies its own state, then the three columns are copied. Identity rests on the database
 * key idData, and the hash depends only on the class, so the hash stays the same before and after
 * the entity is saved.
 */
package de.brasara.wildlife.inventa.model.wildlife;

import de.brasara.wildlife.inventa.model.DataEvent;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;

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
 * JPA builds instances through the no-argument constructor when it loads rows.
 */
@Getter
@ToString(callSuper = true)
@NoArgsConstructor
@Entity
@Table(name = "mortality_implant")
public class MortalityImplant extends DataEvent {
    @Column(name = "heart_rate")
    @Setter
    private Short heartRate;

    @Column(name = "temperature")
    @Setter
    private Float temperature;

    @Column(name = "reserved")
    @Setter
    private Short reserved;

    /**
     * The copied values are Short and Float wrappers, which are immutable, so the copy and the
     * source can share them.
     */
    public MortalityImplant(MortalityImplant implant) {
        super(implant);
        this.heartRate = implant.heartRate;
        this.temperature = implant.temperature;
        this.reserved = implant.reserved;
    }

    @Override
    public DataEvent copy() {
        return new MortalityImplant(this);
    }

    @Override
    public void setAcquisitionTime(Instant acquisitionTime) {
        // Writes the inherited field directly rather than calling the DataEvent setter.
        this.acquisitionTime = acquisitionTime;
    }

    @Override
    public void setIdSensor(Integer idSensor) {
        this.idSensor = idSensor;
    }

    @Override
    public void setExtendedMessageType(ExtendedMessageType extendedMessageType) {
        this.extendedMessageType = extendedMessageType;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Hibernate.getClass resolves a lazy proxy to its entity class, so a proxy and a loaded
        // object of the same row can still compare equal.
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) {
            return false;
        }
        MortalityImplant that = (MortalityImplant) o;
        // An unsaved instance has a null idData and is equal only to itself.
        return idData != null && Objects.equals(idData, that.idData);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
