/*
 * Stores a vaginal implant reading as a DataEvent subtype in the vaginal_implant table: an
 * expelled flag, a temperature and an activity level. toString lists the temperature before the
 * other fields. copy() and equality work as in the other event entities: the copy constructor
 * duplicates each column, and equal instances share a non-null idData.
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
 * Lombok orders included fields by rank, highest first; temperature has rank 1 and the other
 * fields keep the default 0.
 */
@Getter
@ToString(callSuper = true)
@NoArgsConstructor
@Entity
@Table(name = "vaginal_implant")
public class VaginalImplant extends DataEvent {

    @Column(name = "expelled")
    @Setter
    private Boolean expelled;

    // Listed first in toString
    @Column(name = "temperature")
    @Setter
    @ToString.Include(rank = 1)
    private Float temperature;

    @Column(name = "activity_level")
    @Setter
    private Short activityLevel;

    /**
     * super(implant) runs first, so DataEvent state is in place before the three columns are
     * copied.
     */
    public VaginalImplant(VaginalImplant implant) {
        super(implant);
        this.expelled = implant.expelled;
        this.temperature = implant.temperature;
        this.activityLevel = implant.activityLevel;
    }

    /**
     * Three setters (idSensor, acquisitionTime and extendedMessageType) are overridden to write
     * the inherited fields directly.
     */
    @Override
    public void setIdSensor(Integer idSensor) {
        this.idSensor = idSensor;
    }

    @Override
    public void setAcquisitionTime(final Instant acquisitionTime) {
        this.acquisitionTime = acquisitionTime;
    }

    @Override
    public DataEvent copy() {
        return new VaginalImplant(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Hibernate.getClass unwraps a lazy proxy, so the class check compares entity classes
        // rather than proxy classes.
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) {
            return false;
        }
        VaginalImplant that = (VaginalImplant) o;
        return idData != null && Objects.equals(idData, that.idData);
    }

    @Override
    public void setExtendedMessageType(ExtendedMessageType extendedMessageType) {
        this.extendedMessageType = extendedMessageType;
    }

    @Override
    public int hashCode() {
        // Returns the same hash for every VaginalImplant, so hash sets keep working when idData
        // changes from null to a value on save.
        return getClass().hashCode();
    }
}
