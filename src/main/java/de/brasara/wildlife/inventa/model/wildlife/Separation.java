/*
 * Stores a separation event with two flags, received and alive, as a DataEvent subtype in the
 * separation table. copy() builds an independent entity through the copy constructor after
 * DataEvent copies its own part. Two instances are equal only when they share a non-null idData.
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
 * With callSuper, the generated toString prints the DataEvent output first, followed by received
 * and alive.
 */
@Getter
@ToString(callSuper = true)
@NoArgsConstructor
@Entity
@Table(name = "separation")
public class Separation extends DataEvent {
    @Column(name = "received")
    @Setter
    private Boolean received;

    @Column(name = "alive")
    @Setter
    private Boolean alive;

    /**
     * Both flags are Boolean wrappers, so null survives the copy unchanged.
     */
    public Separation(Separation separation) {
        super(separation);
        this.received = separation.received;
        this.alive = separation.alive;
    }

    @Override
    public DataEvent copy() {
        return new Separation(this);
    }

    /**
     * Each of the three setter overrides writes the inherited field directly.
     */
    @Override
    public void setIdSensor(Integer idSensor) {
        this.idSensor = idSensor;
    }

    @Override
    public void setAcquisitionTime(Instant acquisitionTime) {
        this.acquisitionTime = acquisitionTime;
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
        // A null argument or a different entity class ends the comparison here, before the cast
        // below can fail.
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) {
            return false;
        }
        Separation that = (Separation) o;
        // Two distinct unsaved instances are never equal, because both have a null idData.
        return idData != null && Objects.equals(idData, that.idData);
    }

    @Override
    public int hashCode() {
        // The hash does not depend on idData, so it stays stable across persist.
        return getClass().hashCode();
    }
}
